/*
 * Binds an EditTextModel to a text field with a title, a clear button, an error box and a length
 * counter, in both directions. Changes to the model's four LiveData values (state, error text,
 * text, focus) and calls to setItem or invalidateAll set bits in dirtyFlags under the object lock
 * and ask for a rebind. executeBindings takes and clears those bits in one step, recomputes only
 * the values whose bits are set, and then pushes them to the views group by group. Typing flows
 * back through textChangeListener into the model's liveText, and focus changes and clear-button
 * clicks reach the model through onFocusChanged and onClick.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;
import app.callback.FocusChangeListener;
import app.model2.ResultStatus;
import app.model3.EditTextModel;
import app.textutil.ConfiguredMaxLengthWatcher;
import app.textutil.EditTextActions;
import app.textutil.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public class EditTextFieldBinding extends SingleEditBinding implements ClickListener.ClickHandler, FocusChangeListener.FocusHandler {

    /**
     * Inverse half of the text binding: once attached in executeBindings, it copies the field's
     * current string into item.liveText. Nothing is written when no item is set or the item has no
     * liveText.
     */
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputedText = TextViewBindingAdapter.getTextString(EditTextFieldBinding.this.inputText);
            EditTextModel item = EditTextFieldBinding.this.item;
            boolean itemNonNull0 = item != null;
            if (itemNonNull0) {
                MutableLiveData<String> edittextAware1 = item.getLiveText();
                boolean edittextAwareNonNull1 = edittextAware1 != null;
                if (edittextAwareNonNull1) {
                    // This write changes the LiveData observed in slot 2, so it comes back as bit
                    // 0x4. The setText in the 0x34 group then finds the same text and leaves the
                    // field alone, which keeps typing from looping.
                    edittextAware1.setValue(inputedText);
                }
            }
        }
    };

    // views
    public final ImageView clearButton;
    public final LinearLayout errorContainer;
    public final TextView errorView;
    public final TextView titleView;
    public final TextView counterView;
    // listeners
    public final View.OnFocusChangeListener focusChangeListener;
    /**
     * Both listeners are made once in the constructor and are attached only on passes where bit
     * 0x20 is set.
     */
    public final View.OnClickListener clearClickListener;
    // dirty bits: 0x1 liveState, 0x2 liveErrorText, 0x4 liveText, 0x8 liveFocus, 0x10 item, 0x20 all
    public long dirtyFlags = -1;

    public EditTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of tagged views mapBindings collects. The private constructor reads
        // them by index, from 0 (the outer LinearLayout) to 6 (the counter).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private EditTextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the LiveData slots 0 to 3 used by updateLiveDataRegistration and
        // onFieldChange. bindings[2] is the EditText the superclass keeps as inputText.
        super(bindingComponent, root, 4
            , (EditText) bindings[2]);

        // Layout tags are cleared once mapBindings has used them to find the views.
        this.inputText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.clearButton = (ImageView) bindings[3];
        this.clearButton.setTag(null);
        this.errorContainer = (LinearLayout) bindings[4];
        this.errorContainer.setTag(null);
        this.errorView = (TextView) bindings[5];
        this.errorView.setTag(null);
        this.counterView = (TextView) bindings[6];
        this.counterView.setTag(null);

        // root tag
        root.setTag(R.id.dataBinding, this);

        // Ids 2 and 1 are the source ids for the two callbacks. onClick and onFocusChanged below
        // ignore sourceId.
        this.clearClickListener = new ClickListener(this, 2);
        this.focusChangeListener = new FocusChangeListener(this, 1);

        // dirtyFlags starts at -1 (every bit) and is narrowed here to 0x20. That bit lies inside
        // every group mask in executeBindings (0x31, 0x30, 0x34, 0x32, 0x38), so the first pass
        // computes and applies every view.
        invalidateAll();

    }

    /**
     * Runs in two stages. The first stage computes values, each group guarded by the input bits it
     * depends on; 0x10 item and 0x20 all are in every group. It also ORs helper bits into the
     * local dirtyFlags to record branch results. The second stage applies values to views under
     * the same masks, so a group whose bits are clear keeps its previous view state.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void executeBindings() {
        // Copying and zeroing the field in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so that every group in this pass works from the same model.
        EditTextModel item = this.item;
        boolean itemClearButton = false;
        ResultStatus liveStateValue;
        String itemHint;
        String itemTitle;
        int itemTitleVisible;
        boolean liveFocusDValue;
        boolean lengthHidden;
        int liveTextLength;
        String itemErrorText;
        int counterVisible;
        String counterText;
        int counterColor;
        String liveTextD;

        // 0x3f covers all six input bits. When none is set, every value takes its default and no
        // view setter below runs, since each setter mask lies inside 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData liveState;
                if (item != null) {
                    // read item.liveState
                    liveState = item.getLiveState();
                } else {
                    liveState = null;
                }
                // Slot 0 now observes this item's liveState. Passing null drops the observer when
                // there is no item or no liveState.
                updateLiveDataRegistration(0, liveState);
                if (liveState != null) {
                    liveStateValue = (ResultStatus) liveState.getValue();
                } else {
                    liveStateValue = null;
                }
            } else {
                liveStateValue = null;
            }
            // Hint and title are plain getters, not LiveData, so they are read again only when the
            // item changes or everything is invalidated.
            long titleFlags = dirtyFlags & 0x30L;
            if (titleFlags != 0) {
                if (item != null) {
                    // read item.hint
                    itemHint = item.getHint();
                    // read item.title
                    itemTitle = item.getTitle();
                } else {
                    itemHint = null;
                    itemTitle = null;
                }
                boolean itemTitleIsEmpty;
                if (itemTitle != null) {
                    itemTitleIsEmpty = itemTitle.isEmpty();
                } else {
                    // A null title counts as not empty. An empty string "" hides the title (GONE),
                    // while null leaves an empty TextView visible.
                    itemTitleIsEmpty = false;
                }
                if (titleFlags != 0) {
                    if (itemTitleIsEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read item.title.isEmpty() ? View.GONE : View.VISIBLE
                itemTitleVisible = itemTitleIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                itemHint = null;
                itemTitle = null;
                itemTitleVisible = 0;
            }
            // 0x34 adds bit 0x4, so text edits update the field, clear button and counter without
            // rereading the hint or title.
            long textFlags = dirtyFlags & 0x34L;
            if (textFlags != 0) {
                int itemMaxLength;
                LiveData liveText;
                if (item != null) {
                    // read item.clearButton
                    itemClearButton = item.getClearButton();
                    // read item.maxLength
                    itemMaxLength = item.getMaxLength();
                    // read item.liveText
                    liveText = item.getLiveText();
                } else {
                    liveText = null;
                    // With no item, the max length is 0 and the clear-button flag stays false.
                    itemMaxLength = 0;
                }
                // Slot 2 observes liveText; its changes arrive as bit 0x4.
                updateLiveDataRegistration(2, liveText);
                if (textFlags != 0) {
                    if (itemClearButton) {
                        // 0x80 marks clearButton as true for this pass. The visibility step after
                        // this block needs it together with non-empty text.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if (liveText != null) {
                    liveTextD = (String) liveText.getValue();
                } else {
                    liveTextD = null;
                }
                if (liveTextD != null) {
                    liveTextLength = liveTextD.length();
                } else {
                    // Null text counts as length 0, so the counter and the clear-button check both
                    // treat it as empty.
                    liveTextLength = 0;
                }
                // counter text: "<length>/<maxLength>"
                counterText = KeyFormatter.concatKey(liveTextLength + "/", itemMaxLength);
            } else {
                counterText = null;
                liveTextD = null;
                liveTextLength = 0;
                itemClearButton = false;
            }
            // Error text and showLength share this group, so a new error also recomputes the
            // counter colour and whether the error box may hide.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData liveErrorText;
                boolean itemShowLength;
                if (item != null) {
                    // read item.liveErrorText
                    liveErrorText = item.getLiveErrorText();
                    // read item.showLength
                    itemShowLength = item.getShowLength();
                } else {
                    liveErrorText = null;
                    itemShowLength = false;
                }
                // Slot 1 observes liveErrorText; its changes arrive as bit 0x2.
                updateLiveDataRegistration(1, liveErrorText);
                if ((dirtyFlags & 0x30L) != 0) {
                    if (itemShowLength) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (liveErrorText != null) {
                    itemErrorText = (String) liveErrorText.getValue();
                } else {
                    itemErrorText = null;
                }
                lengthHidden = !itemShowLength;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (lengthHidden) {
                        // 0x2000 records that the length counter is hidden. The error box can only
                        // be hidden when this bit is set.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                boolean itemErrorTextIsEmpty;
                if (itemErrorText != null) {
                    itemErrorTextIsEmpty = itemErrorText.isEmpty();
                } else {
                    // Here null counts as not empty, so a null error gives the colorff1e1e counter
                    // colour while "" gives color92999f. The error-box check below treats null as
                    // empty instead.
                    itemErrorTextIsEmpty = false;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (itemErrorTextIsEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read item.errorText.isEmpty() ? R.color.color92999f : R.color.colorff1e1e
                counterColor = ViewDataBinding.getColorFromResource(this.counterView, itemErrorTextIsEmpty ? R.color.color92999f : R.color.colorff1e1e);
                // GONE is only computed under 0x30. When only the error text changed, this yields
                // VISIBLE, but counterView's visibility is set only in the 0x30 group, so that
                // value is never applied.
                if ((dirtyFlags & 0x30L) != 0 && !itemShowLength) {
                    counterVisible = View.GONE;
                } else {
                    counterVisible = View.VISIBLE;
                }
            } else {
                counterColor = 0;
                counterVisible = 0;
                itemErrorText = null;
                lengthHidden = false;
            }
            // 0x38 adds the focus bit 0x8 to the item and full-invalidation bits.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData liveFocus;
                if (item != null) {
                    // read item.liveFocus
                    liveFocus = item.getLiveFocus();
                } else {
                    liveFocus = null;
                }
                // Slot 3 observes liveFocus. A null LiveData or null value unboxes to false.
                updateLiveDataRegistration(3, liveFocus);
                // read safeUnbox(item.liveFocus.value)
                liveFocusDValue = ViewDataBinding.safeUnbox(liveFocus != null ? (Boolean) liveFocus.getValue() : null);
            } else {
                liveFocusDValue = false;
            }
        } else {
            liveStateValue = null;
            itemHint = null;
            itemTitle = null;
            liveTextLength = 0;
            counterColor = 0;
            itemClearButton = false;
            counterText = null;
            liveTextD = null;
            counterVisible = 0;
            itemErrorText = null;
            itemTitleVisible = 0;
            lengthHidden = false;
            liveFocusDValue = false;
        }
        int clearButtonShown;
        // Example: clearButton true and text "ab" give length 2, so the button is shown. Text ""
        // or clearButton false leaves it hidden.
        if ((dirtyFlags & 0x80L) != 0 && liveTextLength > 0) {
            clearButtonShown = 1;
        } else {
            clearButtonShown = 0;
        }
        int errorHidden;
        // Example: showLength false with an error of null or "" gives 1. Any non-empty error keeps
        // the box visible.
        if ((dirtyFlags & 0x2000L) != 0 && (itemErrorText != null ? itemErrorText.length() : 0) == 0) {
            errorHidden = 1;
        } else {
            errorHidden = 0;
        }
        long textDirty = dirtyFlags & 0x34L;
        int itemClearButtonVisible;
        // Only runs when text, item or everything changed; otherwise the clear button keeps its
        // current visibility.
        if (textDirty != 0) {
            // read item.clearButton && (item.liveText.value?.length ?: 0) > 0
            if (!itemClearButton) {
                clearButtonShown = 0;
            }
            if (textDirty != 0) {
                if (clearButtonShown != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            itemClearButtonVisible = clearButtonShown == 0 ? View.GONE : View.VISIBLE;
        } else {
            itemClearButtonVisible = 0;
        }
        long errorDirty = dirtyFlags & 0x32L;
        int errorContainerVisible;
        if (errorDirty != 0) {
            // read !item.showLength && item.errorText is empty
            if (!lengthHidden) {
                errorHidden = 0;
            }
            if (errorDirty != 0) {
                if (errorHidden != 0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            errorContainerVisible = errorHidden != 0 ? View.GONE : View.VISIBLE;
        } else {
            errorContainerVisible = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // Group for item change or full invalidation: hint, length watcher, title text and
            // visibility, and counter visibility.
            this.inputText.setHint(itemHint);
            EditText editText = this.inputText;
            Intrinsics.checkNotNullParameter(editText, "<this>");
            // This throws when item is null. An item must therefore be set before any pass with
            // bit 0x10 or 0x20, including the first one after construction.
            Intrinsics.checkNotNullParameter(item, "editTextModel");
            editText.addTextChangedListener(new ConfiguredMaxLengthWatcher(editText, item));
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.titleView.setVisibility(itemTitleVisible);
            this.counterView.setVisibility(counterVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on full invalidation, not on each setItem. They read
            // this.item when they fire, so they follow later item changes.
            this.inputText.setOnFocusChangeListener(this.focusChangeListener);
            // textChangeListener is passed as the text-changed inverse callback. The three null
            // arguments add no before, during or after watchers.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, textChangeListener);
            this.clearButton.setOnClickListener(this.clearClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // text the user typed and liveText echoed back doesn't reset the field.
            TextViewBindingAdapter.setText(this.inputText, liveTextD);
            this.clearButton.setVisibility(itemClearButtonVisible);
            TextViewBindingAdapter.setText(this.counterView, counterText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // State changes (bit 0x1) update only the field's activated state.
            EditTextActions.setActivatedState(this.inputText, liveStateValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Focus (bit 0x8) is passed on to the title's selected state.
            ViewExtensions.setSelectedState(this.titleView, liveFocusDValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Error changes (bit 0x2) reach the error box visibility, the error text and the
            // counter colour together.
            this.errorContainer.setVisibility(errorContainerVisible);
            TextViewBindingAdapter.setText(this.errorView, itemErrorText);
            this.counterView.setTextColor(counterColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, read under the same lock that writers use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone is enough: it is part of every group
            // mask.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 state, 1 error text, 2
        // text, 3 focus. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLiveState((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeItemLiveErrorText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeItemLiveText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeItemLiveFocus((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLiveState(MutableLiveData ItemLiveState, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id is ignored and returns false, so no
        // rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLiveErrorText(MutableLiveData ItemLiveErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns only groups whose mask includes it: error box, error text and
                    // counter colour.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLiveText(MutableLiveData ItemLiveText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reruns the field text, clear button and counter text.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLiveFocus(MutableLiveData ItemLiveFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reruns only the title's selected state.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 reruns every group, rereading the hint and title and all four LiveData slots, which
     * moves each observer to the new item's LiveData.
     */
    @Override
    public void setItem(EditTextModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    // callback impls
    @Override
    public final void onFocusChanged(int sourceId, View view, boolean hasFocus) {
        // Focus changes from the field go to the current item; with no item they are dropped.
        EditTextModel item = this.item;
        boolean itemJavaLangObjectNull = false;
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onChangeFocus(view, hasFocus);
        }
    }
    @Override
    public final void onClick(int sourceId, View view) {
        // The binding doesn't touch the text here. The field changes only if the item's onClear
        // updates liveText.
        EditTextModel item = this.item;
        boolean itemJavaLangObjectNull = false;
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClear();
        }
    }
}
