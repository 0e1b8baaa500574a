package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The check mark icon, built once by its first user. */
object CheckIcon {
    var cached: ImageVector? = null
}
