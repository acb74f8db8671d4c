/*
 * Binds a call-detail layout's header views, empty layout and RecyclerView to three LiveData
 * values read from a CallDetailHighlightActivity: an item list, an edit-mode flag and a list of
 * checks. Setters and LiveData callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits under the lock, clears them, and refreshes
 * only the views whose bits are set. On each rebind every dirty LiveData is read again and
 * registered in its own local field slot, so its later changes come back through onFieldChange.
 * Clicks on the four header views reach onClick through ClickListener ids, and onClick forwards
 * them to the activity.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailHighlightActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.textutil.ViewExtensions;
import callback.ClickListener;
import ui.adapter.ListBindingAdapter;

public class CallDetailHighlightBinding4 extends CallDetailHighlightBinding3 implements ClickListener.ClickHandler {

    // bits of the bindings that still have to be applied
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView backView;
    @NonNull
    public final TextView editView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final LinearLayout emptyLayout;
    // listeners
    public final View.OnClickListener editListener;
    /**
     * Each listener carries the sourceId that onClick switches on. Edit uses 3, unselect 1, up 2
     * and cancel 4.
     */
    public final View.OnClickListener unselectListener;
    public final View.OnClickListener cancelListener;
    public final View.OnClickListener upListener;

    public CallDetailHighlightBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 7 tagged views into an array. Indices 0 to 5 become the view
        // fields below, and index 6 is the RecyclerView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private CallDetailHighlightBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local field slots. It matches the registrations 0, 1
        // and 2 made in executeBindings and the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[6]);
        this.listLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the layout marker that mapBindings matched on.
        this.listLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.backView = (TextView) bindings[2];
        this.backView.setTag(null);
        this.editView = (TextView) bindings[3];
        this.editView.setTag(null);
        this.actionView = (TextView) bindings[4];
        this.actionView.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[5];
        this.emptyLayout.setTag(null);
        this.list.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        editListener = new ClickListener(this, 3);
        // With these ids, imageView (unselect, 1) and backView (up, 2) both end in onClickCancel,
        // editView (edit, 3) calls onClickEdit, and actionView (cancel, 4) calls onClickUnselect.
        unselectListener = new ClickListener(this, 1);
        cancelListener = new ClickListener(this, 4);
        upListener = new ClickListener(this, 2);
        // Replaces whatever dirtyFlags held with 0x10, so the first executeBindings attaches
        // listeners and reads every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work, including the lone 0x10 left by the
        // constructor.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable CallDetailHighlightActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR, so other pending bits are dropped. Nothing is lost,
            // because 0x10 is included in every mask that executeBindings tests.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData activityLiveItems = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData activityLiveIsEdit = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData activityLiveChecks = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                // activity
                CallDetailHighlightActivity activityJavaLangObjectNull = activity;
                // activity != null
                boolean activityJavaLangObjectNull1 = false;



                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {


                    activityJavaLangObjectNull.onClickEdit();
                }
                break;
            }
            case 1: {
                // activity
                CallDetailHighlightActivity activityJavaLangObjectNull1 = activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activityJavaLangObjectNull1) != (null);
                if (activityJavaLangObjectNull) {


                    activityJavaLangObjectNull1.onClickCancel();
                }
                break;
            }
            case 4: {
                // activity
                CallDetailHighlightActivity activityJavaLangObjectNull = activity;
                // activity != null
                boolean activityJavaLangObjectNull1 = false;



                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {


                    activityJavaLangObjectNull.onClickUnselect();
                }
                break;
            }
            case 2: {
                // activity
                CallDetailHighlightActivity activityJavaLangObjectNull1 = activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activityJavaLangObjectNull1) != (null);
                if (activityJavaLangObjectNull) {


                    activityJavaLangObjectNull1.onClickCancel();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Works on a local copy of the flags. The extra bits ORed in below affect only this pass.
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked block means a change that arrives during
        // the rest of this method sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallDetailHighlightActivity activity = this.activity;
        int activityLiveItemsValueSize = 0;
        int emptyLayoutVisibility = 0;
        List dynamicActivityLiveItems = null;
        boolean activityLiveChecksIsEmpty1 = false;
        int activityIsEditInt = 0;
        int activityIsEditInt8 = 0;
        int listVisibility = 0;

        // 0x1f is the union of the five input bits. When none of them is set, no LiveData is read
        // and every local keeps its default of 0, false or null.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read activity.liveItems
                LiveData activityLiveItems = activity != null ? activity.getLiveItems() : null;
                updateLiveDataRegistration(0, activityLiveItems);

                // read activity.liveItems.value
                dynamicActivityLiveItems = activityLiveItems != null ? (List) activityLiveItems.getValue() : null;

                // A missing list counts as size 0.
                if (dynamicActivityLiveItems != null) {
                    // read activity.liveItems.value.size
                    activityLiveItemsValueSize = dynamicActivityLiveItems.size();
                }

                // Example: a size of 0 or 3 gives emptyLayout GONE and list VISIBLE. Only a size
                // of exactly 1 gives emptyLayout VISIBLE and list GONE.
                boolean activityLiveItemsValueSizeNot1 = activityLiveItemsValueSize != 1;
                boolean activityLiveItemsValueSizeEqu1 = activityLiveItemsValueSize == 1;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (activityLiveItemsValueSizeNot1) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (activityLiveItemsValueSizeEqu1) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read activity.liveItems.value?.size != 1 ? View.GONE : View.VISIBLE
                emptyLayoutVisibility = activityLiveItemsValueSizeNot1 ? View.GONE : View.VISIBLE;
                // read activity.liveItems.value?.size == 1 ? View.GONE : View.VISIBLE
                listVisibility = activityLiveItemsValueSizeEqu1 ? View.GONE : View.VISIBLE;
            }
            // 0x1a covers a changed edit flag, a new activity or a full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read activity.liveIsEdit
                LiveData activityLiveIsEdit = activity != null ? activity.getLiveIsEdit() : null;
                updateLiveDataRegistration(1, activityLiveIsEdit);

                // read activity.liveIsEdit.value
                boolean activityIsEdit = ViewDataBinding.safeUnbox(activityLiveIsEdit != null ? (Boolean) activityLiveIsEdit.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (activityIsEdit) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // read activity.liveIsEdit.value ? View.VISIBLE : View.GONE
                activityIsEditInt8 = ((activityIsEdit) ? (View.VISIBLE) : (View.GONE));
                // read activity.liveIsEdit.value ? View.GONE : View.VISIBLE
                activityIsEditInt = ((activityIsEdit) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read activity.liveChecks
                LiveData activityLiveChecks = activity != null ? activity.getLiveChecks() : null;
                updateLiveDataRegistration(2, activityLiveChecks);

                // read activity.liveChecks.value
                List dynamicActivityLiveChecks = activityLiveChecks != null ? (List) activityLiveChecks.getValue() : null;

                // read !activity.liveChecks.value.empty
                activityLiveChecksIsEmpty1 = !(dynamicActivityLiveChecks != null ? dynamicActivityLiveChecks.isEmpty() : false);
            }
        }
        // Status bar padding and the four listeners are applied only when 0x10 is set, as after
        // the constructor's invalidateAll. Later variable or LiveData changes leave them alone.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewExtensions.applyStatusBarPadding(this.listLayout);
            this.imageView.setOnClickListener(unselectListener);
            this.backView.setOnClickListener(upListener);
            this.editView.setOnClickListener(editListener);
            this.actionView.setOnClickListener(cancelListener);
        }
        // In edit mode imageView and actionView show while backView and editView hide. Outside
        // edit mode it is the reverse.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.imageView.setVisibility(activityIsEditInt8);
            this.backView.setVisibility(activityIsEditInt);
            this.editView.setVisibility(activityIsEditInt);
            this.actionView.setVisibility(activityIsEditInt8);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Reuses the value computed under the same 0x1c mask, so it is never stale from an
            // earlier pass.
            this.actionView.setEnabled(activityLiveChecksIsEmpty1);
        }
        // Visibility is set before the list is handed to ListBindingAdapter, which receives null
        // when no list is available.
        if ((dirtyFlags & 0x19L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.list.setVisibility(listVisibility);
            ListBindingAdapter.setItems(this.list, dynamicActivityLiveItems);
        }
    }

}
