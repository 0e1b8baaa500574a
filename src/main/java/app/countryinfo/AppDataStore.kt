/*
 * Keeps one DataStore-backed preference store for the price-rise colour and three
 * order-confirmation flags. Reads come back as Boolean flows with a default, and writes are
 * suspend calls. One-click trading sets all three confirmation flags together.
 */
package app.countryinfo

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.base.SettingsStore
import app.util.getValue
import app.util.setValue
import kotlinx.coroutines.flow.Flow

/**
 * Application preference storage
 */
class AppDataStore private constructor() : SettingsStore() {

    companion object {
        /**
         * Volatile plus the second null check inside synchronized means concurrent first callers
         * create only one instance, while later calls skip the lock.
         */
        @Volatile
        private var INSTANCE: AppDataStore? = null
        fun getInstance() = INSTANCE ?: synchronized(this) {
            INSTANCE ?: AppDataStore().also { INSTANCE = it }
        }
        val instance: AppDataStore @JvmName("instanceValue") get() = getInstance()

    }

    /**
     * ============ Preference keys ============
     */
    object Keys {
        val riseRedColorKey = booleanPreferencesKey("rise_red_color")
        val confirmPlaceKey = booleanPreferencesKey("confirm_place")
        val confirmAmendKey = booleanPreferencesKey("confirm_amend")
        val confirmCancelKey = booleanPreferencesKey("confirm_cancel")
    }

    /**
     * ============ Read operations (Flow) ============
     */

    fun riseRedColorFlow(): Flow<Boolean> = dataStore.getValue(Keys.riseRedColorKey, false) as Flow<Boolean>

    /**
     * Defaults to true, so cancel confirmation is on until a value is saved. By contrast,
     * riseRedColor defaults to false.
     */
    fun getConfirmCancelFlow(): Flow<Boolean> = dataStore.getValue(Keys.confirmCancelKey, true) as Flow<Boolean>


    /**
     * ============ Save operations (suspend functions) ============
     */
    suspend fun saveConfirmAmend(value: Boolean) {
        dataStore.setValue(Keys.confirmAmendKey, value)
    }

    suspend fun saveConfirmPlace(value: Boolean) {
        dataStore.setValue(Keys.confirmPlaceKey, value)
    }

    suspend fun saveConfirmCancel(value: Boolean) {
        dataStore.setValue(Keys.confirmCancelKey, value)
    }


    /** [getConfirmCancelFlow] as the trade & quote page reads it. */
    fun confirmCancelFlow(): Flow<Boolean> = getConfirmCancelFlow()

    /**
     * Inverts the flag onto every confirmation. saveOneClickTrade(true) writes false to place,
     * amend and cancel, and false writes true to all three. The writes are three separate
     * suspending calls made one after another.
     */
    suspend fun saveOneClickTrade(value: Boolean) {
        if (value) {
            saveConfirmPlace(false)
            saveConfirmAmend(false)
            saveConfirmCancel(false)
        } else {
            saveConfirmPlace(true)
            saveConfirmAmend(true)
            saveConfirmCancel(true)
        }
    }

}
