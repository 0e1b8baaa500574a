/*
 * Adapts a row content function to a two-argument composable lambda. Invoking it emits one layout
 * node whose measure policy comes from End arrangement and vertical centering. It then sets the
 * node's composition locals, key hash and modifier, runs the content with RowScopeInstance, and
 * closes the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val content: Function3<RowScope, Composer, Int, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 11 checks the low flag bits; when they equal 2 and the composer allows
        // skipping, the node is not re-emitted.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val horizontal = Arrangement.End
            val vertical = Alignment.CenterVertically
            val outerModifier = Modifier.Companion
            val scope = OooOooo.o00ooo_2.OooO0O0(horizontal, vertical, composer, 54)
            val changedFlags = composer.compoundKeyHash
            val applierNode = composer.currentCompositionLocalMap
            val composedModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(outerModifier, composer)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                o0000O0O.OooO0O0_2.OooOOo()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; otherwise the node already in the tree
            // is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            o0O0ooOO.OooOooo_2.OooOOO(
                scope,
                composer,
                ComposeUiNode.SetMeasurePolicy,
            )
            o0O0ooOO.OooOooo_2.OooOOO(
                applierNode,
                composer,
                ComposeUiNode.SetResolvedCompositionLocals,
            )
            val columnSetter = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so
            // unchanged recompositions skip the setter.
            if (composer.inserting || composer.rememberedValue() != changedFlags) {
                OooOo.OoooO0O_2.OooO0OO(changedFlags, composer, changedFlags, columnSetter)
            }
            o0O0ooOO.OooOooo_2.OooOOO(
                composedModifier,
                composer,
                ComposeUiNode.SetModifier,
            )

            val scope3 = RowScopeInstance
            val index = 6
            content.invoke(scope3, composer, index)
            // Closes the node opened by startReusableNode; every path through the else branch must
            // reach this call.
            composer.endNode()
        }
        return Unit
    }
}
