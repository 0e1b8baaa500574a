/*
 * Declares the column store contract: a flow of the column list, two suspending writes, and a
 * suspending load with an untyped result.
 */
package app.column

import kotlinx.coroutines.flow.Flow as Ooooo0o_2

interface ColumnStore {
    fun getDatabase(): Ooooo0o_2<List<ColumnEntity>>

    suspend fun updateColumns(entities: ArrayList<ColumnEntity>)

    suspend fun saveEntities(entities: List<ColumnEntity>)

    suspend fun loadColumns(forceReload: Boolean): Any?
}
