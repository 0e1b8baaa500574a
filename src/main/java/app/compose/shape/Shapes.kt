/*
 * Holds shared shapes; circle is Compose's CircleShape.
 */
package app.compose.shape

import androidx.compose.foundation.shape.CircleShape

object Shapes {
    val circle = CircleShape
}
