package app.ui.binding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import viewbinding.ViewBindingContract;

public final class MainLayoutBinding implements ViewBindingContract {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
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
}
