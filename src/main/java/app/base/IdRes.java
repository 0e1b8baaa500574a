/*
 * Integer ids for a click-time key, a progress bar and a message text view.
 */
package app.base;

public final class IdRes {
  public static int clickLastTimeKey = 0x7F090097;
  public static int progress_bar = 0x7F0901B0;
  public static int text_message = 0x7F090225;
}
