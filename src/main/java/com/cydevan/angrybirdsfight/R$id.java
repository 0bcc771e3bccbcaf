/*
 * Gives each named view element of the app's resources a fixed integer ID, one public static final
 * int per name, read by other code and never changed at run time. Each value follows Android's
 * packed resource ID layout: the top byte 0x7f marks the app's own package, the next byte is the
 * resource type, which is 0x0d for every entry here, and the low 16 bits are the entry index. The
 * listing order does not follow the values, so a field's position says nothing about its number.
 * No state is shared and no call order applies.
 */
package com.cydevan.angrybirdsfight;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * Changing a number here therefore does nothing for already compiled readers until they are
 * recompiled too, and the constants can also serve as switch case labels.
 */
public final class R$id {
    /**
     * Names starting with a capital come first because 'S' (0x53) and 'T' (0x54) order before 'a'
     * (0x61). By value, though, SharingViewLayout (0x00b0) sits inside a run that reaches 0x00bd
     * and mixes capitalised and lowercase names.
     */
    public static final int SharingViewLayout = 0x7f0d00b0;
    public static final int The_2nd_Linear = 0x7f0d00b6;
    public static final int The_3rd_Linear = 0x7f0d00b9;
    public static final int The_4th_Linear = 0x7f0d00bc;
    public static final int TopLinear = 0x7f0d00b4;
    public static final int appIcon = 0x7f0d00bf;
    /**
     * automatic holds index 0x0000, the lowest here. Indices 0x0000 through 0x0013 belong to short
     * generic words such as large (0x0003), small (0x0005), bottom (0x000c), center (0x000f) and
     * width (0x0013), which are spread across the listing rather than kept together.
     */
    public static final int automatic = 0x7f0d0000;
    /**
     * bottom (0x000c) and bottom_separator (0x00ea) share a prefix but are unrelated entries. Java
     * resolves a field only by its exact name, so a similar name never falls back to another
     * entry.
     */
    public static final int bottom = 0x7f0d000c;
    public static final int bottom_separator = 0x7f0d00ea;
    public static final int box_count = 0x7f0d0009;
    public static final int button = 0x7f0d000a;
    public static final int button_close = 0x7f0d00b3;
    public static final int button_facebook = 0x7f0d00ba;
    public static final int button_share = 0x7f0d00b2;
    public static final int button_weibo = 0x7f0d00bb;
    public static final int center = 0x7f0d000f;
    public static final int com_facebook_body_frame = 0x7f0d0016;
    public static final int com_facebook_button_xout = 0x7f0d0018;
    public static final int com_facebook_fragment_container = 0x7f0d0014;
    public static final int com_facebook_login_activity_progress_bar = 0x7f0d0015;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0d001a;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0d0019;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0d0017;
    /**
     * The three connecting_to_network_view_ entries are listed as dots, globe, phone, but their
     * values run globe 0x008f, dots 0x0090, phone 0x0091.
     */
    public static final int connecting_to_network_view_connectionDots_animation = 0x7f0d0090;
    public static final int connecting_to_network_view_image_globe = 0x7f0d008f;
    public static final int connecting_to_network_view_image_phone = 0x7f0d0091;
    public static final int description = 0x7f0d00c5;
    /**
     * The dgts__ names fill every index from 0x001b through 0x0032, 24 values, with no other name
     * in that span. The double underscore is part of each name.
     */
    public static final int dgts__confirmationEditText = 0x7f0d001c;
    public static final int dgts__countryCode = 0x7f0d002a;
    public static final int dgts__createAccount = 0x7f0d001d;
    public static final int dgts__dismiss_button = 0x7f0d0027;
    public static final int dgts__error_text = 0x7f0d0026;
    public static final int dgts__error_title = 0x7f0d0025;
    public static final int dgts__find_your_friends = 0x7f0d0021;
    public static final int dgts__header_image = 0x7f0d0020;
    public static final int dgts__logo = 0x7f0d0029;
    public static final int dgts__logo_icon = 0x7f0d002e;
    public static final int dgts__logo_name = 0x7f0d002f;
    public static final int dgts__not_now = 0x7f0d0023;
    public static final int dgts__okay = 0x7f0d0024;
    public static final int dgts__phoneNumberEditText = 0x7f0d002b;
    public static final int dgts__resendConfirmation = 0x7f0d001e;
    public static final int dgts__sendCodeButton = 0x7f0d002c;
    /**
     * The same name exists in R$layout as 0x7f030009. The two do not clash because they are fields
     * of different classes with different type bytes, 0x0d here and 0x03 there.
     */
    public static final int dgts__state_button = 0x7f0d0030;
    public static final int dgts__state_progress = 0x7f0d0031;
    public static final int dgts__state_success = 0x7f0d0032;
    public static final int dgts__termsText = 0x7f0d002d;
    public static final int dgts__termsTextCreateAccount = 0x7f0d001f;
    public static final int dgts__titleText = 0x7f0d001b;
    public static final int dgts__try_another_phone = 0x7f0d0028;
    public static final int dgts__upload_contacts = 0x7f0d0022;
    /**
     * display_always (0x0001) and never_display (0x0002) are adjacent by value though far apart in
     * the listing.
     */
    public static final int display_always = 0x7f0d0001;
    public static final int edit_text = 0x7f0d00b7;
    /**
     * goto_btn_id (0x0034) and skip_btn_id (0x0035) take consecutive indices, just after
     * messenger_send_button (0x0033).
     */
    public static final int goto_btn_id = 0x7f0d0034;
    /**
     * heart_off, at 0x00ed, has the highest index in this class, with heart_on one below it at
     * 0x00ec.
     */
    public static final int heart_off = 0x7f0d00ed;
    public static final int heart_on = 0x7f0d00ec;
    public static final int height = 0x7f0d0012;
    /**
     * In the identity_ run 0x00a8 to 0x00af, each frame entry is directly followed by the buttons
     * named under it. For example, top_left frame 0x00a8 is followed by questionmark 0x00a9 and
     * back 0x00aa, and bottom_right frame 0x00ad by continue 0x00ae and next 0x00af.
     */
    public static final int identity_bottom_right_button_continue = 0x7f0d00ae;
    public static final int identity_bottom_right_button_next = 0x7f0d00af;
    public static final int identity_frame_bottom_right_button = 0x7f0d00ad;
    public static final int identity_frame_top_left_button = 0x7f0d00a8;
    public static final int identity_frame_top_right_button = 0x7f0d00ab;
    public static final int identity_top_left_button_back = 0x7f0d00aa;
    public static final int identity_top_left_button_questionmark = 0x7f0d00a9;
    public static final int identity_top_right_button_close = 0x7f0d00ac;
    public static final int imageView = 0x7f0d00cc;
    public static final int inline = 0x7f0d000d;
    public static final int large = 0x7f0d0003;
    public static final int left = 0x7f0d0010;
    public static final int messenger_send_button = 0x7f0d0033;
    public static final int never_display = 0x7f0d0002;
    public static final int normal = 0x7f0d0004;
    public static final int notificationLayout = 0x7f0d00be;
    public static final int open_graph = 0x7f0d0006;
    public static final int outermostlayout = 0x7f0d0051;
    public static final int page = 0x7f0d0007;
    public static final int progress_bar = 0x7f0d00c4;
    public static final int progress_bar_frame = 0x7f0d00c3;
    public static final int progress_text = 0x7f0d00c0;
    public static final int radiobuttonFemale = 0x7f0d006e;
    public static final int radiobuttonFemaleText = 0x7f0d006f;
    public static final int radiobuttonMale = 0x7f0d006c;
    public static final int radiobuttonMaleText = 0x7f0d006d;
    public static final int right = 0x7f0d0011;
    /**
     * This block's shared prefix begins with c, yet it is listed after right and before shareTo.
     * The file as a whole is therefore not in alphabetical order, and a new name cannot be placed
     * by sorting alone.
     */
    public static final int cydevan_account_not_verified_view = 0x7f0d007b;
    public static final int cydevan_account_not_verified_view_fan_emailid = 0x7f0d007e;
    public static final int cydevan_account_not_verified_view_header = 0x7f0d007c;
    public static final int cydevan_account_not_verified_view_text2 = 0x7f0d007d;
    public static final int cydevan_account_not_verified_view_text4 = 0x7f0d007f;
    /**
     * The day, month and year entries take consecutive values 0x004c, 0x004d and 0x004e. The same
     * day-month-year step of one holds for the dob spinner texts at 0x003c to 0x003e and the
     * birhday spinners at 0x005b to 0x005d.
     */
    public static final int cydevan_agegender_birthday_listview_day = 0x7f0d004c;
    public static final int cydevan_agegender_birthday_listview_month = 0x7f0d004d;
    public static final int cydevan_agegender_birthday_listview_year = 0x7f0d004e;
    public static final int cydevan_agegender_close_button_frame = 0x7f0d004f;
    public static final int cydevan_agegender_close_button_view = 0x7f0d0050;
    public static final int cydevan_agegender_container = 0x7f0d0036;
    public static final int cydevan_agegender_dob_day_spinner_text = 0x7f0d003c;
    public static final int cydevan_agegender_dob_month_spinner_text = 0x7f0d003d;
    public static final int cydevan_agegender_dob_selector = 0x7f0d0039;
    public static final int cydevan_agegender_dob_year_spinner_text = 0x7f0d003e;
    public static final int cydevan_agegender_done_button = 0x7f0d003f;
    public static final int cydevan_agegender_done_image = 0x7f0d0048;
    public static final int cydevan_agegender_done_text = 0x7f0d0049;
    public static final int cydevan_agegender_female_radio_view = 0x7f0d0044;
    public static final int cydevan_agegender_frame = 0x7f0d0037;
    public static final int cydevan_agegender_gender_selection = 0x7f0d003b;
    public static final int cydevan_agegender_gender_selection_text = 0x7f0d0040;
    public static final int cydevan_agegender_introduction = 0x7f0d0038;
    public static final int cydevan_agegender_introduction_text = 0x7f0d003a;
    public static final int cydevan_agegender_male_radio_view = 0x7f0d0041;
    public static final int cydevan_agegender_privacypolicy_text = 0x7f0d004b;
    public static final int cydevan_agegender_radio_female = 0x7f0d0045;
    public static final int cydevan_agegender_radio_femaleText = 0x7f0d0046;
    public static final int cydevan_agegender_radio_male = 0x7f0d0042;
    public static final int cydevan_agegender_radio_maleText = 0x7f0d0043;
    public static final int cydevan_agegender_termsofservice_text = 0x7f0d004a;
    public static final int cydevan_agegender_tos_privacy_text = 0x7f0d0047;
    public static final int cydevan_common_background = 0x7f0d0053;
    public static final int cydevan_forgot_password_page_emailpopup = 0x7f0d008a;
    public static final int cydevan_identity_birhday_spinner_day_2page = 0x7f0d005b;
    public static final int cydevan_identity_birhday_spinner_month_2page = 0x7f0d005c;
    public static final int cydevan_identity_birhday_spinner_year_2page = 0x7f0d005d;
    public static final int cydevan_identity_dateofbirth_text = 0x7f0d0059;
    public static final int cydevan_identity_privacypolicy = 0x7f0d0062;
    public static final int cydevan_identity_privacypolicy_3rdline = 0x7f0d0063;
    public static final int cydevan_identity_termsofservice = 0x7f0d0061;
    /**
     * By value this sits between outermostlayout (0x0051) and common_background (0x0053), which
     * are listed far apart.
     */
    public static final int cydevan_main_container_For_all_views = 0x7f0d0052;
    public static final int cydevan_no_network_connectivity_screen = 0x7f0d0092;
    public static final int cydevan_passrequest_question = 0x7f0d0086;
    public static final int cydevan_passrequest_textviewtitle = 0x7f0d0085;
    /**
     * The page_2 markers and popups occupy 0x0071 to 0x0076 in mirrored order. The markers run
     * email 0x0071, password_tip 0x0072, password 0x0073, and the popups run passwd 0x0074,
     * passwd_tip 0x0075, email 0x0076.
     */
    public static final int cydevan_register_page_2_emailexclaim = 0x7f0d0071;
    public static final int cydevan_register_page_2_emailpopup = 0x7f0d0076;
    public static final int cydevan_register_page_2_passwd_tip_popup = 0x7f0d0075;
    public static final int cydevan_register_page_2_passwdpopup = 0x7f0d0074;
    public static final int cydevan_register_page_2_password_exclaim = 0x7f0d0073;
    public static final int cydevan_register_page_2_password_tip_exclaim = 0x7f0d0072;
    public static final int cydevan_remindpassword_lnk = 0x7f0d009f;
    public static final int cydevan_signin_frame = 0x7f0d0055;
    public static final int cydevan_signin_logo = 0x7f0d0054;
    public static final int cydevan_signin_noaccount_text = 0x7f0d00a1;
    /**
     * The signin_page entries repeat that mirrored order over 0x00a4 to 0x00a7: emailexclaim,
     * password_exclaim, passwdpopup, emailpopup.
     */
    public static final int cydevan_signin_page_emailexclaim = 0x7f0d00a4;
    public static final int cydevan_signin_page_emailpopup = 0x7f0d00a7;
    public static final int cydevan_signin_page_passwdpopup = 0x7f0d00a6;
    public static final int cydevan_signin_page_password_exclaim = 0x7f0d00a5;
    public static final int cydevan_signin_panelanimation = 0x7f0d008e;
    /**
     * The help panels are numbered opposite to their values. panelhelp3 takes 0x0093 to 0x0095,
     * panelhelp2 0x0096 to 0x0098, and panelhelp1 0x0099 to 0x009b, each as panel, Image,
     * explaination.
     */
    public static final int cydevan_signin_panelhelp1 = 0x7f0d0099;
    public static final int cydevan_signin_panelhelp1_Image = 0x7f0d009a;
    public static final int cydevan_signin_panelhelp1_explaination = 0x7f0d009b;
    public static final int cydevan_signin_panelhelp2 = 0x7f0d0096;
    public static final int cydevan_signin_panelhelp2_Image = 0x7f0d0097;
    public static final int cydevan_signin_panelhelp2_explaination = 0x7f0d0098;
    public static final int cydevan_signin_panelhelp3 = 0x7f0d0093;
    public static final int cydevan_signin_panelhelp3_Image = 0x7f0d0094;
    public static final int cydevan_signin_panelhelp3_explaination = 0x7f0d0095;
    /**
     * The numeric suffixes do not track the values. panelregister is 0x0077, while panelregister_1
     * is 0x0056 and panelregister_2 is 0x0065, both lower.
     */
    public static final int cydevan_signin_panelregister = 0x7f0d0077;
    public static final int cydevan_signin_panelregister_1 = 0x7f0d0056;
    public static final int cydevan_signin_panelregister_2 = 0x7f0d0065;
    public static final int cydevan_signin_panelregister_2_emailEditText = 0x7f0d0068;
    public static final int cydevan_signin_panelregister_2_genderselector = 0x7f0d006a;
    public static final int cydevan_signin_panelregister_2_genderselectorText = 0x7f0d006b;
    public static final int cydevan_signin_panelregister_2_passwordEditText = 0x7f0d0069;
    public static final int cydevan_signin_panelregister_2_regbtn = 0x7f0d0070;
    public static final int cydevan_signin_panelregister_2page_screen1_continue = 0x7f0d0064;
    public static final int cydevan_signin_panelregister_bitrhcombos_2page = 0x7f0d005a;
    /**
     * This and the next name differ only by a suffix, yet they are distinct entries: 0x005e and
     * 0x0060, with cydevan_signin_panelregister_text_1 at 0x005f between them.
     */
    public static final int cydevan_signin_panelregister_bytegtv2_2page = 0x7f0d005e;
    public static final int cydevan_signin_panelregister_bytegtv2_2pagesfdfds = 0x7f0d0060;
    public static final int cydevan_signin_panelregister_text_1 = 0x7f0d005f;
    public static final int cydevan_signin_panelsignin = 0x7f0d009c;
    public static final int cydevan_signin_panelsignin_emailaddress = 0x7f0d009d;
    public static final int cydevan_signin_panelsignin_password = 0x7f0d009e;
    public static final int cydevan_signin_passrequest = 0x7f0d0084;
    public static final int cydevan_signin_passrequest_emailedittext = 0x7f0d0087;
    public static final int cydevan_signin_passrequest_emailexclaim = 0x7f0d0088;
    public static final int cydevan_signin_passrequest_successful = 0x7f0d008b;
    public static final int cydevan_signin_passrequest_successful_explaination = 0x7f0d008d;
    public static final int cydevan_signin_passrequest_successful_headerText = 0x7f0d008c;
    public static final int cydevan_signin_register_account_failure = 0x7f0d0078;
    public static final int cydevan_signin_register_account_failureSorryText = 0x7f0d0079;
    public static final int cydevan_signin_register_account_failure_explainText = 0x7f0d007a;
    public static final int cydevan_signin_register_account_success = 0x7f0d0080;
    public static final int cydevan_signin_register_account_success_explaination = 0x7f0d0082;
    public static final int cydevan_signin_register_account_success_fan_emailid = 0x7f0d0083;
    public static final int cydevan_signin_register_account_success_header = 0x7f0d0081;
    public static final int cydevan_signin_register_text_2page = 0x7f0d0057;
    public static final int cydevan_signin_register_text_2page_registertext = 0x7f0d0058;
    public static final int cydevan_signin_register_text_2page_screen2 = 0x7f0d0066;
    public static final int cydevan_signin_register_text_2page_screen2_registertext = 0x7f0d0067;
    public static final int cydevan_signin_registernowtextview = 0x7f0d00a2;
    public static final int cydevan_signin_registetrnowlinearlayout = 0x7f0d00a0;
    public static final int cydevan_signin_remindpassbtn = 0x7f0d0089;
    public static final int cydevan_signin_signinbtn = 0x7f0d00a3;
    /**
     * By value shareTo (0x00b8) lies between The_2nd_Linear (0x00b6) and The_3rd_Linear (0x00b9).
     * Likewise edit_text (0x00b7) follows The_2nd_Linear, and button_facebook and button_weibo
     * (0x00ba, 0x00bb) follow The_3rd_Linear.
     */
    public static final int shareTo = 0x7f0d00b8;
    public static final int share_others = 0x7f0d00bd;
    public static final int skip_btn_id = 0x7f0d0035;
    public static final int small = 0x7f0d0005;
    public static final int standard = 0x7f0d000b;
    /**
     * time_remaining (0x00c2) sits in the run 0x00be to 0x00c5. That run holds notificationLayout,
     * appIcon, progress_text, title, time_remaining, progress_bar_frame, progress_bar and
     * description, in that value order.
     */
    public static final int time_remaining = 0x7f0d00c2;
    public static final int title = 0x7f0d00c1;
    public static final int top = 0x7f0d000e;
    /**
     * The tw__ values fall between 0x00c6 and 0x00eb, interleaved with imageView (0x00cc) and
     * bottom_separator (0x00ea). tw__author_attribution, listed here among the first, holds the
     * last of them, 0x00eb.
     */
    public static final int tw__allow_btn = 0x7f0d00cf;
    public static final int tw__app_image = 0x7f0d00d0;
    public static final int tw__app_info_layout = 0x7f0d00d1;
    public static final int tw__app_install_button = 0x7f0d00d2;
    public static final int tw__app_name = 0x7f0d00d3;
    public static final int tw__app_store_name = 0x7f0d00d4;
    public static final int tw__author_attribution = 0x7f0d00eb;
    public static final int tw__author_avatar = 0x7f0d00d8;
    public static final int tw__card_view = 0x7f0d00dc;
    public static final int tw__char_count = 0x7f0d00df;
    public static final int tw__composer_close = 0x7f0d00d6;
    public static final int tw__composer_header = 0x7f0d00d5;
    public static final int tw__composer_profile_divider = 0x7f0d00d9;
    public static final int tw__composer_scroll_view = 0x7f0d00da;
    public static final int tw__composer_toolbar = 0x7f0d00de;
    public static final int tw__composer_toolbar_divider = 0x7f0d00dd;
    /**
     * The same name is also a layout entry, 0x7f03001c in R$layout. Which one a reader gets
     * depends only on the class it names.
     */
    public static final int tw__composer_view = 0x7f0d00c9;
    public static final int tw__edit_tweet = 0x7f0d00db;
    public static final int tw__not_now_btn = 0x7f0d00ce;
    public static final int tw__post_tweet = 0x7f0d00e0;
    public static final int tw__share_email_desc = 0x7f0d00cd;
    public static final int tw__spinner = 0x7f0d00cb;
    public static final int tw__tweet_action_bar = 0x7f0d00c6;
    public static final int tw__tweet_author_avatar = 0x7f0d00e4;
    public static final int tw__tweet_author_full_name = 0x7f0d00e5;
    public static final int tw__tweet_author_screen_name = 0x7f0d00e7;
    public static final int tw__tweet_author_verified = 0x7f0d00e6;
    public static final int tw__tweet_like_button = 0x7f0d00c7;
    public static final int tw__tweet_media = 0x7f0d00e2;
    public static final int tw__tweet_retweeted_by = 0x7f0d00e3;
    public static final int tw__tweet_share_button = 0x7f0d00c8;
    public static final int tw__tweet_text = 0x7f0d00e9;
    public static final int tw__tweet_timestamp = 0x7f0d00e8;
    public static final int tw__tweet_view = 0x7f0d00e1;
    public static final int tw__twitter_logo = 0x7f0d00d7;
    public static final int tw__web_view = 0x7f0d00ca;
    public static final int unknown = 0x7f0d0008;
    public static final int video_image = 0x7f0d00b5;
    public static final int video_title = 0x7f0d00b1;
    /**
     * width (0x0013) directly follows height (0x0012) by value and closes the low run that begins
     * at automatic.
     */
    public static final int width = 0x7f0d0013;

    /**
     * Every member is static, so an instance carries no state, and creating one leaves the values
     * unchanged.
     */
    public R$id() {
    }
}
