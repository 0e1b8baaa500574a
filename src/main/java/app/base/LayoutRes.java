/*
 * Layout resource id for the progress HUD dialog.
 */
package app.base;

public final class LayoutRes {
    public static int dialog_progerss_hud = 0x7F0C002F;
}
