/*
 * Draws the inside of an outlined action button as one row: an icon from iconRes, an 8f spacer,
 * then the label text. Instances are three-argument composable lambdas invoked with a row scope,
 * the composer and change bits, and iconRes and label are fixed at construction. When not skipped,
 * one reusable layout node is opened, its measure policy, locals, key hash and modifier are pushed
 * in, the three children are emitted, and endNode closes it.
 */
package app.watchlist.contract

import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import app.support.ResultFactory
import foundation.Images
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import layouts.Alignment
import layouts.RowLayouts
import layouts.ScopeMarker
import layouts.SpacerLayouts
import painters.PainterResources
import androidx.compose.runtime.Composer
import support.ComposeErrorHelper
import uinode.ComposeFactoryHolder
import updaters.ComposeLayoutHelper
import widgets.LabelText
import app.compose.joins.getApplier
import app.compose.joins.getCompoundKeyHash
import app.compose.joins.getCurrentLocals
import app.compose.joins.isInserting
import app.compose.joins.isSkipping

/**
 * OutlinedButton 的内容
 * 包含icon和文字标签
 */
class ActionButtonContent(
    @JvmField val iconRes: Int,
    @JvmField val label: String,
) : Lambda<Unit>(3), Function3<ScopeMarker, Composer, Int, Unit> {

    override fun invoke(rowScope: ScopeMarker, composer: Composer, changed: Int): Unit {
        // Skips when the masked change bits equal 16 and the composer allows skipping; e.g.
        // changed = 16 gives 16 and 0x51 = 16 and keeps the earlier output, while changed = 17
        // gives 17 and recomposes.
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment = AlignmentHolder.Arrangement.CenterVertically
            val modifier = Modifier
            // Children are placed from the start horizontally and centred vertically in the row.
            val measurePolicy = RowLayouts.rowMeasurePolicy(Alignment.Start, verticalAlignment, composer, 48)
            val keyHash = composer.getCompoundKeyHash()
            val locals = composer.getCurrentLocals()
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val factory = ComposeFactoryHolder.ComposeFactories.Constructor
            // 行布局节点：创建或复用
            if (composer.getApplier() == null) {
                ComposeErrorHelper.invalidApplier()
            }
            // Must be matched by the endNode below; every child emitted in between becomes a child
            // of this row node.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.update(measurePolicy, composer, ComposeFactoryHolder.ComposeFactories.SetMeasurePolicy)
            ComposeLayoutHelper.update(locals, composer, ComposeFactoryHolder.ComposeFactories.SetLocals)
            val setKeyHash = ComposeFactoryHolder.ComposeFactories.SetKeyHash
            // The key hash is pushed into the node on insertion, or when the remembered value
            // differs from the current compound key hash.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                ResultFactory.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeLayoutHelper.update(materialized, composer, ComposeFactoryHolder.ComposeFactories.SetModifier)
            val painter = PainterResources.painterResource(iconRes, 0, composer)
            val text = label
            // label is also the image's content description, so the icon and the text carry the
            // same string.
            Images.image(painter, text, null, null, null, 0f, null, composer, 8, 124)
            SpacerLayouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, 8f), composer)
            LabelText.label(
                text, null, 0L, 12, null, null, 0L, null, null, 0L, 0, false, 0, null, 0f, composer,
                3072, 0, 32758
            )
            composer.endNode()
        }
        return Unit
    }
}
