/*
 * Holds int identifiers for string resources, one public constant per string name, for use with
 * Android APIs that look up a string by id rather than as text themselves. The class is final and
 * has only a private constructor, so it is never instantiated and serves purely as a namespace of
 * constants with no state. Constants are listed in name order, and their values rise with that
 * order, with gaps between some runs.
 */
package com.qmuiteam.qmui.arch;

public final class R$string {
  /**
   * Each constant is a static final int, so the Java compiler copies its value into every class
   * that reads it. If a value here changes without those readers being recompiled, they keep the
   * old number and fetch the wrong string or fail the lookup.
   */
  public static final int abc_action_bar_home_description = 0x7f100004;

  public static final int abc_action_bar_up_description = 0x7f100005;

  public static final int abc_action_menu_overflow_description = 0x7f100006;

  public static final int abc_action_mode_done = 0x7f100007;

  public static final int abc_activity_chooser_view_see_all = 0x7f100008;

  public static final int abc_activitychooserview_choose_application = 0x7f100009;

  public static final int abc_capital_off = 0x7f10000a;

  public static final int abc_capital_on = 0x7f10000b;

  public static final int abc_menu_alt_shortcut_label = 0x7f10000c;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000d;

  public static final int abc_menu_delete_shortcut_label = 0x7f10000e;

  public static final int abc_menu_enter_shortcut_label = 0x7f10000f;

  public static final int abc_menu_function_shortcut_label = 0x7f100010;

  public static final int abc_menu_meta_shortcut_label = 0x7f100011;

  public static final int abc_menu_shift_shortcut_label = 0x7f100012;

  public static final int abc_menu_space_shortcut_label = 0x7f100013;

  public static final int abc_menu_sym_shortcut_label = 0x7f100014;

  public static final int abc_prepend_shortcut_label = 0x7f100015;

  public static final int abc_search_hint = 0x7f100016;

  public static final int abc_searchview_description_clear = 0x7f100017;

  public static final int abc_searchview_description_query = 0x7f100018;

  public static final int abc_searchview_description_search = 0x7f100019;

  public static final int abc_searchview_description_submit = 0x7f10001a;

  public static final int abc_searchview_description_voice = 0x7f10001b;

  public static final int abc_shareactionprovider_share_with = 0x7f10001c;

  public static final int abc_shareactionprovider_share_with_application = 0x7f10001d;

  public static final int abc_toolbar_collapse_description = 0x7f10001e;

  /**
   * Values jump here from 0x7f10001e to 0x7f10005a. Ids are not contiguous across the class, so no
   * code should derive one id from another by adding or subtracting.
   */
  public static final int app_name = 0x7f10005a;

  public static final int appbar_scrolling_view_behavior = 0x7f10005b;

  public static final int bottom_sheet_behavior = 0x7f10005c;

  /**
   * Another gap: the previous value is 0x7f10005c and this one is 0x7f100063, skipping six numbers
   * in between.
   */
  public static final int character_counter_content_description = 0x7f100063;

  public static final int character_counter_overflowed_content_description = 0x7f100064;

  public static final int character_counter_pattern = 0x7f100065;

  public static final int chip_text = 0x7f100066;

  public static final int clear_text_end_icon_content_description = 0x7f100067;

  /**
   * Jumps from 0x7f100067 to 0x7f10006a, so even closely related names may not sit on adjacent
   * ids.
   */
  public static final int error_icon_content_description = 0x7f10006a;

  public static final int exposed_dropdown_menu_content_description = 0x7f10006b;

  public static final int fab_transformation_scrim_behavior = 0x7f10006c;

  public static final int fab_transformation_sheet_behavior = 0x7f10006d;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f10006e;

  public static final int icon_content_description = 0x7f100076;

  /**
   * Two ids are skipped after 0x7f10006e, and 0x7f10009a is skipped before 0x7f10009b below.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f100098;

  public static final int mtrl_chip_close_icon_content_description = 0x7f100099;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f10009b;

  /**
   * From here the picker entries form one unbroken run of 31 ids, 0x7f10009c through 0x7f1000ba.
   * That is the longest contiguous block in the class, but nothing here guarantees it stays
   * contiguous, so loops over the range are still unsafe.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f10009c;

  public static final int mtrl_picker_a11y_prev_month = 0x7f10009d;

  public static final int mtrl_picker_announce_current_selection = 0x7f10009e;

  public static final int mtrl_picker_cancel = 0x7f10009f;

  public static final int mtrl_picker_confirm = 0x7f1000a0;

  public static final int mtrl_picker_date_header_selected = 0x7f1000a1;

  public static final int mtrl_picker_date_header_title = 0x7f1000a2;

  public static final int mtrl_picker_date_header_unselected = 0x7f1000a3;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1000a4;

  public static final int mtrl_picker_invalid_format = 0x7f1000a5;

  public static final int mtrl_picker_invalid_format_example = 0x7f1000a6;

  public static final int mtrl_picker_invalid_format_use = 0x7f1000a7;

  public static final int mtrl_picker_invalid_range = 0x7f1000a8;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1000a9;

  public static final int mtrl_picker_out_of_range = 0x7f1000aa;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1000ab;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1000ac;

  public static final int mtrl_picker_range_header_selected = 0x7f1000ad;

  public static final int mtrl_picker_range_header_title = 0x7f1000ae;

  public static final int mtrl_picker_range_header_unselected = 0x7f1000af;

  public static final int mtrl_picker_save = 0x7f1000b0;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1000b1;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1000b2;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1000b3;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1000b4;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1000b5;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1000b6;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1000b7;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1000b8;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1000b9;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1000ba;

  /**
   * The run breaks again: 0x7f1000bb to 0x7f1000c0 are unused here, and the password-related ids
   * continue contiguously from 0x7f1000c1 to 0x7f1000c5.
   */
  public static final int password_toggle_content_description = 0x7f1000c1;

  public static final int path_password_eye = 0x7f1000c2;

  public static final int path_password_eye_mask_strike_through = 0x7f1000c3;

  public static final int path_password_eye_mask_visible = 0x7f1000c4;

  public static final int path_password_strike_through = 0x7f1000c5;

  /**
   * Skips 0x7f1000c6, and the next id, 0x7f1000c8, is adjacent to this one.
   */
  public static final int qmui_cancel = 0x7f1000c7;

  public static final int qmui_tool_fixellipsize = 0x7f1000c8;

  /**
   * Skips 0x7f1000c9 before this id.
   */
  public static final int search_menu_title = 0x7f1000ca;

  /**
   * This is the highest value in the class, 0x7f1000cb. Adding a name that sorts after it would
   * need a larger id to keep values ordered by name.
   */
  public static final int status_bar_notification_info_overflow = 0x7f1000cb;

  /**
   * Being private, this constructor blocks instantiation from outside, and together with final it
   * prevents subclassing, so the constants are reached only through the class name.
   */
  private R$string() {
  }
}
