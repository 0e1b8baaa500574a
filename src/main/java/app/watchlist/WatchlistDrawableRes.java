/*
 * Integer resource ids for the watchlist module's drawables: product-type icons, navigation and
 * favourite vectors, and list operation icons.
 */
package app.watchlist;

public final class WatchlistDrawableRes {
  /**
   * The wt_ic_ ids are icons, mostly one per product type such as stocks, futures, options, forex,
   * warrants and spreads, plus an align-top icon and a drag handle.
   */
  public static int wt_ic_align_top = 0x7F08017B;
  public static int wt_ic_cfd = 0x7F08017C;
  public static int wt_ic_drag = 0x7F08017D;
  public static int wt_ic_etf = 0x7F08017E;
  public static int wt_ic_forex = 0x7F08017F;
  public static int wt_ic_future = 0x7F080180;
  public static int wt_ic_lme = 0x7F080181;
  public static int wt_ic_options = 0x7F080182;
  public static int wt_ic_precious_metal = 0x7F080183;
  public static int wt_ic_products_all = 0x7F080184;
  public static int wt_ic_spreads = 0x7F080185;
  public static int wt_ic_stocks = 0x7F080186;
  public static int wt_ic_warrants = 0x7F080187;
  public static int wt_vc_arrow_right = 0x7F080188;
  public static int wt_vc_category = 0x7F080189;
  public static int wt_vc_delete = 0x7F08018A;
  public static int wt_vc_heart_add_line = 0x7F08018B;
  public static int wt_vc_heart_fill = 0x7F08018C;
  /**
   * The wt_vc_op_ group covers operations on a list: choosing columns, creating, deleting, editing
   * and renaming.
   */
  public static int wt_vc_op_column = 0x7F08018D;
  public static int wt_vc_op_create = 0x7F08018E;
  public static int wt_vc_op_delete = 0x7F08018F;
  public static int wt_vc_op_edit = 0x7F080190;
  public static int wt_vc_op_rename = 0x7F080191;
}
