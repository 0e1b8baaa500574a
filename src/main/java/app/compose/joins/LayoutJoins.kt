package app.compose.joins

import androidx.compose.animation.core.Transition
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/** Joins for the layout parts of area uikit-parts (expandable layout, list scrollbar, dotted label); each delegates to the real API. */

/** The current material3 colour scheme. */
val appColorScheme: ColorScheme
    @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme

/** [app.banner.isDarkTheme] read as a property. */
val isDarkTheme: Boolean get() = app.banner.isDarkTheme()

/** material3 `Text` with the font size in sp as a plain number. */
@Composable
fun Text(text: String, modifier: Modifier, color: Color, fontSize: Float, textAlign: TextAlign? = null) =
    androidx.compose.material3.Text(text, modifier, color, fontSize.sp, textAlign = textAlign)

/** A transition segment's `currentState` is the state it runs to. */
val <S> Transition.Segment<S>.currentState: S get() = targetState
