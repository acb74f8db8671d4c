/*
 * Binds a four-button option card (highlight, unhighlight, copy, edit) to a chat bubble option
 * dialog fragment. The constructor looks up the card and buttons, creates one numbered
 * ClickListener per button and marks everything dirty. executeBindings then attaches the listeners
 * and shows either the highlight or the unhighlight button, depending on the fragment's live
 * highlight Boolean. That value is observed as local field 0, so each change passes through
 * onFieldChange into the dirty bits and triggers another pass. Clicks come back through onClick,
 * which forwards them to whichever fragment is set at click time.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.ChatBubbleOptionDialogFragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;

public class ChatBubbleOptionBinding2 extends ChatBubbleOptionBinding implements ClickListener.ClickHandler {
    
    public final TextView highlightButton;
    
    public final TextView unhighlightButton;
    
    public final TextView copyButton;
    
    public final TextView editButton;
    
    public final View.OnClickListener editListener;
    
    public final View.OnClickListener unhighlightListener;
    
    public final View.OnClickListener copyListener;
    
    public final View.OnClickListener highlightListener;
    
    /**
     * Bit set of pending work: 0x1 live highlight changed, 0x2 fragment replaced, 0x4 full
     * refresh; it starts at -1 so every bit is pending until the first pass.
     */
    public long dirtyFlags = -1L;
    
    public ChatBubbleOptionBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the five tagged views under root into an array indexed by binding position: 0 is
        // the card and 1 to 4 are the buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    
    private ChatBubbleOptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed live highlight value.
        super(bindingComponent, root, 1);
        ((CardView) bindings[0]).setTag(null);
        this.highlightButton = ((TextView) bindings[1]);
        this.highlightButton.setTag(null);
        this.unhighlightButton = ((TextView) bindings[2]);
        this.unhighlightButton.setTag(null);
        this.copyButton = ((TextView) bindings[3]);
        this.copyButton.setTag(null);
        this.editButton = ((TextView) bindings[4]);
        this.editButton.setTag(null);
        setRootTag(root);
        // listeners
        this.editListener = new ClickListener(this, 4);
        this.unhighlightListener = new ClickListener(this, 2);
        this.copyListener = new ClickListener(this, 3);
        this.highlightListener = new ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which every mask in executeBindings includes, so the
            // next pass reapplies listeners and visibility.
            dirtyFlags = 4;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentLiveHighlight((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeFragmentLiveHighlight(androidx.lifecycle.MutableLiveData FragmentLiveHighlight, int fieldId) {
        // Only field id 0, a change of the LiveData value itself, marks the highlight bit;
        // returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setFragment(ChatBubbleOptionDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property listeners, then schedules a pass that re-reads the new fragment's live
        // highlight.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatBubbleOptionDialogFragment fragment = this.fragment;
        long liveHighlightDirty = dirtyFlags & 0x7L;
        int highlightVisibility = 0;
        int unhighlightVisibility;
        if (liveHighlightDirty != 0L) {
            LiveData FragmentLiveHighlight = fragment != null ? fragment.getLiveHighlight() : null;
            // Moves the observer to the current fragment's LiveData and drops any previous one; a
            // null fragment leaves nothing observed.
            updateLiveDataRegistration(0, FragmentLiveHighlight);
            // A null fragment, a null LiveData or a null value all unbox to false.
            boolean fragmentLiveHighlightBoolean = ViewDataBinding.safeUnbox(FragmentLiveHighlight != null ? (Boolean) FragmentLiveHighlight.getValue() : null);
            if (liveHighlightDirty != 0L) {
                if (fragmentLiveHighlightBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // Exactly one button shows: true makes highlight GONE and unhighlight VISIBLE, while
            // false or null gives the reverse.
            highlightVisibility = fragmentLiveHighlightBoolean ? View.GONE : View.VISIBLE;
            unhighlightVisibility = fragmentLiveHighlightBoolean ? View.VISIBLE : View.GONE;
        } else {
            // Default only; the visibilities are applied under the same 0x7 mask that computes
            // them, so this value never reaches a view.
            unhighlightVisibility = 0;
        }
        // Listeners are attached only on a full refresh, since they never change.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.highlightButton.setOnClickListener(highlightListener);
            this.unhighlightButton.setOnClickListener(unhighlightListener);
            this.copyButton.setOnClickListener(copyListener);
            this.editButton.setOnClickListener(editListener);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.highlightButton.setVisibility(highlightVisibility);
            this.unhighlightButton.setVisibility(unhighlightVisibility);
        }
    }
    
    @Override
    public final void onClick(int id, View callbackArg_0) {
        switch (id) {
            case 1: {
                // The fragment is read at click time, so a click while no fragment is set does
                // nothing.
                ChatBubbleOptionDialogFragment fragment = this.fragment;
                if (fragment != null) {
                    // Ids 1 and 2 share onClickHighlight, passing true to highlight and false to
                    // unhighlight.
                    fragment.onClickHighlight(true);
                }
                break;
            }
            case 2: {
                ChatBubbleOptionDialogFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClickHighlight(false);
                }
                break;
            }
            case 3: {
                ChatBubbleOptionDialogFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClickCopyText();
                }
                break;
            }
            case 4: {
                ChatBubbleOptionDialogFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClickEditText();
                }
                break;
            }
        }
    }
}
