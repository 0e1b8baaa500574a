/*
 * Holds three composable label lambdas, each wrapped once in a ComposableLambdaHolder together
 * with an integer key and false. The labels are "Test Api Gateway", "Start" and "Clear". Each
 * function body does one of two things: it calls Text with its fixed label and the composer, or it
 * calls composer.skipToGroupEnd when the changed flags allow a skip and the composer is skipping.
 * The first lambda takes only (Composer, Int), while the other two also take a ScopeMarker
 * receiver that the body never reads.
 */
package app.debug

import androidx.compose.runtime.Composer
import app.compose.joins.ComposableLambda as ComposableLambdaHolder
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.RowScope as ScopeMarker
import app.block.Text

object ApiTestButtons {
    /**
     * The function object extends Lambda with arity 2 so that it also satisfies
     * Function2<Composer, Int, Unit>. The key and false pass unchanged into
     * ComposableLambdaHolder.
     */
    val apiGatewayPreviewLambda =
        ComposableLambdaHolder(
            899051283,
            object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
                override fun invoke(
                    composer: Composer,
                    changed: Int
                ) {
                    // Skip when nothing changed since the last composition.
                    if (changed and 0xb != 2 || !composer.skipping) {
                        // This runs unless (changed and 0xb) equals 2 while composer.skipping is
                        // true. For example, changed = 3 gives 3 and 0xb = 3, so the label is
                        // drawn even on a skipping pass.
                        Text(
                            "Test Api Gateway", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 0x1fffe
                        )
                    } else {
                        // Nothing is emitted here, so the output from the earlier pass stands.
                        composer.skipToGroupEnd()
                    }
                }
            },
            false
        )

    val startButtonLambda =
        ComposableLambdaHolder(
            1427985858,
            object : Lambda<Unit>(3), Function3<ScopeMarker, Composer, Int, Unit> {
                override fun invoke(
                    scopeMarker: ScopeMarker,
                    composer: Composer,
                    changed: Int
                ) {
                    // Three-argument lambdas test with the mask 0x51 and the value 16. With
                    // changed = 16 and a skipping composer, the body jumps to skipToGroupEnd. With
                    // changed = 17, the mask gives 17 and 0x51 = 17, and the label is drawn.
                    if (changed and 0x51 != 16 || !composer.skipping) {
                        Text(
                            "Start", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 0x1fffe
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            },
            false
        )

    /**
     * Same shape and skip test as startButtonLambda; only the key and the label differ.
     */
    val clearButtonLambda =
        ComposableLambdaHolder(
            -2099424085,
            object : Lambda<Unit>(3), Function3<ScopeMarker, Composer, Int, Unit> {
                override fun invoke(
                    scopeMarker: ScopeMarker,
                    composer: Composer,
                    changed: Int
                ) {
                    if (changed and 0x51 != 16 || !composer.skipping) {
                        Text(
                            "Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 0x1fffe
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            },
            false
        )
}
