/*
 * Hosts the price alert history screen. It has a toolbar with an up button and a ViewPager2 fed by
 * PriceAlertPagerAdapter. Its tabs take their labels from the adapter's title resources, and a
 * demo marker appears only in demo mode.
 */
package com.jaltaren.trading.alert

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.alert.ui.PriceAlertPagerAdapter
import com.jaltaren.trading.R
import app.countryinfo.UserSettings

class PriceAlertHistoryActivity : BaseActivity() {
    /**
     * The adapter is created during construction with the activity's fragment manager and
     * lifecycle, before onCreate runs.
     */
    private val pagerAdapter =
        PriceAlertPagerAdapter(
            supportFragmentManager,
            lifecycle
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.td_activity_price_alert_history)

        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val viewPager: ViewPager2 = findViewById(R.id.view_pager)
        viewPager.adapter = pagerAdapter

        val tableLayout: TabLayout = findViewById(R.id.tab_layout)
        val tabLayoutMediator = TabLayoutMediator(
            tableLayout, viewPager
        ) { tab, position ->
            tab.text = getString(pagerAdapter.getTitleRes(position))
        }
        // attach() must come after the adapter is set, because TabLayoutMediator throws when the
        // ViewPager2 has no adapter. Once attached, it builds one tab per page.
        tabLayoutMediator.attach()

        val demo = findViewById<View>(R.id.demo)
        if (UserSettings.isDemo) {
            demo.visibility = View.VISIBLE
        } else {
            demo.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
