/*
 * Shows the user's subscribed news categories as tabs over a ViewPager2, and shows a Compose panel
 * instead when the list is empty or the feature check is off. refreshTab loads the subscriptions
 * from NewsRepo, copies them into newsList and hands them to the pager adapter. That same newsList
 * later supplies the category ids sent to SubscribeNewsActivity. When that screen returns
 * RESULT_OK with the subscription_change flag set, refreshTab runs again. onCreate must build
 * mComposeView, mAdapter and the tab mediator before calling refreshTab, since refreshTab reads
 * them.
 */
package com.jaltaren.am.home.news

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.home.api.NewsRepo
import app.base.BaseActivity
import app.home.bean.NewsCategoryBean
import com.google.android.material.tabs.TabLayoutMediator
import app.coroutine.ActivityResultHelper
import app.countryinfo.CountryInfoManager
import app.countryinfo.UserSettings
import app.entityselect.Ids
import app.entityselect.LayoutIds
import app.entityselect.MenuIds
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import loading.LoadingHelper
import app.logging2.Logger2
import app.model2.Outcome
import theme.ChartStyles
import app.home.news.NewsTabConfigurator
import androidx.compose.runtime.currentComposer
import toast.Toast

class NewsActivity : BaseActivity() {

    lateinit var mAdapter: NewsPagerAdapter
    private lateinit var mTabMediator: TabLayoutMediator
    private lateinit var mComposeView: ComposeView
    private val repository = NewsRepo()

    /**
     * Built as a field initializer, so it exists before onCreate runs; openSubscribeSettings
     * replaces its callback on every call.
     */
    private val subscribeLauncher: ActivityResultHelper<Intent, ActivityResult> = ActivityResultHelper.FACTORY.create(this)
    /**
     * Holds the last successfully loaded categories; each Success clears and refills it, and a
     * Failure leaves it as it was.
     */
    private val newsList: ArrayList<NewsCategoryBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_news)
        val toolbar = findViewById<Toolbar>(Ids.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mComposeView = findViewById<ComposeView>(Ids.compose_content).apply {
            setContent {
                ChartStyles.AppTheme {
                    NewsActivitySubscribeLambda(this@NewsActivity)(currentComposer, 0)
                }
            }
        }

        mAdapter = NewsPagerAdapter(supportFragmentManager, lifecycle)
        // The pager starts with no pages so it has an adapter before any data arrives.
        mAdapter.items = emptyList()
        val layoutId = findViewById<ViewPager2>(Ids.view_pager)
        layoutId.adapter = mAdapter

        // TabLayoutMediator needs the pager's adapter set before attach, which is why the adapter
        // is assigned first.
        mTabMediator = TabLayoutMediator(findViewById(Ids.tab_layout), layoutId, NewsTabConfigurator(this))
        mTabMediator.attach()

        refreshTab()

        val tvDemo = findViewById<View>(Ids.demo)
        if (UserSettings.isDemo()) {
            tvDemo.visibility = View.VISIBLE
        } else {
            tvDemo.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The settings item is inflated only under this check, so action_setting can be picked
        // only when the feature is enabled.
        if (CountryInfoManager.isFeatureFiveEnabled()) {
            menuInflater.inflate(MenuIds.menu_setting, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        mTabMediator.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == Ids.action_setting) {
            openSubscribeSettings()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openSubscribeSettings() {
        // If newsList holds categories with ids 3 and 7, the extra carries [3, 7].
        val subscribeCodes = newsList.map { it.categoryId }
        val intent = Intent(this, SubscribeNewsActivity::class.java)
            .putIntegerArrayListExtra("subscribed_list", ArrayList(subscribeCodes))
        // Reload the tabs when the subscription screen reports a change
        subscribeLauncher.callback = { result ->
            if (result.resultCode == RESULT_OK) {
                // A missing result intent or a missing extra counts as no change.
                val shouldUpdate = result.data?.getBooleanExtra("subscription_change", false) ?: false
                if (shouldUpdate) {
                    refreshTab()
                }
            }
        }
        subscribeLauncher.launcher.launch(intent)
    }

    private fun refreshTab() {
        if (CountryInfoManager.isFeatureFiveEnabled()) {
            // The collection runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                LoadingHelper.show(this@NewsActivity, this@NewsActivity, null, true)
                repository.getUserNewsSubscription()
                        .onStart { LoadingHelper.show(this@NewsActivity, this@NewsActivity, null, true) }
                        .onCompletion { LoadingHelper.dismiss() }
                        .collect {
                            when (it) {
                                is Outcome.Success -> {
                                    val list = it.value
                                    newsList.clear()
                                    newsList.addAll(list)
                                    // An empty success shows the Compose panel in place of the
                                    // tabs, and the pager is cleared to zero pages.
                                    if (newsList.isEmpty()) {
                                        mComposeView.visibility = View.VISIBLE
                                        mAdapter.items = emptyList()
                                        mAdapter.notifyDataSetChanged()
                                    } else {
                                        mComposeView.visibility = View.GONE
                                        // newsList itself is passed to the adapter, and
                                        // notifyDataSetChanged redraws the pages and their tabs.
                                        mAdapter.items = newsList
                                        mAdapter.notifyDataSetChanged()
                                    }
                                }
                                else -> {}
                            }

                            // Failure is handled apart from Success, so the pager keeps its
                            // previous pages and only a log line and a toast appear.
                            when (it) {
                                is Outcome.Failure -> {
                                    Logger2.i("getUserNewsSubscription fail: ${it.msg}")
                                    Toast.show(it.msg)
                                }
                                else -> {}
                            }
                        }
            }
        } else {
            // With the feature off, no request is made and the Compose panel is shown over an
            // empty pager.
            mComposeView.visibility = View.VISIBLE
            mAdapter.items = emptyList()
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Public entry point that opens the same subscription screen as the toolbar action.
     */
    fun actionSubscribe() = openSubscribeSettings()

    companion object
}
