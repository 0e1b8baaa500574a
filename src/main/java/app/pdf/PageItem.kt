package app.pdf

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** One rendered page of a PDF, shown [widthDp] wide (0: as wide as it is). */
open class PageItem(val image: ImageBitmap, val widthDp: Int = 0)

/** A page the renderer drew into [bitmap]. */
class BitmapPageItem(val bitmap: Bitmap) : PageItem(bitmap.asImageBitmap())
