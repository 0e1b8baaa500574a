/*
 * Builds the feature guide screen as a composable. It chooses one of two nine-image lists by
 * language and remembers it. It creates a pager state from that list. It then emits a full-size
 * box node that holds the pager, with overscroll configuration provided as null, and a
 * constraint-measured overlay above it. The overlay shares the pager state, image list and routing
 * action. Its measure policy, remeasure lambda and content tracker all point at one remembered
 * Measurer, scope and constraint set. When the body finishes, it registers a restart block so that
 * recomposition re-enters with the same action and incoming flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.entityselect

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as FillElement
import app.compose.joins.LoweredSize as SizeKt
import app.compose.joins.LoweredComposedModifier as ComposedModifierKt
import androidx.compose.ui.Modifier
import app.compose.joins.LoweredBox as BoxMeasurePolicyFactory
import app.compose.joins.ModifierFactoryLambda
import com.jaltaren.trading.GuideRoutingAction
import composable.ComposableLambdaFactory as ComposableLambdas
import androidx.compose.runtime.Composer
import app.compose.joins.CompositionLocalProviders
import androidx.compose.runtime.MutableState
import app.compose.joins.NeverEqualPolicy
import app.compose.joins.StructuralEqualityPolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope as ConstraintScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as InlineConstraintSet
import androidx.constraintlayout.compose.Measurer
import app.compose.joins.CompositeKeyHashUpdater
import app.coroutine.LanguageUtil as LanguageUtils
import app.compose.joins.ComposeLayoutHelper
import app.compose.joins.Layouts
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.joins.OverscrollLocals
import app.compose.joins.PagerStates
import app.compose.joins.SemanticsModifiers
import app.compose.joins.SnapshotStates
import androidx.compose.ui.node.ComposeUiNode
import app.compose.joins.InspectableValues
import app.compose.joins.UiCompositionLocals
import androidx.compose.ui.unit.Density
import app.compose.joins.end
import app.compose.joins.block
import com.jaltaren.trading.R

/**
 * 功能引导页：按当前语言选择引导图列表，分页显示，并在其上叠加一层内容。
 */
fun showGuide(action: GuideRoutingAction, composer: Composer, changed: Int) {
    // This restart group is paired with endRestartGroup below, and that pairing is what lets this
    // function be recomposed on its own.
    val composer = composer.startRestartGroup(-1538706818)
    // Bits 1–3 describe the action parameter; when the caller left them as 0, the composer is
    // asked directly, giving 4 for changed or 2 for unchanged, e.g. changed=0 with the same action
    // yields changed1=2.
    val changed1 = if ((changed and 0x0000000E) == 0)
        (if (composer.changed(action)) 0x00000004 else 0x00000002) or changed else changed
    // The body runs unless the action is known unchanged and the composer is skipping: changed1=2
    // gives 2 and 0xB = 2, so it may skip, while changed1=4 gives 0 and always runs.
    if ((changed1 and 0x0000000B) != 0x00000002 || !composer.skipping) {

        // ── 语言检测：选择对应语言组的图片列表 ──
        composer.startReplaceableGroup(-1191312365)
        // Composer.Empty marks a slot never written, so the list is chosen only on first
        // composition; a later language switch does not rebuild it while this slot survives.
        var images = composer.rememberedValue()
        val empty = Composer.Empty
        if (images === empty) {
            // Both branches give nine drawables, so the page count is the same in either language.
            images = if (LanguageUtils.isChinese()) {
                listOf(R.drawable.guide_zh_1, R.drawable.guide_zh_2, R.drawable.guide_zh_3,
                    R.drawable.guide_zh_4, R.drawable.guide_zh_5, R.drawable.guide_zh_6,
                    R.drawable.guide_zh_7, R.drawable.guide_zh_8, R.drawable.guide_zh_9)
            } else {
                listOf(R.drawable.guide_en_1, R.drawable.guide_en_2, R.drawable.guide_en_3,
                    R.drawable.guide_en_4, R.drawable.guide_en_5, R.drawable.guide_en_6,
                    R.drawable.guide_en_7, R.drawable.guide_en_8, R.drawable.guide_en_9)
            }
            composer.updateRememberedValue(images)
        }
        val imageList = images as List<*>
        // This closes the replaceable group opened for the image list.
        composer.end(false)

        // ── Pager 状态 ──
        val pagerState = PagerStates.rememberPagerState(0, GuidePagesLambda(imageList, 0), composer, 6, 2)

        // ── 根容器 ──
        val rootModifier = ComposedModifierKt.composed(
            Modifier.Companion, InspectableValues.NoInspectorInfo, ModifierFactoryLambda(3))
        // The same fill-max-size modifier sizes the root box and is reused below as the base of
        // the overlay's semantics modifier.
        val fillElement: FillElement = SizeKt.FillWholeMaxSize
        val boxModifier = rootModifier.then(fillElement)
        val boxMeasurePolicy = BoxMeasurePolicyFactory.boxMeasurePolicy(Alignment.TopStart, false)
        // The key hash and local map are read before the node starts, so they describe this call
        // site rather than the new child.
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposedModifierKt.materializeModifier(boxModifier, composer)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        // On first composition a fresh layout node is created; afterwards the existing node in the
        // slot table is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // The measure policy, locals, key hash and modifier are pushed onto the node in this order
        // before any children are emitted.
        ComposeLayoutHelper.setValue(boxMeasurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
        ComposeLayoutHelper.setValue(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered one,
        // which avoids redundant node updates.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositeKeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        // After the modifier, the pager content is composed inside a provider that sets the
        // overscroll configuration to null for everything under it.
        ComposeLayoutHelper.setValue(materialized, composer, ComposeUiNode.SetModifier)

        // ── 分页显示引导图 ──
        CompositionLocalProviders.provide(
            OverscrollLocals.LocalOverscrollConfiguration.provides(null),
            ComposableLambdas.composableLambda(1499547332, GuidePagerContent(pagerState, imageList), composer),
            composer, 56)

        // ── 叠加层：按约束测量的布局 ──
        composer.startReplaceableGroup(-1003410150)
        // This nested group is opened and closed at once with no content in it.
        composer.startReplaceableGroup(212064437)
        composer.end(false)
        // The Measurer is built with the density at first composition and then kept, so a later
        // density change does not replace it.
        val density = composer.consume(UiCompositionLocals.LocalDensity) as Density
        var measurerValue = composer.rememberedValue()
        if (measurerValue === empty) {
            measurerValue = Measurer(density)
            composer.updateRememberedValue(measurerValue)
        }
        val measurer = measurerValue as Measurer
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = ConstraintScope()
            composer.updateRememberedValue(scopeValue)
        }
        // The scope and the inline constraint set created from it are remembered once, so the
        // overlay content and the measure policy keep working on the same constraint objects.
        val constraintScope = scopeValue as ConstraintScope
        var remeasureValue = composer.rememberedValue()
        if (remeasureValue === empty) {
            // This boolean state is handed to both the measure policy and the remeasure lambda, so
            // the two share one remeasure flag.
            remeasureValue = SnapshotStates.mutableStateOf(false, StructuralEqualityPolicy.INSTANCE)
            composer.updateRememberedValue(remeasureValue)
        }
        val remeasureRequester = remeasureValue as MutableState<*>
        var constraintSetValue = composer.rememberedValue()
        if (constraintSetValue === empty) {
            constraintSetValue = InlineConstraintSet(constraintScope)
            composer.updateRememberedValue(constraintSetValue)
        }
        val constraintSet = constraintSetValue as InlineConstraintSet
        var trackerValue = composer.rememberedValue()
        if (trackerValue === empty) {
            // 每次写入都视为变化，用于强制重新测量
            trackerValue = SnapshotStates.mutableStateOf(Unit, NeverEqualPolicy.INSTANCE)
            composer.updateRememberedValue(trackerValue)
        }
        val contentTracker = trackerValue as MutableState<*>
        // The measure policy is rebuilt on first composition, or whenever changed reports true for
        // the measurer or for 257.
        val policyInvalid = composer.changed(measurer) or composer.changed(257)
        var policyValue = composer.rememberedValue()
        if (policyInvalid || policyValue === empty) {
            policyValue = GuideMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester)
            composer.updateRememberedValue(policyValue)
        }
        val measurePolicy = policyValue as MeasurePolicy
        var remeasureLambdaValue = composer.rememberedValue()
        if (remeasureLambdaValue === empty) {
            // Created once and passed to the overlay content as its helpers-changed callback, tied
            // to the shared flag and constraint set.
            remeasureLambdaValue = RemeasureLambda(remeasureRequester, constraintSet, 0)
            composer.updateRememberedValue(remeasureLambdaValue)
        }
        val onHelpersChanged = remeasureLambdaValue as () -> Any?
        val measurerChanged = composer.changed(measurer)
        var semanticsValue = composer.rememberedValue()
        // The semantics lambda is recreated whenever the composer sees a different Measurer.
        if (measurerChanged || semanticsValue === empty) {
            semanticsValue = MeasurerSemantics(measurer, 0)
            composer.updateRememberedValue(semanticsValue)
        }
        Layouts.multiMeasureLayout(
            SemanticsModifiers.semantics(fillElement, false, semanticsValue as (Any?) -> Any?),
            ComposableLambdas.composableLambda(1200550679,
                GuideOverlayContent(contentTracker, constraintScope, onHelpersChanged, action, changed1, pagerState, imageList),
                composer),
            measurePolicy, composer, 48)
        // This closes the overlay's replaceable group, and the next call closes the box node
        // opened by startReusableNode, ending the pager and overlay as its children.
        composer.end(false)
        composer.end(true)
    } else {
        // On a skip, the previous output of the whole group is kept unchanged.
        composer.skipToGroupEnd()
    }
    // A null scope means nothing in this body read state, so no restart block is needed.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block gets the original changed flags, not changed1, so a re-run computes
        // the action bits again.
        restartScope.block = ShowGuideRestart(action, changed)
    }
}
