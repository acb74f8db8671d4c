/*
 * Routes a View click to one of six behaviours, chosen by the constructor that built the
 * dispatcher. Each constructor stores its argument in target along with a fixed mode code, and
 * onClick switches on that code and casts target back to the matching type. The branches forward
 * the click onto a shared subject, dial keypad digits during a call, validate and save a new
 * contact, run a banner callback, type a key into an input connection, or dismiss a popup. Both
 * fields are final, so an instance always takes the same branch.
 */
package app.textutil;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.contact.AddContactActivity;
import ai.prirolix.switch_android.ui.contact.AddContactViewModel;
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.PopupWindow;

import app.call.CallFunctionFragment;
import app.callactions.CallDetailConsumer;
import app.callbacks.RxActionConsumer;
import app.contact.ui.SaveContactHandler;
import app.model3.PhoneNumber;
import app.ui.KeypadFragment;

import feedback.KeyFeedback;



import java.util.ArrayList;

import org.pjsip.pjsua2.Call;
import recent.ShortcutItemBinder;
import ui.DialogHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector set by the constructor: 0 listener, 1 call keypad, 3 add contact, 4 banner,
     * 5 keypad input, 6 popup.
     */
    public final int mode;
    /**
     * Object the branch acts on. Its runtime type must match mode, because onClick casts it
     * without checking.
     */
    public final Object target;

    public ClickDispatcher(AddContactActivity addContactActivity) {
        this.mode = 3;
        this.target = addContactActivity;
    }

    public ClickDispatcher(RecentFragment.NewbiBanner newbiBanner) {
        this.mode = 4;
        this.target = newbiBanner;
    }

    public ClickDispatcher(View.OnClickListener onClickListener) {
        this.mode = 0;
        this.target = onClickListener;
    }

    public ClickDispatcher(PopupWindow popupWindow) {
        this.mode = 6;
        this.target = popupWindow;
    }

    public ClickDispatcher(CallFunctionFragment callFunctionFragment) {
        this.mode = 1;
        this.target = callFunctionFragment;
    }

    public ClickDispatcher(KeypadFragment keypadFragment) {
        this.mode = 5;
        this.target = keypadFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        switch (i) {
            case 0:
                View.OnClickListener onClickListener = (View.OnClickListener) this.target;
                // Kotlin's check throws if the captured listener is null, before anything is
                // emitted.
                Intrinsics.checkNotNullParameter(onClickListener, "$onClick");
                // The click is not handled here. The listener and view are emitted together as a
                // pair for subscribers of clickSubject to act on.
                ViewExtensions.clickSubject.onNext(new Pair<>(onClickListener, view));
                return;
            case 1:
                CallFunctionFragment callFunctionFragment = (CallFunctionFragment) this.target;
                int defaultFlag = CallFunctionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callFunctionFragment, "this$0");
                // Each key view carries its digit as its tag. A view without a tag throws a
                // NullPointerException at toString.
                String digit = view.getTag().toString();
                String current = callFunctionFragment.getViewModel().dialedDigits.getValue();
                String str = "";
                // A missing value counts as no digits typed yet.
                if (current == null) {
                    current = "";
                }
                // The first key press after the flag is set starts a fresh number.
                if (callFunctionFragment.isFirstResume()) {
                    callFunctionFragment.setFirstResume(false);
                } else {
                    str = current;
                }
                ((KeyFeedback) callFunctionFragment.getPreferences().getValue()).onKeyPressed(digit, false);
                // The new text is the prefix plus the digit: with "12" shown and tag "3" this
                // posts "123", or just "3" when the first-resume flag was set. postValue hands the
                // update to the main thread, so dialedDigits may not have changed yet when the
                // tone below is sent.
                callFunctionFragment.getViewModel().dialedDigits.postValue(Intrinsics.stringPlus(str, digit));
                try {
                    // The tone goes only to a current call. With no call the digit is only shown,
                    // and any exception from sending is swallowed so the key press still
                    // completes.
                    Call call = callFunctionFragment.getCallManager().currentCall;
                    if (call != null) {
                        call.dialDtmf(digit);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                AddContactActivity addContactActivity = (AddContactActivity) this.target;
                int defaultIndex = AddContactActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(addContactActivity, "this$0");
                AddContactViewModel viewModel = addContactActivity.getViewModel();
                ArrayList<PhoneNumber> numbers = viewModel.numberList.getValue();
                // Stays false when the list is null, which skips the name check and goes straight
                // to saving.
                boolean noEmptyNumbers = false;
                if (numbers != null) {
                    ArrayList arrayList = new ArrayList();
                    // Every row except the last is checked for an empty number. For example,
                    // ["555", "", add row] yields one empty entry, so noEmptyNumbers stays false.
                    for (Object item : numbers.subList(0, numbers.size() - 1)) { // the last row is the add-number row
                        if (((PhoneNumber) item).getNumber().length() == 0) {
                            arrayList.add(item);
                        }
                    }
                    if (arrayList.size() == 0) {
                        noEmptyNumbers = true;
                    }
                }
                boolean showNameError = false;
                // The name is required only when every number row is filled. If any number is
                // empty, the code skips to saving.
                if (noEmptyNumbers) {
                    String name = viewModel.nameField.getLiveText().getValue();
                    // A null name does not count as empty; only an empty string blocks saving and
                    // shows the prompt toast.
                    if (name != null && name.length() == 0) {
                        showNameError = true;
                    }
                }
                if (showNameError) {
                    String string = addContactActivity.getString(R.string.inputNameNumber);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.inputNameNumber)");
                    AppTextUtils.showToast(string);
                    return;
                }
                try {
                    Dialog dialog = DialogHolder.dialog;
                    // Runs only when the shared dialog is not showing. In that case any existing
                    // instance is dismissed on the main thread, and a CallDetailConsumer with
                    // value 1 is queued there too.
                    if (!(dialog != null && dialog.isShowing())) {
                        Dialog dialog2 = DialogHolder.dialog;
                        if (dialog2 != null) {
                            Observable.just(dialog2).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        }
                        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallDetailConsumer(addContactActivity, true), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    }
                    // Saving runs in both cases, and SaveContactHandler receives the outcome.
                    addContactActivity.getViewModel().saveContact(new SaveContactHandler(addContactActivity));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Result 0 is PackageManager.PERMISSION_GRANTED. When both contact permissions
                    // are granted, the failure is reported as a save error and the screen stays
                    // open.
                    if (addContactActivity.checkCallingOrSelfPermission("android.permission.READ_CONTACTS") == 0 && addContactActivity.checkCallingOrSelfPermission("android.permission.WRITE_CONTACTS") == 0) {
                        String string2 = addContactActivity.getString(R.string.unableToSaveContact);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.unableToSaveContact)");
                        AppTextUtils.showToast(string2);
                        return;
                    }
                    // If either permission is missing, a permission message is shown and the
                    // screen closes.
                    String string3 = addContactActivity.getString(R.string.noPermission);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.noPermission)");
                    AppTextUtils.showToast(string3);
                    addContactActivity.closeScreen();
                    return;
                }
            case 4:
                RecentFragment.NewbiBanner newbiBanner = (RecentFragment.NewbiBanner) this.target;
                ShortcutItemBinder shortcutItemBinder = ShortcutItemBinder.INSTANCE;
                Intrinsics.checkNotNullParameter(newbiBanner, "$it");
                // The banner supplies its own click function, which runs with no arguments; the
                // clicked view is not passed to it.
                newbiBanner.getOnClick().invoke();
                return;
            case 5:
                KeypadFragment keypadFragment = (KeypadFragment) this.target;
                Intrinsics.checkNotNullParameter(keypadFragment, "this$0");
                String key = view.getTag().toString();
                // Unlike the call keypad branch, feedback is reported here with true.
                keypadFragment.getTelemetryTracker().onKeyPressed(key, true);
                InputConnection inputConnection = keypadFragment.inputConnection;
                if (inputConnection != null) {
                    // The key's tag text is committed as typed input, and a cursor position of 1
                    // places the cursor just after it.
                    inputConnection.commitText(key, 1);
                    return;
                } else {
                    // inputConnection must be set before any key is pressed; otherwise Kotlin's
                    // uninitialized-property exception is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("inputConnection");
                    throw null;
                }
            case 6:
                PopupWindow popupWindow = (PopupWindow) this.target;
                Intrinsics.checkNotNullParameter(popupWindow, "$this_apply");
                // Any click delivered to this dispatcher closes the captured popup.
                popupWindow.dismiss();
                return;
        }
    }
}
