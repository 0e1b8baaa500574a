/*
 * Composes a button centered in a full-width column. On invoke, unless the composer can skip, it
 * opens a layout node and sets a column measure policy, the current composition locals, the
 * composite key hash and the modifier. It then calls ButtonContent with a half-width modifier and
 * label content built from ButtonLabel, and closes the node. Every node call must keep this order,
 * and the node start must be matched by endNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import app.compose.joins.RowLayouts.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.joins.materialized as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.dialog.ButtonLabel as TextContentLambda
import kotlin.Function0
import kotlin.Function2
import kotlin.jvm.internal.Lambda

internal class ButtonLambda(
    val onClick: Function0<Unit>,
    val enabled: Boolean,
    val label: String
): Lambda<Unit>(2), Function2<Composer, Int, Unit>{
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Masked by 0xB, only the value 2 permits skipping. For example, p2 = 2 gives 2 and skips
        // if the composer allows it, while p2 = 3 gives 3 and composes again.
        if ((p2 and 0xB) == 2 && p1.skipping)
            p1.skipToGroupEnd()
        else {
            // full-width column that holds a half-width button
            val columnModifier = Modifier.fillMaxWidth(1f)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, p1, 6)
            val compositeKeyHash = p1.compoundKeyHash
            val localMap = p1.currentCompositionLocalMap
            val materialized = materializeModifier(p1, columnModifier)
            val factory = ComposeUiNode.Constructor
            // No node can be emitted without an applier, so that case goes to invalidApplier
            // before any node is started.
            if (p1.applier == null) {
                invalidApplier()
            }
            p1.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (p1.inserting) {
                p1.createNode(factory)
            } else {
                p1.useNode()
            }
            Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is applied on first insert or when it differs from the remembered value, so
            // an unchanged hash is not applied again.
            if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                p1.updateRememberedValue(compositeKeyHash)
                p1.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)
            // The label content wraps ButtonLabel(label, 2) under a fixed group key.
            val content = composableLambda(p1, 422354657, true, TextContentLambda(label, 2))
            // Half width combined with the column's horizontal centering puts the button in the
            // middle. Only onClick, enabled and content carry values here; the other slots get
            // null, false or 0L.
            ButtonContent(
                onClick,
                Modifier.fillMaxWidth(.5f),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                enabled,
                0L,
                content,
                p1,
                48,
                48,
                1532
            )
            // Closes the node opened by startReusableNode above.
            p1.endNode()
        }
    }
}
