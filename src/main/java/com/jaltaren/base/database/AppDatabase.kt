package com.jaltaren.base.database

import app.global.AppContext as AppContextHolder
import app.column.ColumnMigrations
import app.column.ColumnStore
import androidx.room.RoomDatabase as AbstractDatabase
import androidx.room.Room as DatabaseBuilders

/**
 * Singleton prevents multiple instances of database opening at the same time.
 *
 * @Volatile ensures that any calling thread will always see the updated value
 * of the instance variable.
 */
abstract class AppDatabase: AbstractDatabase() {

    abstract fun getDao(): ColumnStore


    companion object {
        // For Singleton instantiation.
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(): AppDatabase {
            return instance ?: run {
                synchronized(this) {
                    instance ?: run {
                        val context = AppContextHolder.getAppContext()
                        val builder = DatabaseBuilders.databaseBuilder(
                            context,
                            AppDatabase::class.java,
                            "app_nova.db"
                        )
                        builder.addCallback(AppDatabaseCallback(context))
                        builder.addMigrations(ColumnMigrations.MIGRATION_1_2)
                        builder.allowMainThreadQueries()

                        builder.build().also { instance = it }
                    }
                }
            }
        }
    }
}
