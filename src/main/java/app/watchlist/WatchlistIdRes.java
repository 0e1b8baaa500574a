/*
 * Integer ids for the watchlist module's navigation actions and the views or destinations they
 * lead to.
 */
package app.watchlist;

public final class WatchlistIdRes {
  /**
   * The eleven action_goto_ ids name navigation actions, each toward a list or screen such as
   * categories, exchanges, months, series or search.
   */
  public static int action_goto_category_list = 0x7F09003F;
  public static int action_goto_cfd_product = 0x7F090040;
  public static int action_goto_exchange_list = 0x7F090041;
  public static int action_goto_future = 0x7F090042;
  public static int action_goto_instrument_list = 0x7F090043;
  public static int action_goto_month_list = 0x7F090044;
  public static int action_goto_option = 0x7F090045;
  public static int action_goto_search = 0x7F090046;
  public static int action_goto_series_list = 0x7F090047;
  public static int action_goto_spread = 0x7F090048;
  public static int action_goto_strategy_list = 0x7F090049;
  /**
   * The remaining ids name lists, a search view, a fragment container and nva_contract, in
   * ascending id order.
   */
  public static int category_list = 0x7F090088;
  public static int cfd_product_type_list = 0x7F09008E;
  public static int contract_list = 0x7F0900AA;
  public static int contract_search = 0x7F0900AB;
  public static int exchange_list = 0x7F0900E2;
  public static int fragment_container = 0x7F0900F8;
  public static int instrument_list = 0x7F090123;
  public static int nva_contract = 0x7F090189;
  public static int options_month_list = 0x7F09019B;
  public static int series_list = 0x7F0901D8;
  public static int spread_strategy_list = 0x7F0901F1;
}
