/*
 * Draws the trade button body inside a Compose restart group: unless the group can be skipped, it
 * builds a fixed-size modifier, then opens a reusable layout node. It sets that node's measure
 * policy, local map, composite key hash and modifier in order. Inside the node it renders the
 * localized buy label and then the supplied composable lambda, and it closes the node. Every
 * node-opening call must be matched by the closing endNode, and everything emitted in between
 * becomes that node's children.
 */
package app.soltazo

import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import errors.ComposeErrorHelper
import kotlin.jvm.functions.Function2
import helpers.ComposeLayoutHelper
import keys.CompositeKeyHelper
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import layout.CardScope
import layout.ColumnScopeFactory
import node.ComposeFactoryHolder
import res.StringResources
import app.amend.TradeParamFields
import androidx.compose.runtime.Composer
import text.LabelText
import app.colors.ColorValue

/** 交易按钮主体 (尺寸与内边距 + 居中容器 + 买入文字 + 内容) */
class SoltaZoButtonBody(
    private val width: Float,
    private val height: Float,
    private val onClick: ComposableLambda,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Follows the Compose skip convention: if the masked change bits equal 2 and the composer
        // reports it may skip, the previous output is reused and nothing inside the node is
        // re-emitted.
        if ((changed and 0xB) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            // The inner call takes width and height. Its result goes to the outer call along with
            // 8f, 0f and 2, and the outcome becomes the node's modifier once it is converted at
            // the finalModifier step.
            val mainModifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                androidx.compose.foundation.layout.OooO0o_2.OooOO0O(Modifier.Companion, width, height),
                8f,
                0f,
                2
            )
            // Combines centre alignment with vertical centring to form the node's measure policy.
            // It is written into the node by the first updateNode call.
            val columnScope: CardScope = ColumnScopeFactory.measurePolicy(
                Alignment.center,
                AlignmentHolder.Arrangement.centerVertically,
                composer,
                54
            )
            // The key hash, local map and converted modifier are read before the node is started,
            // because the update calls below write them into the node.
            val compositeKey = composer.compositeKeyHash()
            val applier = composer.currentLocalMap()
            val finalModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(mainModifier, composer)
            val setContent = ComposeFactoryHolder.ComposeFactories.constructor
            // Calls the error helper when there is no applier; node creation below relies on one
            // being present.
            if (composer.applier() == null) {
                ComposeErrorHelper.invalidApplier()
            }
            // On first composition a new node is built from the constructor factory; on
            // recomposition the existing node is reused instead.
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(setContent)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.updateNode(
                columnScope,
                composer,
                ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
            )
            ComposeLayoutHelper.updateNode(
                applier,
                composer,
                ComposeFactoryHolder.ComposeFactories.setLocalMap
            )
            val modifierFactory = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
            // Writes the composite key only on insertion or when the remembered value differs, so
            // an unchanged key costs no node update.
            if (
                composer.inserting() ||
                composer.rememberedValue() != compositeKey
            ) {
                CompositeKeyHelper.applyCompositeKey(compositeKey, composer, compositeKey, modifierFactory)
            }
            ComposeLayoutHelper.updateNode(
                finalModifier,
                composer,
                ComposeFactoryHolder.ComposeFactories.setModifier
            )
            // The label uses the buy string resource in the standard colour at size 12; the other
            // arguments are left at empty or zero values.
            val buyText = StringResources.stringResource(TradeParamFields.td_buy, composer)
            val textColor = ColorValue.standard
            LabelText.render(
                buyText, null, textColor, 12, null, null, 0L, null, null,
                0L, 0, false, 0, null, 0f, composer, 3456, 0, 32754
            )
            // The lambda is called as node content after the label, with change flags 0, so
            // whatever it emits is placed under the label in the same centred column.
            onClick.invoke(composer, 0)
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode()
        }
    }
}
