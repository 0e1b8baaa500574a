/*
 * Loads a vector resource as an ImageVector for callers that hold a Composer instead of a
 * composable scope.
 */
package vector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/** Lowered `ImageVector.vectorResource(id)`. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun vectorResource(id: Int, changed: Int, composer: Composer): ImageVector {
    val block: @Composable () -> ImageVector = { ImageVector.vectorResource(id) }
    // The cast runs the composable lambda with the caller's composer and a changed value of 0.
    return (block as (Composer, Int) -> ImageVector)(composer, 0)
}
