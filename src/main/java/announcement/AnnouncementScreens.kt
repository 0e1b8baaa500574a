/*
 * Three composables written directly against the Composer API. The first shows a pull-to-refresh
 * area whose body is a login tip, an empty-state title or a lazy list of transaction messages. The
 * second builds a centered box layout node around an IconButton, and the third lays out one
 * message with remembered Boolean state and a constraint-layout Measurer. Each opens a restart
 * group, decides from its changed mask whether it may skip, and on exit registers an update scope
 * that reruns it. The changed value holds a force bit in bit 0 and then three bits per parameter,
 * and each child call gets a remapped mask. Groups and remembered slots must open, close and be
 * read in the same order on every composition, because the composer matches them by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package announcement

import app.compose.joins.MeasurerSemantics as SoltaZoPlaceAction
import androidx.compose.ui.Alignment as AlignmentHolder
import androidx.compose.ui.Modifier
import com.jaltaren.am.home.announcement.RefreshTransactionListAction
import com.jaltaren.am.home.announcement.TransactionItemDeleteHandler
import common.ShowItemTitle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.compose.joins.ComposableLambdaKt.composableLambda
import box.BoxMeasurePolicyFactory
import androidx.compose.foundation.layout.BoxScope
import app.compose.joins.LazyDslKt.LazyColumn
import app.block.SurfaceColors as ThemeScheme
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.joins.Layouts.multiMeasureLayout as MultiMeasureLayout
import app.home.bean.TransactionMessage
import androidx.compose.ui.node.ComposeUiNode
import composition.CompositionHelper.applyCompositeKeyHash
import androidx.compose.ui.platform.LocalDensity
import resources.stringResource
import recompose.updateChangedFlags
import app.ui.refresh.NovaPullToRefreshBox
import app.entityselect.Strings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.joins.NeverEqualPolicy
import app.compose.joins.StructuralEqualityPolicy
import app.compose.joins.SnapshotStates.mutableStateOf
import app.compose.joins.ComposerEmpty
import app.compose.joins.end
import app.compose.joins.changedInt
import app.compose.joins.currentCompositionLocalMap
import app.alert.content.FlagToggleAction as ToggleStateAction
import announcement.TransactionMeasurePolicy as ItemMeasurePolicy
import androidx.compose.ui.unit.Density
import updater.ComposeLayoutHelper

/**
 * Login is checked before emptiness, so a logged-out user sees the tip even when items is
 * non-empty; the list is built only when logged in with at least one item.
 */
fun pullRefreshAnnouncements(
    isLoggedIn: Boolean,
    isRefreshing: Boolean,
    onRefresh: RefreshTransactionListAction,
    items: List<TransactionMessage>,
    onClick: TransactionItemDeleteHandler,
    composer: Composer,
    changed: Int
) {
    val composer = composer.startRestartGroup(-1306994188)
    // The mask passed here moves each caller group to the slot of the matching argument.
    // isRefreshing goes from bits 4-6 to 1-3 (shr 3 and 0xE), onRefresh from 7-9 to 4-6 (shr 3 and
    // 0x70), and isLoggedIn from 1-3 to 10-12 (shl 9 and 0x1C00). 0x6000 marks the lambda static.
    // For changed = 0x2, shl 9 gives 0x400, inside 0x1C00, so isLoggedIn arrives as unchanged.
    NovaPullToRefreshBox(isRefreshing, onRefresh, null, isLoggedIn, composableLambda(1996673360, { _: BoxScope, composer2: Composer, changed2: Int ->
        if ((0x51 and changed2) == 16 && composer2.skipping()) {
            composer2.skipToGroupEnd()
        } else {
            if (!isLoggedIn) {
                // Each branch has its own replaceable group with a distinct key, so switching
                // between tip, empty title and list replaces slots instead of reusing another
                // branch's.
                composer2.startReplaceableGroup(-2110717790)
                ShowItemTitle(stringResource(Strings.transaction_login_tip, composer2), composer2, 0, 0)
                composer2.endReplaceableGroup()
            } else if (items.isEmpty()) {
                composer2.startReplaceableGroup(-2110602315)
                ShowItemTitle(null, composer2, 0, 1)
                composer2.endReplaceableGroup()
            } else {
                composer2.startReplaceableGroup(-2110531108)
                // The Surface color is the background of the ThemeScheme read from
                // ThemeLocals.LocalThemeScheme; 0x30 marks its content lambda static.
                Surface(
                    ((composer2.consume(ThemeLocals.LocalThemeScheme) as ThemeScheme)).background,
                    composableLambda(-97836315, { composer3: Composer, changed3: Int ->
                        if ((changed3 and 0xB) != 2 || !composer3.skipping()) {
                            // 0x6 marks the first argument static, and 0xFE gives the second
                            // through eighth arguments their defaults; TransactionListContent
                            // supplies the rows from items and onClick.
                            LazyColumn(
                                androidx.compose.foundation.layout.OooO0o_2.OooO0OO,
                                null, null, false, null, null, null, false,
                                TransactionListContent(items, onClick),
                                composer3, 0x6, 0xFE
                            )
                        } else {
                            composer3.skipToGroupEnd()
                        }
                    }, composer2), composer2, 0x30
                )
                composer2.endReplaceableGroup()
            }
        }
    }, composer), composer, (changed shl 0x9 and 0x1C00 or (changed shr 0x3 and 0x70 or (0x6000 or (changed shr 0x3 and 0xE)))), 0x4)
    // endRestartGroup returns null when nothing read here can invalidate the group; otherwise the
    // rerun passes changed or 0x1, setting the force bit so it does not skip.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope = { composer2: Composer, _: Int ->
            pullRefreshAnnouncements(isLoggedIn, isRefreshing, onRefresh, items, onClick, composer2, updateChangedFlags(changed or 0x1))
            Unit
        }
    }
}

fun announcementContainer(modifier: Modifier, content: () -> Unit, composer: Composer, changed: Int) {
    val restartGroup = composer.startRestartGroup(1612514436)
    // Changed-flags: bits 1-3 for the modifier, bits 4-6 for the content lambda.
    var i = if ((changed and 0xE) != 0) changed else (if (restartGroup.changed(modifier)) 0x4 else 0x2) or changed
    // Content flags are computed only if the caller left bits 4-6 at zero: 0x20 for a new lambda
    // instance, 0x10 for the same one.
    if ((changed and 0x70) == 0) {
        i = i or if (restartGroup.changedInstance(content)) 0x20 else 0x10
    }
    // 0x5B keeps the force bit and the low two bits of both groups; 18 (0x12) is modifier 0x2 plus
    // content 0x10, both unchanged and not forced.
    if ((i and 0x5B) != 18 || !restartGroup.skipping()) {
        val value = androidx.compose.foundation.layout.OooO0o_2.OooOO0(modifier, 34f)
        val value2 = BoxMeasurePolicyFactory.rememberBoxMeasurePolicy(AlignmentHolder.Center, false)
        val currentCompositeKeyHash = restartGroup.compoundKeyHash
        val currentCompositionLocalMap = restartGroup.currentCompositionLocalMap()
        val materializeModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(value, restartGroup)
        val function0 = ComposeUiNode.Constructor

        // The node is created with ComposeUiNode.Constructor on first insertion and reused
        // afterwards; the setters below update it each time.
        restartGroup.startNode()
        if (restartGroup.inserting) {
            restartGroup.createNode(function0)
        } else {
            restartGroup.useNode()
        }
        ComposeLayoutHelper.set(value2, restartGroup, ComposeUiNode.SetMeasurePolicy)
        ComposeLayoutHelper.set(currentCompositionLocalMap, restartGroup, ComposeUiNode.SetResolvedCompositionLocals)
        val function2 = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written on insertion or when the remembered value differs from
        // compoundKeyHash, sparing the write on plain recompositions.
        if (restartGroup.inserting || restartGroup.rememberedValue() != currentCompositeKeyHash) {
            applyCompositeKeyHash(currentCompositeKeyHash, restartGroup, currentCompositeKeyHash, function2)
        }
        ComposeLayoutHelper.set(materializeModifier, restartGroup, ComposeUiNode.SetModifier)
        // i shr 3 and 0xE moves content's bits into the first slot, 0x30000 marks the sixth
        // argument, iconContent, static, and 0x1E gives arguments two to five their defaults.
        IconButton(
            content, null, false, null,
            null,
            AnnouncementComposables.iconContent,
            restartGroup, i shr 3 and 0xE or 0x30000, 0x1E
        )
        restartGroup.end(true)
    } else {
        restartGroup.skipToGroupEnd()
    }
    val endRestartGroup = restartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart gets the caller's changed, not i.
        endRestartGroup.updateScope = SwitchLambda(modifier, content, changed, 0)
    }
}

fun announcementItem(
    message: TransactionMessage,
    content: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartGroup = composer.startRestartGroup(350006617)
    restartGroup.startReplaceableGroup(1407552784)
    // Each rememberedValue call reads the next slot, so the remember blocks below must keep their
    // order; adding or removing one shifts every later slot.
    var rememberedValue = restartGroup.rememberedValue()
    if (rememberedValue === Composer.Companion.ComposerEmpty) {
        rememberedValue = mutableStateOf(false, StructuralEqualityPolicy)
        restartGroup.updateRememberedValue(rememberedValue)
    }
    val mutableState = rememberedValue as MutableState<Boolean>
    restartGroup.end(false)
    val value = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(Modifier, 1.0f)
    val value2 = androidx.compose.animation.OooO0O0_2.OooO00o(value, ItemAnimations.sizeSpec)
    restartGroup.startReplaceableGroup(1407558603)
    var rememberedValue2 = restartGroup.rememberedValue()
    if (rememberedValue2 === Composer.Companion.ComposerEmpty) {
        // ToggleStateAction wraps the Boolean state, which starts false, and is passed as the ()
        // -> Unit argument of the modifier call below; ItemContent also receives the state.
        rememberedValue2 = ToggleStateAction(mutableState, 0)
        restartGroup.updateRememberedValue(rememberedValue2)
    }
    restartGroup.end(false)
    val value3 = androidx.compose.foundation.OooO0O0_2.OooO0OO(value2,
        false, null, rememberedValue2 as () -> Unit, 7)
    val filters = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(value3, 0.0f, 16.0f, 0.0f, 16.0f, 5)
    restartGroup.startReplaceableGroup(-1003410150)
    restartGroup.startReplaceableGroup(212064437)
    restartGroup.end(false)
    // Density is read on every composition, but the Measurer is built from it only while its slot
    // is empty, so a later density does not replace it.
    val rememberedValue3 = restartGroup.consume(LocalDensity)
    val density = rememberedValue3 as Density
    val rememberedValue4 = restartGroup.rememberedValue()
    var measurerValue = rememberedValue4
    if (measurerValue === Composer.Companion.ComposerEmpty) {
        val value4 = Measurer(density)
        restartGroup.updateRememberedValue(value4)
        measurerValue = value4
    }
    val measurer = measurerValue as Measurer
    val rememberedValue5 = restartGroup.rememberedValue()
    var scopeValue = rememberedValue5
    if (scopeValue === Composer.Companion.ComposerEmpty) {
        val value5 = ConstraintLayoutScope()
        restartGroup.updateRememberedValue(value5)
        scopeValue = value5
    }
    val scope = scopeValue as ConstraintLayoutScope
    val rememberedValue6 = restartGroup.rememberedValue()
    var mutableState2 = rememberedValue6
    if (mutableState2 === Composer.Companion.ComposerEmpty) {
        val value6 = mutableStateOf(false, StructuralEqualityPolicy)
        restartGroup.updateRememberedValue(value6)
        mutableState2 = value6
    }
    val helperState = mutableState2 as MutableState<Boolean>
    val rememberedValue7 = restartGroup.rememberedValue()
    var constraintSetValue = rememberedValue7
    if (constraintSetValue === Composer.Companion.ComposerEmpty) {
        val value7 = ConstraintSetForInlineDsl(scope)
        restartGroup.updateRememberedValue(value7)
        constraintSetValue = value7
    }
    val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
    val rememberedValue8 = restartGroup.rememberedValue()
    var unitStateValue = rememberedValue8
    if (unitStateValue === Composer.Companion.ComposerEmpty) {
        // NeverEqualPolicy makes every write of Unit count as a change, so this state works as a
        // signal although its value never differs; ItemMeasurePolicy and ItemContent both receive
        // it.
        val value8 = mutableStateOf(Unit, NeverEqualPolicy)
        restartGroup.updateRememberedValue(value8)
        unitStateValue = value8
    }
    val mutableState3 = unitStateValue as MutableState<Unit>
    // The non-short-circuit or runs both changed checks each time so their slots stay aligned; the
    // policy is rebuilt when either reports a change or the slot is empty.
    val z = restartGroup.changedInstance(measurer) or restartGroup.changedInt(257)
    val rememberedValue9 = restartGroup.rememberedValue()
    var policyValue = rememberedValue9
    if (z || policyValue === Composer.Companion.ComposerEmpty) {
        val value9 = ItemMeasurePolicy(mutableState3, measurer, constraintSet, helperState)
        restartGroup.updateRememberedValue(value9)
        policyValue = value9
    }
    val measurePolicy = policyValue as MeasurePolicy
    val rememberedValue10 = restartGroup.rememberedValue()
    var toggleValue = rememberedValue10
    if (toggleValue === Composer.Companion.ComposerEmpty) {
        // ToggleAction gets the same helperState and constraintSet instances that
        // ItemMeasurePolicy holds.
        toggleValue = ToggleAction(1, helperState, constraintSet)
        restartGroup.updateRememberedValue(toggleValue)
    }
    val onToggle = toggleValue as () -> Unit
    val z2 = restartGroup.changedInstance(measurer)
    val rememberedValue11 = restartGroup.rememberedValue()
    var placeValue = rememberedValue11
    // SoltaZoPlaceAction is recreated only when the measurer instance changes.
    if (z2 || placeValue === Composer.Companion.ComposerEmpty) {
        placeValue = SoltaZoPlaceAction(measurer, 1)
        restartGroup.updateRememberedValue(placeValue)
    }
    // 48 (0x30) marks the ItemContent lambda static; the semantics-wrapped modifier and the
    // remembered policy drive the layout.
    MultiMeasureLayout(
        semantics(filters, false, placeValue as Function1<*, *>),
        composableLambda(
            1200550679,
            ItemContent(mutableState3, scope, onToggle, changed, restartGroup, content, mutableState, message),
            restartGroup
        ),
        measurePolicy, restartGroup, 48
    )
    // Closes the group with key -1003410150; the group 212064437 above is opened and closed empty.
    restartGroup.end(false)
    val endRestartGroup = restartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        // AnnouncementItemRestart is built from message, content and the caller's changed value.
        endRestartGroup.updateScope = AnnouncementItemRestart(message, content, changed, 0)
    }
}
