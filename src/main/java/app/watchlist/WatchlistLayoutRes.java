/*
 * Layout resource id for the watchlist contract activity.
 */
package app.watchlist;

public final class WatchlistLayoutRes {
  public static int wt_activity_contract = 0x7F0C007C;
}
