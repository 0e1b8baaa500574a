package uilayout

/** Lowered `MultiMeasureLayout` ([app.compose.joins.Layouts]) under the facade name the trending card imports. */
typealias LayoutKt = app.compose.joins.Layouts

/** Compose UI's content scales as the trending card reads them (`ContentScale.Companion.Crop`). */
object ContentScale {
    object Companion {
        val Crop get() = androidx.compose.ui.layout.ContentScale.Crop
    }
}
