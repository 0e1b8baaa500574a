/*
 * Lowered scroll calls. rememberState runs rememberScrollState inside the caller's composer and
 * hands the state back, and scroll applies that state through verticalScroll.
 */
package scrolling

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.joins.content

/** Lowered `Modifier.verticalScroll(rememberScrollState())` (the trade screen host's body). */
object ScrollModifiers {
    fun scroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    fun rememberState(composer: Composer): ScrollState {
        var state: ScrollState? = null
        composer.content { state = rememberScrollState() }
        // This relies on content running its block before it returns; otherwise state is still
        // null here.
        return state!!
    }
}
