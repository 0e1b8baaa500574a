package card

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Lowered material3 `Card(modifier, shape, colors, elevation, border, content)` ([app.compose.joins.Cards]). */
fun DialogCard(
    modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long, elevation: Float, pressedElevation: Float,
    border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
) = app.compose.joins.Cards.card(modifier, shape, containerColor, contentColor, elevation, pressedElevation, border, content, composer, changed, default)
