/*
 * Holds named int constants, one per public static field, that other code reads by name. The
 * fields are not final, so each read goes to this class at run time and a reassignment anywhere is
 * seen by every later reader. Values ascend in declaration order, and related names sit on
 * consecutive numbers.
 */
package app.entityselect;

public final class Drawables {

    public static int app_launcher_foreground = 2131230842;

    public static int bg_bottom_bar_shadow = 2131230866;

    public static int bg_round_red = 2131230867;

    /**
     * guide_en_1 to guide_en_9 run 2131230906 to 2131230914 in steps of one, so guide_en_n equals
     * 2131230905 plus n; for n = 3 that gives 2131230908.
     */
    public static int guide_en_1 = 2131230906;

    public static int guide_en_2 = 2131230907;

    public static int guide_en_3 = 2131230908;

    public static int guide_en_4 = 2131230909;

    public static int guide_en_5 = 2131230910;

    public static int guide_en_6 = 2131230911;

    public static int guide_en_7 = 2131230912;

    public static int guide_en_8 = 2131230913;

    public static int guide_en_9 = 2131230914;

    /**
     * guide_zh_ continues where guide_en_ stops: guide_en_9 + 1 is 2131230915, which is
     * guide_zh_1, and guide_zh_n equals 2131230914 plus n.
     */
    public static int guide_zh_1 = 2131230915;

    public static int guide_zh_2 = 2131230916;

    public static int guide_zh_3 = 2131230917;

    public static int guide_zh_4 = 2131230918;

    public static int guide_zh_5 = 2131230919;

    public static int guide_zh_6 = 2131230920;

    public static int guide_zh_7 = 2131230921;

    public static int guide_zh_8 = 2131230922;

    public static int guide_zh_9 = 2131230923;

    public static int ic_profile_avatar = 2131230942;

    /**
     * ic_theme_dark and ic_theme_light sit next to each other at 2131230944 and 2131230945.
     */
    public static int ic_theme_dark = 2131230944;

    public static int ic_theme_light = 2131230945;

    public static int vc_about_us_logo = 2131231050;

    public static int vc_account_balance = 2131231051;

    public static int vc_app_backward = 2131231052;

    public static int vc_attention_fill = 2131231053;

    public static int vc_check_update = 2131231054;

    public static int vc_close_circle_fill = 2131231055;

    public static int vc_home_2fa = 2131231056;

    public static int vc_home_announcement = 2131231057;

    public static int vc_home_news = 2131231058;

    public static int vc_home_price_alert = 2131231059;

    public static int vc_home_webinars = 2131231060;

    /**
     * vc_image_failure and vc_image_loading are adjacent, 2131231061 then 2131231062.
     */
    public static int vc_image_failure = 2131231061;

    public static int vc_image_loading = 2131231062;

    public static int vc_login = 2131231063;

    public static int vc_manage_devices_warning = 2131231064;

    public static int vc_news_setting = 2131231065;

    /**
     * The vc_profile_ entries take consecutive values from 2131231066 to 2131231080, in
     * alphabetical order of their suffixes.
     */
    public static int vc_profile_about = 2131231066;

    public static int vc_profile_account_security = 2131231067;

    public static int vc_profile_calendar = 2131231068;

    public static int vc_profile_currency_conversion = 2131231069;

    public static int vc_profile_deposit = 2131231070;

    public static int vc_profile_deposit_history = 2131231071;

    public static int vc_profile_general = 2131231072;

    public static int vc_profile_logout = 2131231073;

    public static int vc_profile_notify_setting = 2131231074;

    public static int vc_profile_products = 2131231075;

    public static int vc_profile_select_entity = 2131231076;

    public static int vc_profile_statement = 2131231077;

    public static int vc_profile_top_bg = 2131231078;

    public static int vc_profile_trade_quote = 2131231079;

    public static int vc_profile_withdrawal = 2131231080;

    public static int vc_quick_link_default = 2131231081;

    /**
     * vc_rise_green and vc_rise_red are neighbours, 2131231082 and 2131231083.
     */
    public static int vc_rise_green = 2131231082;

    public static int vc_rise_red = 2131231083;

    public static int vc_round_refresh = 2131231084;

    public static int vc_search_line = 2131231085;

    public static int vc_splash_logo = 2131231086;

    /**
     * Each tab has a plain and an _active field one apart, the plain one first: vc_tab_home is
     * 2131231087 and vc_tab_home_active is 2131231088, and the five pairs fill 2131231087 to
     * 2131231096.
     */
    public static int vc_tab_home = 2131231087;

    public static int vc_tab_home_active = 2131231088;

    public static int vc_tab_orders = 2131231089;

    public static int vc_tab_orders_active = 2131231090;

    public static int vc_tab_profile = 2131231091;

    public static int vc_tab_profile_active = 2131231092;

    public static int vc_tab_summary = 2131231093;

    public static int vc_tab_summary_active = 2131231094;

    public static int vc_tab_watchlist = 2131231095;

    public static int vc_tab_watchlist_active = 2131231096;

    /**
     * vc_zoom_in and vc_zoom_out close the sequence at 2131231097 and 2131231098, the highest
     * values in this class.
     */
    public static int vc_zoom_in = 2131231097;

    public static int vc_zoom_out = 2131231098;
}
