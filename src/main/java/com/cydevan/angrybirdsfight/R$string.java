/*
 * Maps each string resource name the app uses to the integer ID that Android's Resources uses to
 * look up the localized text at run time, so code passes, for example, R$string.app_name to
 * Context.getString or to a view's setText instead of a literal. Every member is a public static
 * final int, so the class holds no state and needs no instance or call order. Each value follows
 * the standard 0xPPTTEEEE packing: app_name's 2131099817 is 0x7F0600A9, meaning package 0x7F, type
 * 0x06 (the string type in this table) and entry 0xA9. Because the fields are compile-time
 * constants, javac copies the numbers into every class that reads them, so a changed value takes
 * effect only after those classes are rebuilt.
 */
package com.cydevan.angrybirdsfight;

/**
 * No text lives here, only IDs. A value means something only to the resource table packaged with
 * the same build: an ID that does not match it makes getString throw Resources.NotFoundException
 * or return a different string.
 */
public final class R$string
{
  public static final int ANDROIDbase64EncodedPublicKey = 2131099752;
  /**
   * Field order carries no meaning. Close, 2131099737, is entry 0x59, which is below
   * ANDROIDbase64EncodedPublicKey at 0x68 on the line above, and IDs do not rise steadily down the
   * list.
   */
  public static final int Close = 2131099737;
  public static final int Facebook = 2131099730;
  public static final int KakaoTalk_app_id = 2131099741;
  public static final int Ok = 2131099736;
  /**
   * SharingProgressDlgTitle through SharingCompleteDlgError hold entries 0x5E to 0x63 in a row.
   * IDs are reassigned when resources are added or removed, though, so code should name each field
   * rather than add an offset to a neighbor's number.
   */
  public static final int SharingCompleteDlgAllfail = 2131099746;
  public static final int SharingCompleteDlgError = 2131099747;
  public static final int SharingCompleteDlgOk = 2131099745;
  public static final int SharingCompleteDlgTitle = 2131099744;
  public static final int SharingProgressDlgContent = 2131099743;
  public static final int SharingProgressDlgTitle = 2131099742;
  /**
   * SinaWeiboAppId (2131099820) and SinaWeibo_app_id (2131099739, next line) differ only in
   * spelling but are separate entries, as are app_id, fb_app_id and kite_app_id. Picking the wrong
   * name still compiles and quietly reads a different string.
   */
  public static final int SinaWeiboAppId = 2131099820;
  public static final int SinaWeibo_app_id = 2131099739;
  public static final int Title = 2131099738;
  public static final int ToShare = 2131099733;
  public static final int Twitter = 2131099731;
  public static final int VideoImage = 2131099729;
  public static final int Weibo = 2131099732;
  public static final int app_id = 2131099818;
  public static final int app_name = 2131099817;
  /**
   * Like every field here, awsSNS is only the ID 0x7F06006E; whatever the entry holds is read
   * through Resources, not from this number.
   */
  public static final int awsSNS = 2131099750;
  public static final int com_crashlytics_android_build_id = 2131099748;
  /**
   * The com_facebook_ entries sit near the bottom of the range, from 0x01
   * (com_facebook_like_button_not_liked) to 0x10 (com_facebook_send_button_text).
   */
  public static final int com_facebook_image_download_unknown_error = 2131099662;
  public static final int com_facebook_internet_permission_error_message = 2131099660;
  public static final int com_facebook_internet_permission_error_title = 2131099659;
  public static final int com_facebook_like_button_liked = 2131099650;
  public static final int com_facebook_like_button_not_liked = 2131099649;
  public static final int com_facebook_loading = 2131099658;
  public static final int com_facebook_loginview_cancel_action = 2131099657;
  public static final int com_facebook_loginview_log_in_button = 2131099652;
  public static final int com_facebook_loginview_log_in_button_long = 2131099653;
  public static final int com_facebook_loginview_log_out_action = 2131099656;
  public static final int com_facebook_loginview_log_out_button = 2131099651;
  public static final int com_facebook_loginview_logged_in_as = 2131099654;
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131099655;
  public static final int com_facebook_send_button_text = 2131099664;
  public static final int com_facebook_share_button_text = 2131099663;
  public static final int com_facebook_tooltip_default = 2131099661;
  /**
   * The dgts__ names use a double underscore, but dgts_pin_code_terms further down has a single
   * one. A reference to that entry spelled with two underscores will not compile.
   */
  public static final int dgts__call_me = 2131099686;
  public static final int dgts__calling = 2131099687;
  public static final int dgts__confirmation_code = 2131099688;
  public static final int dgts__confirmation_edit_hint = 2131099689;
  public static final int dgts__confirmation_error = 2131099690;
  public static final int dgts__confirmation_error_alternative = 2131099691;
  public static final int dgts__confirmation_expired = 2131099692;
  public static final int dgts__continue = 2131099693;
  public static final int dgts__country_spinner_format = 2131099727;
  public static final int dgts__digits_logo_desc = 2131099694;
  public static final int dgts__digits_logo_name_desc = 2131099695;
  public static final int dgts__dismiss = 2131099696;
  public static final int dgts__done = 2131099697;
  public static final int dgts__email_request_edit_hint = 2131099698;
  public static final int dgts__email_request_title = 2131099699;
  public static final int dgts__find_your_friends = 2131099700;
  public static final int dgts__image_header_description = 2131099701;
  public static final int dgts__invalid_email = 2131099702;
  public static final int dgts__login_digits_text = 2131099703;
  public static final int dgts__network_error = 2131099704;
  public static final int dgts__not_now = 2131099705;
  public static final int dgts__okay = 2131099706;
  public static final int dgts__phone_number_edit_hint = 2131099707;
  public static final int dgts__phone_number_text = 2131099708;
  public static final int dgts__pin_code_verification_title = 2131099709;
  public static final int dgts__resend_confirmation_text = 2131099710;
  public static final int dgts__sending = 2131099711;
  public static final int dgts__success_desc = 2131099712;
  public static final int dgts__terms_email_request = 2131099713;
  public static final int dgts__terms_text = 2131099714;
  public static final int dgts__terms_text_call_me = 2131099715;
  public static final int dgts__terms_text_create = 2131099716;
  public static final int dgts__terms_text_sign_in = 2131099717;
  public static final int dgts__try_again = 2131099718;
  public static final int dgts__try_again_confirmation = 2131099719;
  public static final int dgts__try_again_email = 2131099720;
  public static final int dgts__try_again_phone_number = 2131099721;
  public static final int dgts__try_another_phone = 2131099722;
  public static final int dgts__unsupported_operator_error = 2131099723;
  public static final int dgts__upload_contacts = 2131099724;
  public static final int dgts__verification_code = 2131099725;
  public static final int dgts_pin_code_terms = 2131099726;
  public static final int fb_app_id = 2131099819;
  public static final int kilobytes_per_second = 2131099842;
  public static final int kit_name = 2131099670;
  public static final int kite_app_id = 2131099821;
  public static final int mainClass = 2131099749;
  /**
   * messenger_send_button_text, 2131099648 or 0x7F060000, is entry 0x00, the lowest string ID in
   * the class.
   */
  public static final int messenger_send_button_text = 2131099648;
  public static final int notification_download_complete = 2131099822;
  public static final int notification_download_failed = 2131099823;
  public static final int pushId = 2131099751;
  public static final int redirectURL = 2131099740;
  /**
   * The cydevan_ block sits between redirectURL and shareTo rather than in name order. Its IDs run
   * from 0x6A (cydevan_agegender_done) to 0xA8 (cydevan_id_month_dec).
   */
  public static final int cydevan_agegender_done = 2131099754;
  public static final int cydevan_agegender_privacy_policy = 2131099756;
  public static final int cydevan_agegender_reason = 2131099755;
  public static final int cydevan_id_account_not_confirmed_message = 2131099779;
  public static final int cydevan_id_account_not_confirmed_title = 2131099777;
  public static final int cydevan_id_agree_by_sign_in = 2131099760;
  public static final int cydevan_id_agree_by_sign_in_ending = 2131099765;
  public static final int cydevan_id_agree_by_sign_in_ending_3rd_line = 2131099766;
  public static final int cydevan_id_and = 2131099762;
  public static final int cydevan_id_birthday = 2131099759;
  public static final int cydevan_id_continue = 2131099767;
  public static final int cydevan_id_crimson_help1 = 2131099790;
  public static final int cydevan_id_crimson_help4 = 2131099789;
  public static final int cydevan_id_crimson_help_android = 2131099788;
  public static final int cydevan_id_day = 2131099802;
  public static final int cydevan_id_email_taken = 2131099798;
  public static final int cydevan_id_empty_text = 2131099799;
  public static final int cydevan_id_female = 2131099771;
  public static final int cydevan_id_forgot_password = 2131099791;
  public static final int cydevan_id_forgot_password_message = 2131099784;
  public static final int cydevan_id_gender = 2131099769;
  public static final int cydevan_id_hint_email = 2131099800;
  public static final int cydevan_id_hint_password = 2131099801;
  public static final int cydevan_id_male = 2131099770;
  public static final int cydevan_id_message_cannot_create_account = 2131099776;
  public static final int cydevan_id_message_cannot_create_account_title = 2131099775;
  public static final int cydevan_id_month = 2131099803;
  /**
   * The month fields are declared alphabetically, yet their IDs run in calendar order from jan,
   * 2131099805, to dec, 2131099816. Code that needs months in order should list the twelve fields
   * explicitly rather than rely on either ordering.
   */
  public static final int cydevan_id_month_apr = 2131099808;
  public static final int cydevan_id_month_aug = 2131099812;
  public static final int cydevan_id_month_dec = 2131099816;
  public static final int cydevan_id_month_feb = 2131099806;
  public static final int cydevan_id_month_jan = 2131099805;
  public static final int cydevan_id_month_jul = 2131099811;
  public static final int cydevan_id_month_jun = 2131099810;
  public static final int cydevan_id_month_mar = 2131099807;
  public static final int cydevan_id_month_may = 2131099809;
  public static final int cydevan_id_month_nov = 2131099815;
  public static final int cydevan_id_month_oct = 2131099814;
  public static final int cydevan_id_month_sep = 2131099813;
  public static final int cydevan_id_not_have_account_yet = 2131099792;
  public static final int cydevan_id_one_by_two = 2131099758;
  public static final int cydevan_id_password_help_text = 2131099773;
  public static final int cydevan_id_privacy_policy = 2131099763;
  public static final int cydevan_id_privacy_policy_3rd_line = 2131099764;
  public static final int cydevan_id_request_new_password = 2131099783;
  public static final int cydevan_id_reset_password_message = 2131099787;
  public static final int cydevan_id_reset_password_sent_title = 2131099786;
  public static final int cydevan_id_send_request = 2131099785;
  public static final int cydevan_id_sign_in = 2131099794;
  public static final int cydevan_id_sign_up = 2131099757;
  public static final int cydevan_id_sign_up_now = 2131099793;
  public static final int cydevan_id_sign_up_success_message = 2131099782;
  public static final int cydevan_id_sign_up_success_title = 2131099780;
  public static final int cydevan_id_terms_of_service = 2131099761;
  public static final int cydevan_id_two_by_two = 2131099768;
  public static final int cydevan_id_validate_email_invalid = 2131099774;
  public static final int cydevan_id_validate_email_required = 2131099795;
  public static final int cydevan_id_validate_password_required = 2131099796;
  public static final int cydevan_id_verification_mail_resent = 2131099778;
  public static final int cydevan_id_verification_mail_sent = 2131099781;
  public static final int cydevan_id_wrong_email = 2131099797;
  public static final int cydevan_id_wrong_password = 2131099772;
  public static final int cydevan_id_year = 2131099804;
  public static final int shareTo = 2131099734;
  public static final int shareToOthers = 2131099735;
  /**
   * The state_ fields are separate string IDs from 0xB0 (state_unknown) to 0xC1 (state_failed).
   * Nothing in this class links them to any numeric status value.
   */
  public static final int state_completed = 2131099829;
  public static final int state_connecting = 2131099827;
  public static final int state_downloading = 2131099828;
  public static final int state_failed = 2131099841;
  public static final int state_failed_cancelled = 2131099840;
  public static final int state_failed_fetching_url = 2131099838;
  public static final int state_failed_sdcard_full = 2131099839;
  public static final int state_failed_unlicensed = 2131099837;
  public static final int state_fetching_url = 2131099826;
  public static final int state_idle = 2131099825;
  public static final int state_paused_by_request = 2131099832;
  public static final int state_paused_network_setup_failure = 2131099831;
  public static final int state_paused_network_unavailable = 2131099830;
  public static final int state_paused_roaming = 2131099835;
  public static final int state_paused_sdcard_unavailable = 2131099836;
  public static final int state_paused_wifi_disabled = 2131099834;
  public static final int state_paused_wifi_unavailable = 2131099833;
  public static final int state_unknown = 2131099824;
  /**
   * time_remaining_notification, 2131099844 or entry 0xC4, is the highest string ID here, two
   * above kilobytes_per_second.
   */
  public static final int time_remaining = 2131099843;
  public static final int time_remaining_notification = 2131099844;
  /**
   * The tw__ entries span 0x11 to 0x25, a range that kit_name (0x16) also falls in. A name prefix
   * says nothing about where an ID sits.
   */
  public static final int tw__allow_btn_txt = 2131099665;
  public static final int tw__composer_hint = 2131099671;
  public static final int tw__install = 2131099672;
  public static final int tw__like_tweet = 2131099684;
  public static final int tw__liked_tweet = 2131099685;
  public static final int tw__loading_tweet = 2131099676;
  public static final int tw__login_btn_txt = 2131099666;
  public static final int tw__max_tweet_chars = 2131099673;
  public static final int tw__not_now_btn_txt = 2131099667;
  public static final int tw__play_store = 2131099674;
  public static final int tw__post_tweet = 2131099675;
  public static final int tw__relative_date_format_long = 2131099677;
  public static final int tw__relative_date_format_short = 2131099678;
  public static final int tw__retweeted_by_format = 2131099679;
  public static final int tw__share_content_format = 2131099680;
  public static final int tw__share_email_desc = 2131099668;
  public static final int tw__share_email_title = 2131099669;
  public static final int tw__share_subject_format = 2131099681;
  public static final int tw__share_tweet = 2131099682;
  public static final int tw__tweet_content_description = 2131099683;
  public static final int video_ads_label = 2131099728;
  /**
   * webviewCloseBtn is entry 0x69, right after ANDROIDbase64EncodedPublicKey at 0x68, even though
   * it is declared last.
   */
  public static final int webviewCloseBtn = 2131099753;
}
