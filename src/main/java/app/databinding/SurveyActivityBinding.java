/*
 * Binds a survey screen: a title text, a question list, a submit button enabled by the completion
 * state, and an included app bar that receives the activity and a title. Four LiveData fields on
 * the view model each have a registration slot and a dirty bit. executeBindings re-reads only the
 * groups whose bits are set, then pushes the values into views and into the included binding. The
 * included binding is kept in step by forwarding invalidation, pending checks, the lifecycle owner
 * and execution to it. Clicking submit requests a loading dialog on the main thread and sends the
 * answers of all current questions through the survey repository.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyViewModel;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public class SurveyActivityBinding extends SurveyActivityBinding2 implements callback.ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; slot 5 is the scroll view passed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the six binding slots passed to mapBindings; the app bar include under root
        // slot 0 is placed in slot 4, which the constructor casts to ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0,
            new String[] {"view_appbar"},
            new int[] {4},
            new int[] {R.layout.view_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 5);
    }
    /**
     * Bits: 0x1 textValue, 0x2 questions, 0x4 completed, 0x8 validationError, 0x10 activity, 0x20
     * viewModel, 0x40 full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final CoordinatorLayout coordinatorLayout;
    public final ToolbarBinding includedAppbar;
    public final TextView titleText;
    // variables
    public final View.OnClickListener clickListener;

    public SurveyActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 coordinator root, 1 title text, 2 question list, 3 submit button, 4 the app
        // bar include, 5 the scroll view found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SurveyActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, slots 0 to 3, one per view model LiveData in the order onFieldChange
        // uses.
        super(bindingComponent, root, 4
            , (Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        this.submitButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.includedAppbar = (app.databinding.ToolbarBinding) bindings[4];
        // Links the included binding to this one as its container.
        setContainedBinding(this.includedAppbar);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        // The scroll view in slot 5 was found by id rather than by tag, so it has no tag to clear.
        this.questionList.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Full invalidation also reaches the included app bar, so both redraw on the next pass.
        includedAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding.
        if (includedAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setViewModel(ai.prirolix.switch_android.ui.home.tab4.survey.SurveyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Because 0x20 is in every LiveData mask, a new view model re-reads and re-registers all
        // four fields.
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes its LiveData with the same lifecycle owner as this
        // binding.
        includedAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelQuestions((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCompleted((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelValidationError((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextValue(androidx.lifecycle.MutableLiveData ViewModelTextValue, int fieldId) {
        // Only field id 0, a whole-value change, counts as a change; the other three handlers
        // follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestions(androidx.lifecycle.MutableLiveData ViewModelQuestions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompleted(androidx.lifecycle.MutableLiveData ViewModelCompleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidationError(androidx.lifecycle.MutableLiveData ViewModelValidationError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextValueGetValue = null;
        LiveData<java.util.List<app.model4.Survey.Question>> viewModelQuestions = null;
        java.lang.String viewModelValidationErrorGetValue = null;
        ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity activity = this.activity;
        LiveData<java.lang.String> viewModelTextValue = null;
        LiveData<java.lang.Boolean> viewModelCompleted = null;
        boolean viewModelCompletedGetValue = false;
        LiveData<java.lang.String> viewModelValidationError = null;
        ai.prirolix.switch_android.ui.home.tab4.survey.SurveyViewModel viewModel = this.viewModel;

        java.util.List<app.model4.Survey.Question> viewModelQuestionsGetValue = null;
        java.lang.Boolean viewModelCompletedGetValue1 = null;

        // 0x6f excludes 0x10, so setting only the activity skips every LiveData read. Example:
        // setActivity gives 0x10; 0x10 & 0x6f is 0 but 0x10 & 0x50 is not, so only the app bar
        // receives the activity.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Each group reads its LiveData from the view model (null without one), re-registers
            // the slot and takes the current value, which stays null if either is missing.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textValue
                        viewModelTextValue = viewModel.textValue;
                    }
                    updateLiveDataRegistration(0, viewModelTextValue);


                    if (viewModelTextValue != null) {
                        // read viewModel.textValue.getValue()
                        viewModelTextValueGetValue = viewModelTextValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questions
                        viewModelQuestions = viewModel.questions;
                    }
                    updateLiveDataRegistration(1, viewModelQuestions);


                    if (viewModelQuestions != null) {
                        // read viewModel.questions.getValue()
                        viewModelQuestionsGetValue = viewModelQuestions.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.completed
                        viewModelCompleted = viewModel.completed;
                    }
                    updateLiveDataRegistration(2, viewModelCompleted);


                    if (viewModelCompleted != null) {
                        // read viewModel.completed.getValue()
                        viewModelCompletedGetValue1 = viewModelCompleted.getValue();
                    }

                    // A null completed value becomes false, so the submit button stays disabled
                    // until the view model reports true.
                    viewModelCompletedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCompletedGetValue1);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validationError
                        viewModelValidationError = viewModel.validationError;
                    }
                    updateLiveDataRegistration(3, viewModelValidationError);


                    if (viewModelValidationError != null) {
                        // read viewModel.validationError.getValue()
                        viewModelValidationErrorGetValue = viewModelValidationError.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.submitButton.setEnabled(viewModelCompletedGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
            // Toolbar color and status bar padding depend on no bound value, so they run only on a
            // full rebind.
            app.textutil.ViewExtensions.setToolbarColor(this.coordinatorLayout, androidx.databinding.ViewDataBinding.getColorFromResource(this.coordinatorLayout, R.color.grayscale_sg_1_300));
            app.textutil.ViewExtensions.applyStatusBarPadding(this.coordinatorLayout);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.includedAppbar.setActivity(activity);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The app bar title is the validationError value, so it changes whenever that LiveData
            // does.
            this.includedAppbar.setTitle(viewModelValidationErrorGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTextValueGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The list is handed to the adapter whenever the questions LiveData or the view model
            // changes, and a null value is passed through as is.
            ui.adapter.ListBindingAdapter.setItems(this.questionList, viewModelQuestionsGetValue);
        }
        // Runs last so the include binds with the activity and title just pushed into it.
        executeBindingsOn(includedAppbar);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);



        // With no activity bound, a click does nothing.
        if (activityJavaLangObjectNull) {
            // show the loading dialog unless one is already showing
            Dialog loadingDialog = ui.DialogHolder.dialog;
            // A new loading dialog is requested only when none is showing; a held dialog that is
            // not showing is first passed to dismissHandler on the main thread.
            if (!(loadingDialog != null && loadingDialog.isShowing())) {
                Dialog previousDialog = ui.DialogHolder.dialog;
                if (previousDialog != null) {
                    Observable.just(previousDialog).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(app.callbacks.RxActionConsumer.dismissHandler, app.textutil.ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                }
                // The new dialog request is a one-item stream delivered on the main thread to
                // CallDetailConsumer, built with the activity and true.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new app.callactions.CallDetailConsumer(activity, true));
            }
            // submit the answers of all questions
            SurveyViewModel surveyViewModel = activity.getViewModel();
            app.ui.survey.SurveyCompleteHandler response = new app.ui.survey.SurveyCompleteHandler(activity);
            // Questions are read from the view model at click time, not taken from the list the
            // binding last drew.
            List<app.model4.Survey.Question> questions = (List<app.model4.Survey.Question>) surveyViewModel.questions.getValue();
            // With no questions the submit is skipped, though the loading dialog above may already
            // have been requested.
            if (questions != null) {
                // collectionSizeOrDefault returns the size of a collection, so 7 questions give a
                // capacity of 7; the 10 applies only to iterables that are not collections.
                ArrayList answers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(questions, 10));
                for (app.model4.Survey.Question question : questions) {
                    // One answer per question, kept in list order.
                    answers.add(question.getAnswer());
                }
                app.data.TokenHolder repository = surveyViewModel.getRepositorySurvey();
                // The token step runs first, and its result is flat-mapped into CallbackDispatcher
                // with the answers. The outcome is observed on the main thread by ActionConsumer,
                // which receives the answers, the view model and the completion handler.
                repository.repositoryToken.ensureToken().flatMap(new app.model3.CallbackDispatcher(repository, answers)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new app.data.ActionConsumer(answers, surveyViewModel, response), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.textValue
        flag 1 (0x2L): viewModel.questions
        flag 2 (0x4L): viewModel.completed
        flag 3 (0x8L): viewModel.validationError
        flag 4 (0x10L): activity
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
