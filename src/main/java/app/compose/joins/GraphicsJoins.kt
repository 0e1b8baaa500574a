@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.joins

import androidx.compose.ui.unit.Constraints
import coil.request.ImageRequest
import coil.size.Size

/** Shared extensions for the graphics and image joins; each delegates to the real API. */

/** `Size.EMPTY`: coil's original size (no resize). */
val Size.Companion.EMPTY: Size get() = Size.ORIGINAL

/** `builder.target = model` is `data(model)`. */
var ImageRequest.Builder.target: Any?
    get() = throw UnsupportedOperationException()
    set(value) { data(value) }

/** `Constraints(minWidth, maxWidth, minHeight, maxHeight)`, packed. */
fun Constraints.Companion.of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
    Constraints(minWidth, maxWidth, minHeight, maxHeight).value
