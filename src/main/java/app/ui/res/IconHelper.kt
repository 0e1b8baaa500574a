/*
 * Loads any drawable through AppCompatResources and rasterises it into a BitmapPainter, so vector
 * and shape drawables work like bitmaps.
 */
package app.ui.res

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap

/** Icons by drawable id, whatever the drawable's kind (vector, shape or bitmap). */
object IconHelper {
    @Composable
    fun icon(id: Int, @Suppress("UNUSED_PARAMETER") flags: Int): Painter {
        val context = LocalContext.current
        // Remembered per id, so rasterising happens once per id; the non-null assertion throws
        // when the id resolves to no drawable.
        return remember(id) { BitmapPainter(AppCompatResources.getDrawable(context, id)!!.toBitmap().asImageBitmap()) }
    }
}
