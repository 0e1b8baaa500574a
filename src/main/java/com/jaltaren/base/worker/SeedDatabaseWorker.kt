/*
 * Background WorkManager job that writes a fixed list of thirteen column entries, all enabled, to
 * the app database through the DAO's updateColumns and then reports success.
 */
package com.jaltaren.base.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.column.ColumnEntity
import com.jaltaren.base.database.AppDatabase

class SeedDatabaseWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(
    appContext = appContext,
    params = params,
) {
    override suspend fun doWork(): ListenableWorker.Result {
        // Tags are strings and do not follow numeric order, while sort runs from 1 to 13 without
        // gaps in list order.
        val columnItems = arrayListOf(
            ColumnEntity(tag = "5",   sort = 1, enable = true),
            ColumnEntity(tag = "6",   sort = 2, enable = true),
            ColumnEntity(tag = "9",   sort = 3, enable = true),
            ColumnEntity(tag = "-10", sort = 4, enable = true),
            ColumnEntity(tag = "-11", sort = 5, enable = true),
            ColumnEntity(tag = "11",  sort = 6, enable = true),
            ColumnEntity(tag = "12",  sort = 7, enable = true),
            ColumnEntity(tag = "14",  sort = 8, enable = true),
            ColumnEntity(tag = "7",   sort = 9, enable = true),
            ColumnEntity(tag = "8",   sort = 10, enable = true),
            ColumnEntity(tag = "10",  sort = 11, enable = true),
            ColumnEntity(tag = "16",  sort = 12, enable = true),
            ColumnEntity(tag = "13",  sort = 13, enable = true),
        )

        // Whatever updateColumns returns is discarded. Success is reported once it completes, and
        // an exception from it leaves doWork without reaching success.
        return AppDatabase.getDatabase().getDao()
            .updateColumns(columnItems)
            .let { ListenableWorker.Result.success() }
    }
}
