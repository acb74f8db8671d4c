/*
 * Binds the note screen's views to an activity and its view model, and routes four clicks. Setters
 * and five LiveData callbacks set bits in mDirtyFlags. executeBindings clears those bits under the
 * lock, rereads only what they mark and re-registers observers. It then updates the tag list and
 * hint visibility, the tag input and its button image, the save button's text and enabled state,
 * the subtitle and the toolbar title. The tag input is two-way with inputTag. Clicks arrive as
 * ClickListener ids: one finishes the screen, two add a tag (the tag button and the keyboard Done
 * action), and one saves the call's tags through an RxJava chain whose disposable is handed to the
 * view model.
 */
package app.databinding;

import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.common.TagGroup;
import ai.prirolix.switch_android.ui.note.NoteAddActivity;
import ai.prirolix.switch_android.ui.note.NoteAddViewModel;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import callback.ClickListener;
import app.model4.Call2;
import consumers.ResultConsumer;
import app.data.CallRepository;
import app.data.CallTagsTask;
import ui.note.SaveResultHandler;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import app.textutil.AppTextUtils;
import app.textutil.EditTextActions;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.textutil.ViewExtensions;

public class NoteAddBinding2 extends NoteAddBinding implements ClickListener.ClickHandler {

    /**
     * Maps the scroll and showTags views, which have ids but no binding expressions, to slots 10
     * and 11 so mapBindings can place them. The static block fills it before any instance is
     * built.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final CollapsingToolbarLayout toolbarLayout;
    public final ImageView backButton;
    public final TextView saveButton;
    public final TextView subtitleView;
    public final TextView tagsHintView;
    public final ImageView tagButton;
    /**
     * Ids used by onClick: mCallback20 is 1 (back), mCallback19 is 2 (save), mCallback18 is 3
     * (keyboard Done) and mCallback17 is 4 (tag button).
     */
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback18;
    // inverse binding: writes the typed tag back into viewModel.inputTag
    public InverseBindingListener firstTagGroupandroidItemsAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads contentEdit, the field bound to inputTag. If there is no view model or no
            // inputTag, the text is dropped.
            String value = TextViewBindingAdapter.getTextString(contentEdit);
            NoteAddViewModel vModel = viewModel;
            boolean productionCondition = vModel != null;

            if (productionCondition) {
                MutableLiveData<String> inputTag = vModel.inputTag;
                boolean isNonNull = inputTag != null;
                if (isNonNull) {
                    inputTag.setValue(value);
                }
            }
        }
    };
    // pending rebind flags
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 10);
        sViewsWithIds.put(R.id.showTags, 11);
    }
    public NoteAddBinding2(DataBindingComponent bindingComponent, View root) {
        // Builds 12 slots: tagged views fill 0 to 9, and sViewsWithIds places the two id-only
        // views at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private NoteAddBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots handled in onFieldChange. The superclass
        // receives the views in slots 8, 7, 10 and 11.
        super(bindingComponent, root, 5
            , (EditText) bindings[8]
            , (TagGroup) bindings[7]
            , (NestedScrollView) bindings[10]
            , (TagGroup) bindings[11]
            );
        this.firstTagGroup.setTag(null);
        this.secondTagGroup.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.toolbarLayout.setTag(null);
        this.backButton = (ImageView) bindings[3];
        this.backButton.setTag(null);
        this.saveButton = (TextView) bindings[4];
        this.saveButton.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.tagsHintView = (TextView) bindings[6];
        this.tagsHintView.setTag(null);
        this.tagButton = (ImageView) bindings[9];
        this.tagButton.setTag(null);
        // Storing this binding under R.id.dataBinding lets the root view be mapped back to it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback17 = new ClickListener(this, 4);
        mCallback19 = new ClickListener(this, 2);
        mCallback20 = new ClickListener(this, 1);
        mCallback18 = new ClickListener(this, 3);
        // Schedules the first bind with only 0x80 set. Every mask below includes 0x80.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared inside the lock. Changes raised during the bind then set
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoteAddActivity noteAddActivity = this.noteAddActivity;
        NoteAddViewModel viewModel = this.viewModel;
        CharSequence activityTitle = null;
        LiveData<Boolean> viewModelShowTagItems = null;
        boolean viewModelShowTagItemsValue = false;
        int viewModelShowTagItemsViewVISIBLEViewGONE = 0;
        LiveData<String> viewModelInputTag = null;
        String viewModelInputTagValue = null;
        boolean viewModelInputTagLengthPositive = false;
        Drawable tagButtonDrawable = null;
        LiveData<Boolean> viewModelCallHasNoTags = null;
        boolean viewModelCallHasNoTagsValue = false;
        LiveData<String> viewModelChangedLive = null;
        String viewModelChangedLiveValue = null;
        LiveData<String> viewModelTitleLive = null;
        String viewModelTitleLiveValue = null;

        // 0xa0 means the activity changed or a full rebind is due. Setting only the view model
        // does not refresh the toolbar title.
        if ((dirtyFlags & 0xa0L) != 0) {

            if (noteAddActivity != null) {
                // read noteAddActivity.getTitle()
                activityTitle = noteAddActivity.getTitle();
            }
        }
        // 0xdf is every low bit except the activity's 0x20, because none of these values come from
        // the activity.
        if ((dirtyFlags & 0xdfL) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset tagsEmptyLive shows both
                // the tag list and its hint.
                if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTagItems
                        viewModelShowTagItems = viewModel.tagsEmptyLive;
                    }
                    // Slot 0 observes tagsEmptyLive.
                    updateLiveDataRegistration(0, viewModelShowTagItems);

                    // read viewModel.showTagItems.getValue()
                    // tagsEmptyLive holds whether the note has no tags: the tags and their hint show while it has some
                    viewModelShowTagItemsValue = !safeUnbox(viewModelShowTagItems != null ? viewModelShowTagItems.getValue() : null);
                    // Worked cases: a true value gives !true, so GONE. A false or null value gives
                    // true, so VISIBLE.
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelShowTagItemsValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read viewModel.showTagItems.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowTagItemsViewVISIBLEViewGONE = ((viewModelShowTagItemsValue) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputTag
                        viewModelInputTag = viewModel.inputTag;
                    }
                    // Slot 1 observes inputTag, whose value also fills contentEdit below.
                    updateLiveDataRegistration(1, viewModelInputTag);

                    if (viewModelInputTag != null) {
                        // read viewModel.inputTag.getValue()
                        viewModelInputTagValue = viewModelInputTag.getValue();
                    }

                    // read (viewModel.inputTag.getValue()).length() > 0
                    viewModelInputTagLengthPositive = (((viewModelInputTagValue) != null) ? ((viewModelInputTagValue).length()) : (0)) > (0);
                    // Example: null or "" gives length 0 and the dim btn_tag_com_dim image, while
                    // "work" gives length 4 and btn_tag_com.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelInputTagLengthPositive) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read (viewModel.inputTag.getValue()).length() > 0 ? R.drawable.btn_tag_com : R.drawable.btn_tag_com_dim
                    tagButtonDrawable = AppTextUtils.getDrawable(tagButton.getContext(), viewModelInputTagLengthPositive ? R.drawable.btn_tag_com : R.drawable.btn_tag_com_dim);
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.callHasNoTags
                        viewModelCallHasNoTags = viewModel.changedLive;
                    }
                    // Slot 2 observes changedLive. safeUnbox turns a null value into false.
                    updateLiveDataRegistration(2, viewModelCallHasNoTags);

                    // read viewModel.callHasNoTags.getValue()
                    viewModelCallHasNoTagsValue = safeUnbox(viewModelCallHasNoTags != null ? viewModelCallHasNoTags.getValue() : null);
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changedLive
                        viewModelChangedLive = viewModel.contentLive;
                    }
                    // Slot 3 observes contentLive, which feeds the subtitle.
                    updateLiveDataRegistration(3, viewModelChangedLive);

                    if (viewModelChangedLive != null) {
                        // read viewModel.changedLive.getValue()
                        viewModelChangedLiveValue = viewModelChangedLive.getValue();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLive
                        viewModelTitleLive = viewModel.titleLive;
                    }
                    // Slot 4 observes titleLive, which feeds the save button's text.
                    updateLiveDataRegistration(4, viewModelTitleLive);

                    if (viewModelTitleLive != null) {
                        // read viewModel.titleLive.getValue()
                        viewModelTitleLiveValue = viewModelTitleLive.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The second tag group and the tags hint always share one visibility.
            this.secondTagGroup.setVisibility(viewModelShowTagItemsViewVISIBLEViewGONE);
            this.tagsHintView.setVisibility(viewModelShowTagItemsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what the field already shows. So
            // a value the watcher just stored does not rewrite the field or start a loop.
            TextViewBindingAdapter.setText(this.contentEdit, viewModelInputTagValue);
            this.tagButton.setImageDrawable(tagButtonDrawable);
        }
        // Runs only on a full rebind (0x80). The Done action, text watcher, layout hooks,
        // background and click listeners depend on no bound value, so they are set once.
        if ((dirtyFlags & 0x80L) != 0) {

            EditTextActions.setDoneAction(this.contentEdit, mCallback18);
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, firstTagGroupandroidItemsAttrChanged);
            BindingAdapters.setHideNavigationWhenKeyboard(this.rootLayout);
            // Resolves grayscale_sg_1_100 to a color int against the coordinator layout before
            // passing it to setWindowBackground.
            int coordinatorLayoutJavaLangObjectRNTransparentRNTransparent = getColorFromResource(this.coordinatorLayout, R.color.grayscale_sg_1_100);
            BindingAdapters.setWindowBackground(this.coordinatorLayout, coordinatorLayoutJavaLangObjectRNTransparentRNTransparent);
            this.backButton.setOnClickListener(mCallback20);
            ViewExtensions.setOnClickListenerWrapped(this.saveButton, mCallback19);
            ViewExtensions.setOnClickListenerWrapped(this.tagButton, mCallback17);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // With no activity the title is null, which clears the toolbar title.
            this.toolbarLayout.setTitle(activityTitle);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Enabled follows changedLive. A null or false value leaves the save button disabled.
            this.saveButton.setEnabled(viewModelCallHasNoTagsValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The save button's label comes from titleLive. A null value empties it.
            TextViewBindingAdapter.setText(this.saveButton, viewModelTitleLiveValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The subtitle shows contentLive. A null value empties it.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelChangedLiveValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits: a full rebind rereads every value anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Returning true
        // marks that value dirty, and the framework then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTagItems((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInputTag((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCallHasNoTags((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelChangedLive((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleLive((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTagItems(MutableLiveData<Boolean> ViewModelShowTagItems, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, sets a bit. The
        // other four handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputTag(MutableLiveData<String> ViewModelInputTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallHasNoTags(MutableLiveData<Boolean> ViewModelCallHasNoTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangedLive(MutableLiveData<String> ViewModelChangedLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLive(MutableLiveData<String> ViewModelTitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setNoteAddActivity(NoteAddActivity NoteAddActivity) {
        // 0x20 appears only in mask 0xa0, so a new activity refreshes just the toolbar title.
        this.noteAddActivity = NoteAddActivity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setViewModel(NoteAddViewModel ViewModel) {
        // 0x40 is in every LiveData mask, so a new view model rereads all five values and
        // re-registers their observers.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Id 1, the back button: finishes the activity. With no activity, the click does
            // nothing.
            case 1: {
                // localize variables for thread safety
                // noteAddActivity
                NoteAddActivity noteAddActivity = this.noteAddActivity;
                // noteAddActivity != null
                boolean noteAddActivityJavaLangObjectNull = false;

                noteAddActivityJavaLangObjectNull = (noteAddActivity) != (null);
                if (noteAddActivityJavaLangObjectNull) {

                    noteAddActivity.finish();
                }
                break;
            }
            // Id 2, the save button: sends the call's current tags and hands the outcome to a
            // SaveResultHandler built on the activity.
            case 2: {
                // localize variables for thread safety
                // noteAddActivity
                NoteAddActivity noteAddActivity = this.noteAddActivity;
                // noteAddActivity != null
                boolean noteAddActivityJavaLangObjectNull = false;

                noteAddActivityJavaLangObjectNull = (noteAddActivity) != (null);
                if (noteAddActivityJavaLangObjectNull) {

                    // noteAddActivity.getViewModel()
                    NoteAddViewModel noteAddActivityViewModel = noteAddActivity.getViewModel();
                    SaveResultHandler port = new SaveResultHandler(noteAddActivity);
                    CallRepository callRepository = noteAddActivityViewModel.callRepository;
                    Call2 call = noteAddActivityViewModel.call;
                    // The call id and tag list are read when save is tapped. Tags added afterwards
                    // are not part of this request.
                    String id = call.getId();
                    List<String> tags = noteAddActivityViewModel.getTags();
                    // save the call's tags, then report the result to the handler on the main thread
                    Observable observable = ((Observable) callRepository.repositoryToken.ensureToken()).flatMap(new CallTagsTask(callRepository, id, tags)).observeOn(AndroidSchedulers.mainThread());
                    // doOnError passes an error to ResultConsumer(port, 14) before the error
                    // reaches Functions.ON_ERROR_MISSING in subscribe. Each emitted value goes to
                    // ResultConsumer(port, 15).
                    ResultConsumer onError = new ResultConsumer(port, 14);
                    Consumer<Object> emptyConsumer = Functions.emptyConsumer();
                    Action emptyAction = Functions.EMPTY_ACTION;
                    // The Disposable from subscribe is handed, along with the view model, to
                    // DisposableExtensions.addTo.
                    DisposableExtensions.addTo(observable.doOnError(onError).subscribe(new ResultConsumer(port, 15), Functions.ON_ERROR_MISSING, emptyAction, emptyConsumer), noteAddActivityViewModel);
                }
                break;
            }
            // Id 3, the keyboard Done action on contentEdit: asks the activity to add a tag.
            case 3: {
                // localize variables for thread safety
                // noteAddActivity
                NoteAddActivity noteAddActivity = this.noteAddActivity;
                // noteAddActivity != null
                boolean noteAddActivityJavaLangObjectNull = false;

                noteAddActivityJavaLangObjectNull = (noteAddActivity) != (null);
                if (noteAddActivityJavaLangObjectNull) {

                    noteAddActivity.addTag();
                }
                break;
            }
            // Id 4, the tag button: runs the same addTag call as the Done action.
            case 4: {
                // localize variables for thread safety
                // noteAddActivity
                NoteAddActivity noteAddActivity = this.noteAddActivity;
                // noteAddActivity != null
                boolean noteAddActivityJavaLangObjectNull = false;

                noteAddActivityJavaLangObjectNull = (noteAddActivity) != (null);
                if (noteAddActivityJavaLangObjectNull) {

                    noteAddActivity.addTag();
                }
                break;
            }
        }
    }
}
