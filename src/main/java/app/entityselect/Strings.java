/*
 * Holds named int constants, one per public static field, which other code reads by name. Because
 * no field is final, Java does not copy the values into callers at compile time; every read goes
 * through this class, and a reassignment made anywhere is seen by every later reader. All values
 * are distinct, and they rise in declaration order apart from news_detail.
 */
package app.entityselect;

public final class Strings {

    public static int about_us = 2131951643;

    public static int account = 2131951644;

    public static int account_balance = 2131951645;

    public static int account_currency = 2131951646;

    public static int account_equity = 2131951647;

    public static int account_security = 2131951648;

    /**
     * The five anno_ constants run 2131951650 to 2131951654 in steps of one, in alphabetical order
     * of their suffixes.
     */
    public static int anno_corporate_action = 2131951650;

    public static int anno_delete_tip = 2131951651;

    public static int anno_product_promotion = 2131951652;

    public static int anno_system_notification = 2131951653;

    public static int anno_transaction_notification = 2131951654;

    public static int announcement_notification = 2131951655;

    public static int app_name = 2131951656;

    public static int available_margin = 2131951658;

    /**
     * biometric_auth, its disable confirm and its enable confirm are consecutive, 2131951659 to
     * 2131951661.
     */
    public static int biometric_auth = 2131951659;

    public static int biometric_auth_disable_confirm = 2131951660;

    public static int biometric_auth_enable_confirm = 2131951661;

    public static int cancel = 2131951675;

    public static int change_passwd = 2131951676;

    public static int clear_cache = 2131951680;

    public static int clear_success = 2131951681;

    public static int client_portal = 2131951683;

    public static int colors = 2131951686;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951700;

    public static int default_web_client_id = 2131951723;

    public static int demo = 2131951724;

    public static int demo_news_tips = 2131951725;

    public static int done = 2131951727;

    /**
     * The economic_ entries hold 2131951729 to 2131951732 in steps of one: actual, calendar,
     * forecast, previous.
     */
    public static int economic_actual = 2131951729;

    public static int economic_calendar = 2131951730;

    public static int economic_forecast = 2131951731;

    public static int economic_previous = 2131951732;

    public static int exit = 2131951735;

    public static int exit_application = 2131951736;

    public static int faq = 2131951740;

    public static int follow_system = 2131951749;

    public static int fund_deposit = 2131951750;

    public static int fund_deposit_history = 2131951751;

    public static int fx_invest = 2131951752;

    public static int gcm_defaultSenderId = 2131951753;

    public static int general = 2131951754;

    /**
     * google_api_key through google_storage_bucket fill 2131951758 to 2131951762 and are plain int
     * fields like every other one here.
     */
    public static int google_api_key = 2131951758;

    public static int google_app_id = 2131951759;

    public static int google_crash_reporting_api_key = 2131951760;

    public static int google_market_not_found = 2131951761;

    public static int google_storage_bucket = 2131951762;

    public static int high = 2131951764;

    public static int home = 2131951765;

    /**
     * The eleven home_ entries after home run 2131951766 to 2131951776; home itself is 2131951765,
     * one below.
     */
    public static int home_2fa = 2131951766;

    public static int home_announcement = 2131951767;

    /**
     * The three greetings are ordered afternoon, evening, morning, so their values 2131951768 to
     * 2131951770 follow the alphabet, not the time of day.
     */
    public static int home_greetings_afternoon = 2131951768;

    public static int home_greetings_evening = 2131951769;

    public static int home_greetings_morning = 2131951770;

    public static int home_markets = 2131951771;

    public static int home_news = 2131951772;

    public static int home_position = 2131951773;

    public static int home_price_alert = 2131951774;

    public static int home_trending_now = 2131951775;

    public static int home_webinars = 2131951776;

    /**
     * importance precedes its three levels: importance is 2131951778, then high, low and medium at
     * 2131951779 to 2131951781.
     */
    public static int importance = 2131951778;

    public static int importance_high = 2131951779;

    public static int importance_low = 2131951780;

    public static int importance_medium = 2131951781;

    public static int initial_margin = 2131951784;

    public static int language = 2131951792;

    public static int language_not_change = 2131951793;

    public static int last_failed_login = 2131951794;

    public static int last_login = 2131951795;

    public static int leveraged = 2131951796;

    public static int login = 2131951861;

    public static int logout_confirm_msg = 2131951862;

    public static int low = 2131951863;

    public static int manage_devices = 2131951937;

    public static int net_stocks_proceed = 2131952026;

    /**
     * news_detail is 2131952367, above yes at 2131952365, so it is the largest value here although
     * it is declared between net_stocks_proceed and news_subscribe; ordering by value would place
     * it last.
     */
    public static int news_detail = 2131952367;

    /**
     * news_subscribe through news_subscription_tip run 2131952027 to 2131952030, directly after
     * net_stocks_proceed at 2131952026.
     */
    public static int news_subscribe = 2131952027;

    public static int news_subscription = 2131952028;

    public static int news_subscription_not_support = 2131952029;

    public static int news_subscription_tip = 2131952030;

    public static int next = 2131952031;

    public static int no = 2131952032;

    /**
     * no_event_today and no_event_tomorrow are adjacent at 2131952034 and 2131952035.
     */
    public static int no_event_today = 2131952034;

    public static int no_event_tomorrow = 2131952035;

    public static int no_market_depth_access = 2131952036;

    public static int no_open_positions = 2131952038;

    public static int non_leveraged = 2131952039;

    public static int notification_all = 2131952041;

    public static int notification_filled = 2131952042;

    public static int notification_settings = 2131952043;

    public static int ok = 2131952044;

    public static int one_click_trading = 2131952045;

    /**
     * The one_click_trading_tip_ parts take values in alphabetical order, end 2131952046, link
     * 2131952047, start 2131952048, so value order is not start, link, end.
     */
    public static int one_click_trading_tip_end = 2131952046;

    public static int one_click_trading_tip_link = 2131952047;

    public static int one_click_trading_tip_start = 2131952048;

    /**
     * The four order_confirm_ entries occupy 2131952049 to 2131952052.
     */
    public static int order_confirm_amend = 2131952049;

    public static int order_confirm_cancel = 2131952050;

    public static int order_confirm_place = 2131952051;

    public static int order_confirm_place_tip = 2131952052;

    public static int order_notification = 2131952053;

    public static int orders = 2131952054;

    public static int permission_denied = 2131952060;

    public static int position_swap = 2131952061;

    public static int price_alert_notification = 2131952062;

    public static int products = 2131952063;

    public static int profile = 2131952064;

    public static int project_id = 2131952065;

    public static int rate_app = 2131952068;

    public static int read_more = 2131952069;

    public static int realised_pl = 2131952070;

    public static int refresh = 2131952071;

    public static int request_failed = 2131952072;

    /**
     * rise_green_fall_red and rise_red_fall_green are one apart, 2131952074 and 2131952075.
     */
    public static int rise_green_fall_red = 2131952074;

    public static int rise_red_fall_green = 2131952075;

    public static int save = 2131952076;

    public static int search_here = 2131952077;

    public static int select_entity = 2131952082;

    public static int select_location = 2131952083;

    public static int select_your_entity = 2131952084;

    public static int skip = 2131952088;

    public static int statement = 2131952092;

    public static int success = 2131952094;

    public static int summary = 2131952095;

    public static int terms_and_conditions = 2131952282;

    /**
     * theme, theme_dark and theme_light are consecutive, 2131952283 to 2131952285.
     */
    public static int theme = 2131952283;

    public static int theme_dark = 2131952284;

    public static int theme_light = 2131952285;

    public static int today = 2131952286;

    public static int tomorrow = 2131952287;

    public static int total_stocks_value = 2131952290;

    public static int trade_quote = 2131952291;

    public static int trading_calendar = 2131952292;

    public static int transaction_login_tip = 2131952293;

    public static int two_fa = 2131952294;

    /**
     * The unbind_ and unbinding entries fill 2131952295 to 2131952298.
     */
    public static int unbind_device_confirm = 2131952295;

    public static int unbind_device_tip = 2131952296;

    public static int unbind_success = 2131952297;

    public static int unbinding = 2131952298;

    public static int unrealised_pl = 2131952299;

    public static int user_guide = 2131952300;

    /**
     * version and its four version_ variants run 2131952301 to 2131952305 in steps of one.
     */
    public static int version = 2131952301;

    public static int version_find_new_version = 2131952302;

    public static int version_update = 2131952303;

    public static int version_update_alert_do = 2131952304;

    public static int version_update_latest = 2131952305;

    public static int watchlist = 2131952306;

    public static int welcome = 2131952307;

    public static int withdrawal = 2131952308;

    /**
     * yes, 2131952365, stands apart from the run that ends at withdrawal, 2131952308.
     */
    public static int yes = 2131952365;
}
