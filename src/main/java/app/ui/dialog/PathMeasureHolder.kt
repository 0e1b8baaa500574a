/*
 * Groups a start path, an end path and a path measure as three separately created, reusable
 * objects.
 */
package app.ui.dialog

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

class PathMeasureHolder {
    val pathMeasureStart: Path = Path()
    val pathMeasure: PathMeasure = PathMeasure()
    val pathMeasureEnd: Path = Path()
}
