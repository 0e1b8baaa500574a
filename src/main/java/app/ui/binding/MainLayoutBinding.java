/*
 * Holds the views of one inflated layout as public fields, built by the static inflate method,
 * which inflates the layout, casts its root and looks up three children by id. getRoot hands that
 * stored root to code that uses the binding contract.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.amend.FragmentRes;
import app.amend.LayoutRes;
import viewbinding.ViewBindingContract;

public final class MainLayoutBinding implements ViewBindingContract {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    /**
     * Filled from the top_bar_container id, not an id named after the field.
     */
    public final ComposeView composeView;
    public final ViewPager2 viewPager;

    public MainLayoutBinding(ConstraintLayout rootLayout,
                      TabLayout tabLayout,
                      ComposeView composeView,
                      ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.composeView = composeView;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** The order tab's layout (td_fragment_order_main): its tabs, the top bar's menu and the pages. */
    public static MainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns the parent
        // itself, so the cast and lookups then act on the parent.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(LayoutRes.td_fragment_order_main, parent, attachToParent);
        // findViewById returns null for an id not found in root, leaving that field null.
        return new MainLayoutBinding(root, root.findViewById(FragmentRes.tab_layout), root.findViewById(FragmentRes.top_bar_container), root.findViewById(FragmentRes.view_pager));
    }
}
