/*
 * Emits one column layout node, arranged from the top and aligned to the start, inside an animated
 * visibility block. The node gets its measure policy, composition locals, key hash and modifier
 * first. Then a scrollbar thumb and a date header built from the captured header and footer
 * compose as its children, and the node is closed.
 */
package app.marketdepth.ui

import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import app.support.AnimatedVisibilityScope
import app.support.ResultFactory
import app.ui.dialog.Scrollbar
import com.jaltaren.am.marketdepth.SelectExpiryDateFunction
import composeerrors.ComposeErrorHelper
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnScopeFactory
import uinode.ComposeFactoryHolder
import androidx.compose.runtime.Composer
import updater.ComposeLayoutHelper

/**
 * Content of an animated visibility block: a column node holding the
 * thumb row and the [DateHeader].
 */
class AnimatedVisibilityLambda(
    @JvmField val header: String?,
    @JvmField val footer: SelectExpiryDateFunction?,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val modifier = Modifier
        val measurePolicy =
            ColumnScopeFactory.columnMeasurePolicy(Arrangement.Top, AlignmentHolder.Start, composer, 0)
        // The key hash and locals are read before the node is opened and are then written onto it
        // by the setters below.
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(modifier, composer)
        val factory = ComposeFactoryHolder.Constructor
        // Reports an invalid applier through the error helper when none is set, before any node is
        // created.
        if (composer.applier == null) {
            ComposeErrorHelper.invalidApplier()
        }
        // Emit the layout node, reusing the existing one when not inserting
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeLayoutHelper.set(measurePolicy, composer, ComposeFactoryHolder.SetMeasurePolicy)
        ComposeLayoutHelper.set(localMap, composer, ComposeFactoryHolder.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeFactoryHolder.SetCompositeKeyHash
        // The key hash is written when the node is inserted or when the remembered value differs,
        // so an unchanged node is not rewritten on recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ResultFactory.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeLayoutHelper.set(materialized, composer, ComposeFactoryHolder.SetModifier)
        // Children compose in this order, so the column places the thumb above the header.
        Scrollbar.ScrollbarThumb(0f, 0, 7, 0L, null, composer)
        DateHeader(header, footer, composer, 0)
        // Closes the node opened by startReusableNode, so both children above belong to it.
        composer.endNode()
    }
}
