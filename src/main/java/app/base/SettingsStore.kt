/*
 * Provides a Preferences DataStore on the file "app_settings". The store is created once, on first
 * access, under a lock, using the migrations that initializer returns.
 */
package app.base

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.global.AppContext

abstract class SettingsStore {

    /**
     * A store published inside the lock becomes visible to threads doing the unlocked first check.
     */
    @Volatile // 标记为 volatile
    private var store: DataStore<Preferences>? = null
    /**
     * Returns an empty list, so the store is created with no migrations.
     */
    protected val initializer: (Context) -> List<DataMigration<Preferences>> = { listOf() }
    private val lock = Any()

    val dataStore: DataStore<Preferences> get() {
        if (store == null) {
            synchronized(lock) {
                // This second check stops a thread that waited on the lock from building a second
                // DataStore.
                if (store == null) {
                    val appContext = AppContext.get().applicationContext
                    //TODO: DataStore fileName 要放入到这里
                    Logger2.logDebug("create DataStore: app_settings")
                    val migrations = initializer(appContext)
                    store = PreferenceDataStoreFactory.create(
                        migrations = migrations,
                        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                    ) {
                        // Every subclass instance uses this same file name, and DataStore does not
                        // allow two active stores on one file. Keep only one instance per process.
                        appContext.preferencesDataStoreFile("app_settings")
                    }
                }
            }
        }
        return store!!
    }




}
