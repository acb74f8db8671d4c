/*
 * Static UI helpers: one compares media-browser paging options held in Bundles, several fill a
 * TextView with a relative time, a formatted amount, parsed HTML or a run of pieces each with its
 * own bold, size and colour spans, a group throws on failed argument, null or state checks, and
 * one combines the runtime permission check with its app op. None of the methods keep state
 * between calls; string, dimension and colour resources are read through MyApplication's companion
 * rather than the caller's context.
 */
package app.ui.utils;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.browse.MediaBrowser;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import app.model3.TextViewStyle;
import app.textutil.AppTextUtils;
import app.textutil.DateFormatsKt;
import app.textutil.DurationFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class UiUtils {

    /**
     * Bundles match when page and page size agree, a missing key reading as -1; a null bundle
     * equals only one that sets neither key, so null against {page=0} is false.
     */
    public static boolean isSamePage(Bundle oldOptions, Bundle newOptions) {
        if (oldOptions == newOptions) {
            return true;
        } else if (oldOptions == null) {
            return newOptions.getInt(MediaBrowser.EXTRA_PAGE, -1) == -1
                    && newOptions.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1) == -1;
        } else if (newOptions == null) {
            return oldOptions.getInt(MediaBrowser.EXTRA_PAGE, -1) == -1
                    && oldOptions.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1) == -1;
        }
        return oldOptions.getInt(MediaBrowser.EXTRA_PAGE, -1)
                == newOptions.getInt(MediaBrowser.EXTRA_PAGE, -1)
                && oldOptions.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1)
                == newOptions.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1);
    }

    public static final void setRelativeTime(TextView textView, Date dateTime) {
        // A null date leaves the view's current text untouched.
        if(dateTime != null) {
            // Whole seconds elapsed; a future date gives a negative value, which fails every unit
            // test below and falls through to the absolute date.
            long diffInSeconds = (new Date().getTime() - dateTime.getTime()) / 1000;
            long hours = diffInSeconds / (60 * 60);
            long days = hours / 24;

            // Minutes and seconds are remainders within the current hour, so 3725 s gives hours 1,
            // minutes 2, seconds 5 and shows the hour count.
            long minutes = (diffInSeconds % (60 * 60)) / 60;
            long seconds = (diffInSeconds % (60 * 60)) % 60;
            // The largest nonzero unit wins: 90000 s gives 25 hours, so days 1 and "1" plus the
            // dayAgo string; over 31 days, or exactly zero seconds, shows the absolute date
            // instead.
            String text = days > 31 ? DateFormatsKt.formatDate(dateTime) :
                    days > 0 ? days + MyApplication.Companion.getString(R.string.dayAgo) :
                    hours > 0 ? hours + MyApplication.Companion.getString(R.string.hrAgo) :
                    minutes > 0 ? minutes + MyApplication.Companion.getString(R.string.minAgo) :
                    seconds > 0 ? seconds + MyApplication.Companion.getString(R.string.secAgo) :
                    DateFormatsKt.formatDate(dateTime);
            textView.setText(text);
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int checkNonNegative(int value, String errorMessage) {
        if (value < 0) {
            throw new IllegalArgumentException(errorMessage);
        }
        return value;
    }

    /**
     * Returns the reference so the check can wrap an expression inline.
     */
    public static <T> T requireNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Returns PERMISSION_GRANTED (0), PERMISSION_DENIED (-1) or -2 when the permission
     * is held but its app op is not allowed.
     */
    public static int hasAppOpPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // A denied runtime permission returns before any app-op lookup.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }
        // A permission with no associated app op is granted on the runtime check alone.
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Falls back to the first package sharing this uid; no package at all counts as denied.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packages[0];
        }

        AppOpsManager appOpsManager;
        int mode;

        // The uid test holds by construction, so the branch turns on whether packageName is still
        // the context's own rather than the fallback.
        if (android.os.Process.myUid() == uid && Objects.equals(context.getPackageName(), packageName)) {
            if (Build.VERSION.SDK_INT >= 29) {
                appOpsManager = context.getSystemService(AppOpsManager.class);
                // On API 29 and later the op is checked for the calling uid first and, only when
                // allowed, again for this uid under the op package name; checkOpNoThrow records no
                // use of the op.
                mode = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    String attributionTag = context.getOpPackageName();
                    mode = appOpsManager.checkOpNoThrow(op, uid, attributionTag);
                }
            } else {
                // Older releases note the op as a proxy for packageName rather than only checking
                // it, the same call used for a foreign package below.
                mode = context.getSystemService(AppOpsManager.class)
                        .noteProxyOpNoThrow(op, packageName);
            }
        } else {
            mode = context.getSystemService(AppOpsManager.class)
                    .noteProxyOpNoThrow(op, packageName);
        }
        // -2: permission granted but denied by its app op
        return (mode == AppOpsManager.MODE_ALLOWED) ? PackageManager.PERMISSION_GRANTED : -2;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static final void setPriceText(TextView textView, long price) {
        textView.setText(DurationFormatter.INSTANCE.formatDuration(price));
    }

    public static final void setTextIfNotBlank(TextView textView, String text) {
        // Null or whitespace-only text clears the view; anything else goes through the local
        // phone-number formatter.
        if(text == null || StringsKt.isBlank(text)) {
            text = "";
            textView.setText(text);
        }else{
            textView.setText(AppTextUtils.formatPhoneNumberLocal(text));
        }
    }

    public static final void setKrwAmount(TextView textView, int amount) {
        // The krw string resource is appended directly after the number formatted by
        // formatNumberWithCommas, with no space added.
        String text = DurationFormatter.INSTANCE.formatNumberWithCommas(amount)
                + MyApplication.Companion.getInstance().getString(R.string.krw);
        textView.setText(text);
    }

    public static final void setFormattedText(TextView textView, String text) {
        textView.setText(AppTextUtils.formatPhoneNumber(text));
    }

    public static final void setHtmlText(TextView textView, String htmlText) {
        // Blank HTML keeps the existing text, unlike setTextIfNotBlank, which clears it.
        if(htmlText == null || StringsKt.isBlank(htmlText)) {
            return;
        }
        // API 24 and later parse in compact mode, separating block elements with single newlines;
        // earlier releases use the one-argument legacy parse.
        CharSequence text = (Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(htmlText));
        textView.setText(text);
    }

    public static final void setStyledText(final TextView textView, TextViewStyle... styles) {
        ArrayList<CharSequence> texts = new ArrayList<>(styles.length);
        for (TextViewStyle style : styles) {
            texts.add(style.getText());
        }
        // Empty separator, prefix and postfix with limit -1 simply concatenate every piece.
        String text = CollectionsKt.joinToString(texts, "", "", "", -1, "...", null);
        SpannableString spannableText = new SpannableString(text);
        // Sizes and colours resolve against the application's resources, not the TextView's own
        // context or theme.
        Resources res = MyApplication.Companion.getInstance().getResources();
        int startIndex = 0;

        for(TextViewStyle style : styles) {
            // Each style covers the range right after the previous one, matching the joined text;
            // pieces "ab" and "cde" get [0,2) and [2,5).
            int endIndex = startIndex + style.getText().length();
            if(style.getBold()) {
                // Style 1 is Typeface.BOLD; flag 0 leaves the span's edge behaviour at the
                // default.
                spannableText.setSpan(new StyleSpan(1), startIndex, endIndex, 0);
            }
            if(style.getSizeId() != null) {
                // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so the size also spreads to text inserted
                // at either edge of the range.
                spannableText.setSpan(new AbsoluteSizeSpan(res.getDimensionPixelSize(style.getSizeId().intValue())), startIndex,
                        endIndex, 18);
            }
            if(style.getColorId() != null) {
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the colour does not spread to inserted
                // text; the null theme resolves the colour without theme attributes.
                spannableText.setSpan(new ForegroundColorSpan(res.getColor(style.getColorId().intValue(), null)), startIndex, endIndex,
                        33);
            }
            // Advancing by the piece length keeps the next style's span aligned with its own text.
            startIndex = endIndex;

        }
        textView.setText(spannableText);
    }

}
