/*
 * Composable row content showing a rate's base currency code, followed by a check mark when that
 * code equals the given title. The body builds a row layout node by hand: it gets a row measure
 * policy, emits or reuses the node, sets its policy, locals, key hash and modifier, then emits the
 * children inside it. The check vector is built on first use and kept in CheckIcon.cached.
 */
package app.summary.ui

import app.compose.joins.start
import app.compose.joins.INSTANCE
import app.compose.joins.centerVertically
import app.compose.joins.compositeKeyHash
import app.compose.joins.currentLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import summary.bean.ExchangeRateBean
import composition.CompositionHelper
import errors.ComposeErrors
import kotlin.jvm.functions.Function2
import graphics.Colors
import graphics.SolidColor
import icons.CheckIcon
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import androidx.compose.foundation.layout.Arrangement
import layout.LayoutUtils
import layout.RowLayout
import material.IconKt
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.block.TextKt
import node.UiNode
import androidx.compose.runtime.Composer
import updater.NodeUpdater
import vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import vector.VectorDefaults

class CheckedRowContent(
    @JvmField val model: ExchangeRateBean,
    @JvmField val title: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        // With the flag test true and the composer skipping, the earlier output of this group is
        // kept and nothing below runs.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment = Alignment.Companion.centerVertically
            val modifier = Modifier
            // Children are placed from the start edge and centred vertically in the row.
            val measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.start, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentLocalMap
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val createNode = UiNode.Factories.createNode
            // A missing applier is reported through ComposeErrors before any node is started.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }
            // Emit the row layout node and apply its measure policy, locals, key hash and modifier
            composer.startReusableNode()
            // A new node is created from the factory only while inserting; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(measurePolicy, composer, UiNode.Factories.setMeasurePolicy)
            NodeUpdater.set(localMap, composer, UiNode.Factories.setLocals)
            val setCompositeKeyHash = UiNode.Factories.setCompositeKeyHash
            // The key hash is written on first insertion, and later only when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositionHelper.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(materialized, composer, UiNode.Factories.setModifier)
            TextKt.Text(
                model.baseCurrencyCode, null, 0L, LayoutUtils.sp(13), null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3072, 0, 131062
            )
            // The replaceable group wraps the conditional icon so the group layout stays
            // consistent whether or not the icon is emitted; it must be closed before endNode.
            composer.startReplaceableGroup(960926405)
            // Only the rate whose base code matches the title gets the spacer and the check icon.
            if (title == model.baseCurrencyCode) {
                LayoutUtils.spacer(androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, 10), composer)
                // The check icon vector is built once and cached
                var checkIcon = CheckIcon.cached
                if (checkIcon == null) {
                    val builder = ImageVector.Builder(
                        "Filled.Check", 24.0f, 24.0f,
                        24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidColor(Colors.black)
                    val pathData = ArrayList<PathNode>(32)
                    // Worked path: start (9,16.17), line to (4.83,12), relative step to
                    // (3.41,13.41), line to (9,19), line to (21,7), relative step to (19.59,5.59),
                    // then close back to the start.
                    pathData.add(PathNode.MoveTo(9.0f, 16.17f))
                    pathData.add(PathNode.LineTo(4.83f, 12.0f))
                    pathData.add(PathNode.RelativeLineTo(-1.42f, 1.41f))
                    pathData.add(PathNode.LineTo(9.0f, 19.0f))
                    pathData.add(PathNode.LineTo(21.0f, 7.0f))
                    pathData.add(PathNode.RelativeLineTo(-1.41f, -1.41f))
                    pathData.add(PathNode.Close.INSTANCE)
                    ImageVector.Builder.addPath(builder, pathData, fill)
                    checkIcon = builder.build()
                    // Stored in the shared slot, so later invocations skip the builder entirely.
                    CheckIcon.cached = checkIcon
                }
                // The tint is the onSurface colour read from SurfaceColorKey.localColors at the
                // time this row composes.
                IconKt.Icon(
                    checkIcon,
                    androidx.compose.foundation.layout.OooO0o_2.OooOO0(modifier, 22),
                    (composer.consume(SurfaceColorKey.localColors) as SurfaceColors).onSurface,
                    composer,
                    432
                )
            }
            composer.endReplaceableGroup()
            // Closes the row node opened by startReusableNode; the text and icon emitted above
            // become its children.
            composer.endNode()
        }
        return Unit.INSTANCE
    }
}
