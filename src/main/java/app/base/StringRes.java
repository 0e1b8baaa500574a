/*
 * Integer ids for the base module's string resources: quote column headings, loading and empty
 * states, relative-time labels and a few action texts.
 */
package app.base;

public final class StringRes {
  /**
   * The column_ ids form one group, one per quote field heading: ask, bid and their volumes,
   * change and change ratio, close, high, last, low, open, volume and column_ydsp.
   */
  public static int column_ask = 0x7F130047;
  public static int column_ask_vol = 0x7F130048;
  public static int column_bid = 0x7F130049;
  public static int column_bid_vol = 0x7F13004A;
  public static int column_change = 0x7F13004B;
  public static int column_change_ratio = 0x7F13004C;
  public static int column_close = 0x7F13004D;
  public static int column_high = 0x7F13004E;
  public static int column_last = 0x7F13004F;
  public static int column_low = 0x7F130050;
  public static int column_open = 0x7F130051;
  public static int column_volume = 0x7F130052;
  public static int column_ydsp = 0x7F130053;
  /**
   * The remaining ids are standalone texts, listed alphabetically: errors, empty and loading
   * states, just_now and yesterday, and actions such as retry, save and search.
   */
  public static int demo = 0x7F13006C;
  public static int invalid_session = 0x7F1300A9;
  public static int just_now = 0x7F1300AF;
  public static int load_failed = 0x7F1300F3;
  public static int loading = 0x7F1300F4;
  public static int navigate_up = 0x7F130198;
  public static int no_data = 0x7F1301A1;
  public static int no_more_data = 0x7F1301A5;
  public static int request_failed = 0x7F1301C8;
  public static int retry = 0x7F1301C9;
  public static int save = 0x7F1301CC;
  public static int search_here = 0x7F1301CD;
  public static int yesterday = 0x7F1302EE;
}
