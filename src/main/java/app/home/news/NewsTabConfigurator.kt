/*
 * Labels each tab with the name of the adapter item at the same position in the news activity.
 */
package app.home.news

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jaltaren.am.home.news.NewsActivity

class NewsTabConfigurator(private val activity: NewsActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.mAdapter.items[position].name
    }
}
