/*
 * Composes three sibling layout nodes from a layout scope: the first holds the required content,
 * the second the optional header and the third the optional footer. Each pass that is not skipped
 * writes the shared state, reads the scope's key and gets a list and two further values from the
 * scope through ScopeAccessor. These values link the nodes, because each node's layout modifier is
 * built from one of them. Every node follows the same order: check that a parent node exists,
 * start it, create or reuse it, set its measure policy, composition locals, composite hash and
 * modifier, emit its children, then end it.
 */
package app.alert.content

import node.ComposeFactoryHolder
import box.BoxMeasurePolicyFactory
import alignment.AlignmentHolder
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import androidx.compose.foundation.layout.OooO0o_2
import errors.ComposeErrorHelper
import constraint.LayoutScope
import references.ScopeAccessor
import hash.CompositeHashHelper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.SideEffectMarker
import updater.ComposeLayoutHelper
import functions.ComposeFunction0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.compose.joins.getCurrentCompositeKeyHash
import app.compose.joins.getInserting
import app.compose.joins.getSkipping

/**
 * Holds the values the composable body reads; the arity 2 given to Lambda matches the (Composer,
 * Int) shape of Function2.
 */
class PagerContentLambda(
    @JvmField val state: MutableState<Unit>,
    @JvmField val scope: LayoutScope,
    @JvmField val callback: ComposeFunction0<Unit>,
    @JvmField val content: ComposableLambda,
    @JvmField val header: Function2<Composer, Int, Unit>?,
    @JvmField val footer: Function2<Composer, Int, Unit>?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(paramComposer: Composer, paramInt: Int) {
        // Bits 0 and 1 of paramInt carry change flags. With paramInt 2 the masked value is 2, so
        // the whole body is skipped if the composer allows skipping. With 0 or 3 the body always
        // runs.
        if ((paramInt and 3) == 2 && paramComposer.getSkipping()) {
            paramComposer.skipToGroupEnd()
            return
        }
        state.value = Unit
        // The key is captured before any child is composed, so the check at the end can tell
        // whether composing the children changed it.
        val key = scope.scopeKey
        // mutableList feeds the first node's modifier. two keys the first node's remembered slot
        // and feeds the second node's modifier. three keys the second node's slot and feeds the
        // third node's modifier.
        val (mutableList, two, three) = ScopeAccessor.accessScope(scope, paramComposer, -1102474495)
        val modifier = Modifier.Companion;
        paramComposer.startReplaceableGroup(-589750023)
        // The slot lambda is rebuilt only when two differs from the previous composition or
        // nothing is stored yet. Otherwise the remembered instance is reused, so layoutContent
        // gets the same lambda across recompositions.
        var changed = paramComposer.changed(two)
        var v = paramComposer.rememberedValue()
        if (changed || v == Composer.Companion.composerEmpty) {
            v = ContentSlotLambda(two);
            paramComposer.updateRememberedValue(v)
        }
        paramComposer.endReplaceableGroup()
        val cmod = scope.layoutContent(modifier, mutableList, v as Function1<*, *>)
        // The first two nodes use the METADATA alignment for measuring; the third uses Center.
        val measurePolicy = BoxMeasurePolicyFactory.rememberBoxMeasurePolicy(AlignmentHolder.Alignment.METADATA, false)
        val compositeKeyHashCode = paramComposer.getCurrentCompositeKeyHash()
        val applier = paramComposer.currentCompositionLocalMap
        val open = OooO0o0_2.OooO0OO(cmod, paramComposer)
        val composeDataSlot = ComposeFactoryHolder.ComposeFactories.Constructor
        // A node can only be emitted under an existing parent. fail() is called first, and the
        // thrown NullPointerException stops the method even if fail() returns.
        if (paramComposer.getCurrentNode() == null) {
            ComposeErrorHelper.fail()
            throw NullPointerException()
        }
        paramComposer.startNode()
        // On first composition the node is built with the Constructor factory. On later passes the
        // existing node is reused, and the setNode calls below update it.
        if (paramComposer.getInserting()) {
            paramComposer.createNode(composeDataSlot)
        } else {
            paramComposer.useNode()
        }
        ComposeLayoutHelper.setNode(measurePolicy, paramComposer, ComposeFactoryHolder.ComposeFactories.MD5)
        ComposeLayoutHelper.setNode(applier, paramComposer, ComposeFactoryHolder.ComposeFactories.SHA1)
        // The composite hash is written only when the node is new or when the value remembered for
        // it differs from the current hash.
        if (paramComposer.getInserting() || paramComposer.rememberedValue() != compositeKeyHashCode) {
            CompositeHashHelper.applyStepsToTarget(compositeKeyHashCode, paramComposer, compositeKeyHashCode, ComposeFactoryHolder.ComposeFactories.TIMESTAMP)
        }
        val node = ComposeFactoryHolder.ComposeFactories.MAGIC
        ComposeLayoutHelper.setNode(open, paramComposer, node)
        // The required content is always composed inside the first node, with 0 as its change
        // flags.
        content.invoke(paramComposer, 0)
        paramComposer.endNode()
        paramComposer.startReplaceableGroup(-589738670)
        changed = paramComposer.changed(three)
        v = paramComposer.rememberedValue()
        if (changed || v == Composer.Companion.composerEmpty) {
            v = ContentSlotLambda2(three);
            paramComposer.updateRememberedValue(v)
        }
        paramComposer.endReplaceableGroup()
        val cmod2 = scope.layoutContent(modifier, two, v as Function1<*, *>)
        val measurePolicy2 = BoxMeasurePolicyFactory.rememberBoxMeasurePolicy(AlignmentHolder.Alignment.METADATA, false)
        val compositeKeyHashCode2 = paramComposer.getCurrentCompositeKeyHash()
        val applier2 = paramComposer.currentCompositionLocalMap
        val open2 = OooO0o0_2.OooO0OO(cmod2, paramComposer)
        if (paramComposer.getCurrentNode() == null) {
            ComposeErrorHelper.fail()
            throw NullPointerException()
        }
        paramComposer.startNode()
        if (paramComposer.getInserting()) {
            paramComposer.createNode(composeDataSlot)
        } else {
            paramComposer.useNode()
        }
        ComposeLayoutHelper.setNode(measurePolicy2, paramComposer, ComposeFactoryHolder.ComposeFactories.MD5)
        ComposeLayoutHelper.setNode(applier2, paramComposer, ComposeFactoryHolder.ComposeFactories.SHA1)
        if (paramComposer.getInserting() || paramComposer.rememberedValue() != compositeKeyHashCode2) {
            CompositeHashHelper.applyStepsToTarget(
                compositeKeyHashCode2,
                paramComposer,
                compositeKeyHashCode2,
                ComposeFactoryHolder.ComposeFactories.TIMESTAMP
            )
        }
        ComposeLayoutHelper.setNode(open2, paramComposer, node)
        paramComposer.startReplaceableGroup(445650917)
        // Keeping the header in its own replaceable group stops its presence or absence from
        // shifting the slots of the nodes that follow.
        if (header != null) {
            header.invoke(paramComposer, 0)
        }
        paramComposer.endReplaceableGroup()
        paramComposer.endNode()
        // The third node gets a fixed default slot lambda, so unlike the first two it needs no
        // remember step.
        val cmod3 = scope.layoutContent(
            OooO0o_2.OooOOo0(
                modifier,
                AlignmentHolder.Alignment.Top
            ), three, ContentSlotLambda3.defaultContent
        )
        val measurePolicy3 = BoxMeasurePolicyFactory.rememberBoxMeasurePolicy(AlignmentHolder.Alignment.Center, false)
        val compositeKeyHashCode3 = paramComposer.getCurrentCompositeKeyHash()
        val applier3 = paramComposer.currentCompositionLocalMap
        val open3 = OooO0o0_2.OooO0OO(cmod3, paramComposer)
        if (paramComposer.getCurrentNode() == null) {
            ComposeErrorHelper.fail()
            throw NullPointerException()
        }
        paramComposer.startNode()
        if (paramComposer.getInserting()) {
            paramComposer.createNode(composeDataSlot)
        } else {
            paramComposer.useNode()
        }
        ComposeLayoutHelper.setNode(measurePolicy3, paramComposer, ComposeFactoryHolder.ComposeFactories.MD5)
        ComposeLayoutHelper.setNode(applier3, paramComposer, ComposeFactoryHolder.ComposeFactories.SHA1)
        if (paramComposer.getInserting() || paramComposer.rememberedValue() != compositeKeyHashCode3) {
            CompositeHashHelper.applyStepsToTarget(
                compositeKeyHashCode3,
                paramComposer,
                compositeKeyHashCode3,
                ComposeFactoryHolder.ComposeFactories.TIMESTAMP
            )
        }
        ComposeLayoutHelper.setNode(open3, paramComposer, node)
        paramComposer.startReplaceableGroup(445664159)
        if (footer != null) {
            footer.invoke(paramComposer, 0)
        }
        paramComposer.endReplaceableGroup()
        paramComposer.endNode()
        // No matching start for this end appears in this method, so it closes a group opened
        // before the first node rather than one of the groups above.
        paramComposer.endReplaceableGroup()
        // The scope key changed while composing the content, so the callback is recorded as a side effect.
        if (scope.scopeKey != key) {
            val sideEffectMarker = SideEffectMarker.INSTANCE
            paramComposer.recordEffect(callback)
        }
    }
}
