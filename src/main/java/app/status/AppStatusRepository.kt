package app.status

import kotlinx.coroutines.flow.MutableStateFlow

/** The app-wide status line shown above the watchlist (none while [statusMessage] is null). */
class AppStatusRepository private constructor() {
    val statusMessage = MutableStateFlow<String?>(null)

    companion object {
        private val repository by lazy { AppStatusRepository() }

        @JvmStatic
        fun getInstance() = repository
    }
}
