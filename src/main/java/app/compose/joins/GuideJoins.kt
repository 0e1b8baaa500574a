@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose.joins

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.designInfoProvider

/** Joins for the guide and entity-select screens' lowered code (area login); each delegates to the real API. */

private fun run(composer: Composer, block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(composer, 0)

/** `Modifier.fillMaxSize()` under the name of foundation's private `FillWholeMaxSize`. */
object LoweredSize {
    val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()
}

/** `composed(...)` with a lowered factory and `materializeModifier` (ComposedModifier.kt). */
object LoweredComposedModifier {
    fun composed(modifier: Modifier, inspectorInfo: (InspectorInfo) -> Unit, factory: Function3<Modifier, Composer, Int, Modifier>) =
        modifier.composed(inspectorInfo, factory)

    fun materializeModifier(modifier: Modifier, composer: Composer): Modifier = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
}

/** foundation's `InspectableValue.kt`: the no-op inspector. */
object InspectableValues {
    val NoInspectorInfo: (InspectorInfo) -> Unit = androidx.compose.ui.platform.NoInspectorInfo
}

/** Lowered factories of window-insets paddings; kind 3 is `systemBarsPadding()`. */
class ModifierFactoryLambda(val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val block: @Composable () -> Modifier = { modifier.windowInsetsPadding(WindowInsets.systemBars) }
        return (block as (Composer, Int) -> Modifier)(composer, 0)
    }
}

/** The `Box` measure policy (foundation's cached one). */
object LoweredBox {
    fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        box.BoxMeasurePolicyFactory.create(alignment, propagateMinConstraints)
}

/** `Updater.set(value, block)` of a lowered layout node. */
object ComposeLayoutHelper {
    fun setValue(value: Any?, composer: Composer, setter: Any) = updater.ComposeLayoutHelper.set(value, composer, setter)
}

/** The node's compound key hash: remembered, then set through [setter] (`ComposeUiNode.SetCompositeKeyHash`). */
object CompositeKeyHashUpdater {
    fun update(key: Int, composer: Composer, hash: Int, setter: Any) = keyhash.KeyHashUpdater.apply(key, composer, hash, setter)
}

/** Lowered `CompositionLocalProvider(value, content)`. */
object CompositionLocalProviders {
    fun provide(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        run(composer) { CompositionLocalProvider(value) { content.invoke(currentComposer, 0) } }
}

object UiCompositionLocals {
    val LocalDensity get() = androidx.compose.ui.platform.LocalDensity
}

object OverscrollLocals {
    val LocalOverscrollConfiguration get() = androidx.compose.foundation.LocalOverscrollConfiguration
    val localOverscroll get() = LocalOverscrollConfiguration
}

object NeverEqualPolicy : SnapshotMutationPolicy<Any?> by neverEqualPolicy() {
    val INSTANCE: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}

object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> by structuralEqualityPolicy() {
    val INSTANCE: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object SnapshotStates {
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>) = androidx.compose.runtime.mutableStateOf(value, policy)
}

/** Lowered `rememberPagerState(initialPage, pageCount = ...)`. */
object PagerStates {
    fun rememberPagerState(initialPage: Int, pageCount: () -> Any?, composer: Composer, changed: Int, default: Int): PagerState {
        val block: @Composable () -> PagerState =
            { androidx.compose.foundation.pager.rememberPagerState(initialPage) { pageCount() as Int } }
        return (block as (Composer, Int) -> PagerState)(composer, 0)
    }
}

/** Lowered `HorizontalPager(state, ..., pageContent)`: the pages only, the rest at their defaults. */
fun Pager(
    state: PagerState, modifier: Modifier?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int, pageSpacing: Float,
    verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean, key: Any?,
    pageNestedScrollConnection: Any?, snapPosition: Any?, pageContent: ComposableLambda, composer: Composer, changed: Int,
    changed1: Int, default: Int,
) = run(composer) { HorizontalPager(state, modifier ?: Modifier) { page -> pageContent.invoke(this, page, currentComposer, 0) } }

/** `Modifier.semantics(mergeDescendants, properties)`. */
object SemanticsModifiers {
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}

/** Lowered `MultiMeasureLayout(modifier, content, measurePolicy)`. */
object Layouts {
    fun multiMeasureLayout(modifier: Modifier, content: ComposableLambda, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) =
        run(composer) { androidx.compose.ui.layout.MultiMeasureLayout(modifier, { content.invoke(currentComposer, 0) }, measurePolicy) }
}

/** A measure policy written as `measure(scope, measurables, constraints)` with the constraints packed. */
interface LoweredMeasurePolicy : MeasurePolicy {
    fun measure(measurables: LoweredMeasureScope, list: List<Measurable>, constraint: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(LoweredMeasureScope(this), measurables, constraints.value)
}

/** The measure scope of a [LoweredMeasurePolicy], with `layout` taking a plain placement function. */
class LoweredMeasureScope(val scope: MeasureScope) {
    val layoutDirection: LayoutDirection get() = scope.layoutDirection

    fun layout(width: Int, height: Int, alignmentLines: Map<androidx.compose.ui.layout.AlignmentLine, Int>, place: (Placeable.PlacementScope) -> Unit) =
        scope.layout(width, height, alignmentLines) { place(this) }
}

/** constraintlayout's `Measurer.performMeasure` (size packed) and `performLayout`. */
fun Measurer.measureLayout(constraints: Long, layoutDirection: LayoutDirection, constraintSet: ConstraintSet, measurables: List<Measurable>): Long =
    performMeasure(Constraints(constraints), layoutDirection, constraintSet, measurables, 257).packedValue

fun Measurer.placeLayout(scope: Placeable.PlacementScope, measurables: List<Measurable>) = with(this) { scope.performLayout(measurables) }

/** The inline constraint set's `knownDirty`. */
var androidx.constraintlayout.compose.ConstraintSetForInlineDsl.dirty: Boolean
    get() = knownDirty
    set(value) { knownDirty = value }

/** The constraint layout's design-info semantics. */
object ConstraintSemantics {
    fun applyMeasurer(receiver: SemanticsPropertyReceiver, measurer: Measurer) { receiver.designInfoProvider = measurer }

    fun designInfoProvider(receiver: SemanticsPropertyReceiver, measurer: Measurer) = applyMeasurer(receiver, measurer)
}

/** `anchorable.linkTo(anchor, margin.dp)`; mask 4: the gone margin at its default. */
object ConstraintLinks {
    fun linkTo(from: VerticalAnchorable, to: ConstraintLayoutBaseScope.VerticalAnchor, margin: Int, mask: Int) = from.linkTo(to, margin.dp)
    fun linkTo(from: HorizontalAnchorable, to: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Int, mask: Int) = from.linkTo(to, margin.dp)
}

/** The top edge on the parent's, at the guide overlay's margin. */
fun linkToParent(scope: ConstrainScope, parent: ConstrainedLayoutReference) = scope.top.linkTo(parent.top, 25.dp)

/** The runtime's empty slot under its lowered name. */
val Composer.Companion.ComposerEmpty: Any get() = Empty

object ChangedFlags {
    fun update(flags: Int): Int = recompose.updateChangedFlags(flags)
}

/** `TextAlign` by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun TextAlignment(value: Int): TextAlign = TextAlign.values()[value - 1]

/** Lowered `ContentSurface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)`. */
operator fun app.block.ContentSurface.invoke(
    modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: androidx.compose.ui.graphics.Color, contentColor: Long,
    tonalElevation: Float, shadowElevation: Float, border: androidx.compose.foundation.BorderStroke?, content: ComposableLambda,
    composer: Composer, changed: Int, default: Int,
) = render(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)

/**
 * `composableLambda(key, block)` where [block] may already be a composable lambda (a source lambda the compose
 * compiler wrapped): that one is used as it is, since a wrapped `ComposableLambdaImpl` only passes as a `Function2`.
 */
object ComposableLambdaKt {
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        block as? ComposableLambda ?: composable.ComposableLambdaFactory.composableLambda(key, block, composer)
}

/** Runs a source composable [content] with the lowered caller's composer. */
fun Composer.content(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)
