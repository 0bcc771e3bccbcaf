/*
 * Lists layout resource IDs under type byte 0x03, each a compile-time int constant. Unlike R$id,
 * the values rise by exactly one in listing order, from 0x7f030000 to 0x7f03001e. This holds even
 * where names leave alphabetical order, as at the block that follows
 * messenger_button_send_white_small.
 */
package com.cydevan.angrybirdsfight;

public final class R$layout {
    public static final int com_facebook_activity_layout = 0x7f030000;
    public static final int com_facebook_login_fragment = 0x7f030001;
    public static final int com_facebook_tooltip_bubble = 0x7f030002;
    public static final int dgts__activity_confirmation = 0x7f030003;
    public static final int dgts__activity_contacts = 0x7f030004;
    public static final int dgts__activity_failure = 0x7f030005;
    public static final int dgts__activity_phone_number = 0x7f030006;
    public static final int dgts__activity_pin_code = 0x7f030007;
    public static final int dgts__country_row = 0x7f030008;
    public static final int dgts__state_button = 0x7f030009;
    /**
     * main is the only layout here without a prefix.
     */
    public static final int main = 0x7f03000a;
    /**
     * The six messenger_button_send_ layouts take consecutive values 0x0b to 0x10. They run blue
     * then white, and large, round, small within each colour.
     */
    public static final int messenger_button_send_blue_large = 0x7f03000b;
    public static final int messenger_button_send_blue_round = 0x7f03000c;
    public static final int messenger_button_send_blue_small = 0x7f03000d;
    public static final int messenger_button_send_white_large = 0x7f03000e;
    public static final int messenger_button_send_white_round = 0x7f03000f;
    public static final int messenger_button_send_white_small = 0x7f030010;
    public static final int cydevan_ads_video_layout = 0x7f030011;
    public static final int cydevan_agegender_spinner_item = 0x7f030012;
    public static final int cydevan_agegender_view = 0x7f030013;
    public static final int cydevan_id_signin = 0x7f030014;
    public static final int social_sharing_view = 0x7f030015;
    public static final int status_bar_ongoing_event_progress_bar = 0x7f030016;
    public static final int tw__action_bar = 0x7f030017;
    public static final int tw__activity_composer = 0x7f030018;
    public static final int tw__activity_oauth = 0x7f030019;
    public static final int tw__activity_share_email = 0x7f03001a;
    public static final int tw__app_card = 0x7f03001b;
    public static final int tw__composer_view = 0x7f03001c;
    public static final int tw__tweet = 0x7f03001d;
    public static final int tw__tweet_compact = 0x7f03001e;

    public R$layout() {
    }
}
