/*
 * Stateless helpers for views and text: color math in linear light, clamping, phone number cleanup
 * and formatting, clipboard copy, image binding, search highlighting with spans, and toasts.
 * blendColors decodes each sRGB channel with srgbToLinear, interpolates with mix and encodes back
 * with linearToSrgb. formatPhoneNumber strips a +1 or +82 prefix, then hands off to
 * formatPhoneNumberLocal, which formats with the country ISO from resources. The toast helpers
 * wrap the text in a Single observed on the main thread, so they can be called from background
 * threads.
 */
package app.textutil

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.WithHint
import app.callbacks.CallbackDispatcher
import app.model2.PromoBanner
import com.bumptech.glide.Glide
import ui.GsonProvider
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import androidx.core.content.ContextCompat

object AppTextUtils {

    /**
     * Decodes one sRGB channel in 0..1 to linear light: a linear segment at and below 0.04045, a
     * 2.4 power curve above; 0.5 gives about 0.214.
     */
    fun srgbToLinear(c: Float): Float {
        return if (c <= 0.04045f) c / 12.92f else (((c + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble())).toFloat()
    }


    /**
     * Inverse of srgbToLinear, with the linear segment at and below 0.0031308; 0.5 gives about
     * 0.735.
     */
    fun linearToSrgb(c: Float): Float {
        return if (c <= 0.0031308f) c * 12.92f else (1.055f * c.toDouble().pow((1 / 2.4f).toDouble()) - 0.055f).toFloat()
    }

    /**
     * Appends the class name, '{' and the hex identity hash, or "null" for a null object;
     * simpleName is empty for anonymous classes, so their binary name is cut after the last dot
     * instead.
     */
    fun appendObjectInfo(o: Any?, sb: StringBuilder) {
        o?.let {
            o.javaClass.let {
                var name = it.simpleName
                if (name.isNotEmpty()) {
                    sb.append(name)
                } else {
                    name = it.name
                    val i = name.lastIndexOf('.')
                    if (i > 0) {
                        name = name.substring(i + 1)
                    }
                    sb.apply{
                        append(name)
                    }
                }
            }
            sb.append('{')
            sb.append(Integer.toHexString(System.identityHashCode(o)))
        } ?: sb.append("null")
    }

    // Interpolates the color channels in linear RGB; alpha is interpolated as is.
    fun blendColors(progress: Float, startColor: Int, endColor: Int): Int {
        if (startColor == endColor) return startColor

        val startA = (startColor shr 24 and 0xFF) / 255f
        val endA = (endColor shr 24 and 0xFF) / 255f

        val startR = AppTextUtils.srgbToLinear((startColor shr 16 and 0xFF) / 255f)
        val endR = AppTextUtils.srgbToLinear((endColor shr 16 and 0xFF) / 255f)

        val startG = AppTextUtils.srgbToLinear((startColor shr 8 and 0xFF) / 255f)
        val endG = AppTextUtils.srgbToLinear((endColor shr 8 and 0xFF) / 255f)

        val startB = AppTextUtils.srgbToLinear((startColor and 0xFF) / 255f)
        val endB = AppTextUtils.srgbToLinear((endColor and 0xFF) / 255f)

        // mix gives start + progress * (end - start), so 0 yields the start and 1 the end;
        // progress is not clamped. Blending opaque black to white at 0.5 gives linear 0.5, encoded
        // as about 0.735, so each channel is 188 (0xBC) rather than 128.
        val blendedA = mix(endA, startA, progress, startA)
        val blendedR = mix(endR, startR, progress, startR)
        val blendedG = mix(endG, startG, progress, startG)
        val blendedB = mix(endB, startB, progress, startB)

        return (Math.round(blendedA * 255) shl 24) or
                (Math.round(AppTextUtils.linearToSrgb(blendedR) * 255) shl 16) or
                (Math.round(AppTextUtils.linearToSrgb(blendedG) * 255) shl 8) or
                (Math.round(AppTextUtils.linearToSrgb(blendedB) * 255))
    }

    /**
     * base is added to the scaled difference; blendColors passes start as base, which makes this
     * an ordinary linear interpolation.
     */
    fun mix(end: Float, start: Float, fraction: Float, base: Float): Float = base + fraction * (end - start)

    fun clampFloat(v: Float, minValue: Float, maxValue: Float): Float =
        if (v < minValue)
            minValue
        else {
            if (v > maxValue) maxValue else v
        }

    fun clampInt(v: Int, minValue: Int, maxValue: Int): Int =
        if (v < minValue)
            minValue
        else {
            if (v > maxValue) maxValue else v
        }

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? {
        return AppCompatResources.getDrawable(context, resId)
    }

    /**
     * Copies the receiver string, not message, to the clipboard with the app name as label, then
     * shows message as a toast through showToastLogged.
     */
    @JvmStatic
    fun String.copyToClipboard(message: String) {
        // Gets a handle to the clipboard service.
        val clipboard = MyApplication.instance
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Create a new ClipData.
        val clip = ClipData.newPlainText(MyApplication.stringResource(R.string.app_name), this)

        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip)
        showToastLogged(message)
    }

    /**
     * Sets a drawable resource on the ImageView
     */
    @JvmStatic
    fun ImageView.setImageResourceId(@DrawableRes resId: Int) {
        setImageResource(resId)
    }

    @JvmStatic
    fun ImageView.setBannerImage(bannerImage: PromoBanner) {
        // The choice depends only on the device region: any locale with country KR gets the Korean
        // banner, whatever its language.
        setImageResource(
            if (Locale.getDefault().country == "KR") {
                bannerImage.koreanBannerRes
            } else bannerImage.englishBannerRes
        )
    }

    @JvmStatic
    fun ImageView.loadImageUrl(url: String?) {
        // A null or blank URL leaves the current image untouched.
        if (url.isNullOrBlank()) return

        Glide.with(this)
            .load(url.trim().toString())
            .into(this)
    }

    /**
     * When the editor info has no hint yet, copies the hint of the nearest ancestor implementing
     * WithHint; returns ic in every case, and null without touching info when ic is null.
     */
    fun applyHintText(
        ic: InputConnection?,
        info: EditorInfo,
        view: View
    ): InputConnection? =
        ic?.apply {
            info.apply {
                if (hintText != null) return ic
                var v: ViewParent? = view.parent
                while (v is View) {
                    if (v is WithHint) {
                        hintText = v.hint
                        return ic
                    }
                    v = v.parent
                }
            }
        }

    /**
     * "+1 (555) 123-4567" becomes "5551234567" before local formatting, "+82 10 1234 5678" becomes
     * "1012345678" with only spaces removed, other numbers pass unchanged, and null or empty
     * yields an empty string.
     */
    @JvmStatic
    fun formatPhoneNumber(phMaybe: String?): String =
        formatPhoneNumberLocal(phMaybe.let {
            when {
                phMaybe.isNullOrEmpty() -> ""
                else -> if (phMaybe.startsWith("+1"))
                    phMaybe.drop(2).stripFormatting()
                else if (phMaybe.startsWith("+82"))
                    phMaybe.drop(3).stripSpaces()
                else phMaybe
            }
        })

    /**
     * Null or blank input yields an empty string; when formatNumber returns null the input is
     * returned as it stands.
     */
    @JvmStatic
    fun formatPhoneNumberLocal(phMaybe: String?): String =
        phMaybe.let {
            when {
                it.isNullOrBlank() -> ""
                else ->
                    PhoneNumberUtils.formatNumber(it, MyApplication.stringResource(R.string.defaultCountryIso))
                        ?: it
            }
        }

    /**
     * Only a leading "082" is removed: "0821082" becomes "1082".
     */
    @JvmStatic
    fun String.stripAreaCode(): String =
        removePrefix("082")

    fun String.stripDashes(): String =
        replace("-", "")

    @JvmStatic
    fun String.stripSpaces(): String =
        replace(" ", "")

    /**
     * "(555) 123-4567" becomes "5551234567"; dots and plus signs are kept.
     */
    @JvmStatic
    fun String.stripFormatting(): String =
        stripSpaces()
            .stripDashes()
            .replace("(", "")
            .replace(")", "")

    /**
     * Marks every non-overlapping occurrence of query with a foreground and a background color
     * span; a null query returns the text without spans. Colors are resolved from the application
     * context on each loop pass.
     */
    fun String.highlightMatches(query: String?, @ColorRes bgColor: Int, @ColorRes highlightColor: Int, ignoreCase: Boolean): Spannable {
        var name                = this
        val sb                  = SpannableString(name)

        query?.let {
            var themeThisWord   = 1
            var index           = 0
            val wordLength      = it.length
            if (wordLength > 0) {
                // The match count is the length removed by deleting every occurrence, divided by
                // the query length: "abcab" with "ab" loses 4 characters, giving 2. Text made only
                // of matches leaves an empty remainder, so its whole length is divided, giving the
                // same count.
                val hasMatch        = name.replace(it, "", ignoreCase).isNotEmpty()
                themeThisWord       = if (hasMatch)
                    (name.length - name.replace(it, "", ignoreCase).length) / wordLength
                else name.length / wordLength
            }

            while (index < themeThisWord) {
                val nameIndex = name.indexOf(it, 0, ignoreCase)
                val xy        = nameIndex + wordLength

                val highlightColorBi  = ContextCompat.getColor(MyApplication.instance, highlightColor)
                val highlightSpanBi = ForegroundColorSpan(highlightColorBi)
                // Each earlier match was cut from name before this one, so adding index * length
                // maps back to the original text: in "abcab" the second "ab" is found at 1 in
                // "cab" and spans 3 to 5.
                val htStartIndex    = (index * it.length) + nameIndex
                val htEndIndex      = (index * it.length) + xy
                sb.setSpan(
                    highlightSpanBi,
                    htStartIndex,
                    htEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val backgroundSpanBi            = ContextCompat.getColor(MyApplication.instance, bgColor)
                val backgroundHighlightSpanBi   = BackgroundColorSpan(backgroundSpanBi)

                sb.setSpan(
                    backgroundHighlightSpanBi,
                    htStartIndex,
                    htEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Remove the match so the next search finds the following occurrence.
                name = name.replaceRange(nameIndex, xy, "")
                index        += 1
            }
        }

        return sb
    }


    /**
     * With highlight set, all matches get the fixed gray colors; otherwise only the first match is
     * colored with colorAccent, and no match or a null query gives the plain text.
     */
    fun String.highlightFirstMatch(query: String?, ignoreCase: Boolean, highlight: Boolean): Spannable {
        if (highlight) {
            return highlightMatches(query, R.color.grayscale_2_sg_2_300, R.color.grayscale_sg_1_100, ignoreCase)
        }
        val name                = this
        val sb                  = SpannableString(name)
        var startIndex             = -1
        var swordLength             = 0
        query?.let {
            startIndex       = name.indexOf(it, 0, ignoreCase)
            swordLength = it.length
        }
        if (startIndex != -1){
            val richColorBi  = ContextCompat.getColor(MyApplication.instance, R.color.colorAccent)
            val swordLengthBi = ForegroundColorSpan(richColorBi)
            val endIndex    = startIndex + swordLength
            sb.setSpan(
                swordLengthBi,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return sb
    }

    /**
     * Formatting is stripped before the check: "(555) 123-4567" becomes "+15551234567", and "+1
     * 555" keeps its single prefix as "+1555".
     */
    @JvmStatic
    fun String.withCountryPrefix(prefix: String = "+1"): String =
        stripFormatting().let {
            if (!it.startsWith(prefix)) {
                prefix + it
            } else it
        }

    /**
     * Single.just emits on the calling thread; observeOn moves delivery to the main thread, where
     * ActionConsumer.toastConsumer shows the text.
     */
    @JvmStatic
    fun showToast(text: String) {
        Single.just(text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionConsumer.toastConsumer)
    }

    @JvmStatic
    fun showToastLogged(text: String) {
        Single.just(text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(text))
    }

    @JvmStatic
    fun String.parseDate(): Date? = GsonProvider.instance.parseDate(this)
}
