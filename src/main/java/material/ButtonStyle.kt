package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.block.SurfaceColorKey
import app.block.SurfaceColors

/** Lowered material3 `ButtonDefaults` as the amend form's button reads them. */
object ButtonStyle {
    val contentPadding: PaddingValues get() = ButtonDefaults.ContentPadding

    /** `buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)`; bits 2, 3 of [changed]: the disabled ones default. */
    @Suppress("UNCHECKED_CAST")
    fun colors(containerColor: Color, contentColor: Color, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int): ButtonColors {
        val block: @Composable () -> ButtonColors = {
            val defaults = ButtonDefaults.buttonColors(containerColor, contentColor)
            ButtonDefaults.buttonColors(containerColor, contentColor,
                if (changed and 4 != 0) defaults.disabledContainerColor else Color(disabledContainerColor.toULong()),
                if (changed and 8 != 0) defaults.disabledContentColor else Color(disabledContentColor.toULong()))
        }
        return (block as (Composer, Int) -> ButtonColors)(composer, 0)
    }
}

/** The app's colours ([SurfaceColors]) as the amend form reads them: its palette local. */
object PaletteLocals {
    val LocalPalette: ProvidableCompositionLocal<SurfaceColors> get() = SurfaceColorKey.local
}
