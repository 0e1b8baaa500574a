package com.jaltaren.base.database

import android.content.Context
import com.jaltaren.base.worker.SeedDatabaseWorker
import androidx.room.RoomDatabase as AbstractDatabase
import app.logging2.Logger2
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import androidx.work.OneTimeWorkRequest as OneTimeRequest
import androidx.work.WorkManager as WorkScheduler

class AppDatabaseCallback(
    private val context: Context,
) : AbstractDatabase.Callback() {

    /**
     * Called when the database is created for the first time.
     */
    override fun onCreate(db: SqlDatabase) {
        Logger2.log(message = "AppDatabase, onCreate")

        // Seed the database in a background worker.
        val workRequest = OneTimeRequest.Builder(SeedDatabaseWorker::class.java)
            .build()

        WorkScheduler.getInstance(context)
            .enqueue(workRequest)
    }

    /**
     * Called when the database is opened.
     */
    override fun onOpen(db: SqlDatabase) {
        Logger2.log(message = "AppDatabase, onOpen")
    }
}
