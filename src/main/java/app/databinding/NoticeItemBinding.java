/*
 * Binds an alarm list row (a root LinearLayout, a type icon, and title, time and body texts) to an
 * Alarm model and an AlarmActivity. setModel marks bit 0x1 and invalidateAll sets 0x4.
 * executeBindings reacts to either by reading the model and filling the four views. The activity
 * is read only in onClick. Tapping the row turns the model into a Uri through DeepLinkScreen and
 * navigates there from the activity.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.notices.AlarmActivity;
import callback.ClickListener;
import app.model2.DeepLinkScreen;
import app.model4.Alarm;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoticeItemBinding extends AlarmBinding implements ClickListener.ClickHandler {

    /**
     * Holds -1L until the constructor's invalidateAll sets 0x4. Bits 0x8 and 0x10 never appear
     * here; executeBindings sets them only on its local copy.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final ImageView typeIcon;
    public final TextView titleText;
    public final TextView createdAtText;
    public final TextView bodyText;
    public final View.OnClickListener rootClickListener;

    public NoticeItemBinding(DataBindingComponent rootView, View root) {
        this(rootView, root, ViewDataBinding.mapBindings(rootView, root, 5, null, null));
    }

    private NoticeItemBinding(DataBindingComponent rootView, View root, Object[] objectArr) {
        super(rootView, root, 0);
        this.rootLayout = (LinearLayout) objectArr[0];
        this.rootLayout.setTag(null);
        this.typeIcon = (ImageView) objectArr[1];
        this.typeIcon.setTag(null);
        this.titleText = (TextView) objectArr[2];
        this.titleText.setTag(null);
        this.createdAtText = (TextView) objectArr[3];
        this.createdAtText.setTag(null);
        this.bodyText = (TextView) objectArr[4];
        this.bodyText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.rootClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 also satisfies the 0x5 mask, so a full invalidate re-reads the model as well as
            // attaching the row listener.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(AlarmActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x2, so setting the activity redraws nothing;
            // onClick reads the activity on each tap.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setModel(Alarm item) {
        this.model = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id BR.item feeds setModel and BR.activity feeds setActivity. Any other id
        // returns false, so the caller knows the variable does not belong here; a value of the
        // wrong type throws ClassCastException.
        if (ai.prirolix.switch_android.BR.item == variableId) {
            setModel((Alarm) variable);
        } else if (ai.prirolix.switch_android.BR.activity == variableId) {
            setActivity((AlarmActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    // callbacks implementations
    @Override
    public final void onClick(int viewId, View view) {
        // localize variables for thread safety
        // model
        Alarm model = this.model;
        // activity
        AlarmActivity activity = this.activity;
        // activity != null
        boolean modelJavaLangObjectNull = (activity) != (null);
        // viewId is not checked, because rootClickListener (id 1) is the only listener. Nothing
        // happens without an activity. The model is passed to toUri even when it is null, and
        // navigation runs only for a non-null Uri.
        if (modelJavaLangObjectNull) {
            // open the screen that the notice links to, if any
            DeepLinkScreen.Companion uriLinkQuery = DeepLinkScreen.companion;
            Uri keyRef = uriLinkQuery.toUri(model);

            if (keyRef != null) {
                uriLinkQuery.navigate(
                        activity,
                        keyRef
                );
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        Alarm model = this.model;

        String bodyText = null;
        int typeIconSource = 0;
        java.lang.String titleText = null;
        java.util.Date createdAtText = null;
        int typeIconTestMid = 0;
        int modelTypeIconRes = 0;
        boolean androidxCoreViewGravityEnvironmentModelTypeNull = false;
        app.model2.NoticeType enviodeModel2NoticeType = null;

        // Bit 0x5 means the model was replaced or everything was invalidated. A null model leaves
        // all three texts, the date and the type null.
        if ((dirtyFlags & 0x5L) != 0) {
            // batch finished
            if ((dirtyFlags & 0x5L) != 0) {
                // batch finished
                if (model != null) {
                    // read model.getBody()
                    bodyText = model.getBody();
                    // read model.getTitle()
                    titleText = model.getTitle();
                    // read model.getCreatedAt()
                    createdAtText = model.getCreatedAt();
                    // read model.getType()
                    enviodeModel2NoticeType = model.getType();
                }
                // read model.type == null
                androidxCoreViewGravityEnvironmentModelTypeNull = (enviodeModel2NoticeType) == (null);
            }
            // The icon choice is recorded as a local flag, 0x10 when the type is null and 0x8
            // otherwise, so the two blocks below compute only the branch that applies.
            if ((dirtyFlags & 0x5L) != 0) {
                // batch finished
                if (androidxCoreViewGravityEnvironmentModelTypeNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // The fallback icon for a missing type is taken from the NOTICE entry.
        if ((dirtyFlags & 0x10L) != 0) {
            // read NoticeType.NOTICE.iconRes
            typeIconTestMid = app.model2.NoticeType.NOTICE.getIconRes();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read model.type.iconRes
            modelTypeIconRes = (enviodeModel2NoticeType) != (null) ? enviodeModel2NoticeType.getIconRes() : 0;
        }
        // Example: a model whose getType() returns null sets 0x10, so typeIconTestMid holds
        // NOTICE's icon and is chosen here. A non-null type sets 0x8 instead, and that type's own
        // icon is used.
        if ((dirtyFlags & 0x5L) != 0) {
            // read model.type == null ? NoticeType.NOTICE.iconRes : model.type.iconRes
            typeIconSource = androidxCoreViewGravityEnvironmentModelTypeNull ? typeIconTestMid : modelTypeIconRes;
        }

        // The row listener is attached only on a full invalidate; replacing the model keeps the
        // listener already set.
        if ((dirtyFlags & 0x4L) != 0) {
            // batch finished
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        // The date goes to UiUtils.setRelativeTime and the body to UiUtils.setHtmlText, while the
        // title uses the stock TextViewBindingAdapter.
        if ((dirtyFlags & 0x5L) != 0) {
            // batch finished
            app.textutil.AppTextUtils.setImageResourceId(this.typeIcon, typeIconSource);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            app.ui.utils.UiUtils.setRelativeTime(this.createdAtText, createdAtText);
            app.ui.utils.UiUtils.setHtmlText(this.bodyText, bodyText);
        }
    }
        /* flag mapping
            flag 0 (0x1L): model
            flag 1 (0x2L): activity
            flag 2 (0x4L): null
            flag 3 (0x8L): model.type != null
            flag 4 (0x10L): model.type == null
        flag mapping end*/
    //end

}
