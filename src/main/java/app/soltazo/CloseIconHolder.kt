/*
 * Holds a composable lambda that draws the filled close-circle icon tinted with
 * ColorValue.defaultTint, passing null for the two arguments after the painter.
 */
package app.soltazo

import app.base.DrawableRes
import app.compose.joins.ComposableLambda
import app.colors.ColorValue
import app.compose.joins.PainterResources.painterResource
import androidx.compose.runtime.Composer
import app.block.ComposeSurface

object CloseIconHolder {

  @JvmField
  val closeIconButton = ComposableLambda(
    391044879,
    { composer: Composer, i: Int ->
      if ((i and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        ComposeSurface.Icon(
          painterResource(DrawableRes.base_vc_close_circle_fill, 0, composer),
          null, null, ColorValue.defaultTint, composer, 3128, 4
        )
      }
    },
    false
  )
}
