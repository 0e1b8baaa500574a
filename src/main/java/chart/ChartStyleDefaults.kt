package chart

import app.banner.appThemeLocal

/** The theme setting's composition local, read before the dark-theme default. */
object ChartStyleDefaults {
    val styles get() = appThemeLocal
}
