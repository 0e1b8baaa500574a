/*
 * Emits one column layout node, arranged from the top and aligned to the start, whose children are
 * a scrollbar thumb and then a date row built from the view model's expiry text and the chart
 * action. The body first builds the measure policy, key hash, composition locals and modifier. It
 * then opens the node, writes those values into it, composes the two children inside it and closes
 * it. With no applier it emits nothing and reports a runtime error instead.
 */
package app.soltazo

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.support.AnimatedVisibilityScope
import app.support.ResultFactory
import com.jaltaren.am.chart.ChartDatePickerAction
import composables.ComposeErrorHelper
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnScopeFactory
import node.ComposeFactoryHolder
import androidx.compose.runtime.Composer
import trade.delegate.TradeDelegateShares
import updater.ComposeLayoutHelper

class AnimatedVisibilityContent(@JvmField val viewModel: TradeDelegateShares, @JvmField val chart: ChartDatePickerAction) : Lambda<Unit>(3),
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The AnimatedVisibilityScope and changed arguments are never read and no skip check is made,
     * so the content is composed on every call.
     */
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = Modifier
        val rememberColumnMeasurePolicy = ColumnScopeFactory.rememberColumnMeasurePolicy(
            Arrangement.Top,
            Alignment.Start,
            composer,
            0
        )
        // The key hash and locals are read before the node is opened, so they belong to this
        // call's position in the composition.
        val currentCompositeKeyHash = composer.compositeKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(
            modifier,
            composer
        )
        if (composer.applier != null) {
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(ComposeFactoryHolder.ComposeFactories.Constructor)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.set(
                rememberColumnMeasurePolicy,
                composer,
                ComposeFactoryHolder.ComposeFactories.SetMeasurePolicy
            )
            ComposeLayoutHelper.set(
                localMap,
                composer,
                ComposeFactoryHolder.ComposeFactories.SetResolvedCompositionLocals
            )
            val setCompositeKeyHash =
                ComposeFactoryHolder.ComposeFactories.SetCompositeKeyHash
            // The key hash is applied only when the node is new or the remembered hash differs, so
            // an unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                ResultFactory.applyStepsToTarget(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
            }
            ComposeLayoutHelper.set(
                materializedModifier,
                composer,
                ComposeFactoryHolder.ComposeFactories.SetModifier
            )
            ScrollbarThumb(
                0.0f,
                6,
                6,
                0L,
                androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                    modifier,
                    16f,
                    0.0f,
                    2
                ),
                composer
            )
            DateRow(
                viewModel.expiryText,
                chart,
                composer,
                0
            )
            // Closes the node opened by startReusableNode; ScrollbarThumb and DateRow are composed
            // between the two calls, so they become its children in that order.
            composer.endNode()
            return
        }
        ComposeErrorHelper.composeRuntimeError()
    }
}
