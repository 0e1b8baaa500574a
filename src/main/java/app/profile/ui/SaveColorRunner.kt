/*
 * Writes the chosen red-color flag to the app data store under riseRedColorKey. It can be passed
 * wherever a suspend CoroutineScope block is expected, since invoke just calls run.
 */
package app.profile.ui

import app.countryinfo.AppDataStore
import app.util.setValue

class SaveColorRunner(private val colorSelected: Boolean) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored and only colorSelected is kept.
     */
    constructor(colorSelected: Boolean, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(colorSelected)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val store = AppDataStore.instance.dataStore
        store.setValue(AppDataStore.Keys.riseRedColorKey, colorSelected)
    }
}
