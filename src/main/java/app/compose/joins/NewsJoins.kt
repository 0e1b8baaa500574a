package app.compose.joins

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.base.createComposeView
import app.block.SurfaceColors
import theme.ChartStyles

/**
 * The decompiled function references (`FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)`) that also
 * implement `() -> Unit` or `(T) -> Unit`: the stdlib class is a `Function<Any?>`, which Kotlin does not let a
 * `Function0<Unit>` extend; the receiver is all they use.
 */
open class FunctionRef(
    @Suppress("UNUSED_PARAMETER") arity: Int, val receiver: Any?, @Suppress("UNUSED_PARAMETER") owner: Class<*>?,
    @Suppress("UNUSED_PARAMETER") name: String?, @Suppress("UNUSED_PARAMETER") signature: String?, @Suppress("UNUSED_PARAMETER") flags: Int,
)

/** `createComposeView(fragment, ComposableLambda(...))`: a fragment's compose view showing a lowered composable lambda. */
fun createComposeView(fragment: Fragment, content: ComposableLambda): ComposeView =
    fragment.createComposeView { content.invoke(currentComposer, 0) }

/** The surface colour under the name the lowered screens read it by. */
val SurfaceColors.surfaceColor: Color get() = surface

/** Lowered `ChartStyles.AppTheme(content)`. */
@Suppress("UNUSED_PARAMETER")
fun ChartStyles.wrap(content: ComposableLambda, composer: Composer, changed: Int) =
    composer.content { AppTheme { content.invoke(currentComposer, 0) } }
