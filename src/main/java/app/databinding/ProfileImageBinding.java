/*
 * Binds an image view to an Alarm item and a fragment. executeBindings loads the item's image URL
 * and attaches the click listener. A tap goes through ClickListener to onClick, which turns the
 * item into a deep-link Uri and navigates from the fragment's activity. Nothing is observed, so
 * only the two setters and invalidateAll() cause a rebind.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model2.DeepLinkScreen;
import app.model4.Alarm;
import app.textutil.AppTextUtils;
import home.fragments.BannersFragment;
import com.redbible.baseview.BaseDataBindingActivity;
import callback.ClickListener;

public class ProfileImageBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    public final ImageView imageView;

    public final View.OnClickListener clickListener;

    /**
     * Bits: 1 item set, 2 fragment set, 4 full rebind; invalidateAll() replaces the initial -1
     * with 4.
     */
    public long dirtyFlags = -1L;

    public ProfileImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ProfileImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData is observed, which is why onFieldChange() always
        // returns false.
        super(bindingComponent, root, 0);

        this.imageView = (ImageView) bindings[0];

        this.imageView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();

    }


    @Override
    public final void onClick(int sourceId, View view) {

        Alarm item = this.item;

        Fragment itemData = this.itemData;

        // The click is ignored unless a fragment is set, its activity is a BaseDataBindingActivity
        // and toUri returns a non-null Uri.
        if ((itemData != null ? true : false)) {

            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            FragmentActivity activity = itemData.requireActivity();
            BaseDataBindingActivity baseActivity = null;
            if (activity instanceof BaseDataBindingActivity) {
                baseActivity = (BaseDataBindingActivity) activity;
            }

            if (baseActivity != null) {
                DeepLinkScreen.Companion deepLink = DeepLinkScreen.companion;

                Uri uri = deepLink.toUri(item);

                if (uri != null) {

                    deepLink.navigate(baseActivity, uri);

                }
            }

        }

    }

    @Override
    public void executeBindings() {
        long flags;

        String imgUrl;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Alarm item = this.item;

        imgUrl = null;
        // Mask 5 is bit 1 or bit 4, so a new item or a full rebind reloads the image. Setting only
        // the fragment (bit 2) changes nothing on screen, because onClick reads that field itself.
        if ((flags & 5L) != 0L) {

            if (item != null) {
                imgUrl = item.getImgUrl();
            }

        }
        // Bit 4 comes only from invalidateAll(), so the listener is attached once.
        if ((flags & 4L) != 0L) {
            this.imageView.setOnClickListener(this.clickListener);
        }

        if ((flags & 5L) != 0L) {
            AppTextUtils.loadImageUrl(this.imageView, imgUrl);

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setItem(Alarm item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public void setItemData(BannersFragment itemData) {
        this.itemData = itemData;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        this.requestRebind();
    }

}
