/*
 * Names layout identifiers as static, non-final int fields that callers look up by name.
 */
package app.amend;

public final class LayoutRes {
    public static int td_activity_price_alert_history = 2131492982;
    public static int td_activity_trade = 2131492983;
    public static int td_fragment_order_main = 2131492984;
}
