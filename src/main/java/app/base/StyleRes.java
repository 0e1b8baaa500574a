/*
 * Style resource id for the bottom dialog's window animation.
 */
package app.base;

public final class StyleRes {
  public static int PhpBottomDialogAnimation = 0x7F140148;
}
