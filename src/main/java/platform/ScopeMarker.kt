package platform

import androidx.compose.ui.platform.LocalDensity

/** Compose UI's composition locals under the names the lowered code reads them by. */
object ScopeMarker {
    val localDensity get() = LocalDensity
}
