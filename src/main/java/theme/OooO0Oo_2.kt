package theme

import app.banner.appThemeLocal

/** The theme setting's composition local, read before the dark-theme colours. */
object OooO0Oo_2 {
    val OooO00o get() = appThemeLocal
}
