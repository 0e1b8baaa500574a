package app.layout

import androidx.compose.foundation.layout.RowScope

/** The content scope of the app's buttons: material3's button row. */
typealias NovaButtonScope = RowScope
