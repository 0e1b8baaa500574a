/*
 * Holds the shown and hidden column lists for the columns screen: both are loaded from the column
 * store when the view model is created, toggleColumn moves entries between them, and onCleared
 * writes both back with fresh sort values only if a toggle changed something.
 */
package app.watchlist

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.column.ColumnEntity
import app.column.ColumnStore
import app.coroutine.ScopeHolder
import app.coroutine.toHomeString
import app.toast.toast
import app.watchlist.WatchlistStringRes as Strings
import com.jaltaren.base.database.AppDatabase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ColumnsManageViewModel : BaseViewModel() {

    private val repository: ColumnStore = AppDatabase.getDatabase().getDao()

    val columns = SnapshotStateList<ColumnEntity>()

    val hiddenColumns = SnapshotStateList<ColumnEntity>()

    /**
     * Set by the first successful toggle and never reset; onCleared reads it to decide whether to
     * save.
     */
    val pendingSave = AtomicBoolean(false)

    init {
        // Each list is cleared before filling, so the loaded rows replace whatever it held.
        viewModelScope.launch {
            val list = repository.loadColumns(true) as List<ColumnEntity>
            columns.clear()
            columns.addAll(list)
            val hiddenList = repository.loadColumns(false) as List<ColumnEntity>
            hiddenColumns.clear()
            hiddenColumns.addAll(hiddenList)
        }
    }

    override fun onCleared() {
        if (pendingSave.get()) {
            // Uses ScopeHolder.scope because viewModelScope is already cancelled by the time
            // onCleared runs.
            ScopeHolder.scope.launch {
                // 保存列
                var sort = 0
                // Shown columns get 1, 2, 3… in list order; hidden ones get 100, 101… since
                // hiddenSort++ yields the old value.
                columns.forEach { item ->
                    item.sort = ++sort
                }
                repository.saveEntities(columns)
                // 保存隐藏列
                var hiddenSort = 0
                hiddenColumns.forEach { item ->
                    item.sort = hiddenSort++ + 100
                }
                repository.saveEntities(hiddenColumns)
            }
        }
    }

    /**
     * 在显示列与隐藏列之间移动
     */
    fun toggleColumn(item: ColumnEntity) {
        // With two or fewer shown columns, hiding is refused with a toast and pendingSave stays as
        // it was.
        if (item.enable) {
            // 处理必须保留项
            if (columns.size <= 2) {
                Strings.wt_keep_at_least_2_items.toHomeString().toast()
                return
            }
            columns.remove(item)
            item.enable = false
            hiddenColumns.add(item)
        } else {
            hiddenColumns.remove(item)
            item.enable = true
            columns.add(item)
        }
        // 标记需要保存
        pendingSave.compareAndSet(false, true)
    }

    /** The shown and the hidden columns, as the columns screen collects them (the lists themselves: the screen reads their changes). */
    val addedColumns: StateFlow<List<ColumnEntity>> = MutableStateFlow(columns)
    val availableColumns: StateFlow<List<ColumnEntity>> = MutableStateFlow(hiddenColumns)
}
