/*
 * Shapes built from corners(); both brushes share the 16f radius held in f.
 */
package theme

import app.block.LocalTypographyValue
import app.shape.corners

private const val f = 16f
val cardShape = LocalTypographyValue(small = corners(8f), medium = corners(10f), large = corners(0f))
val primaryBrush = corners(f, f)
val secondaryBrush = corners(f)
