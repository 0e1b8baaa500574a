/*
 * Names style identifiers as static int fields; because they are not final, any code may change
 * them.
 */
package app.amend;

public final class StyleIds {
  public static int td_PhpDatePicker = 2132018303;
  public static int td_PhpMaterialCalendarHeaderLayout = 2132018304;
  public static int td_PhpToolbarTitle = 2132018305;
  public static int td_ShapeAppearance_App_MediumComponent = 2132018306;
}
