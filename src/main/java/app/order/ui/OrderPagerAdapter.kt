/*
 * Supplies the two pages of the orders pager: working orders at position 0 and completed orders at
 * position 1. FragmentStateAdapter asks for a new fragment whenever it creates a page.
 */
package app.order.ui

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.jaltaren.am.order.CompleteOrderFragment
import com.jaltaren.am.order.WorkingOrderFragment
import com.jaltaren.base.BaseFragment

class OrderPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment = when (position) {
            0 -> WorkingOrderFragment()
            1 -> CompleteOrderFragment()
            else ->
                throw IllegalArgumentException("Invalid position: ${position}")
        }

        return fragment
    }
}
