package app.profile.ui

import app.countryinfo.AppDataStore
import app.util.setValue

class SaveColorRunner(private val colorSelected: Boolean) {
    suspend fun run() {
        val store = AppDataStore.instance.getDataStore()
        store.setValue(AppDataStore.Keys.riseRedColorKey, colorSelected)
    }
}
