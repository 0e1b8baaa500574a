/*
 * Composes one economic event as a title line and a detail block placed by ConstraintLayout.
 * Writing contentTracker links this composition to EventMeasurePolicy's matching read. If the
 * helper hash changes during the pass, onHelpersChanged runs after the composition is applied. The
 * title's ellipsis state feeds the detail's constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import app.compose.joins.*
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.model.EconomicEvent

class EventCardContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val event: EconomicEvent
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Forces the measure policy to run in the same pass as this content.
        contentTracker.value = Unit
        // The hash is captured before reset so that changes made in this pass can be detected by
        // the check at the end.
        val previousHelpersHashCode = scope.helpersHashCode
        // Reset clears the scope before refs and constraints are declared again, so each pass
        // starts empty.
        scope.reset()
        // Set from the title's text layout result through EllipsisCheckLambda and read by the
        // detail constraints.
        val isEllipsized = remember { mutableStateOf(false) }
        val (titleRef, detailRef) = scope.createRefs()
        Text(
            text = "${event.time} ${event.title}",
            modifier = with(scope) { Modifier.constrainAs(titleRef, TitleConstraints) },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = remember { EllipsisCheckLambda(isEllipsized) },
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Black)
        )
        // Keyed on titleRef, so a new title reference rebuilds the constraints while the same one
        // keeps them.
        val detailConstraints = remember(titleRef) { ConditionalSpreadConstraints(titleRef, isEllipsized) }
        EventDetail(with(scope) { Modifier.constrainAs(detailRef, detailConstraints) }, event.details)
        // Equal hashes mean the helpers were unchanged, so no callback is scheduled.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // Deferring the callback to SideEffect makes it run only after the composition
            // commits, not during composition.
            SideEffect(onHelpersChanged)
        }
    }
}
