package com.jaltaren.trading

import androidx.test.core.app.ApplicationProvider
import app.column.ColumnEntity
import com.jaltaren.am.app.NovaApp
import com.jaltaren.base.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColumnSeedTest {
    @Test
    fun columnsAreSeededAtFirstStart() {
        // Asking for the context makes sure NovaApp exists before AppDatabase.getDatabase() is
        // called.
        ApplicationProvider.getApplicationContext<NovaApp>()
        val dao = AppDatabase.getDatabase().getDao()
        // opening the new database enqueues SeedDatabaseWorker; WorkManager runs it
        @Suppress("UNCHECKED_CAST")
        val loaded = { runBlocking { dao.loadColumns(true) as List<ColumnEntity> } }
        // The worker runs apart from this thread, so the rows are polled for until some appear.
        waitUntil { loaded().isNotEmpty() }
        val tags = listOf("5", "6", "9", "-10", "-11", "11", "12", "14", "7", "8", "10", "16", "13")
        assertEquals(tags, runBlocking { dao.getDatabase().first() }.map { it.tag })
        // Thirteen seeded columns, numbered 1 to 13 by sort.
        assertEquals((1..13).toList(), loaded().map { it.sort })
    }
}
