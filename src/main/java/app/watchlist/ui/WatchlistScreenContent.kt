/*
 * Emits the screen's children into a ConstraintLayout scope in a fixed order: header, body,
 * optional overlay, shadow. Each pass assigns visibleState, saves the scope's helpers hash, resets
 * the scope and creates four references. It then builds modifiers from remembered constraint
 * blocks and emits box nodes directly through the composer. The body is a remembered composable
 * lambda placed under a provider that sets the overscroll configuration to null. At the end the
 * saved hash is compared with the new one to decide whether contentLambda must run after the
 * changes are applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watchlist.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import app.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda

/**
 * Constraint layout content: a fixed-height header, the body below it, an optional
 * bottom overlay and a shadow under the header once the body has been scrolled.
 */
@Suppress("UNCHECKED_CAST")
class WatchlistScreenContent(
    val visibleState: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val contentLambda: () -> Unit,
    val columnIndex: Int,
    val topBarContent: ComposableLambda,
    val modifierBlock: Function3<BoxScope, Composer, Int, Unit>?,
    val showFooter: Boolean,
    val fontScale: ScrollState,
    val startPadding: Dp,
    val endPadding: Dp,
    val bodyContent: ComposableLambda
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class, ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // When the flags report nothing new and the composer may skip, the whole body of this
        // lambda is skipped and the previous nodes and constraints stay in place.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            visibleState.value = Unit
            // The hash is read before reset so it can be compared after every constraint of this
            // pass has been declared.
            val previousHelpersHashCode = layoutScope.helpersHashCode
            layoutScope.reset()
            composer.startReplaceableGroup(-1565635552)
            // The references are, in order, header, body, overlay and shadow.
            val (rowRef, footerRef, bottomRef, topRef) = layoutScope.createRefs()
            val modifier = Modifier

            composer.startReplaceableGroup(-327596128)
            // The remembered margin block is rebuilt on first composition or when either masked
            // test on columnIndex matches. Otherwise the instance from the last pass is reused.
            val invalid = ((columnIndex and 0xe000000) == 0x4000000) or ((columnIndex and 0xe) == 4)
            var measurePolicy = composer.rememberedValue()
            if (invalid || measurePolicy === Composer.Empty) {
                measurePolicy = MarginConstraintBlock(startPadding, endPadding)
                composer.updateRememberedValue(measurePolicy)
            }
            composer.endReplaceableGroup()

            val headerModifier = with(layoutScope) {
                modifier.constrainAs(rowRef, measurePolicy as (ConstrainScope) -> Unit)
            }
            // The flags for topBarContent come from columnIndex by shifting and masking. For
            // example, 0x380 shifted left by 3 and masked gives 0x1c00, which shifted right by 6
            // and masked gives 0x70; ORed with 6 that makes 0x76. A columnIndex of 0 yields just
            // 6.
            val topContentConstraint = (columnIndex shl 3) and 0x1c00
            val alignment = Alignment.TopStart

            // Header box
            val measurePolicy1 = maybeCachedBoxMeasurePolicy(alignment, false)
            // The key hash, composition locals and materialized modifier are captured before the
            // node starts, so they can be written onto it once it exists.
            val hash1 = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val innerModifier = composer.materialize(headerModifier)
            // A UI node can only be emitted through an Applier, so any other applier goes to
            // invalidApplier.
            if (composer.applier !is Applier<*>) invalidApplier()
            composer.startReusableNode()
            // While inserting, a new ComposeUiNode is created. On recomposition the existing node
            // is reused, and the setters below only push values that differ.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy1, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(innerModifier, ComposeUiNode.SetModifier)
            // Running the header content between startReusableNode and endNode makes its output
            // children of this box node.
            topBarContent.invoke(BoxScopeInstance, composer, ((topContentConstraint shr 6) and 0x70) or 6)
            composer.endNode()

            // Body, without overscroll effect
            CompositionLocalProvider(
                LocalOverscrollConfiguration provides null,
                rememberComposableLambda(
                    2116160204,
                    true,
                    ScrollableBodyContent(layoutScope, footerRef, rowRef, startPadding, fontScale, bodyContent),
                    composer,
                    54
                ),
                composer,
                56
            )

            // Keeping the overlay in its own replaceable group means adding or removing
            // modifierBlock does not disturb the groups of the shadow that follows.
            composer.startReplaceableGroup(-327564613)
            val modifier2 = modifierBlock
            // With a null modifierBlock no overlay node is emitted, and bottomRef receives no
            // constraints in that pass.
            if (modifier2 != null) {
                val overlayModifier = with(layoutScope) {
                    modifier.constrainAs(bottomRef, ZeroMarginConstraintBlock)
                }
                // This uses the same derivation as the header, but shifted right by 9 first. For
                // example, 0x380000 becomes 0x1c00 and then yields flags of 0x76.
                val overlayConstraint = (columnIndex shr 9) and 0x1c00
                val overlayPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                val hash2 = composer.compositeKeyHash
                val overlayLocalMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(overlayModifier)
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(overlayPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(overlayLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(hash2, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                modifier2.invoke(BoxScopeInstance, composer, ((overlayConstraint shr 6) and 0x70) or 6)
                composer.endNode()
            }
            composer.endReplaceableGroup()

            // Shadow under the header once the body is scrolled
            composer.startReplaceableGroup(-327555358)
            // The shadow appears only when showFooter is true and the scroll offset is above 4
            // pixels. At a value of 5 it is emitted; at 4 or less nothing is.
            if (showFooter && fontScale.value > 4) {
                composer.startReplaceableGroup(-327550285)
                // The block is rebuilt only when rowRef differs from the last pass, so constrainAs
                // otherwise receives the same SpreadConstraintBlock instance.
                val rowChanged = composer.changed(rowRef)
                var shadowBlock = composer.rememberedValue()
                if (rowChanged || shadowBlock === Composer.Empty) {
                    shadowBlock = SpreadConstraintBlock(rowRef)
                    composer.updateRememberedValue(shadowBlock)
                }
                composer.endReplaceableGroup()
                HeaderShadow(
                    with(layoutScope) {
                        modifier.constrainAs(topRef, shadowBlock as (ConstrainScope) -> Unit)
                    },
                    composer,
                    0
                )
            }
            composer.endReplaceableGroup()
            // These calls close the shadow group and then the outer group opened before the
            // references were created. Ends must mirror the starts, or the slot table's group
            // structure breaks.
            composer.endReplaceableGroup()

            // A changed hash means the helper constraints differ from the previous pass. In that
            // case contentLambda is recorded to run once the composition has been applied.
            if (layoutScope.helpersHashCode != previousHelpersHashCode) {
                composer.recordSideEffect(contentLambda)
            }
        }
    }
}
