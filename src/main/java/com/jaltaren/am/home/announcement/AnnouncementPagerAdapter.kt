/*
 * Supplies the four pager pages: position 2 gets a transaction list, and every other position gets
 * an announcement list for its category code.
 */
package com.jaltaren.am.home.announcement

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import android.os.Bundle

class AnnouncementPagerAdapter(activity: AnnouncementActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    val categories = listOf("P", "S", "T", "C")

    override fun createFragment(position: Int): Fragment {
        // Position 2 is checked first, so categories[2] is never read here.
        return if (position == 2) {
            TransactionListFragment()
        } else {
            val categoryId = categories[position]
            AnnouncementListFragment().apply {
                arguments = Bundle().apply {
                    // The category code goes into the "category_id" argument; for example,
                    // position 3 gives "C".
                    putString("category_id", categoryId)
                }
            }
        }
    }

    /**
     * The page count follows the list of codes.
     */
    override fun getItemCount(): Int {
        return categories.size
    }

}
