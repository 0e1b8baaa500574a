/*
 * Draws three rows, each with a headline on the left and a switch on the right. Tapping a row or
 * toggling its switch calls that row's callback, so the caller owns and flips each checked value.
 */
package app.profile.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.dialog.LeftRightBox

@Composable
internal fun AnimatedVisibilityScope.TradeQuoteAnimatedContent(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    headlineState: MutableState<Boolean>,
    headlineFraction: Float,
    firstChecked: Boolean,
    secondChecked: Boolean,
    thirdChecked: Boolean
) {
    Column {
        // Only this row's headline receives headlineState and headlineFraction. The switch drops
        // the new value from onCheckedChange and just calls onFirstClick, so firstChecked changes
        // only if the caller updates it.
        LeftRightBox(
            left = { OneClickTradeHeadline(headlineState, headlineFraction) },
            modifier = Modifier.clickable(onClick = onFirstClick),
            right = { Switch(checked = firstChecked, onCheckedChange = { onFirstClick() }) }
        )

        // Same pattern as the first row, but the headline takes no state.
        LeftRightBox(
            left = { SecondOptionHeadline() },
            modifier = Modifier.clickable(onClick = onSecondClick),
            right = { Switch(checked = secondChecked, onCheckedChange = { onSecondClick() }) }
        )

        // Same pattern, driven by thirdChecked and onThirdClick.
        LeftRightBox(
            left = { ThirdOptionHeadline() },
            modifier = Modifier.clickable(onClick = onThirdClick),
            right = { Switch(checked = thirdChecked, onCheckedChange = { onThirdClick() }) }
        )
    }
}
