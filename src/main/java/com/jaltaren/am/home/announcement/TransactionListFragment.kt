package com.jaltaren.am.home.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.jaltaren.base.BaseFragment

import kotlinx.coroutines.launch

import announcement.AnnouncementViewModel
import announcement.pullRefreshAnnouncements

import app.home.bean.TransactionMessage

import app.global.GlobalValue

import app.base.createComposeView

/**
 * ## 異動通知頁面 Fragment
 *
 * 此類別負責展示異動通知的 Fragment，實現了 ViewModel 的取得與 Compose UI 的設置。
 *
 * ## 技術實現
 * - **ViewModel**：使用 `activityViewModels()` 獲取與 Activity 共享的 ViewModel 實例。
 * - **Compose UI**：使用 Jetpack Compose 構建 UI，支援刷新與刪除操作。
 * - **生命週期管理**：在 `onViewCreated` 中根據 [GlobalValue] 的狀態自動觸發交易列表刷新。
 */
class TransactionListFragment : BaseFragment() {
    /**
     * 與 Activity 共享的 ViewModel 實例
     */
    val viewModel by activityViewModels<AnnouncementViewModel>()

    /**
     * 異動通知的刷新狀態
     * - 使用 MutableState 管理 UI 狀態
     */
    val refreshState = mutableStateOf(false)

    /**
     * 異動通知列表
     * - 使用 `SnapshotStateList` 管理列表數據。
     */
    val transactions = mutableStateListOf<TransactionMessage>()

    /**
     * 創建 Fragment 的視圖
     *
     * @param inflater 布局填充器
     * @param container 父容器
     * @param savedInstanceState 保存的狀態
     * @return 返回創建的視圖
     *
     * ## 技術實現
     * - 以 Material 3 的 Surface 包裹交易列表。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            Surface(color = MaterialTheme.colorScheme.background) {
                pullRefreshAnnouncements(
                    canDelete = GlobalValue.getInstance().isLoggedIn(),
                    refreshState = refreshState.value,
                    transactions = transactions,
                    onRefresh = ::refreshTransactionList,
                    onClick = ::actionItemDelete
                )
            }
        }
    }

    /**
     * 視圖創建後的回調
     *
     * @param view 創建的視圖
     * @param savedInstanceState 保存的狀態
     *
     * ## 技術實現
     * - 在 UI 創建完成後，根據 [GlobalValue] 的狀態決定是否觸發交易列表刷新。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (GlobalValue.getInstance().isLoggedIn()) {
            refreshTransactionList()
        }
    }

    /**
     * 重新載入交易列表
     */
    fun refreshTransactionList() {
        lifecycleScope.launch {
            refreshState.value = true
            val list = viewModel.getTransactionList()
            transactions.clear()
            transactions.addAll(list)
            refreshState.value = false
        }
    }

    /**
     * 刪除指定位置的交易通知；位置無效時不做任何事
     */
    fun actionItemDelete(index: Int) {
        val item = transactions.getOrNull(index)
        if (item != null) {
            lifecycleScope.launch {
                viewModel.deleteTransaction(item)
                transactions.remove(item)
            }
        }
    }
}
