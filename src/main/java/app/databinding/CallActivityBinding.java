/*
 * Keeps the call screen's views in step with seven LiveData values of a CallViewModel and forwards
 * taps on statusContainer to the CallActivity. The setters and the LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads the values that changed, derives visibilities from them and writes only the views whose
 * inputs changed. Extra bits above 0x200 are ORed into a local copy of the flags to record which
 * branch a derived value took, so later steps read a LiveData only when an earlier result makes it
 * matter. The constructor ends with invalidateAll, which causes the one-time setup of listener,
 * padding and blinking.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.CallActivity;
import ai.prirolix.switch_android.ui.call.CallViewModel;
import callback.ClickListener;
import ui.adapter.ListBindingAdapter;
import app.ui.utils.UiUtils;
import app.textutil.ViewExtensions;
import app.voip.call.CallState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CallActivityBinding extends CallBinding2 implements ClickListener.ClickHandler {
   /**
    * Maps view ids to slots in the array that mapBindings fills: tvVpn goes to slot 10 and
    * fragmentBottom to slot 11. The constructor passes these slots to the superclass as a TextView
    * and a FrameLayout.
    */
   public static final SparseIntArray VIEWS_WITH_IDS;
   // Bits 0x1-0x40 track the view model's LiveData fields, 0x80 the activity, 0x100 the view model, 0x200 a full rebind.
   public long mDirtyFlags = -1L;
   public final LinearLayout containerLayout;
   /**
    * Shared listener that calls back into onClick with id 1; it is attached to statusContainer
    * only during a full rebind.
    */
   public final View.OnClickListener mCallback1;
   public final LinearLayout recyclerContainer;
   public final TextView statusContainer;
   public final TextView subtitleText;
   public final LinearLayout titleContainer;
   public final TextView titleText2;
   public final ConstraintLayout rootLayout;

   static {
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(R.id.tvVpn, 10);
      VIEWS_WITH_IDS.put(R.id.fragmentBottom, 11);
   }

   public CallActivityBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a 12-slot array with indexes 0 to 11, one for each bound view; the
      // private constructor casts each slot to its view type.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
   }

   private CallActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 7 is the number of LiveData fields this binding observes; it matches registration
      // indexes 0 to 6 in executeBindings and the feature numbers in onFieldChange.
      super(bindingComponent, root, 7, (LottieAnimationView)bindings[6], (FrameLayout)bindings[11], (ImageView)bindings[2], (RecyclerView)bindings[7], (TextView)bindings[10]);
      // Each bound view's tag is reset to null once mapBindings has located it.
      this.lottieView.setTag((Object)null);
      this.imageView.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.containerLayout = (LinearLayout)bindings[1];
      this.containerLayout.setTag((Object)null);
      this.titleText2 = (TextView)bindings[3];
      this.titleText2.setTag((Object)null);
      this.subtitleText = (TextView)bindings[4];
      this.subtitleText.setTag((Object)null);
      this.titleContainer = (LinearLayout)bindings[5];
      this.titleContainer.setTag((Object)null);
      this.statusContainer = (TextView)bindings[8];
      this.statusContainer.setTag((Object)null);
      this.recyclerContainer = (LinearLayout)bindings[9];
      this.recyclerContainer.setTag((Object)null);
      this.recyclerView.setTag((Object)null);
      // Storing the binding under R.id.dataBinding on the root lets it be retrieved again from the
      // root view.
      root.setTag(R.id.dataBinding, this);
      this.mCallback1 = new ClickListener(this, 1);
      // Sets only the full-rebind bit, so the first executeBindings computes every view and runs
      // the one-time setup.
      this.invalidateAll();
   }

   /**
    * Ignores which listener and view fired. The activity is read at click time, so an activity set
    * after the listener was attached is still used. With no activity the click does nothing.
    */
   @Override
   public final void onClick(int feature, View view) {
      CallActivity callActivity = this.activity;
      boolean activityNotNull = callActivity != null;
      if (activityNotNull) {
         callActivity.onClickOverView();
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The flags are copied and cleared under the lock, so a change that arrives while views are
      // being written sets fresh bits for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // vm may be null. In that case each LiveData read below yields null, and Boolean values
      // unbox to false.
      CallViewModel vm = this.viewModel;
      // 8 is View.GONE and 0 is View.VISIBLE in every visibility value below.
      int goneVisibility = 8;
      long retryVisibleFlag = 536870912L;
      MutableLiveData<CallState> callStateLD = null;
      Object stateValue = null;
      String headerText;
      int headerTextVisibility;
      LiveData recentNumbersLD;
      boolean contactsNotEmpty;
      Boolean retryVisibleValue;
      boolean isRetryVisible;
      int lottieViewVisibility;
      String subtitle;
      int titleText2Visibility;
      List recentNumbers;
      boolean contactsEmpty;
      LiveData retryVisibleLD;
      // 0x37f covers the seven LiveData bits, the view model bit and the full-rebind bit, but not
      // the activity bit 0x80. Setting only the activity therefore reads no LiveData.
      if ((0x37fL & dirtyFlags) != 0L) {
         long headerDirty = dirtyFlags & 0x301L;
         if (headerDirty != 0L) {
            LiveData headerTextLD;
            if (vm != null) {
               headerTextLD = vm.headerText;
            } else {
               headerTextLD = null;
            }

            // Registration index 0 is the feature number that onFieldChange receives when
            // headerText changes.
            this.updateLiveDataRegistration(0, headerTextLD);
            if (headerTextLD != null) {
               headerText = (String)headerTextLD.getValue();
            } else {
               headerText = null;
            }

            int headerEmpty;
            // Null and empty text both count as empty. Null gives length 0, so the status text is
            // hidden (8); any non-empty string gives 0.
            if ((headerText != null ? headerText.length() : 0) == 0) {
               headerEmpty = 1;
            } else {
               headerEmpty = 0;
            }

            if (headerDirty != 0L) {
               dirtyFlags |= headerEmpty != 0 ? 32768L : 16384L;
            }

            headerTextVisibility = headerEmpty != 0 ? 8 : 0;
         } else {
            headerTextVisibility = 0;
            headerText = null;
         }

         if ((dirtyFlags & 0x302L) != 0L) {
            if (vm != null) {
               recentNumbersLD = vm.recentNumbers;
            } else {
               recentNumbersLD = null;
            }

            this.updateLiveDataRegistration(1, recentNumbersLD);
            if (recentNumbersLD != null) {
               recentNumbers = (List)recentNumbersLD.getValue();
            } else {
               recentNumbers = null;
            }
         } else {
            recentNumbersLD = null;
            recentNumbers = null;
         }

         if ((dirtyFlags & 0x31eL) != 0L) {
            LiveData contactsEmptyLD;
            if (vm != null) {
               contactsEmptyLD = vm.contactsEmpty;
            } else {
               contactsEmptyLD = null;
            }

            this.updateLiveDataRegistration(2, contactsEmptyLD);
            // safeUnbox turns a null Boolean into false, so a missing contactsEmpty value is
            // treated as contacts being present.
            contactsEmpty = ViewDataBinding.safeUnbox(contactsEmptyLD != null ? (Boolean)contactsEmptyLD.getValue() : null);
            // The branch bits set here are read later: 0x4000000 (contacts present) is one of the
            // two bits that allow callState to be read.
            if ((dirtyFlags & 0x30cL) != 0L) {
               dirtyFlags |= contactsEmpty ? 134217728L : 67108864L;
            }

            contactsNotEmpty = !contactsEmpty;
            // 0x800 (contacts present) is the other bit that allows callState to be read.
            if ((dirtyFlags & 0x31cL) != 0L) {
               dirtyFlags |= contactsNotEmpty ? 2048L : 1024L;
            }

            // 0x20000 (contacts present) enables the recentNumbers size check below; when contacts
            // are empty, the list is never counted.
            if ((dirtyFlags & 0x306L) != 0L) {
               if (contactsNotEmpty) {
                  dirtyFlags |= 0x20000L;
               } else {
                  dirtyFlags |= 0x10000L;
               }
            }
         } else {
            contactsEmpty = false;
            contactsNotEmpty = false;
         }

         if ((dirtyFlags & 0x314L) != 0L) {
            if (vm != null) {
               retryVisibleLD = vm.retryVisible;
            } else {
               retryVisibleLD = null;
            }

            this.updateLiveDataRegistration(4, retryVisibleLD);
            if (retryVisibleLD != null) {
               retryVisibleValue = (Boolean)retryVisibleLD.getValue();
            } else {
               retryVisibleValue = null;
            }

            // A null retryVisible value unboxes to false.
            isRetryVisible = ViewDataBinding.safeUnbox(retryVisibleValue);
            if ((dirtyFlags & 0x310L) != 0L) {
               if (isRetryVisible) {
                  dirtyFlags |= 0x200000L;
               } else {
                  dirtyFlags |= 0x100000L;
               }
            }

            if ((dirtyFlags & 0x314L) != 0L) {
               if (isRetryVisible) {
                  dirtyFlags |= 0x20000000L;
               } else {
                  dirtyFlags |= 0x10000000L;
               }
            }

            // titleText2 is hidden (8) whenever retry is visible and is shown otherwise.
            if ((dirtyFlags & 0x310L) != 0L && isRetryVisible) {
               titleText2Visibility = 8;
            } else {
               titleText2Visibility = 0;
            }
         } else {
            retryVisibleLD = null;
            retryVisibleValue = null;
            isRetryVisible = false;
            titleText2Visibility = 0;
         }

         long speakerDirty = dirtyFlags & 0x320L;
         if (speakerDirty != 0L) {
            LiveData speakerOnLD;
            if (vm != null) {
               speakerOnLD = vm.speakerOn;
            } else {
               speakerOnLD = null;
            }

            this.updateLiveDataRegistration(5, speakerOnLD);
            boolean isSpeaker = ViewDataBinding.safeUnbox(speakerOnLD != null ? (Boolean)speakerOnLD.getValue() : null);
            if (speakerDirty != 0L) {
               dirtyFlags |= isSpeaker ? 2147483648L : 1073741824L;
            }

            // When speakerOn is true the Lottie animation is hidden (8); false or null shows it.
            if (isSpeaker) {
               lottieViewVisibility = 8;
            } else {
               lottieViewVisibility = 0;
            }
         } else {
            lottieViewVisibility = 0;
         }

         if ((dirtyFlags & 0x340L) != 0L) {
            LiveData subtitleLD;
            if (vm != null) {
               subtitleLD = vm.subtitle;
            } else {
               subtitleLD = null;
            }

            this.updateLiveDataRegistration(6, subtitleLD);
            if (subtitleLD != null) {
               subtitle = (String)subtitleLD.getValue();
            } else {
               subtitle = null;
            }
         } else {
            subtitle = null;
         }
      } else {
         // With none of these bits set, every value keeps a neutral default. None of them is
         // written, because each view write below is gated by a mask that lies inside 0x37f plus
         // branch bits that were never set.
         retryVisibleLD = null;
         headerText = null;
         recentNumbersLD = null;
         subtitle = null;
         retryVisibleValue = null;
         recentNumbers = null;
         headerTextVisibility = 0;
         contactsEmpty = false;
         lottieViewVisibility = 0;
         contactsNotEmpty = false;
         titleText2Visibility = 0;
         isRetryVisible = false;
      }

      int hasRecentNumbers;
      // Runs only when contacts are present. It fetches recentNumbers again because the earlier
      // block reads the list only when bit 0x2, the view model bit or a full rebind is dirty, and
      // not when only contactsEmpty changed.
      if ((dirtyFlags & 0x20000L) != 0L) {
         if (vm != null) {
            recentNumbersLD = vm.recentNumbers;
         }

         this.updateLiveDataRegistration(1, recentNumbersLD);
         if (recentNumbersLD != null) {
            recentNumbers = (List)recentNumbersLD.getValue();
         }

         // A list of three numbers gives 1; an empty or null list gives 0.
         hasRecentNumbers = (recentNumbers != null ? recentNumbers.size() : 0) != 0 ? 1 : 0;
      } else {
         hasRecentNumbers = 0;
      }

      Object callState;
      int connected;
      // 0x4000800 holds the two contacts-present branch bits, so the call state is read only when
      // contacts are present; otherwise connected stays 0.
      if ((dirtyFlags & 0x4000800L) != 0L) {
         if (vm != null) {
            callStateLD = vm.callState;
         } else {
            callStateLD = null;
         }

         this.updateLiveDataRegistration(3, callStateLD);
         if (callStateLD != null) {
            stateValue = callStateLD.getValue();
         }

         callState = stateValue;
         // Only CallState.CONNECTED counts as connected; any other state or null gives 0.
         connected = callState == CallState.CONNECTED ? 1 : 0;
         stateValue = callStateLD;
      } else {
         callState = null;
         connected = 0;
      }

      long recyclerDirty = dirtyFlags & 0x31cL;
      int connectedAndNotEmpty;
      // connectedAndNotEmpty is 1 only when contacts are present and the call is CONNECTED. Its
      // bit 0x800000 enables the retry re-read below.
      if (recyclerDirty != 0L) {
         if (contactsNotEmpty) {
            connectedAndNotEmpty = connected;
         } else {
            connectedAndNotEmpty = 0;
         }

         if (recyclerDirty != 0L) {
            if (connectedAndNotEmpty != 0) {
               dirtyFlags |= 0x800000L;
            } else {
               dirtyFlags |= 0x400000L;
            }
         }
      } else {
         connectedAndNotEmpty = 0;
      }

      long listDirty = dirtyFlags & 0x306L;
      int listVisibility;
      if (listDirty != 0L) {
         // recyclerView shows only when contacts exist and recentNumbers is non-empty. For example,
         // contacts present with an empty list gives 8.
         if (!contactsNotEmpty) {
            hasRecentNumbers = 0;
         }

         if (listDirty != 0L) {
            dirtyFlags |= hasRecentNumbers != 0 ? 8589934592L : 4294967296L;
         }

         if (hasRecentNumbers == 0) {
            listVisibility = 8;
         } else {
            listVisibility = 0;
         }
      } else {
         listVisibility = 0;
      }

      long connectedDirty = dirtyFlags & 0x30cL;
      // From here on, connected also becomes 1 when contacts are empty, so it means "contacts
      // empty or call CONNECTED". Bit 0x400000000 marks the opposite case and enables the
      // DISCONNECTED check.
      if (connectedDirty != 0L) {
         if (contactsEmpty) {
            connected = 1;
         }

         if (connectedDirty != 0L) {
            if (connected != 0) {
               dirtyFlags |= 0x800000000L;
            } else {
               dirtyFlags |= 0x400000000L;
            }
         }
      } else {
         connected = 0;
      }

      int isDisconnected;
      // Reached only when contacts are present and the call is not CONNECTED. If vm is null, it
      // falls back to the LiveData and the value read earlier.
      if ((dirtyFlags & 0x400000000L) != 0L) {
         LiveData stateLD;
         if (vm != null) {
            stateLD = vm.callState;
         } else {
            stateLD = callStateLD;
         }

         this.updateLiveDataRegistration(3, stateLD);
         if ((stateLD != null ? (CallState)stateLD.getValue() : callState) == CallState.DISCONNECTED) {
            isDisconnected = 1;
         } else {
            isDisconnected = 0;
         }
      } else {
         isDisconnected = 0;
      }

      boolean notRetryVisible;
      // The retry state is re-read when connectedAndNotEmpty is set, because recyclerContainer
      // visibility depends on it.
      if ((dirtyFlags & 0x800000L) != 0L) {
         if (vm != null) {
            retryVisibleLD = vm.retryVisible;
         }

         this.updateLiveDataRegistration(4, retryVisibleLD);
         // If the LiveData is missing, it falls back to the value read in the first block.
         isRetryVisible = ViewDataBinding.safeUnbox(retryVisibleLD != null ? (Boolean)retryVisibleLD.getValue() : retryVisibleValue);
         if ((dirtyFlags & 0x310L) != 0L) {
            if (isRetryVisible) {
               dirtyFlags |= 0x200000L;
            } else {
               dirtyFlags |= 0x100000L;
            }
         }

         if ((dirtyFlags & 0x314L) != 0L) {
            dirtyFlags |= !isRetryVisible ? 268435456L : retryVisibleFlag;
         }

         notRetryVisible = !isRetryVisible;
      } else {
         notRetryVisible = false;
      }

      long notRetryDirty = dirtyFlags & 0x31cL;
      int recyclerViewVisibility;
      // recyclerContainer shows only when contacts exist, the call is CONNECTED and retry is not
      // visible.
      if (notRetryDirty != 0L) {
         if (connectedAndNotEmpty == 0) {
            notRetryVisible = false;
         }

         if (notRetryDirty != 0L) {
            dirtyFlags |= notRetryVisible ? 524288L : 262144L;
         }

         if (!notRetryVisible) {
            recyclerViewVisibility = 8;
         } else {
            recyclerViewVisibility = 0;
         }
      } else {
         recyclerViewVisibility = 0;
      }

      // containerLayout is hidden when contacts are empty, or the call is CONNECTED or
      // DISCONNECTED, and is shown for any other state. For example, contacts present with a null
      // call state gives 0.
      long containerDirty = dirtyFlags & 0x30cL;
      int containerVisibility;
      if (containerDirty != 0L) {
         if (connected != 0) {
            isDisconnected = 1;
         }

         if (containerDirty != 0L) {
            dirtyFlags |= isDisconnected != 0 ? 33554432L : 16777216L;
         }

         if (isDisconnected != 0) {
            containerVisibility = 8;
         } else {
            containerVisibility = 0;
         }
      } else {
         containerVisibility = 0;
      }

      long titleDirty = dirtyFlags & 0x314L;
      int titleTextVisibility;
      // titleContainer shows only when contacts are empty and retry is visible.
      if (titleDirty != 0L) {
         if (!isRetryVisible) {
            contactsEmpty = false;
         }

         if (titleDirty != 0L) {
            dirtyFlags |= contactsEmpty ? 8192L : 4096L;
         }

         // Example: contacts empty with retry visible gives 0. Contacts empty with retry hidden
         // gives 8, because contactsEmpty was forced to false just above.
         titleTextVisibility = contactsEmpty ? 0 : goneVisibility;
      } else {
         titleTextVisibility = 0;
      }

      // Each write below is gated by the same mask its value was computed under. A view is
      // therefore touched only when one of its inputs, the view model or a full rebind is dirty.
      if ((0x320L & dirtyFlags) != 0L) {
         this.lottieView.setVisibility(lottieViewVisibility);
      }

      // 0x200 is set only by invalidateAll. The blinking image, the status bar padding on
      // rootLayout and the statusContainer click listener are therefore applied once per full
      // rebind, not on view model or LiveData changes.
      if ((0x200L & dirtyFlags) != 0L) {
         ViewExtensions.setBlinking(this.imageView, true);
         ViewExtensions.applyStatusBarPadding(this.rootLayout);
         ViewExtensions.setOnClickListenerWrapped(this.statusContainer, this.mCallback1);
      }

      if ((dirtyFlags & 0x30cL) != 0L) {
         this.containerLayout.setVisibility(containerVisibility);
      }

      if ((dirtyFlags & 0x310L) != 0L) {
         this.titleText2.setVisibility(titleText2Visibility);
      }

      if ((dirtyFlags & 0x340L) != 0L) {
         UiUtils.setHtmlText(this.subtitleText, subtitle);
      }

      if ((dirtyFlags & 0x314L) != 0L) {
         this.titleContainer.setVisibility(titleTextVisibility);
      }

      if ((0x301L & dirtyFlags) != 0L) {
         // The header text goes to statusContainer together with its visibility, so empty text
         // also hides that view.
         TextViewBindingAdapter.setText(this.statusContainer, headerText);
         this.statusContainer.setVisibility(headerTextVisibility);
      }

      if ((dirtyFlags & 0x31cL) != 0L) {
         this.recyclerContainer.setVisibility(recyclerViewVisibility);
      }

      if ((0x306L & dirtyFlags) != 0L) {
         this.recyclerView.setVisibility(listVisibility);
      }

      if ((dirtyFlags & 0x302L) != 0L) {
         // Items are pushed even while recyclerView is hidden, so the list is current when it
         // becomes visible.
         ListBindingAdapter.setItems(this.recyclerView, recentNumbers);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      // Any set bit counts as pending, including the activity bit that executeBindings never
      // reads.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Overwriting instead of ORing loses nothing: every mask in executeBindings includes
         // 0x200, so a full rebind recomputes each view whatever the other bits are.
         this.mDirtyFlags = 512L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int feature, Object observer, int fieldId) {
      // feature is the registration index passed to updateLiveDataRegistration, and each case sets
      // dirty bit 1 << feature; for example feature 3 (callState) sets 8. Returning true asks for
      // a rebind, while an unknown index returns false.
      switch(feature) {
      case 0:
         return this.onChangeHeaderText((MutableLiveData)observer, fieldId);
      case 1:
         return this.onChangeRecentNumbers((MutableLiveData)observer, fieldId);
      case 2:
         return this.onChangeContactsEmpty((MutableLiveData)observer, fieldId);
      case 3:
         return this.onChangeCallState((MutableLiveData)observer, fieldId);
      case 4:
         return this.onChangeRetryVisible((MutableLiveData)observer, fieldId);
      case 5:
         return this.onChangeSpeakerOn((MutableLiveData)observer, fieldId);
      case 6:
         return this.onChangeSubtitle((MutableLiveData)observer, fieldId);
      default:
         return false;
      }
   }

   /**
    * Only fieldId 0, a change of the LiveData's whole value, marks the field dirty; any other
    * fieldId is ignored and no rebind is requested.
    */
   private boolean onChangeContactsEmpty(MutableLiveData liveData, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
   }

   private boolean onChangeRecentNumbers(MutableLiveData liveData, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   private boolean onChangeCallState(MutableLiveData liveData, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
   }

   private boolean onChangeRetryVisible(MutableLiveData liveData, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
   }

   private boolean onChangeSpeakerOn(MutableLiveData liveData, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
   }

   private boolean onChangeSubtitle(MutableLiveData liveData, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
   }

   private boolean onChangeHeaderText(MutableLiveData liveData, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public void setActivity(CallActivity activity) {
      // Bit 0x80 appears in no mask of executeBindings, so a new activity changes no view; it only
      // matters when onClick reads it.
      this.activity = activity;
      synchronized(this) {
         this.mDirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(18);
      this.requestRebind();
   }

   @Override
   public void setViewModel(CallViewModel viewModel) {
      // Bit 0x100 is in every mask, so a new view model causes all seven LiveData fields to be
      // read and registered again and every view derived from them to be refreshed.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(20);
      this.requestRebind();
   }
}
