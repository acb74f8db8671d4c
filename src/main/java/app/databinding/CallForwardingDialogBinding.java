/*
 * Binds the call-forwarding bottom sheet: six clickable views route their clicks through
 * ClickListener ids to onClick, and the signed-in user's carrier, read from the view model's usage
 * LiveData, decides which views are visible. The binding observes that LiveData at local field 0.
 * A new value reaches onFieldChange, marks bit 1 dirty and runs executeBindings again. Each click
 * handler works only through the fragment given to setDialog: it tracks an analytics event, then
 * either navigates and dismisses or shows a loading dialog and refreshes the user from
 * AuthRepository.
 */
package app.databinding;

import app.textutil.ActionConsumer;
import app.callbacks.RxActionConsumer;
import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;
import app.analytics.Analytics;
import callback.ClickListener;
import app.data.AuthRepository;
import app.model4.UserRaw;
import app.model2.ExternalLink;
import app.pritarel.BottomPritaRelFragment;
import app.pritarel.ForwardingAction;
import app.prefs.PrefKey;
import app.prefs.UserPrefs;
import app.callactions.CallDetailConsumer;
import ui.DialogHolder;
import app.textutil.ViewExtensions;
import com.segment.analytics.Properties;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public class CallForwardingDialogBinding extends Tab4Binding2 implements ClickListener.ClickHandler {
    public final Button mboundView1;
    public final Button mboundView2;
    public final Button mboundView3;
    public final LinearLayout mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final Button mboundView8;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    /**
     * Bit 1 is a usage change, 2 the dialog, 4 the view model and 8 a full rebind; the
     * constructor's invalidateAll replaces the -1 start value with 8.
     */
    public long mDirtyFlags = -1L;

    public CallForwardingDialogBinding(DataBindingComponent component, View root) {
        // A local field count of 1 reserves slot 0 for the usage LiveData that executeBindings
        // registers.
        super(component, root, 1);
        // Nine slots: index 0 is the root LinearLayout and 1 to 8 are the bound views; no include
        // or id map is passed, so every view is found by its binding tag.
        final Object[] bindings = ViewDataBinding.mapBindings(component, root, 9, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The click ids, not the field names, pick the branch in onClick: 1 info, 2 settings,
        // 3 LG home page, 4 enable, 5 cancel, 6 close.
        this.mCallback15 = new ClickListener(this, 6);
        this.mCallback18 = new ClickListener(this, 4);
        this.mCallback19 = new ClickListener(this, 5);
        this.mCallback16 = new ClickListener(this, 3);
        this.mCallback13 = new ClickListener(this, 1);
        this.mCallback14 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the usage LiveData, is observed; field id 0 (the whole value) marks bit 1
        // and returns true so a rebind is scheduled.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData usage = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Tab4ViewModel viewModel = this.viewModel;
        int forwardShow = 0;
        int forwardHide = 0;

        // Mask 13 is bits 1, 4 and 8, so a new usage value, a new view model or a full rebind
        // recomputes visibility, while a new dialog alone (bit 2) does not.
        if (((long) dirtyFlags & 13) != 0) {
            LiveData userUsage = viewModel != null ? viewModel.usage : null;
            boolean userUsageIsLG = false;

            // When the view model is missing, registering a null LiveData drops any earlier
            // observer in slot 0.
            this.updateLiveDataRegistration(0, userUsage);
            UserRaw flag1Get = userUsage != null ? (UserRaw) userUsage.getValue() : null;
            UserRaw.User __instanceof = flag1Get != null ? flag1Get.getUser() : null;
            String carrier = null;

            if (__instanceof != null) {
                carrier = __instanceof.getCarrier();
            }

            // A missing user or carrier, or any carrier not starting with "LG", counts as non-LG.
            if ((carrier != null)) {
                userUsageIsLG = carrier.startsWith("LG");
            }

            if (userUsageIsLG) {
                dirtyFlags |= 32 | 128;
            } else {
                dirtyFlags |= 16 | 64;
            }

            // LG carriers see the LG home page button and text instead of the forwarding controls
            forwardShow = (userUsageIsLG) ? 0 : 8;
            // For a carrier starting with "LG", forwardShow is 0 (View.VISIBLE) and forwardHide is
            // 8 (View.GONE); for any other carrier the two values swap.
            forwardHide = (userUsageIsLG) ? 8 : 0;
        }

        // Runs only on a full rebind because nothing here depends on a variable: views 1, 2, 3, 5,
        // 6 and 8 get click ids 1, 2, 3, 4, 5 and 6, view 4 gets only the stroke color, and view 7
        // gets nothing.
        if (((long) dirtyFlags & 8) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback13);
            ViewExtensions.setStrokeColor(mboundView1, ViewDataBinding.getColorFromResource(this.mboundView1, R.color.primary_sb_500));
            this.mboundView2.setOnClickListener(this.mCallback14);
            ViewExtensions.setStrokeColor(mboundView2, ViewDataBinding.getColorFromResource(this.mboundView2, R.color.primary_sb_500));
            this.mboundView3.setOnClickListener(this.mCallback16);
            ViewExtensions.setStrokeColor(mboundView3, ViewDataBinding.getColorFromResource(this.mboundView3, R.color.primary_sb_500));
            ViewExtensions.setStrokeColor(mboundView4, ViewDataBinding.getColorFromResource(this.mboundView4, R.color.primary_sb_500));
            this.mboundView5.setOnClickListener(this.mCallback18);
            this.mboundView6.setOnClickListener(this.mCallback19);
            this.mboundView8.setOnClickListener(this.mCallback15);
        }
        // Views 3 and 7 follow forwardShow and view 4 follows forwardHide, so exactly one of the
        // two groups is visible.
        if (((long) dirtyFlags & 13) != 0) {
            this.mboundView3.setVisibility(forwardShow);
            this.mboundView4.setVisibility(forwardHide);
            this.mboundView7.setVisibility(forwardShow);
        }
    }

    @Override
    public void setDialog(BottomPritaRelFragment fragment) {
        this.dialog = fragment;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(Tab4ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onClick(int localFieldId, View view) {
        // Each case reads the dialog field at click time and does nothing when setDialog has not
        // supplied a fragment.
        boolean dialogExists = false;
        switch (localFieldId) {
            case 1: {
                dialogExists = this.dialog != null;
                if (dialogExists) {
                    Analytics.track("Call Forwarding Info Button", null);
                    Context context = dialog.getContext();
                    // Uses requireActivity when getContext returns null; the dialog is dismissed
                    // only after the navigation has been started.
                    new ActivityNavigator(context == null ? dialog.requireActivity() : context, null)
                            .openLink(ExternalLink.changeInbound).start();
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                dialogExists = this.dialog != null;
                if (dialogExists) {
                    Analytics.track("Call Forwarding Setting Button", null);
                    Context context = dialog.getContext();
                    new ActivityNavigator(context == null ? dialog.requireActivity() : context, null)
                            .forwardingSettings().start();
                    dialog.dismiss();
                }
                break;
            }
            case 3: {
                dialogExists = this.dialog != null;
                if (dialogExists) {
                    Properties properties = new Properties();
                    // The carrier comes from the dialog's own view model, not from the viewModel
                    // bound here, and is sent as null when no user is loaded.
                    UserRaw userRaw = dialog.getViewModel().usage.getValue();
                    UserRaw.User user;
                    String carrier;
                    if (userRaw != null && (user = userRaw.getUser()) != null) {
                        carrier = user.getCarrier();
                    } else {
                        carrier = null;
                    }
                    properties.put("carrier", carrier);
                    Analytics.track("Call Forwarding Button", properties);
                    Context context = dialog.getContext();
                    new ActivityNavigator(context == null ? dialog.requireActivity() : context, null)
                            .openLink(ExternalLink.lgHomePage).start();
                    dialog.dismiss();
                }
                break;
            }
            case 4: {
                dialogExists = this.dialog != null;
                if (dialogExists) {
                    Context context = dialog.getContext();
                    Dialog loadingDialog = DialogHolder.dialog;
                    // replace the loading dialog unless one is already showing
                    if (loadingDialog == null || !loadingDialog.isShowing()) {
                        Dialog previousDialog = DialogHolder.dialog;
                        if (previousDialog != null) {
                            // Dismissing the previous dialog and delivering 1 to a
                            // CallDetailConsumer are each posted to the main thread through a
                            // one-item Observable; the consumer is created only while the fragment
                            // still has a context.
                            Observable.just(previousDialog).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        }
                        if (context != null) {
                            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CallDetailConsumer(context, true));
                        }
                    }
                    Properties properties = new Properties();
                    String carrier = null;
                    UserRaw userRaw = dialog.getViewModel().usage.getValue();
                    if (userRaw != null) {
                        UserRaw.User user = userRaw.getUser();
                        if (user != null) {
                            carrier = user.getCarrier();
                        }
                    }
                    properties.put("carrier", carrier);
                    Analytics.track("Call Forwarding Button", properties);
                    ((UserPrefs) dialog.prefs.getValue()).put(PrefKey.IS_FORWARDING, Boolean.TRUE);
                    // The refreshed user reaches ForwardingAction on the main thread, built with 0
                    // here and 1 in the cancel case, and the subscription is passed to
                    // DisposableExtensions.addTo with the dialog.
                    DisposableExtensions.addTo(((AuthRepository) dialog.repository.getValue()).fetch()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ForwardingAction(dialog, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), dialog);
                }
                break;
            }
            case 5: {
                dialogExists = this.dialog != null;
                if (dialogExists) {
                    Context context = dialog.getContext();
                    Dialog loadingDialog = DialogHolder.dialog;
                    // replace the loading dialog unless one is already showing
                    if (loadingDialog == null || !loadingDialog.isShowing()) {
                        Dialog previousDialog = DialogHolder.dialog;
                        if (previousDialog != null) {
                            Observable.just(previousDialog).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        }
                        if (context != null) {
                            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CallDetailConsumer(context, true));
                        }
                    }
                    Properties properties = new Properties();
                    String carrier = null;
                    UserRaw userRaw = dialog.getViewModel().usage.getValue();
                    if (userRaw != null) {
                        UserRaw.User user = userRaw.getUser();
                        if (user != null) {
                            carrier = user.getCarrier();
                        }
                    }
                    properties.put("carrier", carrier);
                    // Same steps as case 4 except for the event name, the missing preference write
                    // and ForwardingAction's second argument of 1.
                    Analytics.track("Call Forwarding Cancel Button", properties);
                    DisposableExtensions.addTo(((AuthRepository) dialog.repository.getValue()).fetch()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ForwardingAction(dialog, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), dialog);
                }
                break;
            }
            case 6: {
                dialogExists = this.dialog != null;
                if (dialogExists) {
                    // Closes the sheet without tracking an event.
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
