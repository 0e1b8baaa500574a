/*
 * Shows a string that animates whenever it changes, using AnimatedTextTransform as the transition
 * and the caller's lambda to draw each state.
 */
package app.ui.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AnimatedText(
    targetString: String,
    modifier: Modifier = Modifier,
    animationSpec: @Composable AnimatedContentScope.(String) -> Unit,
    ) {
        // The lambda gets the string being drawn, which may be the old or the new value during a
        // transition.
        AnimatedContent(
            targetString,
            modifier,
            transitionSpec = AnimatedTextTransform,
            label = "AnimatedText",
            content = animationSpec,
        )
    }
