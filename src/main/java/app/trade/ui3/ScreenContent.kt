/*
 * Builds a screen inside a constraint layout. At the top is a header column holding an optional
 * trade section and a toolbar. Below it is a vertically scrollable body column holding the drawer,
 * floating action, divider, bottom bar and a nested column of actions. Each column is emitted by
 * hand on the composer, which sets the measure policy, local map, key hash and materialized
 * modifier on a node that is created on insertion and reused otherwise. Nodes open and close in
 * strict nesting order: the header first, then the body with the actions column inside it. If the
 * scope's helper hash changes during the run, the given callback is scheduled to run after the
 * composition applies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.trade.ui3

import alignment.Alignments
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierMaterializer
import androidx.compose.ui.unit.dp
import components.Dimens
import app.trade.ui2.OneClickTradeSection
import app.compose.joins.*
import constraint.LayoutScope
import errors.ApplierChecks
import keyhash.KeyHashUpdater
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.Spacers
import material.Dividers
import node.UiNode
import refs.RefFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.SideEffects
import scrolling.ScrollModifiers
import updater.NodeUpdater

/**
 * Content of the screen's constraint layout: a header column and a scrollable body column below it.
 */
class ScreenContentLambda(
    val contentTracker: MutableState<Unit>,
    val scope: LayoutScope,
    val onHelpersChanged: () -> Unit,
    val showTop: Boolean,
    val showBottom: Boolean,
    val onBack: () -> Unit,
    val drawer: ComposableLambda,
    val floatingAction: ComposableLambda,
    val bottomBar: ComposableLambda,
    val actions: ComposableLambda,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * The first argument is the composer and the second holds the change flags; the result is
     * always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The whole body is skipped only when the low two bits of the flags equal 2 and the
        // composer allows skipping. For example, flags 2 give 2 and may skip, while flags 3 or 0
        // give 3 or 0 and force a full run.
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // This state is written on every run that does not skip, so anything reading it is
            // invalidated whenever the content recomposes.
            contentTracker.setValue(Unit)
            // The hash is captured before any child is built, so the comparison at the end can
            // tell whether building the children changed the helpers.
            val previousHelpersHash = scope.helpersHashCode
            val layoutScope = RefFactory.createRefs(scope, composer, 1048512818).`this$0`
            // The body's constraint block is later built from headerRef, which is how the body
            // gets placed below the header.
            val bodyRef = layoutScope.createRef()
            val headerRef = layoutScope.createRef()
            val headerModifier = layoutScope.constrainAs(Modifier, headerRef, HeaderConstraints.INSTANCE) // the scope is the body's, not a static
            val arrangement = Arrangements.VERTICAL
            val startAlignment = Alignments.Companion.START

            // Header column node
            val headerPolicy = ColumnPolicies.measurePolicy(arrangement, startAlignment, composer, 0)
            val headerKeyHash = composer.compoundKeyHash()
            val headerLocals = composer.currentLocalMap()
            val headerMaterialized = ModifierMaterializer.materialize(headerModifier, composer)
            val nodeFactory = UiNode.Companion.CONSTRUCTOR
            // A missing applier is a hard failure: the check is reported and the run ends with an
            // exception before any node is opened.
            if (composer.applier() == null) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is created from the factory; on later runs the node
            // already at this position is reused.
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Companion.SET_MEASURE_POLICY
            NodeUpdater.set(headerPolicy, composer, setMeasurePolicy)
            val setLocalMap = UiNode.Companion.SET_LOCAL_MAP
            NodeUpdater.set(headerLocals, composer, setLocalMap)
            val setKeyHash = UiNode.Companion.SET_KEY_HASH
            // The key hash is pushed only when the node is new or the remembered hash differs, so
            // it is not rewritten on every recomposition.
            if (composer.isInserting() || composer.rememberedValue() != headerKeyHash) {
                KeyHashUpdater.update(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Companion.SET_MODIFIER
            NodeUpdater.set(headerMaterialized, composer, setModifier)
            // This group keeps slot positions stable when showTop flips, so the toolbar after it
            // is matched to its old slots either way.
            composer.startReplaceableGroup(-371544865)
            if (showTop) {
                OneClickTradeSection.render(Modifier.padding(start = 30.dp, bottom = 8.dp), composer, 6, 0)
            }
            composer.endReplaceableGroup()
            val toolbarModifier = Modifier.padding(horizontal = 30.dp)
            ScreenToolbar.render(showBottom, onBack, toolbarModifier, false, 0.0f, 0.0f, 0.0f, composer, 384, 112)
            // This closes the header node; the body node must not be opened before this point.
            composer.endNode()

            // Scrollable body column node, constrained below the header
            val scrollModifier = ScrollModifiers.scroll(Modifier, ScrollModifiers.rememberState(composer))
            composer.startReplaceableGroup(-1074524664)
            val headerChanged = composer.changed(headerRef)
            var bodyConstraints = composer.rememberedValue()
            // The constraint block is rebuilt only when headerRef changes or nothing is remembered
            // yet; otherwise the same instance is reused across recompositions.
            if (headerChanged || bodyConstraints === Composer.Companion.EMPTY) {
                bodyConstraints = BelowHeaderConstraints(headerRef)
                composer.updateRememberedValue(bodyConstraints)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val bodyModifier = layoutScope.constrainAs(scrollModifier, bodyRef, bodyConstraints as (Any?) -> Unit) // the scope is the body's
            val bodyPolicy = ColumnPolicies.measurePolicy(arrangement, startAlignment, composer, 6)
            val bodyKeyHash = composer.compoundKeyHash()
            val bodyLocals = composer.currentLocalMap()
            val bodyMaterialized = ModifierMaterializer.materialize(bodyModifier, composer)
            if (composer.applier() == null) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(bodyPolicy, composer, setMeasurePolicy)
            NodeUpdater.set(bodyLocals, composer, setLocalMap)
            if (composer.isInserting() || composer.rememberedValue() != bodyKeyHash) {
                KeyHashUpdater.update(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
            }
            NodeUpdater.set(bodyMaterialized, composer, setModifier)
            // The body's children appear top to bottom in call order, with an 8 dp spacer after
            // the drawer and another after the floating action, before the divider.
            drawer.invoke(composer, 0)
            val gap = 8.dp
            Spacers.spacer(Modifier.height(gap), composer)
            floatingAction.invoke(composer, 0)
            Spacers.spacer(Modifier.height(gap), composer)
            Dividers.divider(0.0f, 0, 7, 0L, null, composer)
            bottomBar.invoke(composer, 0)

            // Inner column holding the actions
            val actionsPolicy = ColumnPolicies.measurePolicy(arrangement, startAlignment, composer, 0)
            val actionsKeyHash = composer.compoundKeyHash()
            val actionsLocals = composer.currentLocalMap()
            val actionsMaterialized = ModifierMaterializer.materialize(Modifier, composer)
            if (composer.applier() == null) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(actionsPolicy, composer, setMeasurePolicy)
            NodeUpdater.set(actionsLocals, composer, setLocalMap)
            if (composer.isInserting() || composer.rememberedValue() != actionsKeyHash) {
                KeyHashUpdater.update(actionsKeyHash, composer, actionsKeyHash, setKeyHash)
            }
            NodeUpdater.set(actionsMaterialized, composer, setModifier)
            // The actions lambda runs in the column scope of the inner node, which has already had
            // its policy, locals, key hash and modifier set.
            actions.invoke(ColumnScopeImpl.INSTANCE, composer, 6)
            // This closes the actions column. A large spacer is then added to the body before the
            // body node itself is closed.
            composer.endNode()
            Spacers.spacer(Modifier.height(Dimens.SpacingLarge), composer)
            composer.endNode()
            composer.endReplaceableGroup()
            // The hash is compared with the one taken at the start; if it differs, the callback is
            // recorded to run after the changes are applied rather than during composition.
            if (scope.helpersHashCode != previousHelpersHash) {
                val sideEffects = SideEffects.DEFAULT
                composer.recordSideEffect(onHelpersChanged)
            }
        }
        return Unit
    }
}
