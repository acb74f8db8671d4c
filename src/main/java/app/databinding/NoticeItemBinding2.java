/*
 * Binds one notice row. A Notice.Notices supplies the icon, title, relative creation time and HTML
 * content, and a Boolean enabled picks the row background color. A NoticesActivity is kept for
 * clicks. setVariable routes the three variables by their BR ids to typed setters, and each setter
 * sets a dirty bit and requests a rebind. executeBindings snapshots and clears the bits, computes
 * values only for the dirty parts, then applies them. A tap on the row starts
 * NoticesDetailActivity with the notice as an extra.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.notices.NoticesActivity;
import ai.prirolix.switch_android.ui.notices.NoticesDetailActivity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Date;
import java.util.Objects;

import app.model2.NoticeType;
import app.model4.Notice;
import app.textutil.AppTextUtils;
import app.ui.utils.UiUtils;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoticeItemBinding2 extends NoticesBinding5 implements ClickListener.ClickHandler {

    // bits of the bindings that still have to be applied
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView contentView;
    // listeners
    public final View.OnClickListener clickListener;

    public NoticeItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private NoticeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are declared, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                );
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.contentView = (TextView) bindings[4];
        this.contentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets 0x8, so the first pass attaches the row listener, colors the background and fills
        // every text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Notice.Notices ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable NoticesActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (ai.prirolix.switch_android.BR.item == variableId) {
            setViewModel((Notice.Notices) variable);
        } else if (ai.prirolix.switch_android.BR.activity == variableId) {
            setActivity((NoticesActivity) variable);
        } else if (ai.prirolix.switch_android.BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x8, which every mask in executeBindings includes.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            default: {
                // viewModel
                Notice.Notices viewModelJavaLangObjectNull = viewModel;

                boolean activityJavaLangObjectNull1 = false;
                // activity
                NoticesActivity activityJavaLangObjectNull = activity;




                // activity != null
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {
                    Objects.requireNonNull(activityJavaLangObjectNull);
                    Intrinsics.checkNotNullParameter(viewModelJavaLangObjectNull, "item");
                    ActivityNavigator navigator = new ActivityNavigator(activityJavaLangObjectNull, null);
                    Intrinsics.checkNotNullParameter(viewModelJavaLangObjectNull, "notice");
                    // The target is NoticesDetailActivity. The notice is attached under the extra
                    // key data before start.
                    ActivityNavigator.MyIntent intent = navigator.new MyIntent(NoticesDetailActivity.class, false, false, 6);
                    intent.putExtra("data", viewModelJavaLangObjectNull);
                    intent.start();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Notice.Notices viewModel = this.viewModel;

        Date viewModelCreatedAt = null;
        Boolean enabled = this.enabled;
        NoticeType viewModelType = null;
        int viewModelTypeIconResId = 0;
        boolean enabledBox = false;
        int layoutColorGrayscale = 0;
        String viewModelTitle = null;
        String nullableHtmlText = null;

        // 0x9 covers a new notice or a full invalidation. A null notice leaves title, time and
        // content null and the icon resource at 0. A notice with a null type also gives icon 0.
        if ((dirtyFlags & 0x9L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.createdAt
                viewModelCreatedAt = viewModel.getCreatedAt();
                // read viewModel.type
                viewModelType = viewModel.getType();
                // read viewModel.content
                nullableHtmlText = viewModel.getContent();
            }


            if (viewModelType != null) {
                // read viewModel.type.iconResId
                viewModelTypeIconResId = viewModelType.getIconRes();
            }
        }
        // Example: enabled true gives grayscale_sg_1_100. False or null gives grayscale_sg_1_300.
        // Both colors are resolved against the layout view's resources.
        if ((dirtyFlags & 0xaL) != 0) {



                // read enabled
                enabledBox = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0xaL) != 0) {
                if (enabledBox) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read enabled ? @color/grayscale_sg_1_100 : @color/grayscale_sg_1_300
            layoutColorGrayscale = ((enabledBox) ? (ViewDataBinding.getColorFromResource(layout, R.color.grayscale_sg_1_100)) : (ViewDataBinding.getColorFromResource(layout, R.color.grayscale_sg_1_300)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A new ColorDrawable is created on each such pass instead of changing the color of
            // the previous one.
            this.layout.setBackground(new ColorDrawable(layoutColorGrayscale));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The row listener is attached only on full invalidation.
            this.layout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // All four views are refreshed together from the current notice whenever the notice
            // bit or the full-invalidation bit is set.
            AppTextUtils.setImageResourceId(this.iconView, viewModelTypeIconResId);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            UiUtils.setRelativeTime(this.dateView, viewModelCreatedAt);
            UiUtils.setHtmlText(this.contentView, nullableHtmlText);
        }
    }

}
