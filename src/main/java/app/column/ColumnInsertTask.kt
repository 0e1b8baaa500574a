/*
 * Writes a batch of column settings through the store's update adapter, reusing one statement
 * object for every entity. The database is called with OooO0OO first; OooOOOO follows only if the
 * whole loop succeeds, and OooOO0 always runs last.
 */
package app.column

import java.util.concurrent.Callable
import o00O00o.OooO00o
import o00O00o.OooO0OO
import o00O00o.OooO0Oo
import o00O00o.OooOO0
import o00O00o.OooOOOO
import o00O0O0O.OooOO0o
import o00O0O0O.OooOOo
import o00O0O0O.OooOooO

class ColumnInsertTask(private val store: ColumnInfoDaoImpl, private val entities: List<ColumnEntity>) : Callable<Unit> {
    override fun call() {
        val __db = store.database
        __db.OooO0OO()
        try {
            val adapter = store.updateAdapter
            val statement = adapter.OooO00o()
            try {
                // 按 tag 更新每一列：1=tag, 2=sort, 3=enable, 4=where tag
                for (entity in entities) {
                    statement.OooOO0o(1, entity.tag)
                    // sort is widened to Long, and enable is bound as 1 or 0.
                    statement.OooOooO(2, entity.sort.toLong())
                    statement.OooOooO(3, if (entity.enable) 1L else 0L)
                    statement.OooOO0o(4, entity.tag)
                    statement.OooOOo()
                }
            } finally {
                // The statement goes back to the adapter even when binding throws partway through
                // the list.
                adapter.OooO0Oo(statement)
            }
            // Reached only if every entity was bound without an exception; an empty list reaches
            // it straight away.
            __db.OooOOOO()
        } finally {
            __db.OooOO0()
        }
    }
}
