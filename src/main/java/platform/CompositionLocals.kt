package platform

/** Compose UI's density local under the name the trending card reads it by. */
object CompositionLocals {
    val LocalDensity get() = androidx.compose.ui.platform.LocalDensity
}
