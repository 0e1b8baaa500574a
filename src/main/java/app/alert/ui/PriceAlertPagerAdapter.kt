/*
 * Backs a three-page pager with fragments for active alerts, inactive alerts and alert logs, and
 * gives the matching tab title resource for each page position.
 */
package app.alert.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jaltaren.trading.alert.PriceAlertActiveFragment
import com.jaltaren.trading.alert.PriceAlertInActiveFragment
import com.jaltaren.trading.alert.PriceAlertLogsFragment

internal class PriceAlertPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 3

    /**
     * Positions outside 0..2 throw, which agrees with the fixed count of 3.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PriceAlertActiveFragment()
        1 -> PriceAlertInActiveFragment()
        2 -> PriceAlertLogsFragment()
        else -> throw IllegalArgumentException("invalid position $position")
    }

    /** The tab's title: active, inactive, logs. */
    fun getTitleRes(position: Int): Int = when (position) {
        // Unlike createFragment, any position other than 0 or 1, negative ones included, falls
        // back to the logs title instead of throwing.
        0 -> com.jaltaren.trading.R.string.td_alert_active
        1 -> com.jaltaren.trading.R.string.td_alert_inactive
        else -> com.jaltaren.trading.R.string.td_alert_price_logs
    }
}
