/*
 * Flow adapter that maps every Preferences snapshot from an upstream DataStore flow to the value
 * stored under one key, falling back to a Boolean default.
 */
package app.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreFlow(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<*>,
    private val defaultValue: Boolean?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DefaultingCollector(collector, key, defaultValue))
    }

    // Emits the stored value for the key, or the default value when it is absent.
    private class DefaultingCollector(
        private val downstream: FlowCollector<Any?>,
        private val key: Preferences.Key<*>,
        private val defaultValue: Boolean?,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // For example, with the key missing and defaultValue true this emits true; with
            // defaultValue null it emits null.
            downstream.emit(value[key] ?: defaultValue)
        }
    }
}
