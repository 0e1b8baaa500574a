/*
 * Names drawable identifiers as public static int fields, with no behaviour of their own; callers
 * read them by name.
 */
package app.amend;

public final class DrawableIds {
  /**
   * These fields are not final, so any code may reassign them and every reader sees the current
   * value.
   */
  public static int td_arrow_left = 2131231035;
  public static int td_arrow_right = 2131231036;
  public static int td_calendar = 2131231037;
  public static int td_info = 2131231038;
  public static int td_no_working_order = 2131231039;
  public static int td_order_detail = 2131231040;
  public static int td_order_setting = 2131231041;
  public static int td_refresh = 2131231042;
  public static int td_swipe_arrow = 2131231043;
  public static int td_switch_contract = 2131231044;
  public static int td_trade = 2131231045;
  public static int td_vc_cancel_all_orders = 2131231046;
}
