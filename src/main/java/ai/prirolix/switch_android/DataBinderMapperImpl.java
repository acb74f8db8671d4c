/*
 * Resolves an Android layout resource id to the data binding object for an inflated view. A static
 * table maps each layout resource id to a dense local id from 1 to 180. getDataBinder looks the
 * resource id up, requires a tag on the root view and splits the local id into blocks of fifty. In
 * the block's switch it compares the tag with the one string expected for that layout before
 * constructing the binding class: ids 1 to 100 are switched inline, and ids 101 to 150 and 151 to
 * 180 go to two helper methods. Unknown layouts give null, and collectDependencies names two
 * further mappers.
 */
package ai.prirolix.switch_android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountInfoBinding2;
import app.databinding.AccountInfoSubscribeBinding2;
import app.databinding.ActionSheetBinding;
import app.databinding.ActionSheetBinding2;
import app.databinding.AddContactBinding3;
import app.databinding.AddContactBinding4;
import app.databinding.AddContactBinding6;
import app.databinding.AlertDialogBinding2;
import app.databinding.AppSettingBinding2;
import app.databinding.AreaCodeItemBinding;
import app.databinding.AuthPopUpBinding;
import app.databinding.BottomSheetBinding;
import app.databinding.BottomSheetTagsBinding;
import app.databinding.ButtonBinding;
import app.databinding.CallActivityBinding;
import app.databinding.CallAiRecognizeDialogBinding;
import app.databinding.CallControlsBinding;
import app.databinding.CallDetailActivityBinding;
import app.databinding.CallDetailBinding4;
import app.databinding.CallDetailChatBubbleBinding;
import app.databinding.CallDetailControlBinding2;
import app.databinding.CallDetailHighlightBinding2;
import app.databinding.CallDetailHighlightBinding4;
import app.databinding.CallDetailIntroBinding2;
import app.databinding.CallDetailIntroBinding4;
import app.databinding.CallDetailMoreOptionBinding;
import app.databinding.CallDetailTextEditBinding;
import app.databinding.CallDialogBinding;
import app.databinding.CallErrorReportingBinding2;
import app.databinding.CallForwardingBinding;
import app.databinding.CallForwardingDialogBinding;
import app.databinding.CallItemBinding;
import app.databinding.CallItemBinding2;
import app.databinding.CallListBinding;
import app.databinding.CallListItemBinding2;
import app.databinding.CallNumberItemBinding;
import app.databinding.CallSettingBinding2;
import app.databinding.ChatBubbleBinding;
import app.databinding.ChatBubbleOptionBinding2;
import app.databinding.ChoiceDialogBinding;
import app.databinding.ChoiceDialogBinding2;
import app.databinding.ChoiceDialogBinding3;
import app.databinding.ClickableImageBinding;
import app.databinding.CloseBindingImpl;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.ConfirmSheetBinding;
import app.databinding.ContactDetailBinding;
import app.databinding.ContactItemBinding;
import app.databinding.ContactItemBinding3;
import app.databinding.ContactItemBinding4;
import app.databinding.ContactSearchBinding2;
import app.databinding.ContactSearchBinding4;
import app.databinding.ContactSearchItemBinding;
import app.databinding.ContentEditBinding;
import app.databinding.CreateAtBinding;
import app.databinding.CurrentNumberBinding;
import app.databinding.DateBinding;
import app.databinding.DeleteAccountActivityBinding;
import app.databinding.DeleteAccountBinding2;
import app.databinding.DeleteGroupMemberBinding2;
import app.databinding.DialFragmentBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.DialogCardBinding;
import app.databinding.DismissSheetBinding;
import app.databinding.EditTextFieldBinding;
import app.databinding.FavoriteEmptyBinding;
import app.databinding.FindPasswordBinding2;
import app.databinding.FragmentBottomAgreementTermsBinding;
import app.databinding.FragmentDialogBinding;
import app.databinding.GroupItemBinding;
import app.databinding.GroupItemBinding2;
import app.databinding.GroupManageContentBinding;
import app.databinding.GroupMemberBinding;
import app.databinding.GroupNameDialogBinding;
import app.databinding.GroupSetBinding2;
import app.databinding.HomeTab1Binding;
import app.databinding.IamPortBinding2;
import app.databinding.IamPortCardRegisterBinding;
import app.databinding.ImageItemBinding;
import app.databinding.InAppBillingBinding3;
import app.databinding.InAppBillingBinding5;
import app.databinding.InboundCallSettingJpBinding;
import app.databinding.IncomingCallBinding;
import app.databinding.InputEmailBindingImpl;
import app.databinding.ItemTitleBinding;
import app.databinding.JoinPasswordBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.ManagePlanBinding;
import app.databinding.MenuListBinding;
import app.databinding.MyPageBindingImpl;
import app.databinding.NewestCurrentBinding;
import app.databinding.NoRemainedOutboundBinding2;
import app.databinding.NoteAddBinding2;
import app.databinding.NoticeItemBinding;
import app.databinding.NoticeItemBinding2;
import app.databinding.NoticesBinding2;
import app.databinding.NoticesBinding4;
import app.databinding.NoticesDetailBinding2;
import app.databinding.OptionItemBinding;
import app.databinding.OptionSheetBinding;
import app.databinding.OrderDialogBinding;
import app.databinding.PaymentConfirmDialogBinding;
import app.databinding.PhoneNumberDialogBinding;
import app.databinding.PlanDetailDialogBinding;
import app.databinding.PlanDialogBinding;
import app.databinding.PlanItemBinding2;
import app.databinding.PlanManageBinding;
import app.databinding.PlanManageBinding4;
import app.databinding.PlanManageBinding5;
import app.databinding.PlanManageItemBinding;
import app.databinding.PlanManageItemBinding2;
import app.databinding.PlanPromotionBinding2;
import app.databinding.PopupBinding;
import app.databinding.PritaRelInfoBinding2;
import app.databinding.PritaRelRequestBinding;
import app.databinding.ProfileImageBinding;
import app.databinding.RateAppBinding;
import app.databinding.RecentSearchActivityBinding2;
import app.databinding.RecentSearchBinding4;
import app.databinding.RecentSearchCountBinding;
import app.databinding.RecentSearchItemBinding;
import app.databinding.RecordingItemBinding;
import app.databinding.RecordingItemBinding2;
import app.databinding.RecyclerBinding3;
import app.databinding.RecyclerListBinding3;
import app.databinding.RecyclerListBinding4;
import app.databinding.RecyclerViewBinding2;
import app.databinding.ReferralBinding;
import app.databinding.RemainedStorageBottomBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SelectCountryBinding3;
import app.databinding.SelectCountryBindingImpl;
import app.databinding.SelectCountryCompleteBinding2;
import app.databinding.SelectableItemBinding;
import app.databinding.SelectedLabelBinding;
import app.databinding.ServerItemBinding;
import app.databinding.ShareLinkFragmentBinding;
import app.databinding.ShareOffDialogBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SplashBinding;
import app.databinding.SubscribePlanBinding;
import app.databinding.SubscribePopupBinding;
import app.databinding.SurveyActivityBinding;
import app.databinding.SurveyInfoBinding;
import app.databinding.SurveyItemBinding;
import app.databinding.SurveyItemBinding2;
import app.databinding.SurveyQuestionBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.SwitchUsageTipBinding;
import app.databinding.Tab2Binding;
import app.databinding.Tab2SearchFunctionBinding;
import app.databinding.Tab4Binding;
import app.databinding.Tab4FragmentBinding2;
import app.databinding.Tab4FragmentBinding6;
import app.databinding.Tab4SwitchNumberBinding;
import app.databinding.TabBarBinding;
import app.databinding.TabContentBinding;
import app.databinding.TextBackgroundBinding;
import app.databinding.TextBinding;
import app.databinding.TextLabelBinding2;
import app.databinding.TimelineActivityBinding;
import app.databinding.TimelineItemBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.TrashActivityBinding;
import app.databinding.TutorialBinding2;
import app.databinding.UnsubscribeConfirmBinding2;
import app.databinding.UnsubscribeReasonBinding2;
import app.databinding.UnsubscribeReasonBinding4;
import app.databinding.UpdateDialogBinding;
import app.databinding.VerificationEmailBinding2;
import app.databinding.VerifyNumberJpBinding;
import app.databinding.VideoPreviewBinding;
import app.databinding.ViewPagerEmptyBinding;
import app.databinding.VisibilityBinding;
import app.databinding.WebViewBinding;

import util.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for a binding by
 * layout id; it has no instance fields, and every lookup reads only the shared static table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id and valued by a local id from 1 to 180, assigned in alphabetical
   * order of layout name. The initial capacity equals the 180 entries put in the static block, so
   * filling it needs no regrowth. SparseIntArray.get returns 0 for a missing key, so 0 means an
   * unknown layout and no entry may use it. Adding a layout needs a new entry here and a matching
   * case in the switch for its block, or the lookup finds an id with nothing to build.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(180);
  static {
    // Activity layouts hold local ids 1 to 48; numbering starts at 1 rather than 0 because
    // getDataBinder treats 0 as an absent key.
    layoutIds.put(R.layout.activity_account_info, 1);
    layoutIds.put(R.layout.activity_account_info_subscribe, 2);
    layoutIds.put(R.layout.activity_add_contact, 3);
    layoutIds.put(R.layout.activity_alarm, 4);
    layoutIds.put(R.layout.activity_app_setting, 5);
    layoutIds.put(R.layout.activity_call, 6);
    layoutIds.put(R.layout.activity_call_detail, 7);
    layoutIds.put(R.layout.activity_call_detail_highlight, 8);
    layoutIds.put(R.layout.activity_call_detail_text_edit, 9);
    layoutIds.put(R.layout.activity_call_error_reporting, 10);
    layoutIds.put(R.layout.activity_call_setting, 11);
    layoutIds.put(R.layout.activity_contact_search, 12);
    layoutIds.put(R.layout.activity_delete_account, 13);
    layoutIds.put(R.layout.activity_delete_group_member, 14);
    layoutIds.put(R.layout.activity_find_password, 15);
    layoutIds.put(R.layout.activity_group_manage, 16);
    layoutIds.put(R.layout.activity_group_set, 17);
    layoutIds.put(R.layout.activity_iamport, 18);
    layoutIds.put(R.layout.activity_iamport_card_register, 19);
    layoutIds.put(R.layout.activity_in_app_billing, 20);
    layoutIds.put(R.layout.activity_inbound_call_setting_jp, 21);
    layoutIds.put(R.layout.activity_incoming, 22);
    layoutIds.put(R.layout.activity_input_email, 23);
    layoutIds.put(R.layout.activity_input_password, 24);
    layoutIds.put(R.layout.activity_login, 25);
    // activity_main gets 26 only from its alphabetical place; the number has no meaning beyond
    // selecting block (26 - 1) / 50 = 0 and the case for 26 there.
    layoutIds.put(R.layout.activity_main, 26);
    layoutIds.put(R.layout.activity_note_add, 27);
    layoutIds.put(R.layout.activity_notices, 28);
    layoutIds.put(R.layout.activity_notices_detail, 29);
    layoutIds.put(R.layout.activity_number_inbound_info, 30);
    layoutIds.put(R.layout.activity_number_inbound_request, 31);
    layoutIds.put(R.layout.activity_plan_manage, 32);
    layoutIds.put(R.layout.activity_plan_promotion, 33);
    layoutIds.put(R.layout.activity_recent_search, 34);
    layoutIds.put(R.layout.activity_referral, 35);
    layoutIds.put(R.layout.activity_select_country, 36);
    layoutIds.put(R.layout.activity_select_country_complete, 37);
    layoutIds.put(R.layout.activity_splash, 38);
    layoutIds.put(R.layout.activity_survey, 39);
    layoutIds.put(R.layout.activity_tab2_search_function, 40);
    layoutIds.put(R.layout.activity_timeline, 41);
    layoutIds.put(R.layout.activity_trash, 42);
    layoutIds.put(R.layout.activity_tutorial, 43);
    layoutIds.put(R.layout.activity_unsubscribe_confirm, 44);
    layoutIds.put(R.layout.activity_unsubscribe_reason, 45);
    layoutIds.put(R.layout.activity_verification_email, 46);
    layoutIds.put(R.layout.activity_verify_number, 47);
    layoutIds.put(R.layout.activity_webview, 48);
    // Dialog layouts take ids 49 to 69 and straddle the first block boundary: dialog_alarm_off at
    // 50 lands in block 0 and dialog_basic at 51 in block 1, so the two are handled in different
    // switches.
    layoutIds.put(R.layout.dialog_add_group, 49);
    layoutIds.put(R.layout.dialog_alarm_off, 50);
    layoutIds.put(R.layout.dialog_basic, 51);
    layoutIds.put(R.layout.dialog_basic_two_button, 52);
    layoutIds.put(R.layout.dialog_basic_two_button2, 53);
    layoutIds.put(R.layout.dialog_call_ai_recognize, 54);
    layoutIds.put(R.layout.dialog_chat_bubble_option, 55);
    layoutIds.put(R.layout.dialog_force_update, 56);
    layoutIds.put(R.layout.dialog_noti_two_button_image_link, 57);
    layoutIds.put(R.layout.dialog_noti_update, 58);
    layoutIds.put(R.layout.dialog_number_inbound_cancel, 59);
    layoutIds.put(R.layout.dialog_payment_info, 60);
    layoutIds.put(R.layout.dialog_payment_info_upgrade, 61);
    layoutIds.put(R.layout.dialog_payment_product_item_info, 62);
    layoutIds.put(R.layout.dialog_plan_update, 63);
    layoutIds.put(R.layout.dialog_reset_password, 64);
    layoutIds.put(R.layout.dialog_share_off, 65);
    layoutIds.put(R.layout.dialog_survey_select, 66);
    layoutIds.put(R.layout.dialog_unsubscribe_confirm, 67);
    layoutIds.put(R.layout.dialog_version_info, 68);
    layoutIds.put(R.layout.dialog_version_update, 69);
    // Fragment layouts take ids 70 to 106; fragment_request_identity_verification at 100 is the
    // last id handled inline, and fragment_switch_usage_tip at 101 is the first one sent to
    // getDataBinderForIds101To150.
    layoutIds.put(R.layout.fragment_banners, 70);
    layoutIds.put(R.layout.fragment_bottom_agreement_terms, 71);
    layoutIds.put(R.layout.fragment_bottom_call_detail_intro, 72);
    layoutIds.put(R.layout.fragment_bottom_contact_call, 73);
    layoutIds.put(R.layout.fragment_bottom_contact_edit, 74);
    layoutIds.put(R.layout.fragment_bottom_contact_setting, 75);
    layoutIds.put(R.layout.fragment_bottom_delete_account, 76);
    layoutIds.put(R.layout.fragment_bottom_delete_confirm, 77);
    layoutIds.put(R.layout.fragment_bottom_email_login, 78);
    layoutIds.put(R.layout.fragment_bottom_identity_verification, 79);
    layoutIds.put(R.layout.fragment_bottom_logout, 80);
    layoutIds.put(R.layout.fragment_bottom_no_remained_outbound, 81);
    layoutIds.put(R.layout.fragment_bottom_note, 82);
    layoutIds.put(R.layout.fragment_bottom_number_area, 83);
    layoutIds.put(R.layout.fragment_bottom_number_inbound, 84);
    layoutIds.put(R.layout.fragment_bottom_redecoding_country, 85);
    layoutIds.put(R.layout.fragment_bottom_remained_storage, 86);
    layoutIds.put(R.layout.fragment_bottom_request_subscribe, 87);
    layoutIds.put(R.layout.fragment_bottom_server_select, 88);
    layoutIds.put(R.layout.fragment_call_detail_control, 89);
    layoutIds.put(R.layout.fragment_call_detail_keyword, 90);
    layoutIds.put(R.layout.fragment_call_detail_more_option, 91);
    layoutIds.put(R.layout.fragment_call_detail_share_link, 92);
    layoutIds.put(R.layout.fragment_call_forwarding_setting, 93);
    layoutIds.put(R.layout.fragment_call_function, 94);
    layoutIds.put(R.layout.fragment_cant_see_authentication_mail, 95);
    layoutIds.put(R.layout.fragment_number_inbound, 96);
    layoutIds.put(R.layout.fragment_number_outbound, 97);
    layoutIds.put(R.layout.fragment_number_twilio, 98);
    layoutIds.put(R.layout.fragment_quick_indicator, 99);
    layoutIds.put(R.layout.fragment_request_identity_verification, 100);
    layoutIds.put(R.layout.fragment_switch_usage_tip, 101);
    layoutIds.put(R.layout.fragment_tab1, 102);
    layoutIds.put(R.layout.fragment_tab2, 103);
    layoutIds.put(R.layout.fragment_tab3, 104);
    layoutIds.put(R.layout.fragment_tab4, 105);
    layoutIds.put(R.layout.fragment_usage_plan, 106);
    // List item layouts run from 107 to 171 across blocks 2 and 3; list_notification at 150 is the
    // last id of the first helper and list_number at 151 the first of the second.
    layoutIds.put(R.layout.list_add_number, 107);
    layoutIds.put(R.layout.list_alarm, 108);
    layoutIds.put(R.layout.list_banner, 109);
    layoutIds.put(R.layout.list_billing_product, 110);
    layoutIds.put(R.layout.list_billing_product_footer, 111);
    layoutIds.put(R.layout.list_billing_product_header, 112);
    layoutIds.put(R.layout.list_call, 113);
    layoutIds.put(R.layout.list_call_date, 114);
    layoutIds.put(R.layout.list_call_detail_date, 115);
    layoutIds.put(R.layout.list_call_detail_lang, 116);
    layoutIds.put(R.layout.list_call_detail_my, 117);
    layoutIds.put(R.layout.list_call_detail_recording, 118);
    layoutIds.put(R.layout.list_call_detail_start, 119);
    layoutIds.put(R.layout.list_call_detail_you, 120);
    layoutIds.put(R.layout.list_call_empty, 121);
    layoutIds.put(R.layout.list_call_highlight, 122);
    layoutIds.put(R.layout.list_call_highlight_header, 123);
    layoutIds.put(R.layout.list_call_pager, 124);
    layoutIds.put(R.layout.list_calling_part_my, 125);
    layoutIds.put(R.layout.list_calling_part_recording, 126);
    layoutIds.put(R.layout.list_calling_part_start, 127);
    layoutIds.put(R.layout.list_calling_part_you, 128);
    layoutIds.put(R.layout.list_chat_button, 129);
    layoutIds.put(R.layout.list_chat_me, 130);
    layoutIds.put(R.layout.list_chat_menu, 131);
    layoutIds.put(R.layout.list_chat_you, 132);
    layoutIds.put(R.layout.list_contact, 133);
    layoutIds.put(R.layout.list_contact_call, 134);
    layoutIds.put(R.layout.list_contact_group_plus, 135);
    layoutIds.put(R.layout.list_contact_group_title, 136);
    layoutIds.put(R.layout.list_contact_search, 137);
    layoutIds.put(R.layout.list_contact_search_result, 138);
    layoutIds.put(R.layout.list_contact_select, 139);
    layoutIds.put(R.layout.list_contact_title, 140);
    layoutIds.put(R.layout.list_country, 141);
    layoutIds.put(R.layout.list_delete_group_member, 142);
    layoutIds.put(R.layout.list_delete_reason, 143);
    layoutIds.put(R.layout.list_dummy_noti, 144);
    layoutIds.put(R.layout.list_group_edit, 145);
    layoutIds.put(R.layout.list_group_manager, 146);
    layoutIds.put(R.layout.list_group_set, 147);
    layoutIds.put(R.layout.list_keyword, 148);
    layoutIds.put(R.layout.list_newbi_banner, 149);
    layoutIds.put(R.layout.list_notification, 150);
    layoutIds.put(R.layout.list_number, 151);
    layoutIds.put(R.layout.list_number_area, 152);
    layoutIds.put(R.layout.list_number_timeline, 153);
    layoutIds.put(R.layout.list_plan_item, 154);
    layoutIds.put(R.layout.list_plan_normal, 155);
    layoutIds.put(R.layout.list_plan_sales, 156);
    layoutIds.put(R.layout.list_quick_indicator, 157);
    layoutIds.put(R.layout.list_redecoding, 158);
    layoutIds.put(R.layout.list_search, 159);
    layoutIds.put(R.layout.list_search_call_title, 160);
    layoutIds.put(R.layout.list_search_contact, 161);
    layoutIds.put(R.layout.list_search_contacts_title, 162);
    layoutIds.put(R.layout.list_search_title, 163);
    layoutIds.put(R.layout.list_server, 164);
    layoutIds.put(R.layout.list_survey_answer, 165);
    layoutIds.put(R.layout.list_survey_multi, 166);
    layoutIds.put(R.layout.list_survey_selection, 167);
    layoutIds.put(R.layout.list_survey_single, 168);
    layoutIds.put(R.layout.list_survey_text, 169);
    layoutIds.put(R.layout.list_tutorial, 170);
    layoutIds.put(R.layout.list_unsubscribe_reason, 171);
    // Page, plan dialog and view layouts take the remaining ids 172 to 180, all in block 3.
    layoutIds.put(R.layout.page_call_detail_intro, 172);
    layoutIds.put(R.layout.page_plan1, 173);
    layoutIds.put(R.layout.page_plan2, 174);
    layoutIds.put(R.layout.plan_change_dialog_basic, 175);
    layoutIds.put(R.layout.plan_detail_dialog_basic, 176);
    layoutIds.put(R.layout.view_activity_header_popup, 177);
    layoutIds.put(R.layout.view_appbar, 178);
    layoutIds.put(R.layout.view_dial_keypad, 179);
    // 180 is the highest local id, and (180 - 1) / 50 = 3 is the last block getDataBinder
    // dispatches; an entry numbered above 180 would reach no case and produce null until a case
    // for it is added.
    layoutIds.put(R.layout.view_edittext, 180);
  }
  /**
   * Returns a new list on each call holding two mappers: the androidx base adapters mapper and the
   * one from the baseview package. A merged lookup can consult these for layouts this table does
   * not hold, so getDataBinder returns null instead of throwing for an unknown id.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Both dependency classes are written fully qualified because they share the simple name
    // DataBinderMapperImpl with this class, and importing them would clash.
    result.add(new com.redbible.baseview.DataBinderMapperImpl());
    return result;
  }
  /**
   * Resolves a binding from a single root view. Example: the resource id of activity_login maps to
   * 25, and a view tagged layout/activity_login_0 gives block (25 - 1) / 50 = 0 and a new
   * LoginBinding. The same id with any other tag throws IllegalArgumentException, and a view with
   * no tag throws RuntimeException. A resource id absent from layoutIds returns null without the
   * tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id not in the table yields 0 from SparseIntArray.get rather than an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive values are table entries; the tag is read after this check, so an unknown
    // layout is passed over even when its view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed to the helpers, so every comparison in this call sees
      // the same value.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched to any case, so this fails at once
      // instead of returning null and letting the caller look elsewhere.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in blocks of 50.
      int block = (localizedLayoutId - 1) / 50;
      // Block 0 covers ids 1 to 50, from activity_account_info to dialog_alarm_off.
      if(block == 0) {
      // Each case below has one shape: compare the expected tag with equals called on the literal,
      // construct the binding on a match, otherwise throw. None falls through to the next case.
      switch(localizedLayoutId) {
        // Id 1 is the lowest local id; the expected tag wraps the layout name in the layout/
        // prefix and the _0 suffix, and the comparison is exact and case-sensitive.
        case  1: {
          // Calling equals on the string literal means a tag of a non-String type simply fails the
          // test instead of raising ClassCastException.
          if ("layout/activity_account_info_0".equals(tag)) {
            // A new binding object is built on every successful call; nothing is cached in this
            // mapper.
            return new AccountInfoBinding2(bindingComponent, view);
          }
          // The message names the expected layout and appends the tag actually found, so a view
          // inflated from another layout, or an altered tag, shows up in the exception text.
          throw new IllegalArgumentException(Strings.concat("The tag for activity_account_info is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_account_info_subscribe_0".equals(tag)) {
            return new AccountInfoSubscribeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_account_info_subscribe is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_add_contact_0".equals(tag)) {
            return new AddContactBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_add_contact is invalid. Received: ", tag));
        }
        // activity_alarm is bound by NoticesBinding4, while activity_notices at id 28 uses
        // NoticesBinding2. The class name does not follow the layout name, so this case is the
        // record of which class serves the layout.
        case  4: {
          if ("layout/activity_alarm_0".equals(tag)) {
            return new NoticesBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_alarm is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/activity_app_setting_0".equals(tag)) {
            return new AppSettingBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_app_setting is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/activity_call_0".equals(tag)) {
            return new CallActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_call is invalid. Received: ", tag));
        }
        // Ids 7 and 8 both begin with activity_call_detail, but each has its own tag string and
        // binding class, so a view inflated from one never passes the other's test.
        case  7: {
          if ("layout/activity_call_detail_0".equals(tag)) {
            return new CallDetailBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_call_detail is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/activity_call_detail_highlight_0".equals(tag)) {
            return new CallDetailHighlightBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_call_detail_highlight is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/activity_call_detail_text_edit_0".equals(tag)) {
            return new CallDetailTextEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_call_detail_text_edit is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/activity_call_error_reporting_0".equals(tag)) {
            return new CallErrorReportingBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_call_error_reporting is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/activity_call_setting_0".equals(tag)) {
            return new CallSettingBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_call_setting is invalid. Received: ", tag));
        }
        // activity_contact_search uses ContactSearchBinding4, while list_contact_search at id 137
        // uses ContactSearchBinding2; the numbered suffixes mark separate classes.
        case  12: {
          if ("layout/activity_contact_search_0".equals(tag)) {
            return new ContactSearchBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_contact_search is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new DeleteAccountActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_delete_account is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/activity_delete_group_member_0".equals(tag)) {
            return new DeleteGroupMemberBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_delete_group_member is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/activity_find_password_0".equals(tag)) {
            return new FindPasswordBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_find_password is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/activity_group_manage_0".equals(tag)) {
            return new GroupManageContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_group_manage is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/activity_group_set_0".equals(tag)) {
            return new GroupSetBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_group_set is invalid. Received: ", tag));
        }
        // Ids 18 and 19 share the activity_iamport prefix; the tag test is exact, so a view tagged
        // for activity_iamport_card_register that arrives under id 18 throws instead of matching
        // the shorter name.
        case  18: {
          if ("layout/activity_iamport_0".equals(tag)) {
            return new IamPortBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_iamport is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/activity_iamport_card_register_0".equals(tag)) {
            return new IamPortCardRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_iamport_card_register is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/activity_in_app_billing_0".equals(tag)) {
            return new InAppBillingBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_in_app_billing is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/activity_inbound_call_setting_jp_0".equals(tag)) {
            return new InboundCallSettingJpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_inbound_call_setting_jp is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/activity_incoming_0".equals(tag)) {
            return new IncomingCallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_incoming is invalid. Received: ", tag));
        }
        // InputEmailBindingImpl is constructed the same way as the classes without the Impl
        // suffix: component first, root view second.
        case  23: {
          if ("layout/activity_input_email_0".equals(tag)) {
            return new InputEmailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_input_email is invalid. Received: ", tag));
        }
        // activity_input_password is served by JoinPasswordBinding; the layout and class names
        // differ here, as in many cases, so renaming either one means updating this pairing too.
        case  24: {
          if ("layout/activity_input_password_0".equals(tag)) {
            return new JoinPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_input_password is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_login is invalid. Received: ", tag));
        }
        // activity_main, id 26, returns TabBarBinding, and a view from this layout must carry
        // exactly layout/activity_main_0.
        case  26: {
          if ("layout/activity_main_0".equals(tag)) {
            return new TabBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/activity_note_add_0".equals(tag)) {
            return new NoteAddBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_note_add is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/activity_notices_0".equals(tag)) {
            return new NoticesBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_notices is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/activity_notices_detail_0".equals(tag)) {
            return new NoticesDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_notices_detail is invalid. Received: ", tag));
        }
        // Ids 30 and 31 are the inbound number layouts, bound by PritaRelInfoBinding2 and
        // PritaRelRequestBinding respectively.
        case  30: {
          if ("layout/activity_number_inbound_info_0".equals(tag)) {
            return new PritaRelInfoBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_number_inbound_info is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/activity_number_inbound_request_0".equals(tag)) {
            return new PritaRelRequestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_number_inbound_request is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/activity_plan_manage_0".equals(tag)) {
            return new ManagePlanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_plan_manage is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/activity_plan_promotion_0".equals(tag)) {
            return new PlanPromotionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_plan_promotion is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/activity_recent_search_0".equals(tag)) {
            return new RecentSearchActivityBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_recent_search is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/activity_referral_0".equals(tag)) {
            return new ReferralBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_referral is invalid. Received: ", tag));
        }
        // activity_select_country uses SelectCountryBindingImpl, and list_country at id 141 uses
        // SelectCountryBinding3; the two are distinct classes.
        case  36: {
          if ("layout/activity_select_country_0".equals(tag)) {
            return new SelectCountryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_select_country is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/activity_select_country_complete_0".equals(tag)) {
            return new SelectCountryCompleteBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_select_country_complete is invalid. Received: ", tag));
        }
        // Id 38 for activity_splash is found through block (38 - 1) / 50 = 0.
        case  38: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/activity_survey_0".equals(tag)) {
            return new SurveyActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_survey is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/activity_tab2_search_function_0".equals(tag)) {
            return new Tab2SearchFunctionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_tab2_search_function is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/activity_timeline_0".equals(tag)) {
            return new TimelineActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_timeline is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/activity_trash_0".equals(tag)) {
            return new TrashActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_trash is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new TutorialBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_tutorial is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/activity_unsubscribe_confirm_0".equals(tag)) {
            return new UnsubscribeConfirmBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_unsubscribe_confirm is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/activity_unsubscribe_reason_0".equals(tag)) {
            return new UnsubscribeReasonBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_unsubscribe_reason is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/activity_verification_email_0".equals(tag)) {
            return new VerificationEmailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_verification_email is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/activity_verify_number_0".equals(tag)) {
            return new VerifyNumberJpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_verify_number is invalid. Received: ", tag));
        }
        // Id 48, activity_webview, is the last activity layout in the table.
        case  48: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_webview is invalid. Received: ", tag));
        }
        // Dialog layouts begin at 49, so the first two of them share block 0 with the activity
        // layouts.
        case  49: {
          if ("layout/dialog_add_group_0".equals(tag)) {
            return new GroupNameDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_add_group is invalid. Received: ", tag));
        }
        // Id 50 is the top of block 0, since (50 - 1) / 50 = 0.
        case  50: {
          if ("layout/dialog_alarm_off_0".equals(tag)) {
            return new ConfirmDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_alarm_off is invalid. Received: ", tag));
        }
      }
      // Returning here keeps a block-0 id from reaching the block checks below. Only an id in this
      // block with no case in the switch gets here, and it yields null rather than an exception.
      return null;
      }
      // Block 1 covers ids 51 to 100: the rest of the dialogs and the fragment layouts up to 100.
      if(block == 1) {
      // Same case shape as block 0; the block test has already bounded the id, so this switch only
      // picks among fifty values.
      switch(localizedLayoutId) {
        // Id 51 is the first of block 1: (51 - 1) / 50 = 1.
        case  51: {
          if ("layout/dialog_basic_0".equals(tag)) {
            return new AlertDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_basic is invalid. Received: ", tag));
        }
        // dialog_basic_two_button and dialog_basic_two_button2, ids 52 and 53, differ only by a
        // trailing 2 before _0, and exact equality keeps their tags apart.
        case  52: {
          if ("layout/dialog_basic_two_button_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_basic_two_button is invalid. Received: ", tag));
        }
        case  53: {
          if ("layout/dialog_basic_two_button2_0".equals(tag)) {
            return new DialogButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_basic_two_button2 is invalid. Received: ", tag));
        }
        case  54: {
          if ("layout/dialog_call_ai_recognize_0".equals(tag)) {
            return new CallAiRecognizeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_call_ai_recognize is invalid. Received: ", tag));
        }
        case  55: {
          if ("layout/dialog_chat_bubble_option_0".equals(tag)) {
            return new ChatBubbleOptionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_chat_bubble_option is invalid. Received: ", tag));
        }
        // dialog_force_update is bound by RateAppBinding.
        case  56: {
          if ("layout/dialog_force_update_0".equals(tag)) {
            return new RateAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_force_update is invalid. Received: ", tag));
        }
        case  57: {
          if ("layout/dialog_noti_two_button_image_link_0".equals(tag)) {
            return new DialogCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_noti_two_button_image_link is invalid. Received: ", tag));
        }
        case  58: {
          if ("layout/dialog_noti_update_0".equals(tag)) {
            return new UpdateDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_noti_update is invalid. Received: ", tag));
        }
        // ChoiceDialogBinding2 here, ChoiceDialogBinding at id 66 and ChoiceDialogBinding3 at id
        // 76 are three separate classes for three layouts.
        case  59: {
          if ("layout/dialog_number_inbound_cancel_0".equals(tag)) {
            return new ChoiceDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_number_inbound_cancel is invalid. Received: ", tag));
        }
        // dialog_payment_info and dialog_payment_info_upgrade, ids 60 and 61, are bound by
        // PlanDialogBinding and OrderDialogBinding; the shared prefix does not mean a shared
        // class.
        case  60: {
          if ("layout/dialog_payment_info_0".equals(tag)) {
            return new PlanDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_payment_info is invalid. Received: ", tag));
        }
        case  61: {
          if ("layout/dialog_payment_info_upgrade_0".equals(tag)) {
            return new OrderDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_payment_info_upgrade is invalid. Received: ", tag));
        }
        case  62: {
          if ("layout/dialog_payment_product_item_info_0".equals(tag)) {
            return new PlanItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_payment_product_item_info is invalid. Received: ", tag));
        }
        case  63: {
          if ("layout/dialog_plan_update_0".equals(tag)) {
            return new FragmentDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_plan_update is invalid. Received: ", tag));
        }
        case  64: {
          if ("layout/dialog_reset_password_0".equals(tag)) {
            return new PopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_reset_password is invalid. Received: ", tag));
        }
        case  65: {
          if ("layout/dialog_share_off_0".equals(tag)) {
            return new ShareOffDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_share_off is invalid. Received: ", tag));
        }
        case  66: {
          if ("layout/dialog_survey_select_0".equals(tag)) {
            return new ChoiceDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_survey_select is invalid. Received: ", tag));
        }
        case  67: {
          if ("layout/dialog_unsubscribe_confirm_0".equals(tag)) {
            return new PaymentConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_unsubscribe_confirm is invalid. Received: ", tag));
        }
        // The two version dialogs, ids 68 and 69, return CurrentNumberBinding and
        // NewestCurrentBinding.
        case  68: {
          if ("layout/dialog_version_info_0".equals(tag)) {
            return new CurrentNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_version_info is invalid. Received: ", tag));
        }
        case  69: {
          if ("layout/dialog_version_update_0".equals(tag)) {
            return new NewestCurrentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_version_update is invalid. Received: ", tag));
        }
        // Fragment layouts start at id 70 with fragment_banners, which is bound by
        // ViewPagerEmptyBinding.
        case  70: {
          if ("layout/fragment_banners_0".equals(tag)) {
            return new ViewPagerEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_banners is invalid. Received: ", tag));
        }
        // Here the class name is the layout name in camel case with Binding appended, unlike most
        // of its neighbours.
        case  71: {
          if ("layout/fragment_bottom_agreement_terms_0".equals(tag)) {
            return new FragmentBottomAgreementTermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_agreement_terms is invalid. Received: ", tag));
        }
        case  72: {
          if ("layout/fragment_bottom_call_detail_intro_0".equals(tag)) {
            return new CallDetailIntroBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_call_detail_intro is invalid. Received: ", tag));
        }
        // Bottom sheet fragments run from 71 to 88; several use list-like class names, such as
        // RecyclerListBinding3 here and RecyclerListBinding4 at id 88.
        case  73: {
          if ("layout/fragment_bottom_contact_call_0".equals(tag)) {
            return new RecyclerListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_contact_call is invalid. Received: ", tag));
        }
        case  74: {
          if ("layout/fragment_bottom_contact_edit_0".equals(tag)) {
            return new OptionSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_contact_edit is invalid. Received: ", tag));
        }
        case  75: {
          if ("layout/fragment_bottom_contact_setting_0".equals(tag)) {
            return new ActionSheetBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_contact_setting is invalid. Received: ", tag));
        }
        case  76: {
          if ("layout/fragment_bottom_delete_account_0".equals(tag)) {
            return new ChoiceDialogBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_delete_account is invalid. Received: ", tag));
        }
        case  77: {
          if ("layout/fragment_bottom_delete_confirm_0".equals(tag)) {
            return new BottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_delete_confirm is invalid. Received: ", tag));
        }
        case  78: {
          if ("layout/fragment_bottom_email_login_0".equals(tag)) {
            return new LoginFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_email_login is invalid. Received: ", tag));
        }
        case  79: {
          if ("layout/fragment_bottom_identity_verification_0".equals(tag)) {
            return new AuthPopUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_identity_verification is invalid. Received: ", tag));
        }
        // fragment_bottom_logout returns ConfirmSheetBinding.
        case  80: {
          if ("layout/fragment_bottom_logout_0".equals(tag)) {
            return new ConfirmSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_logout is invalid. Received: ", tag));
        }
        case  81: {
          if ("layout/fragment_bottom_no_remained_outbound_0".equals(tag)) {
            return new NoRemainedOutboundBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_no_remained_outbound is invalid. Received: ", tag));
        }
        case  82: {
          if ("layout/fragment_bottom_note_0".equals(tag)) {
            return new BottomSheetTagsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_note is invalid. Received: ", tag));
        }
        case  83: {
          if ("layout/fragment_bottom_number_area_0".equals(tag)) {
            return new SearchBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_number_area is invalid. Received: ", tag));
        }
        case  84: {
          if ("layout/fragment_bottom_number_inbound_0".equals(tag)) {
            return new CallForwardingDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_number_inbound is invalid. Received: ", tag));
        }
        case  85: {
          if ("layout/fragment_bottom_redecoding_country_0".equals(tag)) {
            return new RecyclerViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_redecoding_country is invalid. Received: ", tag));
        }
        case  86: {
          if ("layout/fragment_bottom_remained_storage_0".equals(tag)) {
            return new RemainedStorageBottomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_remained_storage is invalid. Received: ", tag));
        }
        case  87: {
          if ("layout/fragment_bottom_request_subscribe_0".equals(tag)) {
            return new SubscribePopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_request_subscribe is invalid. Received: ", tag));
        }
        case  88: {
          if ("layout/fragment_bottom_server_select_0".equals(tag)) {
            return new RecyclerListBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bottom_server_select is invalid. Received: ", tag));
        }
        case  89: {
          if ("layout/fragment_call_detail_control_0".equals(tag)) {
            return new CallDetailControlBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_call_detail_control is invalid. Received: ", tag));
        }
        // fragment_call_detail_keyword returns RecyclerBinding3.
        case  90: {
          if ("layout/fragment_call_detail_keyword_0".equals(tag)) {
            return new RecyclerBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_call_detail_keyword is invalid. Received: ", tag));
        }
        case  91: {
          if ("layout/fragment_call_detail_more_option_0".equals(tag)) {
            return new CallDetailMoreOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_call_detail_more_option is invalid. Received: ", tag));
        }
        case  92: {
          if ("layout/fragment_call_detail_share_link_0".equals(tag)) {
            return new ShareLinkFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_call_detail_share_link is invalid. Received: ", tag));
        }
        case  93: {
          if ("layout/fragment_call_forwarding_setting_0".equals(tag)) {
            return new DismissSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_call_forwarding_setting is invalid. Received: ", tag));
        }
        case  94: {
          if ("layout/fragment_call_function_0".equals(tag)) {
            return new CallControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_call_function is invalid. Received: ", tag));
        }
        case  95: {
          if ("layout/fragment_cant_see_authentication_mail_0".equals(tag)) {
            return new ActionSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_cant_see_authentication_mail is invalid. Received: ", tag));
        }
        // Ids 96, 97 and 98 are the number fragments, bound by CallForwardingBinding,
        // Tab4FragmentBinding6 and Tab4SwitchNumberBinding.
        case  96: {
          if ("layout/fragment_number_inbound_0".equals(tag)) {
            return new CallForwardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_number_inbound is invalid. Received: ", tag));
        }
        case  97: {
          if ("layout/fragment_number_outbound_0".equals(tag)) {
            return new Tab4FragmentBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_number_outbound is invalid. Received: ", tag));
        }
        case  98: {
          if ("layout/fragment_number_twilio_0".equals(tag)) {
            return new Tab4SwitchNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_number_twilio is invalid. Received: ", tag));
        }
        case  99: {
          if ("layout/fragment_quick_indicator_0".equals(tag)) {
            return new TabContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_quick_indicator is invalid. Received: ", tag));
        }
        // Id 100 is the top of block 1 because (100 - 1) / 50 = 1; id 101 moves to block 2 and the
        // first helper.
        case  100: {
          if ("layout/fragment_request_identity_verification_0".equals(tag)) {
            return new MyPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_request_identity_verification is invalid. Received: ", tag));
        }
      }
      // As in block 0, this return stops a block-1 id from reaching the helper calls and gives
      // null if no case matched.
      return null;
      }
      // Block 2 covers ids 101 to 150; the tag, already checked for null, is passed along so the
      // helper does not read it again.
      if(block == 2) {
        // The helper's result is returned unchanged, including its null for an id outside 101 to
        // 150.
        return getDataBinderForIds101To150(bindingComponent, view, localizedLayoutId, tag);
      }
      // Block 3 covers ids 151 to 180; for example id 180 gives (180 - 1) / 50 = 3.
      if(block == 3) {
        // The tag already passed the null check above, so the second helper only compares it.
        return getDataBinderForIds151To180(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for a resource id absent from layoutIds, or for a local id above 200 whose block
    // exceeds 3; null tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for a binding that spans several root views, using the first view's tag. With no views
   * it returns null at once, and for a mapped id whose first view has no tag it throws. In every
   * other case it returns null, since no local id in this table is resolved here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and length checks come first so that views[0] below is never read from an empty or
    // missing array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 again marks an unknown layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is not read.
      final Object tag = views[0].getTag();
      // Applies the single-view rule that a mapped layout must have a tagged root view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers must expect null even for ids present
    // in layoutIds.
    return null;
  }

  /**
   * Builds the binding for local ids 101 to 150: the fragments from fragment_switch_usage_tip on
   * and the list layouts through list_notification. It expects an id already looked up and the
   * non-null tag from getDataBinder. Because it is public, a caller passing a null tag gets the
   * IllegalArgumentException for that id, as no literal equals null. An id outside the range
   * reaches the default and returns null.
   */
  public final ViewDataBinding getDataBinderForIds101To150(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
      // Same compare, construct or throw pattern as the inline switches; any case added here must
      // throw on a mismatched tag rather than fall through.
      switch(localizedLayoutId) {
        // Id 101 is the first of block 2: (101 - 1) / 50 = 2.
        case  101: {
          if ("layout/fragment_switch_usage_tip_0".equals(tag)) {
            return new SwitchUsageTipBinding(bindingComponent, view);
          }
          // The tag is appended as received, so a view tagged for a neighbouring layout names that
          // layout in the message.
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_switch_usage_tip is invalid. Received: ", tag));
        }
        // The four tab fragments, ids 102 to 105, are bound by HomeTab1Binding, Tab2Binding,
        // DialFragmentBinding and Tab4FragmentBinding2.
        case  102: {
          if ("layout/fragment_tab1_0".equals(tag)) {
            return new HomeTab1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_tab1 is invalid. Received: ", tag));
        }
        case  103: {
          if ("layout/fragment_tab2_0".equals(tag)) {
            return new Tab2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_tab2 is invalid. Received: ", tag));
        }
        case  104: {
          if ("layout/fragment_tab3_0".equals(tag)) {
            return new DialFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_tab3 is invalid. Received: ", tag));
        }
        case  105: {
          if ("layout/fragment_tab4_0".equals(tag)) {
            return new Tab4FragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_tab4 is invalid. Received: ", tag));
        }
        // fragment_usage_plan returns Tab4Binding, a different class from the Tab4FragmentBinding2
        // used for fragment_tab4.
        case  106: {
          if ("layout/fragment_usage_plan_0".equals(tag)) {
            return new Tab4Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_usage_plan is invalid. Received: ", tag));
        }
        // List layouts begin at id 107 with list_add_number.
        case  107: {
          if ("layout/list_add_number_0".equals(tag)) {
            return new AddContactBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_add_number is invalid. Received: ", tag));
        }
        // list_alarm returns NoticeItemBinding, and list_notification at id 150 returns
        // NoticeItemBinding2.
        case  108: {
          if ("layout/list_alarm_0".equals(tag)) {
            return new NoticeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_alarm is invalid. Received: ", tag));
        }
        case  109: {
          if ("layout/list_banner_0".equals(tag)) {
            return new ProfileImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_banner is invalid. Received: ", tag));
        }
        // The billing product list has three layouts, ids 110 to 112, for the row, footer and
        // header, and each has its own class and tag.
        case  110: {
          if ("layout/list_billing_product_0".equals(tag)) {
            return new SubscribePlanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_billing_product is invalid. Received: ", tag));
        }
        case  111: {
          if ("layout/list_billing_product_footer_0".equals(tag)) {
            return new InAppBillingBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_billing_product_footer is invalid. Received: ", tag));
        }
        case  112: {
          if ("layout/list_billing_product_header_0".equals(tag)) {
            return new VisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_billing_product_header is invalid. Received: ", tag));
        }
        // list_call at 113 and list_call_date at 114 are separate view types; each root must carry
        // the tag of its own layout.
        case  113: {
          if ("layout/list_call_0".equals(tag)) {
            return new CallListItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call is invalid. Received: ", tag));
        }
        case  114: {
          if ("layout/list_call_date_0".equals(tag)) {
            return new DateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_date is invalid. Received: ", tag));
        }
        // Ids 115 to 120 are the call detail list rows; the my and you rows are bound by
        // ChatBubbleBinding and CallDetailChatBubbleBinding.
        case  115: {
          if ("layout/list_call_detail_date_0".equals(tag)) {
            return new CreateAtBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_detail_date is invalid. Received: ", tag));
        }
        case  116: {
          if ("layout/list_call_detail_lang_0".equals(tag)) {
            return new CallDetailActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_detail_lang is invalid. Received: ", tag));
        }
        case  117: {
          if ("layout/list_call_detail_my_0".equals(tag)) {
            return new ChatBubbleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_detail_my is invalid. Received: ", tag));
        }
        case  118: {
          if ("layout/list_call_detail_recording_0".equals(tag)) {
            return new RecordingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_detail_recording is invalid. Received: ", tag));
        }
        case  119: {
          if ("layout/list_call_detail_start_0".equals(tag)) {
            return new SelectedLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_detail_start is invalid. Received: ", tag));
        }
        case  120: {
          if ("layout/list_call_detail_you_0".equals(tag)) {
            return new CallDetailChatBubbleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_detail_you is invalid. Received: ", tag));
        }
        case  121: {
          if ("layout/list_call_empty_0".equals(tag)) {
            return new FavoriteEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_empty is invalid. Received: ", tag));
        }
        case  122: {
          if ("layout/list_call_highlight_0".equals(tag)) {
            return new CallDetailHighlightBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_highlight is invalid. Received: ", tag));
        }
        // list_call_highlight_header returns TextBinding; it sits next to list_call_highlight at
        // 122 with its own class.
        case  123: {
          if ("layout/list_call_highlight_header_0".equals(tag)) {
            return new TextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_highlight_header is invalid. Received: ", tag));
        }
        case  124: {
          if ("layout/list_call_pager_0".equals(tag)) {
            return new CallListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_call_pager is invalid. Received: ", tag));
        }
        // Ids 125 to 128 are the calling_part rows, parallel to the call detail rows at 117 to 120
        // but with their own classes; a view tagged for one set never passes a case in the other.
        case  125: {
          if ("layout/list_calling_part_my_0".equals(tag)) {
            return new CallItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_calling_part_my is invalid. Received: ", tag));
        }
        case  126: {
          if ("layout/list_calling_part_recording_0".equals(tag)) {
            return new RecordingItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_calling_part_recording is invalid. Received: ", tag));
        }
        case  127: {
          if ("layout/list_calling_part_start_0".equals(tag)) {
            return new SelectableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_calling_part_start is invalid. Received: ", tag));
        }
        case  128: {
          if ("layout/list_calling_part_you_0".equals(tag)) {
            return new CallItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_calling_part_you is invalid. Received: ", tag));
        }
        // The chat rows occupy ids 129 to 132.
        case  129: {
          if ("layout/list_chat_button_0".equals(tag)) {
            return new ButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_chat_button is invalid. Received: ", tag));
        }
        case  130: {
          if ("layout/list_chat_me_0".equals(tag)) {
            return new SimpleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_chat_me is invalid. Received: ", tag));
        }
        case  131: {
          if ("layout/list_chat_menu_0".equals(tag)) {
            return new MenuListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_chat_menu is invalid. Received: ", tag));
        }
        case  132: {
          if ("layout/list_chat_you_0".equals(tag)) {
            return new TextBackgroundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_chat_you is invalid. Received: ", tag));
        }
        // Contact list layouts span ids 133 to 140.
        case  133: {
          if ("layout/list_contact_0".equals(tag)) {
            return new ContactDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_contact is invalid. Received: ", tag));
        }
        case  134: {
          if ("layout/list_contact_call_0".equals(tag)) {
            return new PhoneNumberDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_contact_call is invalid. Received: ", tag));
        }
        case  135: {
          if ("layout/list_contact_group_plus_0".equals(tag)) {
            return new ClickableImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_contact_group_plus is invalid. Received: ", tag));
        }
        case  136: {
          if ("layout/list_contact_group_title_0".equals(tag)) {
            return new CallNumberItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_contact_group_title is invalid. Received: ", tag));
        }
        case  137: {
          if ("layout/list_contact_search_0".equals(tag)) {
            return new ContactSearchBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_contact_search is invalid. Received: ", tag));
        }
        case  138: {
          if ("layout/list_contact_search_result_0".equals(tag)) {
            return new ContactItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_contact_search_result is invalid. Received: ", tag));
        }
        case  139: {
          if ("layout/list_contact_select_0".equals(tag)) {
            return new ContactSearchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_contact_select is invalid. Received: ", tag));
        }
        case  140: {
          if ("layout/list_contact_title_0".equals(tag)) {
            return new TextLabelBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_contact_title is invalid. Received: ", tag));
        }
        // list_country at 141 uses SelectCountryBinding3, separate from the
        // SelectCountryBindingImpl of activity_select_country at 36.
        case  141: {
          if ("layout/list_country_0".equals(tag)) {
            return new SelectCountryBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_country is invalid. Received: ", tag));
        }
        case  142: {
          if ("layout/list_delete_group_member_0".equals(tag)) {
            return new ContactItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_delete_group_member is invalid. Received: ", tag));
        }
        case  143: {
          if ("layout/list_delete_reason_0".equals(tag)) {
            return new DeleteAccountBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_delete_reason is invalid. Received: ", tag));
        }
        case  144: {
          if ("layout/list_dummy_noti_0".equals(tag)) {
            return new LinearContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_dummy_noti is invalid. Received: ", tag));
        }
        // The three group list layouts, 145 to 147, return GroupItemBinding, GroupMemberBinding
        // and GroupItemBinding2.
        case  145: {
          if ("layout/list_group_edit_0".equals(tag)) {
            return new GroupItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_group_edit is invalid. Received: ", tag));
        }
        case  146: {
          if ("layout/list_group_manager_0".equals(tag)) {
            return new GroupMemberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_group_manager is invalid. Received: ", tag));
        }
        case  147: {
          if ("layout/list_group_set_0".equals(tag)) {
            return new GroupItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_group_set is invalid. Received: ", tag));
        }
        case  148: {
          if ("layout/list_keyword_0".equals(tag)) {
            return new ItemTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_keyword is invalid. Received: ", tag));
        }
        case  149: {
          if ("layout/list_newbi_banner_0".equals(tag)) {
            return new ImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_newbi_banner is invalid. Received: ", tag));
        }
        // Id 150 is the top of this helper's range: (150 - 1) / 50 = 2.
        case  150: {
          if ("layout/list_notification_0".equals(tag)) {
            return new NoticeItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_notification is invalid. Received: ", tag));
        }
        // Any local id outside 101 to 150, such as 151 passed here by a direct caller, returns
        // null instead of throwing, because only the cases above know a tag to test.
        default:
          return null;
      }
  }

  /**
   * Builds the binding for local ids 151 to 180: the remaining list layouts plus the page, plan
   * dialog and view layouts. It takes the same inputs and keeps the same rules as
   * getDataBinderForIds101To150. Its default returns null for any other id, including 181 to 200,
   * which getDataBinder would also route here since (200 - 1) / 50 = 3.
   */
  public final ViewDataBinding getDataBinderForIds151To180(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
      // This block holds only thirty ids, so a layout numbered 181 to 200 would need a case here
      // and no new block check in getDataBinder.
      switch(localizedLayoutId) {
        // Id 151 opens block 3: (151 - 1) / 50 = 3.
        case  151: {
          if ("layout/list_number_0".equals(tag)) {
            return new AddContactBinding6(bindingComponent, view);
          }
          // Throwing here rather than returning null means a mismatched tag is never treated as an
          // unknown layout and passed on to other mappers.
          throw new IllegalArgumentException(Strings.concat("The tag for list_number is invalid. Received: ", tag));
        }
        case  152: {
          if ("layout/list_number_area_0".equals(tag)) {
            return new AreaCodeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_number_area is invalid. Received: ", tag));
        }
        case  153: {
          if ("layout/list_number_timeline_0".equals(tag)) {
            return new TimelineItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_number_timeline is invalid. Received: ", tag));
        }
        // Plan list layouts 154 to 156 map to PlanManageItemBinding2, PlanManageBinding and
        // PlanManageItemBinding, in that order.
        case  154: {
          if ("layout/list_plan_item_0".equals(tag)) {
            return new PlanManageItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_plan_item is invalid. Received: ", tag));
        }
        case  155: {
          if ("layout/list_plan_normal_0".equals(tag)) {
            return new PlanManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_plan_normal is invalid. Received: ", tag));
        }
        case  156: {
          if ("layout/list_plan_sales_0".equals(tag)) {
            return new PlanManageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_plan_sales is invalid. Received: ", tag));
        }
        case  157: {
          if ("layout/list_quick_indicator_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_quick_indicator is invalid. Received: ", tag));
        }
        case  158: {
          if ("layout/list_redecoding_0".equals(tag)) {
            return new OptionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_redecoding is invalid. Received: ", tag));
        }
        // Search list layouts run from 159 to 163; the titles at 160, 162 and 163 each have their
        // own class.
        case  159: {
          if ("layout/list_search_0".equals(tag)) {
            return new RecentSearchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_search is invalid. Received: ", tag));
        }
        case  160: {
          if ("layout/list_search_call_title_0".equals(tag)) {
            return new RecentSearchCountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_search_call_title is invalid. Received: ", tag));
        }
        case  161: {
          if ("layout/list_search_contact_0".equals(tag)) {
            return new ContactItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_search_contact is invalid. Received: ", tag));
        }
        case  162: {
          if ("layout/list_search_contacts_title_0".equals(tag)) {
            return new SingleTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_search_contacts_title is invalid. Received: ", tag));
        }
        case  163: {
          if ("layout/list_search_title_0".equals(tag)) {
            return new RecentSearchBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_search_title is invalid. Received: ", tag));
        }
        case  164: {
          if ("layout/list_server_0".equals(tag)) {
            return new ServerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_server is invalid. Received: ", tag));
        }
        // Survey layouts 165 to 169 each map to a separate class; list_survey_selection at 167
        // returns ContentEditBinding.
        case  165: {
          if ("layout/list_survey_answer_0".equals(tag)) {
            return new SurveyInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_survey_answer is invalid. Received: ", tag));
        }
        case  166: {
          if ("layout/list_survey_multi_0".equals(tag)) {
            return new SurveyItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_survey_multi is invalid. Received: ", tag));
        }
        case  167: {
          if ("layout/list_survey_selection_0".equals(tag)) {
            return new ContentEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_survey_selection is invalid. Received: ", tag));
        }
        case  168: {
          if ("layout/list_survey_single_0".equals(tag)) {
            return new SurveyQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_survey_single is invalid. Received: ", tag));
        }
        case  169: {
          if ("layout/list_survey_text_0".equals(tag)) {
            return new SurveyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_survey_text is invalid. Received: ", tag));
        }
        case  170: {
          if ("layout/list_tutorial_0".equals(tag)) {
            return new VideoPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_tutorial is invalid. Received: ", tag));
        }
        case  171: {
          if ("layout/list_unsubscribe_reason_0".equals(tag)) {
            return new UnsubscribeReasonBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for list_unsubscribe_reason is invalid. Received: ", tag));
        }
        // Page layouts begin at id 172.
        case  172: {
          if ("layout/page_call_detail_intro_0".equals(tag)) {
            return new CallDetailIntroBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for page_call_detail_intro is invalid. Received: ", tag));
        }
        // page_plan1 and page_plan2 differ by one digit before _0, which exact equality keeps
        // apart.
        case  173: {
          if ("layout/page_plan1_0".equals(tag)) {
            return new PlanManageBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for page_plan1 is invalid. Received: ", tag));
        }
        case  174: {
          if ("layout/page_plan2_0".equals(tag)) {
            return new PlanManageBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for page_plan2 is invalid. Received: ", tag));
        }
        // plan_change_dialog_basic returns PlanDetailDialogBinding, and plan_detail_dialog_basic
        // at 176 returns CallDialogBinding.
        case  175: {
          if ("layout/plan_change_dialog_basic_0".equals(tag)) {
            return new PlanDetailDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for plan_change_dialog_basic is invalid. Received: ", tag));
        }
        case  176: {
          if ("layout/plan_detail_dialog_basic_0".equals(tag)) {
            return new CallDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for plan_detail_dialog_basic is invalid. Received: ", tag));
        }
        // View layouts take the last four ids, 177 to 180.
        case  177: {
          if ("layout/view_activity_header_popup_0".equals(tag)) {
            return new CloseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for view_activity_header_popup is invalid. Received: ", tag));
        }
        case  178: {
          if ("layout/view_appbar_0".equals(tag)) {
            return new ToolbarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for view_appbar is invalid. Received: ", tag));
        }
        // view_dial_keypad returns SwitchItemBinding.
        case  179: {
          if ("layout/view_dial_keypad_0".equals(tag)) {
            return new SwitchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for view_dial_keypad is invalid. Received: ", tag));
        }
        // Id 180 is the highest local id in layoutIds.
        case  180: {
          if ("layout/view_edittext_0".equals(tag)) {
            return new EditTextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for view_edittext is invalid. Received: ", tag));
        }
        // For local ids 181 to 200, which getDataBinder routes to block 3, or any other id from a
        // direct call, this returns null without an exception.
        default:
          return null;
      }
  }
}
