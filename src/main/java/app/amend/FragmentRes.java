/*
 * Names fragment and view identifiers as static int fields; none are final, so they can be
 * reassigned at runtime.
 */
package app.amend;

public final class FragmentRes {
  public static int container = 2131296420;
  public static int demo = 2131296444;
  public static int tab_layout = 2131296776;
  public static int toolbar = 2131296818;
  public static int top_bar_container = 2131296822;
  public static int view_pager = 2131296844;
}
