package app.core

import android.content.Context
import app.global.AppContext

/** The application, as the PDF preview's view model reads its display metrics. */
object App {
    fun instance(): Context = AppContext.get()
}
