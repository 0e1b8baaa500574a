package colors

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colours of the app's settings groups: a group's background ([itemColor]). */
class AppColors(val itemColor: Color)

/** The app's colours as the settings pages read them (the material theme's surface). */
object LocalAppColors {
    val current: AppColors @Composable get() = AppColors(MaterialTheme.colorScheme.surface)
}
