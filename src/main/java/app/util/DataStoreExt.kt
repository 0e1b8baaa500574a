package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import java.io.IOException

/**
 * 根据key获取值
 * @param key 键
 * @param defaultValue 默认值
 * @return 对应值
 */
fun DataStore<Preferences>.getValue(
    key: Preferences.Key<*>,
    defaultValue: Boolean?,
): Flow<Any?> =
    DataStoreFlow(
        data.catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        },
        key,
        defaultValue,
    )

/**
 * 根据key存入、修改值
 * @param key 键
 * @param value 值
 */
suspend fun DataStore<Preferences>.setValue(
    key: Preferences.Key<*>,
    value: Boolean?,
) {
    edit { preferences ->
        // A null value removes the key.
        @Suppress("UNCHECKED_CAST")
        preferences[key as Preferences.Key<Any?>] = value
    }
}
