/*
 * Composes the inside of a constraint layout: it makes three slots (description, series code,
 * price) and registers a packed vertical chain of the first two in the layout scope's JSON. It
 * folds that chain into the scope's helpersHash and emits three texts, each placed by its own
 * constraint block. The state write at the start and the hash comparison at the end tie this
 * lambda to NovaCardContent and RowMeasurePolicy. A changed hash schedules onChange after
 * composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import app.compose.joins.*
import androidx.compose.ui.Modifier
import constraint.ChainParams
import constraint.ChainReference
import constraint.ChainStyle
import constraint.ConstrainScope
import constraint.LayoutScope
import androidx.compose.ui.text.font.FontWeight
import json.JsonArray
import json.JsonNumber
import json.JsonString
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.SideEffects
import scopes.ScopeAccessor
import summary.bean.OpItem
import theme.Texts
import app.block.ThemeLocals
import app.block.ThemeScheme
import ui.TextUnits
import widgets.TextViews

class ChainLayoutContent(
    val state: MutableState<Unit>,
    val chain: LayoutScope,
    val onChange: () -> Unit,
    val tracked: OpItem,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // NovaCardContent creates this state with NeverEqualPolicy, and RowMeasurePolicy reads
            // it while measuring, so this write on each composition is seen there.
            state.value = Unit
            // Kept so the hash after the chain is rebuilt can be compared at the end of this
            // block.
            val previousHash = chain.helpersHash
            // The slots are created in the fixed order description, code, price; the chain below
            // uses only the first two.
            val sizerManager = ScopeAccessor.updateScope(chain, composer, 392207006).`this$0`
            val descRef = sizerManager.createSlot()
            val codeRef = sizerManager.createSlot()
            val priceRef = sizerManager.createSlot()
            val chainRefs = arrayOf(descRef, codeRef)
            val chainStyle = ChainStyle.Packed
            // The helper id is taken and then incremented, so the next helper built on this scope
            // gets a different id.
            val chainRef = ChainReference(chain.helperId++)
            val contains = JsonArray(CharArray(0))
            // Collects the ids of descRef then codeRef, in that order, as the chain's members.
            for (i in 0 until 2) {
                val ref = chainRefs[i]
                var params: Any? = ref.helperParams.get(ChainParams::class.simpleName)
                if (params !is ChainParams) {
                    params = null
                }
                if (params != null) {
                    ArrayList<Any?>().add(JsonString.from(ref.id.toString()))
                    throw NullPointerException()
                }
                contains.add(JsonString.from(ref.id.toString()))
            }
            // The style is written as the pair "packed" and 0.5.
            val chainDesc = JsonArray(CharArray(0))
            chainDesc.add(JsonString.from("packed"))
            chainDesc.add(JsonNumber(0.5f))
            val chainObject = chain.chainOf(chainRef)
            val tag = JsonString("vChain".toCharArray())
            tag.start = 0L
            tag.setEnd(5)
            chainObject.put("type", tag)
            chainObject.put("contains", contains)
            chainObject.put("style", chainDesc)
            // Fold the chain, its members and its style into the helpers hash
            chain.helpersHash = (chain.helpersHash * 1009 + 17) % 1000000007
            // Each fold computes h = (h * 1009 + x) mod 1000000007. Starting from h = 0, the
            // constant fold gives 17, and the first member then gives 17 * 1009 + its hashCode,
            // reduced mod 1000000007.
            for (i in 0 until 2) {
                val hashCode = chainRefs[i].hashCode()
                chain.helpersHash = (chain.helpersHash * 1009 + hashCode) % 1000000007
            }
            val styleHash = chainStyle.hashCode()
            // The style is folded last; the result depends on the order of folds, so reordering
            // them changes the hash and fires onChange.
            chain.helpersHash = (chain.helpersHash * 1009 + styleHash) % 1000000007
            val tautology = tracked
            val felis = tautology.productDesc
            val typographyLocal = ThemeLocals.typography
            // The description uses the theme's secondaryText style at 12sp, in the slot
            // constrained by ProductDescConstraints.
            val descStyle = (composer.consume(typographyLocal) as ThemeScheme).secondaryText
            val fontSize = TextUnits.sp(12)
            val modifier = Modifier
            val descModifier = chain.constrainAs(modifier, descRef, ProductDescConstraints)
            val baseScope = chain
            TextViews.EllipsizedText(
                felis, descModifier, 0L, null, null, null, 0L, null, null, 0L, false, 0, descStyle, 0L,
                fontSize, 0.0f, 0.0f, composer, 0, 24576, 110588,
            )
            val l = tautology.seriesCode()
            val typeConstraints = (composer.consume(typographyLocal) as ThemeScheme).primaryText
            val influence = FontWeight.Bold
            composer.startReplaceableGroup(-1926987565)
            // The code's constraint block is remembered and rebuilt only when descRef is reported
            // changed or nothing is stored yet.
            val provider = composer.changed(descRef)
            var constraints = composer.rememberedValue()
            val empty = Composer.Empty
            if (provider || constraints === empty) {
                constraints = ChainTopConstraints(descRef)
                composer.updateRememberedValue(constraints)
            }
            val codeConstraints = constraints as (ConstrainScope) -> Unit
            composer.endReplaceableGroup()
            // The series code is drawn bold in the theme's primaryText style.
            Texts.Text(
                l, chain.constrainAs(modifier, codeRef, codeConstraints), 0L, 0L, null, influence, null,
                0L, null, null, 0L, 0, false, 0, 0, null, typeConstraints, composer, 196608, 0, 65500,
            )
            // The swap value is passed as the price argument of showPriceText.
            val hasRequestedData = tautology.swap
            composer.startReplaceableGroup(-1926976819)
            // The price block follows the same remember pattern, keyed on codeRef.
            val hasRequestInFlight = composer.changed(codeRef)
            var e = composer.rememberedValue()
            if (hasRequestInFlight || e === empty) {
                e = BottomConstraints(codeRef)
                composer.updateRememberedValue(e)
            }
            val priceConstraints = e as (ConstrainScope) -> Unit
            composer.endReplaceableGroup()
            showPriceText(
                hasRequestedData,
                chain.constrainAs(modifier, priceRef, priceConstraints),
                composer,
                8,
            )
            composer.endReplaceableGroup()
            // onChange is recorded as a side effect only when this composition changed the helpers
            // hash.
            if (baseScope.helpersHash != previousHash) {
                SideEffects.marker
                composer.recordSideEffect(onChange)
            }
        }
    }
}
