/*
 * Hosts the order screen: a Compose header drawn by MainContent, a pager of order tabs linked to a
 * tab layout, and three watchers started as coroutines on the view lifecycle. The tab listener
 * keeps view-model flags in step with the chosen tab. Each resume asks the view model for the
 * working-pending and completed order lists again.
 */
package com.jaltaren.am.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jaltaren.base.BaseVBFragment
import app.ui.binding.MainLayoutBinding
import kotlinx.coroutines.launch
import app.logging2.Logger2
import theme.AppTheme as Theme
import app.order.ui.OrderCallbackHandler
import app.order.ui.OrderPagerAdapter
import app.order.ui.OrderViewModel

class OrderMainFragment : BaseVBFragment<MainLayoutBinding>() {

    /**
     * Scoped to this fragment, so every collaborator that is handed the fragment reads and writes
     * the same view model.
     */
    val viewModel: OrderViewModel by viewModels<OrderViewModel>()

    private lateinit var mFragmentAdapter: OrderPagerAdapter
    private lateinit var mTabMediator: TabLayoutMediator

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MainLayoutBinding =
        MainLayoutBinding.inflate(inflater, container, false)


    override fun onDestroy() {
        super.onDestroy()
        // Unlinks the tab layout from the pager; the mediator is assigned in onViewCreated.
        mTabMediator.detach()
    }

    /**
     * 畫面顯示時，重新取得委託列表
     */
    override fun onResume() {
        super.onResume()
        Logger2.i("OrderMain, onResume")
        viewModel.run {
            getWorkingPendingOrderList(false)
            getCompletedOrderList(false)
        }
    }

    /**
     * onViewCreated時，初始化view和配置
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.composeView.setContent {
            Theme {
                MainContent(this@OrderMainFragment)()
            }
        }

        mFragmentAdapter = OrderPagerAdapter(childFragmentManager, lifecycle)
        binding!!.viewPager.adapter = mFragmentAdapter
        val callbackHandler = OrderCallbackHandler(this)
        mTabMediator = TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, callbackHandler)

        //滑動切換時，配置顯示
        binding!!.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                with(viewModel) {
                    // True when any working pending order is unchecked: with checked flags [true,
                    // false] the lambda matches the second order, so the result is non-null.
                    val hasOCO = workingPendingOrders.lastOrNull { !it.checked } != null
                    // Set only on the first tab; any other position clears it even if unchecked
                    // orders exist.
                    hasWorkingOrders.value = hasOCO && position == 0
                    hasActiveFilter = position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Attached after the adapter is set, because TabLayoutMediator.attach throws if the pager
        // has no adapter.
        mTabMediator.attach()

        // Runs the three watchers as concurrent child coroutines that are cancelled when the
        // fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch(block = OrderStateCollector(this@OrderMainFragment))
            launch(block = CurrAccountWatcher(this@OrderMainFragment))
            launch(block = OrderCompletedWatcher(this@OrderMainFragment))
        }
    }
}
