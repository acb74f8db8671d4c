/*
 * Binds an agreement layout (four checkboxes, three info icons, cancel and terms buttons, a
 * description text and a content area) to the LiveData fields of a TermsAgreementFragment item, in
 * both directions. A changed observed LiveData, a new item from setItem, or invalidateAll sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then reads only the values whose bits
 * are set, re-registers their observers and pushes the values to the views. Checkbox changes flow
 * back through the four InverseBindingListener fields into termsAgreed or the matching agreements
 * entry. Clicks reach onClick through ClickListener instances carrying ids one to six.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import ai.prirolix.switch_android.R;
import app.analytics.Analytics;
import callback.ClickListener;
import callback.ClickListener.ClickHandler;
import app.textutil.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PrefKey;
import app.login.listeners.TermsAgreementFragment;

/**
 * Extends CheckBoxItemBinding, which receives thirdOptionCheckBox from the constructor and
 * supplies the item field. Implements ClickHandler so each ClickListener can call back into
 * onClick with its id.
 */
public class FragmentBottomAgreementTermsBinding extends CheckBoxItemBinding
        implements ClickHandler {
    /**
     * Attached to cancelButton; id 5 makes onClick dismiss the item.
     */
    @Nullable
    public final View.OnClickListener mExec;
    /**
     * Attached to firstInfoIcon; id 2 makes onClick open agreement 0.
     */
    @Nullable
    public final View.OnClickListener mExec2;
    /**
     * Attached to secondInfoIcon; id 3 makes onClick open agreement 1.
     */
    @Nullable
    public final View.OnClickListener mExec3;
    /**
     * Attached to thirdInfoIcon; id 4 makes onClick open agreement 2.
     */
    @Nullable
    public final View.OnClickListener mExec4;
    /**
     * Attached to mainCheckBox; id 1 makes onClick copy termsAgreed into every agreements entry.
     */
    @Nullable
    public final View.OnClickListener mExec5;
    /**
     * Attached to termsButton; id 6 runs the confirm path in onClick.
     */
    @Nullable
    public final View.OnClickListener termsClickListener;
    /**
     * Writes thirdOptionCheckBox's state into agreements[2], which executeBindings observes as
     * local field 6. A null item, a null list or a list shorter than three drops the change
     * silently.
     */
    public InverseBindingListener thirdOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = thirdOptionCheckBox.isChecked();
            TermsAgreementFragment viewModel = FragmentBottomAgreementTermsBinding.this.item;
            if (viewModel != null) {
                List<MutableLiveData<Boolean>> agreements = viewModel.agreements;
                if (agreements != null) {
                    MutableLiveData<Boolean> toggle = ViewDataBinding.getFromList(agreements, 2);
                    if (toggle != null) {
                        toggle.setValue(checked);
                    }
                }
            }
        }
    };
    /**
     * Writes mainCheckBox's state into termsAgreed (local field 2). That write sets bit 4 and
     * rebinds mainCheckBox with the value it already shows.
     */
    public InverseBindingListener mainToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mainCheckBox.isChecked();
            TermsAgreementFragment viewModel = FragmentBottomAgreementTermsBinding.this.item;
            if (viewModel != null) {
                MutableLiveData<Boolean> termsAgreed = viewModel.termsAgreed;
                if (termsAgreed != null) {
                    termsAgreed.setValue(checked);
                }
            }
        }
    };
    /**
     * Same write-back as thirdOptionListener, for firstOptionCheckBox and agreements[0] (local
     * field 0).
     */
    public InverseBindingListener firstOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = firstOptionCheckBox.isChecked();
            TermsAgreementFragment viewModel = FragmentBottomAgreementTermsBinding.this.item;
            if (viewModel != null) {
                List<MutableLiveData<Boolean>> agreements = viewModel.agreements;
                if (agreements != null) {
                    MutableLiveData<Boolean> toggle = ViewDataBinding.getFromList(agreements, 0);
                    if (toggle != null) {
                        toggle.setValue(checked);
                    }
                }
            }
        }
    };
    /**
     * Same write-back for secondOptionCheckBox and agreements[1] (local field 3).
     */
    public InverseBindingListener secondOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondOptionCheckBox.isChecked();
            TermsAgreementFragment viewModel = FragmentBottomAgreementTermsBinding.this.item;
            if (viewModel != null) {
                List<MutableLiveData<Boolean>> agreements = viewModel.agreements;
                if (agreements != null) {
                    MutableLiveData<Boolean> toggle = ViewDataBinding.getFromList(agreements, 1);
                    if (toggle != null) {
                        toggle.setValue(checked);
                    }
                }
            }
        }
    };
    /**
     * Bits 0–6 mark the seven observed LiveData values: agreements[0], privacyAgreed, termsAgreed,
     * agreements[1], description, isJapan and agreements[2], in local field id order. Bit 7 (128)
     * marks a new item and bit 8 (256) a full refresh. The field starts as all ones, but the
     * constructor's invalidateAll replaces it with 256; it is accessed under the lock on this.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CheckBox mainCheckBox;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button termsButton;
    @NonNull
    public final CheckBox firstOptionCheckBox;
    @NonNull
    public final ImageView firstInfoIcon;
    @NonNull
    public final CheckBox secondOptionCheckBox;
    @NonNull
    public final ImageView secondInfoIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView thirdInfoIcon;
    @NonNull
    public final TextView descriptionText;

    /**
     * mapBindings collects the 12 tagged views under root into an array by index, which the
     * private constructor casts into fields.
     */
    public FragmentBottomAgreementTermsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private FragmentBottomAgreementTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields, matching the seven cases in onFieldChange;
        // bindings[7] is the third option checkbox held by the superclass.
        super(bindingComponent, root, 7, (CheckBox) bindings[7]);
        // Clearing the layout tags used to find views leaves the tag slots free for ordinary use.
        thirdOptionCheckBox.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mainCheckBox = ((CheckBox) bindings[1]);
        this.mainCheckBox.setTag(null);
        this.cancelButton = ((Button) bindings[10]);
        this.cancelButton.setTag(null);
        this.termsButton = ((Button) bindings[11]);
        this.termsButton.setTag(null);
        this.firstOptionCheckBox = ((CheckBox) bindings[2]);
        this.firstOptionCheckBox.setTag(null);
        this.firstInfoIcon = ((ImageView) bindings[3]);
        this.firstInfoIcon.setTag(null);
        this.secondOptionCheckBox = ((CheckBox) bindings[4]);
        this.secondOptionCheckBox.setTag(null);
        this.secondInfoIcon = ((ImageView) bindings[5]);
        this.secondInfoIcon.setTag(null);
        this.contentLayout = ((ConstraintLayout) bindings[6]);
        this.contentLayout.setTag(null);
        this.thirdInfoIcon = ((ImageView) bindings[8]);
        this.thirdInfoIcon.setTag(null);
        this.descriptionText = ((TextView) bindings[9]);
        this.descriptionText.setTag(null);
        // Storing the binding on the root view lets the framework look it up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Each id here must match its case in onClick; swapping one reroutes that view's click to
        // another action.
        this.mExec5 = new ClickListener(this, 1);
        this.mExec = new ClickListener(this, 5);
        this.termsClickListener = new ClickListener(this, 6);
        this.mExec2 = new ClickListener(this, 2);
        this.mExec3 = new ClickListener(this, 3);
        this.mExec4 = new ClickListener(this, 4);
        // Sets only bit 256 and schedules the first pass, which fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String descriptionValue = null;
        List<MutableLiveData<Boolean>> agreements = null;
        int contentVisibilityValue = 0;
        boolean privacyAgreed = false;
        boolean agreed = false;
        boolean secondAgreed = false;
        boolean firstAgreed = false;
        boolean isJapanValue = false;
        boolean thirdAgreed = false;
        Drawable termsButtonEnable = null;
        LiveData<String> description = null;
        int termsButtonTextColor = 0;
        LiveData<Boolean> isJapan = null;
        LiveData<Boolean> privacyAgreedData = null;
        LiveData<Boolean> termsAgreed = null;
        Boolean privacyAgreedBoxed = null;
        Boolean agreedBoxed = null;
        Boolean isJapanBoxed = null;
        TermsAgreementFragment viewModel = this.item;

        // 511 covers bits 0–8; with none set, no value is read.
        if (((dirtyFlags & 511) != 0)) {

            // 386 is 256|128|2, so button state is recomputed on full refresh, on a new item, or
            // when privacyAgreed changes.
            if ((dirtyFlags & 386) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyAgreed
                    privacyAgreedData = viewModel.privacyAgreed;
                }
                // Ties privacyAgreed to local field 1, so its changes arrive at onFieldChange case
                // 1 and set bit 2. Passing null when the item is missing drops the previous
                // observer.
                updateLiveDataRegistration(1, privacyAgreedData);


                if (privacyAgreedData != null) {
                    // read viewModel.privacyAgreed.getValue()
                    privacyAgreedBoxed = privacyAgreedData.getValue();
                }


                // safeUnbox maps a null value to false, so an unset privacyAgreed leaves the
                // button in its disabled look.
                privacyAgreed = ViewDataBinding.safeUnbox(privacyAgreedBoxed);
                if ((dirtyFlags & 386) != 0) {
                    if (privacyAgreed) {
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 8192L;
                    }
                }


                // Example: privacyAgreed true gives text colour grayscale_sg_1_100, the gradient
                // background and, below, an enabled button. False or null gives
                // grayscale_sg_1_700, the flat background and a disabled button.
                termsButtonTextColor = getColorFromResource(this.termsButton, privacyAgreed ? R.color.grayscale_sg_1_100 : R.color.grayscale_sg_1_700);

                termsButtonEnable = AppCompatResources.getDrawable(this.termsButton.getContext(), privacyAgreed ? R.drawable.rect_radius_8_gradient_2398e3_4476ed : R.drawable.rect_radius_8_f1f2f6);
            }


            // 388 is 256|128|4: termsAgreed is re-read on full refresh, a new item, or its own
            // change.
            if ((dirtyFlags & 388) != 0) {

                if (viewModel != null) {
                    // read viewModel.termsAgreed
                    termsAgreed = viewModel.termsAgreed;
                }
                updateLiveDataRegistration(2, termsAgreed);


                if (termsAgreed != null) {
                    // read viewModel.termsAgreed.getValue()
                    agreedBoxed = termsAgreed.getValue();
                }


                agreed = ViewDataBinding.safeUnbox(agreedBoxed);
            }


            // 400 is 256|128|16, for description.
            if ((dirtyFlags & 400) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    description = viewModel.description;
                }
                updateLiveDataRegistration(4, description);

                if (description != null) {
                    // read viewModel.description.getValue()
                    descriptionValue = description.getValue();
                }
            }


            // 416 is 256|128|32, for isJapan.
            if ((dirtyFlags & 416) != 0) {

                if (viewModel != null) {
                    // read viewModel.isJapan
                    isJapan = viewModel.isJapan;
                }
                updateLiveDataRegistration(5, isJapan);


                if (isJapan != null) {
                    // read viewModel.isJapan.getValue()
                    isJapanBoxed = isJapan.getValue();
                }


                isJapanValue = ViewDataBinding.safeUnbox(isJapanBoxed);
                if ((dirtyFlags & 416) != 0) {
                    if (isJapanValue) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }


                // True hides contentLayout entirely; false or null (unboxed to false) shows it.
                contentVisibilityValue = isJapanValue ? View.GONE : View.VISIBLE;

            }


            // 457 is 256|128|64|8|1: the list is read once when any of the three entries needs
            // work. The inner masks 385, 392 and 448 then each select one entry.
            if ((dirtyFlags & 457) != 0) {

                if (viewModel != null) {
                    // read viewModel.agreements
                    agreements = viewModel.agreements;
                }


                if ((dirtyFlags & 385) != 0) {

                    MutableLiveData<Boolean> firstAgreement = null;
                    Boolean firstAgreedBoxed = null;
                    if (agreements != null) {
                        // read viewModel.agreements[0]
                        firstAgreement = ViewDataBinding.getFromList(agreements, 0);
                    }
                    // Local field 0 matches bit 1 via onChangeViewModelAgreements0.
                    updateLiveDataRegistration(0, firstAgreement);


                    if (firstAgreement != null) {
                        // read viewModel.agreements[0].getValue()
                        firstAgreedBoxed = firstAgreement.getValue();
                    }


                    firstAgreed = ViewDataBinding.safeUnbox(firstAgreedBoxed);
                }


                if ((dirtyFlags & 392) != 0) {

                    MutableLiveData<Boolean> secondAgreement = null;
                    Boolean secondAgreedBoxed = null;
                    if (agreements != null) {
                        // read viewModel.agreements[1]
                        secondAgreement = ViewDataBinding.getFromList(agreements, 1);
                    }
                    // Local field 3 matches bit 8.
                    updateLiveDataRegistration(3, secondAgreement);


                    if (secondAgreement != null) {
                        // read viewModel.agreements[1].getValue()
                        secondAgreedBoxed = secondAgreement.getValue();
                    }


                    secondAgreed = ViewDataBinding.safeUnbox(secondAgreedBoxed);
                }


                if ((dirtyFlags & 448) != 0) {

                    MutableLiveData<Boolean> thirdAgreement = null;
                    Boolean thirdAgreedBoxed = null;
                    if (agreements != null) {
                        // read viewModel.agreements[2]
                        thirdAgreement = ViewDataBinding.getFromList(agreements, 2);
                    }
                    // Local field 6 matches bit 64.
                    updateLiveDataRegistration(6, thirdAgreement);


                    if (thirdAgreement != null) {
                        // read viewModel.agreements[2].getValue()
                        thirdAgreedBoxed = thirdAgreement.getValue();
                    }


                    thirdAgreed = ViewDataBinding.safeUnbox(thirdAgreedBoxed);
                }
            }


        }


        // Each view update uses the same mask as the block that computed its value, so it never
        // applies the default false or null from a skipped computation.
        if ((dirtyFlags & 448) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.thirdOptionCheckBox, thirdAgreed);
        }
        // Only a full refresh attaches listeners. The listeners read this.item when they fire, so
        // a later setItem needs no reattachment.
        if ((dirtyFlags & 256) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.thirdOptionCheckBox, null, this.thirdOptionListener);


            // Besides the click listener, mainCheckBox also gets mainToggleListener below, so a
            // tap both writes termsAgreed and runs onClick case 1.
            this.mainCheckBox.setOnClickListener(this.mExec5);

            ViewExtensions.setStrokeColor(this.mainCheckBox, getColorFromResource(this.mainCheckBox, R.color.grayscale_sg_1_500));
            CompoundButtonBindingAdapter.setListeners(this.mainCheckBox, null, this.mainToggleListener);


            this.cancelButton.setOnClickListener(this.mExec);


            this.termsButton.setOnClickListener(this.termsClickListener);


            CompoundButtonBindingAdapter.setListeners(this.firstOptionCheckBox, null, this.firstOptionListener);


            this.firstInfoIcon.setOnClickListener(this.mExec2);


            CompoundButtonBindingAdapter.setListeners(this.secondOptionCheckBox, null, this.secondOptionListener);


            this.secondInfoIcon.setOnClickListener(this.mExec3);


            this.thirdInfoIcon.setOnClickListener(this.mExec4);
        }
        if ((dirtyFlags & 388) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips views already in the requested state,
            // so the write-back from mainToggleListener does not loop.
            CompoundButtonBindingAdapter.setChecked(this.mainCheckBox, agreed);
        }
        if ((dirtyFlags & 386) != 0) {

            this.termsButton.setBackground(termsButtonEnable);


            // Enabling follows privacyAgreed, not termsAgreed or the individual agreements.
            this.termsButton.setEnabled(privacyAgreed);

            this.termsButton.setTextColor(termsButtonTextColor);
        }
        if ((dirtyFlags & 385) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstOptionCheckBox, firstAgreed);
        }
        if ((dirtyFlags & 392) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondOptionCheckBox, secondAgreed);
        }
        if ((dirtyFlags & 416) != 0) {

            this.contentLayout.setVisibility(contentVisibilityValue);
        }
        if ((dirtyFlags & 400) != 0) {

            // A null description clears the text.
            TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 256, so this single bit refreshes all values
            // and reattaches listeners.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including one raised after a pass began, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration. Returning true
        // makes the framework schedule a rebind; unknown ids return false and change nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAgreements0((MutableLiveData) object, fieldId);

            case 1:
                return onChangeViewModelPrivacyAgreed((MutableLiveData) object, fieldId);

            case 2:
                return onChangeViewModelTermsAgreed((MutableLiveData) object, fieldId);

            case 3:
                return onChangeViewModelAgreements1((MutableLiveData) object, fieldId);

            case 4:
                return onChangeViewModelDescription((MutableLiveData) object, fieldId);

            case 5:
                return onChangeViewModelIsJapan((MutableLiveData) object, fieldId);

            case 6:
                return onChangeViewModelAgreements2((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAgreements0(MutableLiveData data, int fieldId) {
        // Only field id 0 marks the bit; any other id reports no change. The same rule holds for
        // the six handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrivacyAgreed(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTermsAgreed(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgreements1(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsJapan(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgreements2(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(TermsAgreementFragment viewModel) {
        this.item = viewModel;
        synchronized (this) {
            // Bit 128 is in every value mask, so the next pass re-reads all values from the new
            // item and moves the observers to its LiveData.
            this.mDirtyFlags |= 128L;
        }
        // Notifies property-change callbacks on this binding before the rebind is requested.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is the id each ClickListener was built with in the constructor.
        switch (sourceId) {

            case 1: {
                // localize variables for thread safety
                TermsAgreementFragment viewModel = this.item;

                if (viewModel != null) {
                    LiveData<Boolean> termsAgreed = viewModel.termsAgreed;
                    if (termsAgreed != null) {
                        // On a tap, the checkbox toggles before its click listener runs, so
                        // mainToggleListener has already stored the new state here.
                        boolean agreedValue = termsAgreed.getValue();
                        // apply the main checkbox state to every agreement
                        for (MutableLiveData<Boolean> element : viewModel.agreements) {
                            element.setValue(agreedValue);
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TermsAgreementFragment viewModel = this.item;

                if (viewModel != null) {
                    viewModel.openAgreement(0);
                }

                break;
            }
            case 3: {
                // localize variables for thread safety
                TermsAgreementFragment viewModel = this.item;

                if (viewModel != null) {
                    viewModel.openAgreement(1);
                }

                break;
            }
            case 4: {
                // localize variables for thread safety
                TermsAgreementFragment viewModel = this.item;

                if (viewModel != null) {
                    viewModel.openAgreement(2);
                }

                break;
            }
            case 5: {
                TermsAgreementFragment viewModel = this.item;

                if (viewModel != null) {
                    viewModel.dismiss();
                }

                break;
            }
            case 6: {
                // localize variables for thread safety
                TermsAgreementFragment viewModel = this.item;

                if (viewModel != null) {
                    Object marketingAgreed = viewModel.agreements.get(2).getValue();
                    Boolean trueValue = Boolean.TRUE;
                    // Only an explicit TRUE in the third agreement stores MARKETING_INFORMATION;
                    // false or null writes nothing.
                    if (Intrinsics.areEqual(marketingAgreed, trueValue)) {
                        viewModel.getViewModel().put(PrefKey.MARKETING_INFORMATION, trueValue);
                    }

                    Analytics.logEvent("Terms Button", null);

                    // agreementType 0 stores "A"; any other value stores "B".
                    String agreementTypeString = viewModel.agreementType == 0 ? "A" : "B";
                    viewModel.getViewModel().put(PrefKey.MARKETING_STRING_TYPE, agreementTypeString);

                    // The agreed flag is set before onConfirm runs, so the callback already sees
                    // it.
                    viewModel.agreed = true;

                    Function0<Unit> onConfirm = viewModel.onConfirm;
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }

                    // Dismissal comes last, after both preferences are written and the callback
                    // has run.
                    viewModel.dismiss();
                }

                break;
            }
            default:
                break;
        }
    }

}
