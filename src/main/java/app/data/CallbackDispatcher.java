/*
 * Routes callbacks from LiveData observers and RxJava operators to screens, view models, bindings
 * and repositories, with one class standing in for many small handlers. Each constructor stores an
 * integer kind and the object it captures. Every interface method switches on that kind, casts the
 * target back to its type, and then updates the target's LiveData fields, views or flags. Observed
 * values arrive through onChanged and mapped values through the one-argument apply. Zipped network
 * results arrive through the two- and three-argument apply, and completions arrive through run.
 * Because the kind is fixed when the object is built, a dispatcher must be registered only where
 * the method that handles its kind will be called.
 */
package app.data;

import kotlin.collections.CollectionsKt;
import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.CallActivity;
import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity;
import ai.prirolix.switch_android.ui.call.detail.CallDetailControlFragment;
import ai.prirolix.switch_android.ui.call.detail.CallDetailHighlightActivity;
import ai.prirolix.switch_android.ui.call.detail.CallDetailShareLinkFragment;
import ai.prirolix.switch_android.ui.call.detail.ShareOffDialog;
import ai.prirolix.switch_android.ui.contact.AddContactViewModel;
import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel;
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchViewModel;
import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberViewModel;
import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoSubscribeActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashViewModel;
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyViewModel;
import ai.prirolix.switch_android.ui.note.NoteAddActivity;

import android.app.Activity;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CallBinding2;
import app.databinding.PritaRelBinding;
import app.databinding.TrashBinding;

import app.model2.PlaybackState;
import app.model2.SectionType;
import app.model2.SubscriptionTier;
import app.model3.Contact;
import app.model3.ContactGroup;
import app.model3.ContactViewData;
import app.model3.PurchaseItem;
import app.model4.CreditCard;
import app.model4.Survey;
import app.model4.SurveyAnswers;
import app.model4.MyPlan;
import app.textutil.AppTextUtils;
import app.textutil.DateFormatsKt;
import app.textutil.DurationFormatter;
import app.login.listeners.TermsAgreementFragment;
import app.call.OverViewClickAction;
import app.callactions.ShareLinkCheckHandler;
import app.callactions.ShareLinkConsumer;
import app.events.ConfirmCancelDialog;
import app.pritarel.ScrollToTopAction;
import home.fragments.SurveyNavigator;
import home.fragments.Tab4Fragment;

import app.billing.dialog.CallbackConsumer;
import app.analytics.Analytics;
import ui.adapter.ListBindingAdapter;
import com.redbible.baseview.BaseDialogFragment;
import io.reactivex.internal.functions.Functions;
import retrofit2.Response;
import permissions.PermissionResult;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * One callback implementation shared by many call sites; {@code kind} selects the behaviour
 * and {@code target} holds the captured object it works on.
 */
public final class CallbackDispatcher implements Function3, Function, Observer, Action, BiFunction {
   /**
    * Each constructor fixes kind, and each interface method switches on it, so a dispatcher only
    * works through the method that handles its kind. Kinds 3 to 13, 19, 20 and 23 go to onChanged;
    * 1, 2 and 14 to apply(value); 15, 17 and 22 to apply(first, second); 16 to apply with three
    * arguments; 0 and 21 to run. Any other kind reaching a method falls into
    * its default branch and fails that branch's cast.
    */
   public final int kind;
   /**
    * Set once by the constructor and never reassigned. Each branch casts it back to the type its
    * constructor took, so the constructor that was called decides which cast succeeds.
    */
   public final Object target;

   /**
    * In onChanged, kind 3 reads the value as a Boolean that says the overview may open.
    */
   public CallbackDispatcher(CallActivity target) {
      this.kind = 3;
      this.target = target;
   }

   /**
    * In onChanged, kind 5 reads the value as a PlaybackState and only reports the play state to
    * analytics.
    */
   public CallbackDispatcher(CallDetailControlFragment target) {
      this.kind = 5;
      this.target = target;
   }

   public CallbackDispatcher(CallDetailHighlightActivity target) {
      this.kind = 6;
      this.target = target;
   }

   public CallbackDispatcher(CallDetailShareLinkFragment target) {
      this.kind = 7;
      this.target = target;
   }

   public CallbackDispatcher(AddContactViewModel target) {
      this.kind = 8;
      this.target = target;
   }

   public CallbackDispatcher(ContactSearchViewModel target) {
      this.kind = 10;
      this.target = target;
   }

   /**
    * In onChanged, kind 11 passes the emitted filter text straight to the view model.
    */
   public CallbackDispatcher(DeleteGroupMemberViewModel target) {
      this.kind = 11;
      this.target = target;
   }

   public CallbackDispatcher(GroupManageActivity target) {
      this.kind = 12;
      this.target = target;
   }

   public CallbackDispatcher(Tab4ViewModel target) {
      this.kind = 14;
      this.target = target;
   }

   public CallbackDispatcher(AccountInfoActivity target) {
      this.kind = 15;
      this.target = target;
   }

   public CallbackDispatcher(AccountInfoSubscribeActivity target) {
      this.kind = 16;
      this.target = target;
   }

   public CallbackDispatcher(InAppBillingViewModel target) {
      this.kind = 17;
      this.target = target;
   }

   public CallbackDispatcher(PlanManageViewModel target) {
      this.kind = 18;
      this.target = target;
   }

   public CallbackDispatcher(TrashViewModel target) {
      this.kind = 21;
      this.target = target;
   }

   public CallbackDispatcher(SurveyViewModel target) {
      this.kind = 22;
      this.target = target;
   }

   public CallbackDispatcher(NoteAddActivity target) {
      this.kind = 24;
      this.target = target;
   }

   /**
    * In apply(value), kind 2 maps a permission result. That branch checks the captured activity
    * for null, so a null activity only skips the toast and the settings jump.
    */
   public CallbackDispatcher(Activity target) {
      this.kind = 2;
      this.target = target;
   }

   public CallbackDispatcher(RecyclerView target) {
      this.kind = 9;
      this.target = target;
   }

   public CallbackDispatcher(TrashBinding target) {
      this.kind = 20;
      this.target = target;
   }

   public CallbackDispatcher(PritaRelBinding target) {
      this.kind = 19;
      this.target = target;
   }

   public CallbackDispatcher(CallBinding2 target) {
      this.kind = 4;
      this.target = target;
   }

   /**
    * Kind 27 is used by timeUsToTargetTime, which casts target without looking at kind.
    */
   public CallbackDispatcher(FlacStreamMetadata target) {
      this.kind = 27;
      this.target = target;
   }

   public CallbackDispatcher(DownloadManager target) {
      this.kind = 28;
      this.target = target;
   }

   public CallbackDispatcher(ProgressiveDownloader target) {
      this.kind = 29;
      this.target = target;
   }

   public CallbackDispatcher(TermsAgreementFragment target) {
      this.kind = 23;
      this.target = target;
   }

   /**
    * In run, kind 0 clears the repository's refreshing flag once the chain completes.
    */
   public CallbackDispatcher(TokenRepository target) {
      this.kind = 0;
      this.target = target;
   }

   /**
    * In apply(value), kind 1 ignores its input and returns the repository's user config call.
    */
   public CallbackDispatcher(UserConfigRepository target) {
      this.kind = 1;
      this.target = target;
   }

   /**
    * In onChanged, kind 13 shows the recognition dialog when the emitted flag is true.
    */
   public CallbackDispatcher(Tab4Fragment target) {
      this.kind = 13;
      this.target = target;
   }

   // Combines the current plan, the next subscription and the card into the subscribe screen state.
   @Override
   public Object apply(Object currentPlanResult, Object nextSubscriptionResult, Object cardResult) {
      // The three Response arguments come in the order current plan, next subscription, card. A
      // null body in any of them counts as absent rather than failing.
      AccountInfoSubscribeActivity activity = (AccountInfoSubscribeActivity)this.target;
      Response currentPlan = (Response)currentPlanResult;
      Response nextSubscription = (Response)nextSubscriptionResult;
      Response card = (Response)cardResult;
      MyPlan plan = (MyPlan)currentPlan.body();
      SubscriptionTier planId;
      boolean hasPaidPlan;
      // Only the unlimited and premium tiers count as paid. A null body, a null plan id or any
      // other tier gives false; for example, a premium plan sets hasPaidPlan to true.
      if(plan != null && (planId = plan.getPlanId()) != null && (planId == SubscriptionTier.unlimited || planId == SubscriptionTier.premium)) {
         hasPaidPlan = true;
      } else {
         hasPaidPlan = false;
      }

      boolean hasNextSubscription = nextSubscription.body() != null;
      boolean hasCard = card.body() != null;
      // selectedPlan may become null when the plan response has no body.
      activity.selectedPlan = (MyPlan)currentPlan.body();
      // zip runs this on the thread of the last answer, so the screen state is posted.
      activity.hasCardLiveData.postValue(hasCard);
      activity.showCard.postValue(hasCard);
      activity.isSubscribedLiveData.postValue(hasPaidPlan);
      activity.hideSubtitle.postValue(hasNextSubscription);
      // formattedDate stays null when the chosen date is missing, and in that case the format
      // string receives null as its argument.
      String formattedDate = null;
      // A next subscription takes priority over a paid plan for the status text. With neither,
      // notice and footer keep their previous values.
      if(hasNextSubscription) {
         activity.notice.postValue(activity.getString(R.string.ManagePlan_CancelSubscription13));
         MutableLiveData<String> statusDescription = activity.footer;
         MyPlan nextPlan = (MyPlan)nextSubscription.body();
         if(nextPlan != null) {
            Date nextPaymentAt = nextPlan.getNextPaymentAt();
            if(nextPaymentAt != null) {
               formattedDate = DateFormatsKt.formatDate(nextPaymentAt);
            }
         }

         // The footer shows the next payment date of the upcoming subscription.
         statusDescription.postValue(activity.getString(R.string.MyInfo_CardPaymentDate_AOS, new Object[]{formattedDate}));
      } else if(hasPaidPlan) {
         activity.notice.postValue(activity.getString(R.string.ManagePlan_MyAccountInfo9));
         MutableLiveData<String> statusDescription = activity.footer;
         MyPlan activePlan = (MyPlan)currentPlan.body();
         if(activePlan != null) {
            Date endAt = activePlan.getEndAt();
            if(endAt != null) {
               formattedDate = DateFormatsKt.formatDate(endAt);
            }
         }

         // For a paid plan with no next subscription, the footer shows the plan's end date
         // instead.
         statusDescription.postValue(activity.getString(R.string.ManagePlan_CancelSubscription12, new Object[]{formattedDate}));
      }

      // showCardInfo receives null when the card response has no body.
      activity.showCardInfo((CreditCard)card.body());
      return "";
   }

   @Override
   public void onChanged(Object value) {
      switch(this.kind) {
      case 3:
         CallActivity callActivity = (CallActivity)this.target;
         Boolean overviewReady = (Boolean)value;
         // Both the emitted flag and the view model's showOverview must be true. A false emission
         // does nothing.
         if(overviewReady.booleanValue() && callActivity.getViewModel().showOverview) {
            TimeUnit overviewUnit = TimeUnit.MILLISECONDS;
            OverViewClickAction overviewAction = new OverViewClickAction(callActivity);
            // Emits a single item, delays it 300 ms, and then runs OverViewClickAction on the main
            // thread through CallbackConsumer. Errors go to Functions.ON_ERROR_MISSING, which
            // reports them through RxJavaPlugins as a missing error handler.
            Observable.just(Integer.valueOf(1)).delay(300L, overviewUnit).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackConsumer(overviewAction, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
         }
         break;
      case 4:
         CallBinding2 callBinding = (CallBinding2)this.target;
         Boolean sharp = (Boolean)value;
         ViewGroup container = callBinding.recyclerView;
         RenderEffect effect = null;
         // blur the content while the flag is off
         if(!sharp.booleanValue()) {
            // RenderEffect.createBlurEffect needs API 31 or later. It blurs with a radius of 12 on
            // both axes and mirrors the edges.
            effect = RenderEffect.createBlurEffect(12.0F, 12.0F, Shader.TileMode.MIRROR);
         }

         // Passing null removes any effect, so a true emission clears an earlier blur.
         container.setRenderEffect(effect);
         break;
      case 5:
         CallDetailControlFragment controlFragment = (CallDetailControlFragment)this.target;
         PlaybackState playbackState = (PlaybackState)value;
         // Only the play state is tracked; any other state is ignored.
         if(playbackState == PlaybackState.play) {
            Analytics tracker = Analytics.INSTANCE;
            Properties properties = new Properties();
            String callId = CallDetailActivity.Companion.getCallId();
            properties.putValue("callId", callId);
            // The remote number is the LiveData's current value and may be null when nothing has
            // been posted.
            Object remoteNumber = controlFragment.getViewModel().getLiveNumber().getValue();
            properties.putValue("remoteNumber", remoteNumber);
            tracker.track("Tapped Audio Play Button", properties);
         }
         break;
      case 6:
         CallDetailHighlightActivity highlightActivity = (CallDetailHighlightActivity)this.target;
         // The emitted value is ignored. The activity's own highlights are published again to its
         // item list.
         highlightActivity.getLiveItems().setValue(highlightActivity.getHighlights());
         break;
      case 7:
         CallDetailShareLinkFragment shareFragment = (CallDetailShareLinkFragment)this.target;
         Boolean shareEnabled = (Boolean)value;
         // the first emission only marks the fragment as initialized
         if(shareFragment.isInitialized) {
            if(shareEnabled.booleanValue()) {
               // A link is requested only while shareLink is empty, so re-enabling with an
               // existing link sends nothing. Turning sharing off asks for confirmation through a
               // dialog rather than acting at once.
               if(shareFragment.shareLink.length() == 0) {
                  // The share link result is handled on the main thread by ShareLinkConsumer.
                  // addTo registers the subscription with the fragment.
                  DisposableExtensions.addTo(shareFragment.getRepositoryCall().fetchShareLink(shareFragment.callId, true).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareLinkConsumer(shareFragment, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), shareFragment);
               }
            } else {
               // ShareLinkCheckHandler receives the yes or no answer from the dialog shown in the
               // fragment's child manager.
               BaseDialogFragment dialog = ShareOffDialog.Companion.getInstance().setOnYesOrNo(new ShareLinkCheckHandler(shareFragment));
               FragmentManager childFragmentManager = shareFragment.getChildFragmentManager();
               dialog.show(childFragmentManager);
            }
         } else {
            shareFragment.isInitialized = true;
         }
         break;
      case 8:
         AddContactViewModel addContactViewModel = (AddContactViewModel)this.target;
         // The emitted value is the list of ContactGroup objects to be shown.
         Iterable<ContactGroup> groups = (List)value;
         MutableLiveData<String> groupNames = addContactViewModel.errorMessage;
         // collectionSizeOrDefault pre-sizes the list to the collection's size, or to 10 when the
         // Iterable is not a Collection.
         ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));

         for(ContactGroup group : groups) {
            names.add(group.getName());
         }

         // A limit of -1 means no limit, so the "..." truncation never applies. For example,
         // groups A and B give "A, B", and an empty list gives an empty string.
         groupNames.setValue(CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null));
         break;
      case 9:
         RecyclerView recyclerView = (RecyclerView)this.target;
         List items = (List)value;
         // The adapter binding on the RecyclerView receives the whole emitted list.
         ListBindingAdapter.setItems(recyclerView, items);
         break;
      case 10:
         ContactSearchViewModel searchViewModel = (ContactSearchViewModel)this.target;
         String query = (String)value;
         // An empty query rebuilds the full list grouped by initial sound. Any other query
         // produces a flat list of matches.
         if(query.length() == 0) {
            // initMatchedString is called on every contact before the list is rebuilt.
            Iterator<Contact> contactIterator = searchViewModel.contacts.iterator();

            while(contactIterator.hasNext()) {
               contactIterator.next().initMatchedString();
            }

            ArrayList<ContactViewData> rows = new ArrayList<>();
            String previousInitial = "";

            for(Contact contact : searchViewModel.contacts) {
               String firstInitSound = contact.getFirstInitSound();
               // a header row starts each new initial sound
               if(firstInitSound.length() > 0 && !Objects.equals(previousInitial, firstInitSound)) {
                  rows.add(new ContactViewData(SectionType.HEADER, firstInitSound, null));
               }

               rows.add(new ContactViewData(SectionType.CONTACT, null, contact));
               previousInitial = firstInitSound;
            }

            searchViewModel.results.setValue(rows);
            // The message counts all contacts, not rows, so header rows are not included.
            searchViewModel.emptyMessage.setValue(MyApplication.getInstance().getString(R.string.Contacts20, DurationFormatter.INSTANCE.formatNumberWithCommas(searchViewModel.contacts.size())));
         } else {
            // Matching uses Contact.isContain, and the results are SEARCH rows with no headers.
            ArrayList<Contact> matches = new ArrayList<>();

            for(Contact contact : searchViewModel.contacts) {
               if(contact.isContain(query)) {
                  matches.add(contact);
               }
            }

            MutableLiveData results = searchViewModel.results;
            ArrayList<ContactViewData> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));

            for(Contact contact : matches) {
               rows.add(new ContactViewData(SectionType.SEARCH, null, contact));
            }

            results.setValue(rows);
            // The message counts only the matches, for example 0 when nothing contains the query.
            searchViewModel.emptyMessage.setValue(MyApplication.getInstance().getString(R.string.Contacts60, DurationFormatter.INSTANCE.formatNumberWithCommas(matches.size())));
         }
         break;
      case 11:
         DeleteGroupMemberViewModel deleteViewModel = (DeleteGroupMemberViewModel)this.target;
         String filter = (String)value;
         deleteViewModel.filterContacts(filter);
         break;
      case 12:
         GroupManageActivity groupActivity = (GroupManageActivity)this.target;
         Boolean editing = (Boolean)value;
         // Edit mode is switched off only if the view model is still in edit mode, so a false
         // emission outside edit mode does nothing.
         if(!editing.booleanValue() && groupActivity.getViewModel().getEditMode()) {
            groupActivity.switchEditMode(false, true);
         }
         break;
      case 13:
         Tab4Fragment tab4Fragment = (Tab4Fragment)this.target;
         Boolean recognized = (Boolean)value;
         if(recognized.booleanValue()) {
            ConfirmCancelDialog confirmDialog = new ConfirmCancelDialog();
            String title = tab4Fragment.getString(R.string.recognize1);
            confirmDialog.title.setValue(title);
            String content = tab4Fragment.getString(R.string.recognize2);
            confirmDialog.content.setValue(content);
            String confirmText = tab4Fragment.getString(R.string.confirm);
            confirmDialog.confirmText.setValue(confirmText);
            // SurveyNavigator runs when the user confirms the dialog.
            confirmDialog.onConfirm = new SurveyNavigator(tab4Fragment);
            FragmentManager childFragmentManager = tab4Fragment.getChildFragmentManager();
            confirmDialog.show(childFragmentManager);
         }
         break;
      case 19:
         PritaRelBinding inboundBinding = (PritaRelBinding)this.target;
         TimeUnit scrollUnit = TimeUnit.MILLISECONDS;
         ScrollToTopAction scrollAction = new ScrollToTopAction(inboundBinding);
         // The emitted value is ignored. After 100 ms, ScrollToTopAction runs on the main thread.
         Observable.just(Integer.valueOf(1)).delay(100L, scrollUnit).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackConsumer(scrollAction, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
         break;
      case 20:
         TrashBinding trashBinding = (TrashBinding)this.target;
         Boolean collapse = (Boolean)value;
         if(collapse.booleanValue()) {
            // Only true collapses the app bar. False leaves it as it is and does not expand it
            // again.
            trashBinding.appBar.setExpanded(false);
         }
         break;
      default:
         // Kind 23 reaches this branch.
         TermsAgreementFragment termsFragment = (TermsAgreementFragment)this.target;
         MutableLiveData<Boolean> allChecked = termsFragment.allChecked;
         MutableLiveData<Boolean> firstUnchecked = null;

         // Only an explicit FALSE counts as unchecked, and a null value does not. For example,
         // states [true, null] make allChecked true.
         for(MutableLiveData<Boolean> state : termsFragment.checkStates) {
            if(Objects.equals(state.getValue(), Boolean.FALSE)) {
               firstUnchecked = state;
               break;
            }
         }

         allChecked.setValue(firstUnchecked == null);
         Iterator<MutableLiveData<Boolean>> stateIterator = termsFragment.checkStates.iterator();
         int index = 0;

         // walks the states in order up to the first unchecked one
         while(stateIterator.hasNext()) {
            int next = index + 1;
            LiveData state = stateIterator.next();
            // isLastChecked is overwritten on each pass, so its final value says whether the walk
            // stopped at the last index. For example, [true, false, true] ends at index 1 and
            // gives false, while [true, true, true] ends at index 2 and gives true. An empty list
            // leaves it unchanged.
            termsFragment.isLastChecked.setValue(index == CollectionsKt.getLastIndex(termsFragment.checkStates));
            if(Objects.equals(state.getValue(), Boolean.FALSE)) {
               break;
            }

            index = next;
         }
      }

   }

   @Override
   public Object apply(Object value) {
      switch(this.kind) {
      case 1:
         UserConfigRepository configRepository = (UserConfigRepository)this.target;
         // The mapped input is ignored, and the API call's result replaces it in the chain.
         return configRepository.api.getUserConfig();
      case 2:
         Activity activity = (Activity)this.target;
         PermissionResult result = (PermissionResult)value;
         if(activity != null) {
            List<String> denied = result.deniedPermissions;
            // A null denied list is treated as empty, so nothing is shown and only the granted
            // flag is returned.
            Iterator iterator = (denied == null ? EmptyList.INSTANCE : denied).iterator();
            // only the first denied permission is reported
            if(iterator.hasNext()) {
               String permission = (String)iterator.next();
               // When Android says no rationale should be shown, the user is sent to the app's
               // settings screen. Otherwise only a toast explains that the permission was not
               // granted.
               if(!activity.shouldShowRequestPermissionRationale(permission)) {
                  String message = activity.getString(R.string.permissionNotGrantedOnlySetting);
                  AppTextUtils.showToast(message);
                  (new ActivityNavigator(activity, null)).toAppSettings().start();
               } else {
                  String message = activity.getString(R.string.permissionNotGranted);
                  AppTextUtils.showToast(message);
               }
            }
         }

         // The granted flag is returned whether or not a toast was shown.
         return result.granted;
      default:
         // Kind 14 reaches this branch. The input is ignored and the banner fetch replaces it.
         Tab4ViewModel tab4ViewModel = (Tab4ViewModel)this.target;
         return tab4ViewModel.fetchBanners();
      }
   }

   @Override
   public Object apply(Object first, Object second) {
      switch(this.kind) {
      case 15:
         AccountInfoActivity accountActivity = (AccountInfoActivity)this.target;
         Response currentPlan = (Response)first;
         Response card = (Response)second;
         MyPlan plan = (MyPlan)currentPlan.body();
         SubscriptionTier planId;
         boolean hasPaidPlan;
         if(plan != null && (planId = plan.getPlanId()) != null && (planId == SubscriptionTier.unlimited || planId == SubscriptionTier.premium)) {
            hasPaidPlan = true;
         } else {
            hasPaidPlan = false;
         }

         // A card counts as present whenever its response body is not null.
         boolean hasCard = card.body() != null;
         // This is true when either a paid plan or a card exists. Both values are computed before
         // it, so the non-short-circuit | changes nothing.
         // zip runs this on the thread of the last answer, so the value is posted.
         accountActivity.isLoading.postValue(hasPaidPlan | hasCard);
         return Unit.INSTANCE;
      case 17:
         InAppBillingViewModel billingViewModel = (InAppBillingViewModel)this.target;
         List subs = (List)first;
         List inapp = (List)second;
         // The new items are added to whatever productList already holds.
         ArrayList productList = billingViewModel.productList;
         productList.addAll(subs);
         productList.addAll(inapp);
         // Blank PurchaseItems are placed at both ends. For example, 2 subscriptions and 1 in-app
         // item give 5 entries, with blanks at index 0 and index 4.
         productList.add(0, new PurchaseItem());
         productList.add(new PurchaseItem());
         billingViewModel.products.setValue(productList);
         return Unit.INSTANCE;
      default:
         // Kind 22 reaches this branch. The first argument is the survey and the second holds the
         // user's saved answers.
         SurveyViewModel surveyViewModel = (SurveyViewModel)this.target;
         Survey survey = (Survey)first;
         SurveyAnswers myAnswers = (SurveyAnswers)second;
         int index = 0;

         // Sequences are numbered from 1 in question order, so the third question gets 3.
         for(Survey.Question question : survey.getQuestions()) {
            int sequence = index + 1;
            question.setSequence(sequence);
            SurveyAnswers.Answer answer = null;

            // Each question scans the whole answer list, and the first answer whose question id
            // matches is used.
            for(SurveyAnswers.Answer candidate : myAnswers.getAnswers()) {
               if(question.getId() == candidate.getQuestionId()) {
                  answer = candidate;
                  break;
               }
            }

            // unanswered questions get an empty answer
            if(answer == null) {
               answer = new SurveyAnswers.Answer(question.getId(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
            }

            question.setAnswer(answer);
            index = sequence;
         }

         // The values are posted, so this combiner may run on a background thread.
         surveyViewModel.questions.postValue(survey.getQuestions());
         surveyViewModel.title.postValue(survey.getTitle());
         surveyViewModel.description.postValue(survey.getDescription());
         return Unit.INSTANCE;
      }
   }

   @Override
   public void run() {
      int kind = this.kind;
      // Kind 0 clears the repository flag. Any other kind treats the target as the trash view
      // model and turns its loading state off.
      if(kind != 0) {
         CallListViewModel viewModel = (TrashViewModel)this.target;
         viewModel.setLoading(false);
      } else {
         TokenRepository repository = (TokenRepository)this.target;
         repository.isRefreshing = false;
      }

   }

   /**
    * Converts a time in microseconds into a FLAC sample number through the captured stream
    * metadata. It works only on a dispatcher built from FlacStreamMetadata.
    */
   public long timeUsToTargetTime(long timeUs) {
      return ((FlacStreamMetadata)this.target).getSampleNumber(timeUs);
   }
}
