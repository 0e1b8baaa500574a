package com.jaltaren.am.home.announcement

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import announcement.AnnouncementState
import app.base.BaseActivity
import app.countryinfo.UserSettings
import app.entityselect.Ids
import app.entityselect.LayoutIds
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jaltaren.am.worker.HasUnreadAnnouncementWorker
import java.util.concurrent.TimeUnit
import app.global.AppContext as AppContextHolder

class AnnouncementActivity : BaseActivity() {

    private lateinit var mViewModel: AnnouncementState

    private val adapter = AnnouncementPagerAdapter(this)

    private lateinit var mTabMediator: TabLayoutMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_announcement)

        mViewModel = ViewModelProvider(this)[AnnouncementState::class]

        val toolbar: Toolbar = findViewById(Ids.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val viewPager: ViewPager2 = findViewById(Ids.view_pager)
        viewPager.adapter = adapter

        val tabLayout: TabLayout = findViewById(Ids.tab_layout)

        mTabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = adapter.getCategoryName(position)
        }
        mTabMediator.attach()

        val demo: View = findViewById(Ids.demo)
        demo.visibility = if (UserSettings.isDemo()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()

        mTabMediator.detach()

        if (mViewModel.isLoaded) {
            val delayWorkRequest = OneTimeWorkRequestBuilder<HasUnreadAnnouncementWorker>()
                .setInitialDelay(1, TimeUnit.SECONDS)
                .build()

            WorkManager.getInstance(AppContextHolder.getContext()).enqueue(delayWorkRequest)
        }
    }
}
