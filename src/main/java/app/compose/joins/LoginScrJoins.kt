package app.compose.joins

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier

// Joins the lowered login screen calls (part loginscr); each delegates to the real API.

/** The Composer's node members under their obfuscated names. */
fun Composer.OooOooO(): Int = compoundKeyHash
fun Composer.OooOoO(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.OooOo0(): Applier<*>? = applier
fun Composer.OooOOO0(): Boolean = inserting
fun Composer.Oooo00o() = endNode()
fun Composer.OooO0OO(value: Boolean): Boolean = changed(value)

/** `modifier.then(other)`. */
fun Modifier.OooO0oo(other: Modifier): Modifier = then(other)

/** `Modifier` (its companion, the empty modifier) as `OooO0o_2.OooO00o_2.OooO00o`. */
val Modifier.Companion.OooO00o_2: Modifier.Companion get() = this
val Modifier.Companion.OooO00o: Modifier get() = this

/** material3 `Typography.bodyLarge` under its obfuscated name (in the order Typography declares its styles). */
val androidx.compose.material3.Typography.OooOO0: androidx.compose.ui.text.TextStyle get() = bodyLarge

/** The colour the login screen's back button draws its arrow in (LoginDialogs.LoginButton). */
val app.block.SurfaceColors.surfaceBackground: androidx.compose.ui.graphics.Color get() = onSurface

/** A lowered composable lambda called from source composables as `lambda()`. */
@androidx.compose.runtime.Composable
operator fun androidx.compose.runtime.internal.ComposableLambda.invoke() {
    invoke(androidx.compose.runtime.currentComposer, 0)
}
