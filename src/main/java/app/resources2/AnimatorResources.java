package app.resources2;

/**
 * Class which contains references to R.jar animators, as integer value.
 */
public final class AnimatorResources {
    /**
     * R.jar animator design_appbar_state_list_animator as integer id.
     */
    public static int design_appbar_state_list_animator = 2130837504;
    
    /**
     * R.jar animator design_fab_hide_motion_spec as integer id.
     */
    public static int design_fab_hide_motion_spec = 2130837505;
    
    /**
     * R.jar animator design_fab_show_motion_spec as integer id.
     */
    public static int design_fab_show_motion_spec = 2130837506;
    
    /**
     * R.jar animator fragment_close_enter as integer id.
     */
    public static int fragment_close_enter = 2130837507;
    
    /**
     * R.jar animator fragment_close_exit as integer id.
     */
    public static int fragment_close_exit = 2130837508;
    
    /**
     * R.jar animator fragment_fade_enter as integer id.
     */
    public static int fragment_fade_enter = 2130837509;
    
    /**
     * R.jar animator fragment_fade_exit as integer id.
     */
    public static int fragment_fade_exit = 2130837510;
    
    /**
     * R.jar animator fragment_open_enter as integer id.
     */
    public static int fragment_open_enter = 2130837511;
    
    /**
     * R.jar animator fragment_open_exit as integer id.
     */
    public static int fragment_open_exit = 2130837512;
    
    /**
     * R.jar animator m3_appbar_state_list_animator as integer id.
     */
    public static int m3_appbar_state_list_animator = 2130837513;
    
    /**
     * R.jar animator m3_btn_elevated_btn_state_list_anim as integer id.
     */
    public static int m3_btn_elevated_btn_state_list_anim = 2130837514;
    
    /**
     * R.jar animator m3_btn_state_list_anim as integer id.
     */
    public static int m3_btn_state_list_anim = 2130837515;
    
    /**
     * R.jar animator m3_card_elevated_state_list_anim as integer id.
     */
    public static int m3_card_elevated_state_list_anim = 2130837516;
    
    /**
     * R.jar animator m3_card_state_list_anim as integer id.
     */
    public static int m3_card_state_list_anim = 2130837517;
    
    /**
     * R.jar animator m3_chip_state_list_anim as integer id.
     */
    public static int m3_chip_state_list_anim = 2130837518;
    
    /**
     * R.jar animator m3_elevated_chip_state_list_anim as integer id.
     */
    public static int m3_elevated_chip_state_list_anim = 2130837519;
    
    /**
     * R.jar animator m3_extended_fab_change_size_collapse_motion_spec as integer id.
     */
    public static int m3_extended_fab_change_size_collapse_motion_spec = 2130837520;
    
    /**
     * R.jar animator m3_extended_fab_change_size_expand_motion_spec as integer id.
     */
    public static int m3_extended_fab_change_size_expand_motion_spec = 2130837521;
    
    /**
     * R.jar animator m3_extended_fab_hide_motion_spec as integer id.
     */
    public static int m3_extended_fab_hide_motion_spec = 2130837522;
    
    /**
     * R.jar animator m3_extended_fab_show_motion_spec as integer id.
     */
    public static int m3_extended_fab_show_motion_spec = 2130837523;
    
    /**
     * R.jar animator m3_extended_fab_state_list_animator as integer id.
     */
    public static int m3_extended_fab_state_list_animator = 2130837524;
    
    /**
     * R.jar animator mtrl_btn_state_list_anim as integer id.
     */
    public static int mtrl_btn_state_list_anim = 2130837525;
    
    /**
     * R.jar animator mtrl_btn_unelevated_state_list_anim as integer id.
     */
    public static int mtrl_btn_unelevated_state_list_anim = 2130837526;
    
    /**
     * R.jar animator mtrl_card_state_list_anim as integer id.
     */
    public static int mtrl_card_state_list_anim = 2130837527;
    
    /**
     * R.jar animator mtrl_chip_state_list_anim as integer id.
     */
    public static int mtrl_chip_state_list_anim = 2130837528;
    
    /**
     * R.jar animator mtrl_extended_fab_change_size_collapse_motion_spec as integer id.
     */
    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837529;
    
    /**
     * R.jar animator mtrl_extended_fab_change_size_expand_motion_spec as integer id.
     */
    public static int mtrl_extended_fab_change_size_expand_motion_spec = 2130837530;
    
    /**
     * R.jar animator mtrl_extended_fab_hide_motion_spec as integer id.
     */
    public static int mtrl_extended_fab_hide_motion_spec = 2130837531;
    
    /**
     * R.jar animator mtrl_extended_fab_show_motion_spec as integer id.
     */
    public static int mtrl_extended_fab_show_motion_spec = 2130837532;
    
    /**
     * R.jar animator mtrl_extended_fab_state_list_animator as integer id.
     */
    public static int mtrl_extended_fab_state_list_animator = 2130837533;
    
    /**
     * R.jar animator mtrl_fab_hide_motion_spec as integer id.
     */
    public static int mtrl_fab_hide_motion_spec = 2130837534;
    
    /**
     * R.jar animator mtrl_fab_show_motion_spec as integer id.
     */
    public static int mtrl_fab_show_motion_spec = 2130837535;
    
    /**
     * R.jar animator mtrl_fab_transformation_sheet_collapse_spec as integer id.
     */
    public static int mtrl_fab_transformation_sheet_collapse_spec = 2130837536;
    
    /**
     * R.jar animator mtrl_fab_transformation_sheet_expand_spec as integer id.
     */
    public static int mtrl_fab_transformation_sheet_expand_spec = 2130837537;
}
