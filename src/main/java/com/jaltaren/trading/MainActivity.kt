/*
 * Hosts the main screen. It inflates the layout and binds the tab bar to a pager that cannot be
 * swiped. It collects login state, loading, language and app updates for as long as the activity
 * lives, turns the back key into an exit prompt and starts an update check.
 */
package com.jaltaren.trading

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.coroutine.LanguageUtil
import app.entityselect.ExitAppLambda
import app.entityselect.MainPagerAdapter
import app.entityselect.Strings
import app.global.GlobalValue
import app.ui.binding.ActivityMainBinding
import app.worker.continuation.CheckUpdateWorker
import com.jaltaren.compose.widget.NovaPromptDialog
import kotlinx.coroutines.launch

/** The app's home: five tab pages (MainPagerAdapter) switched by the tab bar. */
class MainActivity : BaseActivity() {

    lateinit var mBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Swiping is turned off, so pages change only through the tab bar.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.adapter = MainPagerAdapter(supportFragmentManager, lifecycle)
        mBinding.tabBar.setOnBottomBarItemSelectedListener { position ->
            mBinding.viewPager.setCurrentItem(position, false)
            true
        }

        val globalValue = GlobalValue.getInstance()
        // Each collector runs in lifecycleScope, which is cancelled when the activity is
        // destroyed, so no collector outlives it.
        lifecycleScope.launch { globalValue.loginState.collect(MainStatusCollector(this@MainActivity)) }
        lifecycleScope.launch { globalValue.loading.collect(BottomBarToggleCollector(this@MainActivity)) }
        lifecycleScope.launch { LanguageUtil.languageFlow.collect(RecreateCollector(this@MainActivity)) }
        lifecycleScope.launch { globalValue.appUpdates.collect(UpdateCheckCollector(this@MainActivity)) }
        // the back key asks to leave the app and confirms with ExitAppLambda
        onBackPressedDispatcher.addCallback(this) {
            NovaPromptDialog.show(supportFragmentManager, getString(Strings.exit_application),
                positiveText = getString(Strings.exit), negativeText = getString(Strings.cancel),
                onPositiveClick = ExitAppLambda(this@MainActivity))
        }
        // Runs on every onCreate, including each time the activity is recreated.
        CheckUpdateWorker(this).execute()
    }
}
