/*
 * Maps style resource names to the integer IDs that Android passes to Context.setTheme, to a
 * ContextThemeWrapper, or as the defStyleRes argument of obtainStyledAttributes, which resolve
 * them against the packaged style table. The members are only public static final int constants,
 * so there is no state and no required call order, and javac inlines each value into the classes
 * that read it. Values use the same 0xPPTTEEEE packing as the string IDs, with type 0x07 for
 * styles: ButtonBackground's 2131165270 is 0x7F070056. A dot in a style's resource name becomes an
 * underscore in its field name, since Java identifiers cannot hold dots.
 */
package com.cydevan.angrybirdsfight;

public final class R$style
{
  /**
   * ButtonBackground is entry 0x56, the highest style ID here, even though it is declared first.
   */
  public static final int ButtonBackground = 2131165270;
  public static final int ComposerDark = 2131165211;
  public static final int ComposerLight = 2131165212;
  public static final int DialogAnimation = 2131165263;
  public static final int Digits_default = 2131165257;
  /**
   * MessengerButton and its variants hold entries 0x00 to 0x06, and the MessengerButtonText family
   * holds 0x07 to 0x0D. A suffix such as _Blue_Large is just part of the field name.
   */
  public static final int MessengerButton = 2131165184;
  public static final int MessengerButtonText = 2131165191;
  public static final int MessengerButtonText_Blue = 2131165192;
  public static final int MessengerButtonText_Blue_Large = 2131165193;
  public static final int MessengerButtonText_Blue_Small = 2131165194;
  public static final int MessengerButtonText_White = 2131165195;
  public static final int MessengerButtonText_White_Large = 2131165196;
  public static final int MessengerButtonText_White_Small = 2131165197;
  public static final int MessengerButton_Blue = 2131165185;
  public static final int MessengerButton_Blue_Large = 2131165186;
  public static final int MessengerButton_Blue_Small = 2131165187;
  public static final int MessengerButton_White = 2131165188;
  public static final int MessengerButton_White_Large = 2131165189;
  public static final int MessengerButton_White_Small = 2131165190;
  public static final int NotificationText = 2131165267;
  public static final int NotificationTextShadow = 2131165268;
  public static final int NotificationTitle = 2131165269;
  public static final int ShareDialog = 2131165264;
  /**
   * Theme_AppCompat_Light is 2131165266, entry 0x52 in the app's own 0x7F package. It resolves
   * against this app's table, not against the platform's android.R.style IDs.
   */
  public static final int Theme_AppCompat_Light = 2131165266;
  public static final int Theme_Transparent = 2131165265;
  public static final int com_facebook_button = 2131165199;
  public static final int com_facebook_button_like = 2131165200;
  public static final int com_facebook_button_send = 2131165203;
  public static final int com_facebook_button_share = 2131165204;
  public static final int com_facebook_loginview_default_style = 2131165201;
  public static final int com_facebook_loginview_silver_style = 2131165202;
  public static final int dgts__ButtonText = 2131165258;
  public static final int dgts__Container = 2131165259;
  public static final int dgts__HeaderMargin = 2131165260;
  public static final int dgts__Terms = 2131165261;
  public static final int dgts__Title = 2131165262;
  public static final int tooltip_bubble_text = 2131165198;
  public static final int tw__AttributionText = 2131165226;
  public static final int tw__Button = 2131165205;
  public static final int tw__ButtonBar = 2131165207;
  public static final int tw__Button_Light = 2131165206;
  public static final int tw__CardAppInfoLayout = 2131165213;
  public static final int tw__CardAppName = 2131165214;
  public static final int tw__CardAppStoreName = 2131165215;
  public static final int tw__CardInstallButton = 2131165216;
  public static final int tw__CompactAttributionLine = 2131165227;
  public static final int tw__CompactTweetContainer = 2131165228;
  public static final int tw__ComposerAvatar = 2131165217;
  public static final int tw__ComposerCharCount = 2131165218;
  public static final int tw__ComposerCharCountOverflow = 2131165219;
  public static final int tw__ComposerClose = 2131165220;
  public static final int tw__ComposerDivider = 2131165221;
  public static final int tw__ComposerToolbar = 2131165222;
  public static final int tw__ComposerTweetButton = 2131165223;
  public static final int tw__EditTweet = 2131165224;
  public static final int tw__Permission_Container = 2131165208;
  public static final int tw__Permission_Description = 2131165209;
  public static final int tw__Permission_Title = 2131165210;
  public static final int tw__TweetActionButton = 2131165229;
  public static final int tw__TweetActionButtonBar = 2131165232;
  public static final int tw__TweetActionButtonBar_Compact = 2131165233;
  public static final int tw__TweetActionButton_Heart = 2131165230;
  public static final int tw__TweetActionButton_Share = 2131165231;
  public static final int tw__TweetAvatar = 2131165234;
  public static final int tw__TweetAvatar_Compact = 2131165235;
  public static final int tw__TweetContainer = 2131165236;
  public static final int tw__TweetDarkStyle = 2131165237;
  public static final int tw__TweetDarkWithActionsStyle = 2131165238;
  public static final int tw__TweetFillWidth = 2131165239;
  /**
   * tw__TweetFullName is entry 0x29, while tw__TweetFullName_Compact and tw__TweetFullNameBase are
   * 0x38 and 0x39. Related styles need not sit next to each other.
   */
  public static final int tw__TweetFullName = 2131165225;
  public static final int tw__TweetFullNameBase = 2131165241;
  public static final int tw__TweetFullName_Compact = 2131165240;
  public static final int tw__TweetLightStyle = 2131165242;
  public static final int tw__TweetLightWithActionsStyle = 2131165243;
  public static final int tw__TweetMedia = 2131165244;
  public static final int tw__TweetMedia_Compact = 2131165245;
  public static final int tw__TweetRetweetedBy = 2131165246;
  public static final int tw__TweetRetweetedBy_Compact = 2131165247;
  public static final int tw__TweetScreenName = 2131165248;
  public static final int tw__TweetScreenName_Compact = 2131165249;
  public static final int tw__TweetText = 2131165250;
  public static final int tw__TweetText_Compact = 2131165251;
  public static final int tw__TweetTimestamp = 2131165252;
  public static final int tw__TweetTimestamp_Compact = 2131165253;
  public static final int tw__TweetVerifiedCheck = 2131165254;
  /**
   * tw__TwitterLogo and tw__TwitterLogo_Compact are entries 0x47 and 0x48. Code picks a variant by
   * field name, not by computing an ID.
   */
  public static final int tw__TwitterLogo = 2131165255;
  public static final int tw__TwitterLogo_Compact = 2131165256;
}
