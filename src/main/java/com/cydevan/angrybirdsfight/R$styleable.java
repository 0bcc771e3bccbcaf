/*
 * Each int[] lists the attribute IDs a custom view reads from XML, in the order passed to
 * obtainStyledAttributes. Each int constant named Array_attribute is the position of that
 * attribute in the returned TypedArray. For example, StateButton_startStateText = 2 selects
 * StateButton[2], which is 2130771996, or 0x7F01001C, where type 0x01 marks attributes. The index
 * constants must stay in step with their array: reordering an array without renumbering them makes
 * a call such as getString(index) read a different attribute.
 */
package com.cydevan.angrybirdsfight;

public final class R$styleable
{
  public static final int StateButton_dgts__StateButtonStyle = 3;
  public static final int StateButton_finishStateText = 0;
  public static final int StateButton_progressStateText = 1;
  public static final int StateButton_startStateText = 2;
  public static final int ToggleImageButton_contentDescriptionOff = 2;
  public static final int ToggleImageButton_contentDescriptionOn = 1;
  public static final int ToggleImageButton_state_toggled_on = 0;
  public static final int ToggleImageButton_toggleOnClick = 3;
  public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
  public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
  public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
  public static final int com_facebook_like_view_com_facebook_object_id = 1;
  public static final int com_facebook_like_view_com_facebook_object_type = 2;
  public static final int com_facebook_like_view_com_facebook_style = 3;
  public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
  public static final int com_facebook_login_view_com_facebook_login_text = 1;
  public static final int com_facebook_login_view_com_facebook_logout_text = 2;
  public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
  public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
  public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
  /**
   * StateButton's four IDs run from 0x7F01001A to 0x7F01001D. With the indices above,
   * StateButton_finishStateText = 0 reads 2130771994, and StateButton_dgts__StateButtonStyle = 3
   * reads 2130771997.
   */
  public static final int[] StateButton = { 2130771994, 2130771995, 2130771996, 2130771997 };
  public static final int[] ToggleImageButton = { 2130771983, 2130771984, 2130771985, 2130771986 };
  public static final int[] com_facebook_like_view = { 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979 };
  public static final int[] com_facebook_login_view = { 2130771968, 2130771969, 2130771970, 2130771971 };
  public static final int[] com_facebook_profile_picture_view = { 2130771972, 2130771973 };
  public static final int tw__AspectRatioImageView_tw__image_aspect_ratio = 0;
  public static final int tw__AspectRatioImageView_tw__image_dimension_to_adjust = 1;
  public static final int tw__TweetView_tw__action_color = 3;
  public static final int tw__TweetView_tw__container_bg_color = 1;
  public static final int tw__TweetView_tw__primary_text_color = 2;
  public static final int tw__TweetView_tw__tweet_actions_enabled = 4;
  public static final int tw__TweetView_tw__tweet_id = 0;
  public static final int[] tw__AspectRatioImageView = { 2130771980, 2130771981 };
  /**
   * tw__TweetView has five entries, matching indices 0 to 4 of the tw__TweetView_ constants above.
   * tw__TweetView_tw__tweet_id, index 0, reads 2130771987.
   */
  public static final int[] tw__TweetView = { 2130771987, 2130771988, 2130771989, 2130771990, 2130771991 };
}
