/*
 * Holds composable label lambdas for a set of test buttons, each wrapped in a
 * ComposableLambdaHolder with its own integer key and false. One lambda takes (Composer, Int) and
 * shows "Debug". Five others take a ScopeMarker receiver as well and show "Test Api Gateway",
 * "Test Home PMP", "Test PMP" and "Test Push". A sixth such lambda, labelled "Copy Account Token",
 * is built in init. Every body either calls Text with its label or calls composer.skipToGroupEnd.
 * No body reads its ScopeMarker argument or holds state between calls.
 */
package app.debug

import androidx.compose.runtime.Composer
import app.compose.joins.ComposableLambda as ComposableLambdaHolder
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.RowScope as ScopeMarker
import app.block.Text

object TestButtons {
    /**
     * Two-argument form, with Lambda arity 2 matching Function2. It follows the same pattern as
     * ApiTestButtons.apiGatewayPreviewLambda.
     */
    val debugLambda =
        ComposableLambdaHolder(
            845384943,
            object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
                override fun invoke(
                    composer: Composer,
                    changed: Int
                ) {
                    // Skip when nothing changed since the last composition.
                    if (changed and 0xb != 2 || !composer.skipping) {
                        // Drawn unless (changed and 0xb) == 2 and composer.skipping are both true.
                        // For example, changed = 2 on a skipping composer goes to skipToGroupEnd,
                        // while changed = 6 gives 6 and 0xb = 2 and skips as well.
                        Text(
                            "Debug", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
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
     * It shows the same text as ApiTestButtons.apiGatewayPreviewLambda, but it takes the extra
     * ScopeMarker argument, so it fits Function3 slots rather than Function2 ones, and it carries
     * a different key.
     */
    val apiGatewayButtonLambda =
        ComposableLambdaHolder(
            144012802,
            object : Lambda<Unit>(3), Function3<ScopeMarker, Composer, Int, Unit> {
                override fun invoke(
                    scopeMarker: ScopeMarker,
                    composer: Composer,
                    changed: Int
                ) {
                    // changed = 0 gives 0 and 0x51 = 0, which is not 16, so the label is drawn
                    // whatever composer.skipping says.
                    if (changed and 0x51 != 16 || !composer.skipping) {
                        Text(
                            "Test Api Gateway", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 0x1fffe
                        )
                    } else {
                        // Taken only when the masked flags equal 16 and the composer is skipping;
                        // Text is not called at all.
                        composer.skipToGroupEnd()
                    }
                }
            },
            false
        )

    /**
     * The key passed to the holder is distinct from each other key in this object.
     */
    val homePmpButtonLambda =
        ComposableLambdaHolder(
            602584647,
            object : Lambda<Unit>(3), Function3<ScopeMarker, Composer, Int, Unit> {
                override fun invoke(
                    scopeMarker: ScopeMarker,
                    composer: Composer,
                    changed: Int
                ) {
                    if (changed and 0x51 != 16 || !composer.skipping) {
                        Text(
                            "Test Home PMP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 0x1fffe
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            },
            false
        )

    /**
     * Identical skip logic to homePmpButtonLambda; only the key and the text differ.
     */
    val pmpButtonLambda =
        ComposableLambdaHolder(
            911570155,
            object : Lambda<Unit>(3), Function3<ScopeMarker, Composer, Int, Unit> {
                override fun invoke(
                    scopeMarker: ScopeMarker,
                    composer: Composer,
                    changed: Int
                ) {
                    if (changed and 0x51 != 16 || !composer.skipping) {
                        Text(
                            "Test PMP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 0x1fffe
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            },
            false
        )

    /**
     * Last of the stored lambdas; like the others, its value is fixed once the object is
     * initialized.
     */
    val pushButtonLambda =
        ComposableLambdaHolder(
            793933386,
            object : Lambda<Unit>(3), Function3<ScopeMarker, Composer, Int, Unit> {
                override fun invoke(
                    scopeMarker: ScopeMarker,
                    composer: Composer,
                    changed: Int
                ) {
                    if (changed and 0x51 != 16 || !composer.skipping) {
                        Text(
                            "Test Push", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 0x1fffe
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            },
            false
        )

    /**
     * Property initializers and init blocks run in textual order, so this block runs after all six
     * fields above are set. Whatever the ComposableLambdaHolder constructor does, it happens once
     * here, and its result is then dropped.
     */
    init {
        // Built but never stored.
        ComposableLambdaHolder(
            -782518288,
            object : Lambda<Unit>(3), Function3<ScopeMarker, Composer, Int, Unit> {
                override fun invoke(
                    scopeMarker: ScopeMarker,
                    composer: Composer,
                    changed: Int
                ) {
                    if (changed and 0x51 != 16 || !composer.skipping) {
                        // The label is only text; this body attaches no action to it.
                        Text(
                            "Copy Account Token", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 0x1fffe
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            },
            false
        )
    }
}
