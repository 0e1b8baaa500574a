/*
 * Provides one shared composable lambda that shows the orders title in upper case. The
 * UpperCaseTitleLambda object is wrapped once in the upperCaseTitleLambda field, so callers reuse
 * the same instance. Each run looks up the string resource through the composer, upper-cases it
 * and passes it to Text with the other parameters left null or zero.
 */
package app.order.ui

import app.amend.TradeParamFields
import app.block.TextKt
import kotlin.jvm.functions.Function2
import app.compose.joins.ComposableLambda
import resources.StringResources
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object TitleComposables {

    @JvmField
    val upperCaseTitleLambda = ComposableLambda(
        173924906,
        UpperCaseTitleLambda,
        false,
    )

    object UpperCaseTitleLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {

            // Content is emitted unless nothing changed and the composer may skip
            if ((changed and 11) != 2 || !composer.skipping) {
                val name = StringResources.stringResource(
                    TradeParamFields.td_orders,
                    composer,
                )

                // Kotlin's uppercase() uses the root locale, so the casing does not depend on the
                // device language.
                val text = name.uppercase()

                TextKt.Text(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                // When nothing changed, skipping keeps the text emitted earlier.
                composer.skipToGroupEnd()
            }
        }
    }
}
