/*
 * Holds the main layout's root, tab pager and tab bar: `inflate` builds the root detached, finds
 * the other two views inside it by id and passes all three to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.entityselect.Ids;
import app.entityselect.LayoutIds;
import com.jaltaren.am.widget.BottomBar;

/** The views of MainActivity's layout (activity_main): the tab pages and the tab bar. */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final BottomBar tabBar;

    public ActivityMainBinding(ConstraintLayout root, ViewPager2 viewPager, BottomBar tabBar) {
        this.root = root;
        this.viewPager = viewPager;
        this.tabBar = tabBar;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back unattached, so putting it on
        // screen is left to the caller.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(LayoutIds.activity_main, null, false);
        return new ActivityMainBinding(root, root.findViewById(Ids.view_pager), root.findViewById(Ids.bottom_bar));
    }
}
