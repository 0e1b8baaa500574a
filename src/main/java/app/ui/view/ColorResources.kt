package app.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** A colour resource as a Compose colour. */
object ColorResources {
    @Composable
    fun resolve(id: Int): Color = colorResource(id)
}
