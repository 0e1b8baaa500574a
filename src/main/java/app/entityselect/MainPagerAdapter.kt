/*
 * Supplies the five fragments of the main view pager, building each page by position together with
 * the arguments it expects. Positions 0, 1, 3 and 4 construct their fragment classes directly.
 * Position 2 looks up its class in the route registry by the "/Order" path, then creates it by
 * reflection.
 */
package app.entityselect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import android.os.Bundle
import app.navigation.RouteBuilder
import app.navigation.RouteRegistry
import app.support.StringFormatter
import com.jaltaren.am.home.HomeFragment
import com.jaltaren.am.profile.ProfileFragment
import com.jaltaren.am.summary.SummaryFragment
import com.jaltaren.am.watchlist.WatchlistFragment
import androidx.viewpager2.adapter.FragmentStateAdapter as PagerAdapterBase

/**
 * 主页 ViewPager 适配器，共 5 页。
 */
class MainPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : PagerAdapterBase(fragmentManager, lifecycle) {

    /**
     * The count must match the branches 0 to 4 in createFragment, since any other position throws.
     */
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        // 位置 0：HomeFragment
        0 -> HomeFragment()

        // 位置 1：WatchlistFragment(_landscape=false)
        1 -> {
            val fragment = WatchlistFragment()
            val args = Bundle()
            args.putBoolean("_landscape", false)
            fragment.arguments = args
            fragment
        }

        // 位置 2：按路由 "/Order" 从注册表中实例化 Fragment
        2 -> {
            val route = RouteBuilder("/Order")
            val routes = RouteRegistry.routes
            val path = route.route
            // If the path is missing from the registry, or its entry is null, fragmentClass is
            // null.
            val fragmentClass = if (routes.containsKey(path)) routes[path] as Class<*>? else null
            val fragment = if (fragmentClass != null) {
                try {
                    // newInstance needs an accessible no-argument constructor; any exception, or a
                    // result that is not a Fragment, becomes null.
                    val instance = fragmentClass.newInstance()
                    if (instance is Fragment) {
                        // The builder's extras become the fragment's arguments.
                        instance.arguments = route.extras
                        instance
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // A null from any failed step surfaces here as a NullPointerException, so a missing or
            // broken "/Order" registration crashes page creation.
            fragment!!
        }

        // 位置 3：SummaryFragment(is_from_home=false)
        3 -> {
            val args = Bundle().apply {
                putBoolean("is_from_home", false)
            }
            SummaryFragment().apply { arguments = args }
        }

        // 位置 4：ProfileFragment
        4 -> ProfileFragment()

        else -> throw IllegalArgumentException(
            StringFormatter.format(position, "Invalid position: ")
        )
    }
}
