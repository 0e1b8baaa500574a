package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.joins.content

// The entity page's lowered calls (app/profile/ui's entity-select lambdas) in the forms they take.

/** Lowered `TopBar(title, leading, trailing)`: [leading] at the start, [trailing] (a lowered actions slot) at the end. */
@Suppress("UNUSED_PARAMETER")
fun TopBar(title: @Composable () -> Unit, leading: ComposableLambda, trailing: ComposableLambda, composer: Composer, changed: Int) =
    composer.content { TopBar(title = title, navigationIcon = { leading(currentComposer, 0) }, actions = { trailing(this, currentComposer, 0) }) }

/** Lowered [ScrollbarThumb], the hairline between rows. */
@Suppress("UNUSED_PARAMETER")
fun ScrollbarThumb(modifier: Modifier, composer: Composer, changed: Int) = composer.content { ScrollbarThumb(modifier) }

/** A list row: material3's `ListItem` ([OooOoO_2]) with [background] as its headline and [trailing] at its end. */
fun ContentLayout(background: ComposableLambda, modifier: Modifier, trailing: ComposableLambda, composer: Composer, changed: Int) =
    OooOoO_2.OooO0O0(background, modifier, null, null, trailing, null, 0f, composer, changed, 108)

/** The rows' switch ([Ooooo00_2]) as the entity rows call it: [title] is its checked state. */
fun toggleSection(title: Boolean, onToggle: (Boolean) -> Unit, labelPaddingEnd: Int, disabled: Boolean, composer: Composer) =
    Ooooo00_2.OooO0O0(title, onToggle, null, !disabled, null, labelPaddingEnd.toFloat(), false, composer, 0, 0)
