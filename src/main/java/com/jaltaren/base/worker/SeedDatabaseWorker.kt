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
        val columnItems = arrayListOf(
            ColumnEntity(columnId = "5",   order = 1, active = true),
            ColumnEntity(columnId = "6",   order = 2, active = true),
            ColumnEntity(columnId = "9",   order = 3, active = true),
            ColumnEntity(columnId = "-10", order = 4, active = true),
            ColumnEntity(columnId = "-11", order = 5, active = true),
            ColumnEntity(columnId = "11",  order = 6, active = true),
            ColumnEntity(columnId = "12",  order = 7, active = true),
            ColumnEntity(columnId = "14",  order = 8, active = true),
            ColumnEntity(columnId = "7",   order = 9, active = true),
            ColumnEntity(columnId = "8",   order = 10, active = true),
            ColumnEntity(columnId = "10",  order = 11, active = true),
            ColumnEntity(columnId = "16",  order = 12, active = true),
            ColumnEntity(columnId = "13",  order = 13, active = true),
        )

        return AppDatabase.getDatabase().getDao()
            .updateColumns(columnItems)
            .let { ListenableWorker.Result.success() }
    }
}
