/*
 * Picks the ViewPager page from the global orderCompleted flow, but only while the view is
 * RESUMED: true selects page 1 and false selects page 0. The page is set without smooth scrolling.
 */
package com.jaltaren.am.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.global.GlobalValue
import app.ui.binding.MainLayoutBinding
import kotlinx.coroutines.CoroutineScope
import app.logging2.Logger2 as Logger

/**
 * 監聽委託完成狀態，並切換 ViewPager 頁面
 */
class OrderCompletedWatcher(private val fragment: OrderMainFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        GlobalValue.getInstance().orderCompleted
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .collect { completed ->
                val pos = if (completed) 1 else 0
                Logger.d("OrderMain, orderCompletedFlow=$completed, pos=$pos")
                // If binding is null or is not a MainLayoutBinding, the line below throws. The
                // exception is only logged, and collection goes on with the next value.
                try {
                    (fragment.binding!! as MainLayoutBinding).viewPager.setCurrentItem(pos, false)
                } catch (e: Exception) {
                    Logger.e("OrderMain set pager $pos error", e)
                }
            }
    }
}
