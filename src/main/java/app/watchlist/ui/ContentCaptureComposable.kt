/*
 * Builds one constrained row with a toggle at the start, a text label in the middle and a box
 * container at the end, and places the content slot inside that box. Refs created from the layout
 * scope join the three pieces through CenterConstraintBlock, RelativeConstraintBlock and
 * EndConstraintBlock. The label's constraint block is remembered across recompositions. The scope
 * id read before building is compared with the one read afterwards, and alignment is recorded only
 * when the two differ.
 */
package app.watchlist.ui

import app.block.TextKt
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import androidx.compose.ui.platform.LocalContext
import node.ComposeFactoryHolder.ComposeFactories
import constraints.ConstrainScope
import constraints.LayoutScope
import composeerrors.ComposeErrorHelper
import app.column.ColumnEntity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import updater.ComposeLayoutHelper
import app.ui.dialog.ToggleSections as ToggleSectionKt
import scopes.ScopeAccessor
import box.BoxMeasurePolicyFactory
import ui.TextUnits.sp as textSizeSp
import alignment.AlignmentHolder
import callbacks.ColumnCallbackRef
import app.support.ResultFactory
import kotlin.jvm.internal.Lambda

/**
 * contentState is written on every run that is not skipped, callback and config drive the toggle,
 * and eventName supplies the flags passed on to content.
 */
internal class ContentCaptureComposable(
    private val contentState: MutableState<Unit>,
    private val layoutInfo: LayoutScope,
    private val alignment: () -> Unit,
    private val config: ColumnEntity,
    private val callback: (ColumnEntity) -> Unit,
    private val content: ((Composer, Int) -> Unit)?,
    private val eventName: Int,
) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the flags' low two bits equal 2 and the composer allows skipping, nothing is
        // rebuilt. Any other value, for example 0 or 1, runs the full body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            contentState.value = Unit
            // Read before the layout is built so that a change made while building can be detected
            // at the end.
            val scopeId = layoutInfo.scopeId
            val scope =
                ScopeAccessor
                    .access(
                        layoutInfo,
                        composer,
                        -2496707,
                    ).scope
            // Despite their names, baseline is used only for the toggle, top only for the label
            // and right only for the box.
            val baseline = scope.createRef()
            val top = scope.createRef()
            val right = scope.createRef()
            val enable = config.enable
            // Modifier.Companion is the empty base, so each piece carries only its constraint
            // modifier.
            val fillMaxSize = Modifier.Companion
            val toggleModifier = layoutInfo.layoutScope(fillMaxSize, baseline, CenterConstraintBlock)
            val block = ColumnCallbackRef(callback, config)
            // The toggle shows config.enable, and its handler is a ColumnCallbackRef built from
            // callback and config.
            ToggleSectionKt.Toggle(enable, block, toggleModifier, false, null, 16, false, composer, 1769472, 24)
            // The label text is computed from the Context read through LocalContext, so it follows
            // that composition local.
            val columnText = config.getLabel(composer.consume(LocalContext) as Context)
            val sp14 = textSizeSp(14)
            composer.startReplaceableGroup(1108318479)
            // The label's constraints depend on the toggle and box refs. The block is rebuilt only
            // when either ref changed or nothing is stored yet (Composer.Empty). Otherwise the
            // stored block is reused and cast back to its function type.
            val onChange = composer.changed(baseline) or composer.changed(right)
            var rememberedValue = composer.rememberedValue()
            if (onChange || rememberedValue == Composer.Empty) {
                val constrainBlock =
                    RelativeConstraintBlock(baseline, right)
                composer.updateRememberedValue(constrainBlock)
                rememberedValue = constrainBlock
            }
            val constrainBlock = rememberedValue as (ConstrainScope) -> Unit
            composer.endGroup()
            // The label sits 16 after the toggle's end and 16 before the box's start, at 14 sp.
            TextKt.Text(
                columnText,
                layoutInfo.layoutScope(fillMaxSize, top, constrainBlock),
                0L,
                sp14,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer,
                3072,
                3120,
                120820,
            )
            // The box container is held 20 from the parent's end by EndConstraintBlock.
            val bodyText =
                layoutInfo.layoutScope(
                    fillMaxSize,
                    right,
                    EndConstraintBlock,
                )
            val columnMeasure = BoxMeasurePolicyFactory.boxMeasurePolicy(AlignmentHolder.Arrangement.Start, false)
            val modifier = composer.currentDensity
            val scopeModifier = composer.currentNode
            val composedModifier = OooO0o0_2.OooO0OO(bodyText, composer)
            val contentCaptureComposable = ComposeFactories.Constructor
            // A missing applier is reported through ComposeErrorHelper, and composition then stops
            // with a NullPointerException.
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
                throw NullPointerException()
            } else {
                composer.startNode()
                // A node is created from the Constructor factory only while inserting. On
                // recomposition the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(contentCaptureComposable)
                } else {
                    composer.useNode()
                }
                ComposeLayoutHelper.set(columnMeasure, composer, ComposeFactories.SetMeasurePolicy)
                ComposeLayoutHelper.set(scopeModifier, composer, ComposeFactories.SetLocals)
                val contentCaptureComposableModifier = ComposeFactories.SetKeyHash
                // The SetKeyHash step runs only when inserting or when the remembered value
                // differs from the value held in modifier.
                if (composer.inserting || !(composer.rememberedValue() == modifier)) {
                    ResultFactory.applyStepsToTarget(modifier, composer, modifier, contentCaptureComposableModifier)
                }
                ComposeLayoutHelper.set(composedModifier, composer, ComposeFactories.SetModifier)
                composer.startReplaceableGroup(-1445192419)
                // Flags for content are eventName shifted right by 9 and masked with 14. For
                // eventName 4096, 4096 shr 9 = 8 and 8 and 14 = 8. A null content adds nothing
                // inside the group.
                content?.invoke(composer, (((eventName shr 9) and 14)))
                composer.endGroup()
                composer.endStep()
            }
            composer.endGroup()
            val newScopeId = layoutInfo.scopeId
            // alignment is recorded only if the scope id changed while the layout was built. Equal
            // ids leave it untouched.
            if (scopeId != newScopeId) {
                composer.recordUsage(alignment)
            }
        }
    }
}
