/*
 * Renders one product card as a clickable column. The column holds a row with the item's circular
 * logo and type, then spacers, a divider, the description and an ActionRow. invoke takes the
 * composer in p2 and change flags in p3, and emits layout nodes by hand through the composer.
 * `onClick` holds the ProductItem whose logo, type and description are shown. `product` is the
 * ProductItemClickRef passed to ActionLambda together with that item.
 */
package app.home.product

import app.compose.joins.*
import app.compose.joins.ProductClick as ActionLambda
import alignment.AlignmentHolder as Aligns
import app.home.bean.ProductItem
import widgets.ScrollbarThumb as Divider
import com.jaltaren.am.home.product.ProductItemClickRef
import app.compose.joins.HpModifiers.clickable
import app.compose.joins.HpModifiers.clip
import card.CardFooter as ActionRow
import app.compose.joins.HpModifiers.RemoteImage
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import app.compose.joins.RowLayouts.Spacer
import app.compose.joins.RowLayouts.columnMeasurePolicy
import app.compose.joins.RowLayouts.rowMeasurePolicy
import keyhash.KeyHashUpdater.apply as applyKeyHash
import androidx.compose.runtime.Composer as UiComposer
import app.compose.joins.currentApplier
import app.compose.joins.currentKeyHash
import app.compose.joins.currentLocalMap
import app.compose.joins.isInserting
import app.compose.joins.isSkipping
import app.compose.joins.titleStyle
import app.compose.joins.bodyStyle
import app.compose.joins.LOCAL_TYPOGRAPHY
import app.compose.joins.RoundShapes as Shapes
import support.FontWeightHolder as TextWeight
import app.compose.joins.ComposablesKt.invalidApplier
import node.UiNode
import updater.ComposeLayoutHelper.set as setNodeValue
import app.block.Text
import androidx.compose.material3.Typography as TextStyles
import app.compose.joins.TypographyLocals

class ProductCardContent(
    @JvmField val product: ProductItemClickRef,
    @JvmField val onClick: ProductItem
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as UiComposer
        val changed = (p3 as Number).toInt()
        // Mask 0x51 checks bits 0, 4 and 6, and only a value of 16 (bit 4 alone) lets the content
        // skip. Flags of 17, with bit 0 set, always redraw it.
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.OooO0o_2.OooO00o_2.OooO00o
            val item = onClick
            // The column's modifier chain starts from the base modifier and runs through clickable
            // with ActionLambda(1, product, item), so the column node is the one that handles
            // clicks.
            val clickableModifier = clickable(
                androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f),
                ActionLambda(1, product, item)
            )
            // f is used twice: in this modifier call and for the spacer after the logo, so
            // changing it changes both.
            val f = 8f
            val paddedModifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oO(clickableModifier, 16f, f)
            val columnPolicy = columnMeasurePolicy(Arrangements.top, Aligns.Defaults.start, composer, 0)
            val keyHash = composer.currentKeyHash()
            val localMap = composer.currentLocalMap()
            val columnModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(paddedModifier, composer)
            val nodeFactory = UiNode.Factories.CONSTRUCTOR
            // Column node
            if (composer.currentApplier() == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // On the first pass a node is built from the constructor factory. On later passes the
            // existing node is reused, and the setters below update it in place.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Factories.SET_MEASURE_POLICY
            setNodeValue(columnPolicy, composer, setMeasurePolicy)
            val setLocals = UiNode.Factories.SET_LOCALS
            setNodeValue(localMap, composer, setLocals)
            val setKeyHash = UiNode.Factories.SET_KEY_HASH
            // The key hash is written only when the node is new or when the remembered value
            // differs from the current hash, so it is not rewritten on every pass.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = UiNode.Factories.SET_MODIFIER
            setNodeValue(columnModifier, composer, setModifier)
            val fillModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f)
            // f1 feeds both the row modifier and the logo's modifier before the logo is clipped to
            // a circle.
            val f1 = 28f
            val rowModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(fillModifier, f1)
            val vertical = Aligns.Defaults.centerVertically
            // The row reuses the column's node factory and setter constants; only its policy,
            // locals, key hash and modifier differ.
            val rowPolicy = rowMeasurePolicy(Arrangements.start, vertical, composer, 48)
            val rowKeyHash = composer.currentKeyHash()
            val rowLocalMap = composer.currentLocalMap()
            val rowMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, composer)
            // Row node
            if (composer.currentApplier() == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            setNodeValue(rowPolicy, composer, setMeasurePolicy)
            setNodeValue(rowLocalMap, composer, setLocals)
            if (composer.isInserting() || composer.rememberedValue() != rowKeyHash) {
                applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            setNodeValue(rowMaterialized, composer, setModifier)
            RemoteImage(
                item.logo,
                clip(androidx.compose.foundation.layout.OooO0o_2.OooOO0(modifier, f1), Shapes.circle),
                null,
                composer,
                48,
                4088
            )
            Spacer(androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, f), composer)
            val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
            val titleStyle = (composer.consume(typographyLocal) as TextStyles).titleStyle
            val weight = TextWeight.emphasized
            Text(
                item.type,
                null,
                0L,
                0L,
                null,
                weight,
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
                titleStyle,
                composer,
                196608,
                3120,
                55262
            )
            // Closes the row node. The spacers, divider, description and ActionRow that follow go
            // into the column, which the last endNode closes, so start and end calls must stay
            // paired.
            composer.endNode()
            Spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, 12f), composer)
            Divider(0.0f, 0, 7, 0L, null, composer)
            Spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, 10f), composer)
            // Both text styles come from the same typography local, read through consume once per
            // style.
            val bodyStyle = (composer.consume(typographyLocal) as TextStyles).bodyStyle
            val description = item.description
            Text(
                description,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyStyle,
                composer,
                0,
                0,
                65534
            )
            // ActionRow gets the plain base modifier, without the column's click handling or the
            // padded chain.
            ActionRow(6, modifier, null, composer)
            composer.endNode()
        }
        return Unit
    }
}
