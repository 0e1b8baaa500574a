/*
 * Composable body for a dialog. When the composer cannot skip, it passes OrderGroup.dialogLayout a
 * modifier carrying the PropertySetLambda semantics and a remembered ComposeSwitchLambda of kind 0
 * over the held state.
 */
package app.profile.dialog

import androidx.compose.ui.Modifier
import composable.ComposableLambdaFactory as ComposableLambdas
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import semantics.ModifierSemantics

class ComposableBoxLambda(
    private val state: MutableState<*>,
) : (Composer, Int) -> Unit {
    /**
     * p2 holds the changed flags, and only its two lowest bits decide skipping.
     */
    override fun invoke(composer: Composer, p2: Int) {
        // Nothing changed and the composer may skip: jump past this group.
        if ((p2 and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            OrderGroup.dialogLayout(
                ModifierSemantics.withProperties(Modifier, false, PropertySetLambda),
                ComposableLambdas.remember(-533674951, ComposeSwitchLambda(state, 0), composer),
                composer,
                48,
            )
        }
    }
}
