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
        @Volatile
        private var instance: AppDataStore? = null
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: AppDataStore().also { instance = it }
        }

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

    fun riseRedColorFlow(): Flow<Boolean> = getValue(dataStore, Keys.riseRedColorKey,false)

    fun getConfirmCancelFlow(): Flow<Boolean> = getValue(dataStore, Keys.confirmCancelKey,true)


    /**
     * ============ Save operations (suspend functions) ============
     */
    suspend fun saveConfirmAmend(value: Boolean) {
        setValue(dataStore, Keys.confirmAmendKey, value)
    }

    suspend fun saveConfirmPlace(value: Boolean) {
        setValue(dataStore, Keys.confirmPlaceKey, value)
    }

    suspend fun saveConfirmCancel(value: Boolean) {
        setValue(dataStore, Keys.confirmCancelKey, value)
    }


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
