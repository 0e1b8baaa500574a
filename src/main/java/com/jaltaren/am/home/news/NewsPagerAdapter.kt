/*
 * Supplies ViewPager2 with one NewsListFragment per category, keyed by categoryId so each page's
 * fragment state follows its category rather than its position.
 */
package com.jaltaren.am.home.news

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.home.bean.NewsCategoryBean
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter

class NewsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentPageAdapter(fm, lifecycle) {

    /**
     * Must be assigned before the pager queries the adapter, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<NewsCategoryBean>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].categoryId.toLong()
    }

    /**
     * Must agree with getItemId, or the adapter may discard saved fragments it wrongly thinks are
     * gone.
     */
    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.categoryId.toLong() == itemId }
    }

    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        val categoryId = items[position].categoryId
        return NewsListFragment().apply {
            arguments = Bundle().apply {
                putInt("category_id", categoryId)
            }
        }
    }
}
