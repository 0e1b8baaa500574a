/*
 * Builds a field layout from a chain of composables: fieldSection calls textField, textField calls
 * layoutField, and layoutField emits the layout node; directionalText stands on its own. Each
 * function opens a restart group and packs per-argument change state into a bits word, three bits
 * per argument. It skips only when every slot reads unchanged and the composer allows skipping.
 * The outer functions wrap their slots in lambdas and remap their own bits into the callee's slot
 * layout, so change state carries through the chain. After each body, updateScope re-invokes the
 * same function with the resolved values.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.dialog

import OoooO0O.o00O0O0o_2
import OoooO0O.o00O0OO_2
import OoooO0O.oo0o0O0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import app.login.ui.ContentLambda2
import app.compose.joins.*
import com.jaltaren.compose.widget.NegativeClickHandler
import com.jaltaren.compose.widget.PositiveClickHandler

/**
 * Emits one layout node that holds, in order: the leading slot, an element whose modifier is built
 * from startPadding, the trailing slot, an element built from endPadding, and then content.
 * defaults bit 8 selects a 16f start padding, and bit 0x10 selects a 16f end padding.
 */
fun layoutField(
    leading: OooooO0.OooO00o_2,
    trailing: OooooO0.OooO00o_2,
    content: OooooO0.OooO00o_2,
    startPadding: Float,
    endPadding: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var actualStart = startPadding
    var actualEnd = endPadding
    val c = composer.startRestartGroup(17516324)
    // Each argument owns three bits, starting at bit 1: leading uses 0xe, trailing 0x70 and
    // content 0x380. A nonzero slot from the caller is kept as given. An empty slot is filled by
    // comparing against the stored value, with 4 meaning different and 2 meaning same, shifted
    // into place.
    var bits = changed or
        (if ((changed and 0xe) != 0) 0 else if (c.changedInstance(leading)) 4 else 2) or
        (if ((changed and 0x70) != 0) 0 else if (c.changedInstance(trailing)) 32 else 16) or
        (if ((changed and 0x380) != 0) 0 else if (c.changedInstance(content)) 256 else 128)
    val startDefaultBit = defaults and 8
    // A defaulted padding fills its slot with 0xc00, so it is never compared. Its actual value is
    // assigned only once the body runs.
    if (startDefaultBit != 0) bits = bits or 0xc00
    else if ((changed and 0x1c00) == 0) bits = bits or (if (c.changed(startPadding)) 2048 else 1024)
    val endDefaultBit = defaults and 0x10
    if (endDefaultBit != 0) bits = bits or 0x6000
    else if ((changed and 0xe000) == 0) bits = bits or (if (c.changed(endPadding)) 16384 else 8192)
    // Skipping requires every slot to read same and bit 0 to be clear: 2+16+128+1024+8192 = 9362.
    if ((bits and 0xb6db) != 9362 || !c.skipping) {
        if (startDefaultBit != 0) actualStart = 16f
        if (endDefaultBit != 0) actualEnd = 16f
        val rowModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
            androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                androidx.compose.foundation.layout.OooO0o_2.OooO0OO(Modifier, 1.0f),
                20f, 0f, 2
            ),
            0f, 20f, 0f, 12f, 5
        )
        val verticalAlignment = OoooooO.OooO0O0_2.OooO00o_2.OooOOO
        val measurePolicy = OooOooo.OooOOOO_2.OooO00o(OooOooo.OooO0O0_2.OooO0OO, verticalAlignment, c, 48)
        // Row layout node: measure policy, composition locals, key hash and modifier
        val compositeKeyHash = c.compoundKeyHash
        val localMap = c.currentCompositionLocalMap
        val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, c)
        val factory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
        // The node is created only on first insertion. On recomposition, useNode reattaches the
        // existing node and the setters below update it.
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        o0O0ooOO.OooOooo_2.OooOOO(measurePolicy, c, o00000.OooO0oO_2.OooO00o_2.OooO0o)
        o0O0ooOO.OooOooo_2.OooOOO(localMap, c, o00000.OooO0oO_2.OooO00o_2.OooO0o0_4)
        val setCompositeKeyHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
        // The key hash is written only on insertion, or when c.rememberedValue() differs from the
        // current compoundKeyHash.
        if (c.inserting || c.rememberedValue() != compositeKeyHash) {
            OooOo.OooO0OO_2.OooO0OO(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
        }
        o0O0ooOO.OooOooo_2.OooOOO(materialized, c, o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4)
        // Leading and trailing each get their own replaceable group with a fixed key. Both read
        // the same composition local but use different fields of it.
        c.startReplaceableGroup(2106403496)
        val typographyLocal = o00O0OO_2.OooO00o_4
        o00O0O0o_2.OooO00o(
            (c.consume(typographyLocal) as oo0o0O0_2).OooO0oo,
            OooooO0.OooO0OO_2.OooO0O0(-2070037022, SlotInvoker(leading), c),
            c,
            48
        )
        OooOooo.o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, actualStart), c)
        c.endReplaceableGroup()
        c.startReplaceableGroup(2106415765)
        o00O0O0o_2.OooO00o(
            (c.consume(typographyLocal) as oo0o0O0_2).OooOO0O,
            OooooO0.OooO0OO_2.OooO0O0(690045067, ContentLambda2(trailing, 4), c),
            c,
            48
        )
        OooOooo.o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, actualEnd), c)
        c.endReplaceableGroup()
        // (bits shr 6) and 0xe moves content's slot from bits 7-9 down to slot 0. For example, 256
        // (different) becomes 4.
        content.invoke(c, (bits shr 6) and 0xe)
        c.endNode()
    } else c.skipToGroupEnd()
    // Restarts pass the resolved paddings along with changed or 1, which forces the body to run.
    // The unchanged defaults mask still resets any defaulted padding to 16f.
    c.endRestartGroup()?.updateScope { c2, _ ->
        layoutField(
            leading, trailing, content, actualStart, actualEnd, c2,
            OooOoo0.OoooOO0_2.OooOo0o(changed or 1), defaults
        )
    }
}

/**
 * Wraps ConditionalContent(hint, label, leadingContent, trailingContent, enabled) as layoutField's
 * content and forwards leading, trailing and the paddings. defaults bits 0x40, 0x80 and 0x100
 * select enabled = false and 16f for each padding.
 */
fun textField(
    leading: OooooO0.OooO00o_2,
    trailing: OooooO0.OooO00o_2,
    label: String?,
    hint: String?,
    leadingContent: () -> Unit,
    trailingContent: () -> Unit,
    enabled: Boolean,
    startPadding: Float,
    endPadding: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var actualEnabled = enabled
    var actualStart = startPadding
    var actualEnd = endPadding
    val c = composer.startRestartGroup(55539932)
    var bits = changed or
        (if ((changed and 0xe) != 0) 0 else if (c.changedInstance(leading)) 4 else 2) or
        (if ((changed and 0x70) != 0) 0 else if (c.changedInstance(trailing)) 32 else 16) or
        (if ((changed and 0x380) != 0) 0 else if (c.changed(label)) 256 else 128) or
        (if ((changed and 0x1c00) != 0) 0 else if (c.changed(hint)) 2048 else 1024) or
        (if ((changed and 0xe000) != 0) 0 else if (c.changedInstance(leadingContent)) 16384 else 8192) or
        (if ((changed and 0x70000) != 0) 0 else if (c.changedInstance(trailingContent)) 131072 else 65536)
    val enabledDefaultBit = defaults and 0x40
    if (enabledDefaultBit != 0) bits = bits or 0x180000
    else if ((changed and 0x380000) == 0) bits = bits or (if (c.changed(enabled)) 1048576 else 524288)
    val startDefaultBit = defaults and 0x80
    if (startDefaultBit != 0) bits = bits or 0xc00000
    else if ((changed and 0x1c00000) == 0) bits = bits or (if (c.changed(startPadding)) 8388608 else 4194304)
    val endDefaultBit = defaults and 0x100
    if (endDefaultBit != 0) bits = bits or 0x6000000
    else if ((changed and 0xe000000) == 0) bits = bits or (if (c.changed(endPadding)) 67108864 else 33554432)
    // This is the 9362 pattern extended to nine slots: adding 65536+524288+4194304+33554432 gives
    // 38347922.
    if ((bits and 0xb6db6db) != 38347922 || !c.skipping) {
        if (enabledDefaultBit != 0) actualEnabled = false
        if (startDefaultBit != 0) actualStart = 16f
        if (endDefaultBit != 0) actualEnd = 16f
        val composableContent = OooooO0.OooO0OO_2.OooO0O0(
            -1857302780,
            ConditionalContent(hint, label, leadingContent, trailingContent, actualEnabled),
            c
        )
        // Remaps the bits into layoutField's layout. Leading and trailing keep slots 0 and 1.
        // Content gets 0x180, which nonzero-fills its slot, so layoutField treats the new wrapper
        // as unchanged without comparing it. The paddings drop 12 bits, from slots 7 and 8 to
        // slots 3 and 4; for example, 4194304 becomes 1024.
        val fieldBits = (bits and 0xe) or
            0x180 or
            (bits and 0x70) or
            ((bits shr 12) and 0x1c00) or
            ((bits shr 12) and 0xe000)
        // defaults is 0 because the paddings have already been resolved here.
        layoutField(leading, trailing, composableContent, actualStart, actualEnd, c, fieldBits, 0)
    } else c.skipToGroupEnd()
    c.endRestartGroup()?.updateScope { c2, _ ->
        textField(
            leading, trailing, label, hint, leadingContent, trailingContent, actualEnabled, actualStart, actualEnd,
            c2, OooOoo0.OoooOO0_2.OooOo0o(changed or 1), defaults
        )
    }
}

/**
 * Picks Rtl or Ltr from rtl and passes a value built from that direction to the same helper
 * ColoredContentLambda calls, together with DirectionalContent. DirectionalContent receives
 * trailing before leading.
 */
fun directionalText(
    rtl: Boolean,
    text: String,
    label: String,
    leading: () -> Unit,
    trailing: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val c = composer.startRestartGroup(487437753)
    val bits = changed or
        (if ((changed and 0xe) != 0) 0 else if (c.changed(rtl)) 4 else 2) or
        (if ((changed and 0x70) != 0) 0 else if (c.changed(text)) 32 else 16) or
        (if ((changed and 0x380) != 0) 0 else if (c.changed(label)) 256 else 128) or
        (if ((changed and 0x1c00) != 0) 0 else if (c.changedInstance(leading)) 2048 else 1024) or
        (if ((changed and 0xe000) != 0) 0 else if (c.changedInstance(trailing)) 16384 else 8192)
    if ((bits and 0xb6db) != 9362 || !c.skipping) {
        val direction = if (rtl) LayoutDirection.Rtl else LayoutDirection.Ltr
        o000oOoO.OooOo0O_2.OooO00o(
            o00000O0.o00oO0O_2.OooOO0o_3.OooO0O0(direction),
            OooooO0.OooO0OO_2.OooO0O0(2002643577, DirectionalContent(trailing, leading, label, text), c),
            c, 56
        )
    } else c.skipToGroupEnd()
    c.endRestartGroup()?.updateScope { c2, _ ->
        directionalText(rtl, text, label, leading, trailing, c2, OooOoo0.OoooOO0_2.OooOo0o(changed or 1))
    }
}

/**
 * Derives the paddings from title and subtitle, wraps IconOrTextContent and MessageContent as
 * leading and trailing, and hands everything else to textField. The first ten arguments are
 * tracked in changed; changedDefault and enabled are tracked in changed1.
 */
fun fieldSection(
    visible: Int,
    title: String?,
    subtitle: String?,
    footer: String?,
    label: String?,
    positive: PositiveClickHandler,
    negative: NegativeClickHandler,
    weight: Int,
    flags: Int,
    spacing: Int,
    changedDefault: Int,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    var actualDefault = changedDefault
    val c = composer.startRestartGroup(-676394060)
    var bits = changed or
        (if ((changed and 0xe) != 0) 0 else if (c.changed(visible)) 4 else 2) or
        (if ((changed and 0x70) != 0) 0 else if (c.changed(title)) 32 else 16) or
        (if ((changed and 0x380) != 0) 0 else if (c.changed(subtitle)) 256 else 128) or
        (if ((changed and 0x1c00) != 0) 0 else if (c.changed(footer)) 2048 else 1024) or
        (if ((changed and 0xe000) != 0) 0 else if (c.changed(label)) 16384 else 8192) or
        (if ((changed and 0x70000) != 0) 0 else if (c.changedInstance(positive)) 131072 else 65536) or
        (if ((changed and 0x380000) != 0) 0 else if (c.changedInstance(negative)) 1048576 else 524288) or
        (if ((changed and 0x1c00000) != 0) 0 else if (c.changed(weight)) 8388608 else 4194304) or
        (if ((changed and 0xe000000) != 0) 0 else if (c.changed(flags)) 67108864 else 33554432) or
        (if ((changed and 0x70000000) != 0) 0 else if (c.changed(spacing)) 536870912 else 268435456)
    // or 6 fills changedDefault's slot in changed1, so it is never compared. enabled sits in the
    // next slot, with 16 for same and 32 for different.
    val forcedBits1 = changed1 or 6
    val bits1 = if ((changed1 and 0x70) != 0) forcedBits1 else {
        forcedBits1 or (if (!c.changed(enabled)) 16 else 32)
    }
    // 306783378 is the same-pattern for ten slots: 38347922 plus 268435456. 18 is the forced 6
    // masked down to 2, plus 16 for an unchanged enabled.
    if ((bits and 0x5b6db6db) != 306783378 || (bits1 and 0x5b) != 18 || !c.skipping) {
        c.startDefaults()
        // changedDefault is reset to 2 unless the defaults group is being skipped
        if ((changed and 1) != 0 && !c.defaultsInvalid) {
            c.skipToGroupEnd()
        } else {
            // A fresh call without bit 0 in changed always reaches this branch, so the passed
            // changedDefault is replaced by 2. Only forced restarts with valid defaults keep the
            // held value.
            actualDefault = 2
        }
        c.endDefaults()
        // For example, visible 0 with a null title gives startPadding 0f, while visible 1 or any
        // non-null title gives 16f. endPadding follows subtitle in the same way.
        val hasTitle = visible > 0 || title != null
        val hasSubtitle = subtitle != null
        val startPadding = if (hasTitle) 16f else 0f
        val endPadding = if (hasSubtitle) 16f else 0f
        val leadingContent = OooooO0.OooO0OO_2.OooO0O0(
            1239576922,
            IconOrTextContent(visible, weight, actualDefault, spacing, title),
            c
        )
        val trailingContent = OooooO0.OooO0OO_2.OooO0O0(
            879117211,
            MessageContent(subtitle, flags, 1),
            c
        )
        // shr 3 moves footer, label, positive and negative from slots 3-6 into textField's slots
        // 2-5; for example, footer's 1024 becomes 128. 0x36 fills slots 0 and 1 for the two new
        // wrappers. shl 15 moves enabled from changed1's slot 1 into slot 6. The padding slots
        // stay 0, so textField compares the paddings itself.
        val fieldBits = (bits shr 3 and 0x380) or
            0x36 or
            ((bits shr 3) and 0x1c00) or
            ((bits shr 3) and 0xe000) or
            ((bits shr 3) and 0x70000) or
            ((bits1 shl 15) and 0x380000)
        textField(
            leadingContent,
            trailingContent,
            footer,
            label,
            positive,
            negative,
            enabled,
            startPadding,
            endPadding,
            c,
            fieldBits,
            0
        )
    } else c.skipToGroupEnd()
    // Only changed receives the force bit; changed1 is forwarded without or 1.
    c.endRestartGroup()?.updateScope { c2, _ ->
        fieldSection(
            visible, title, subtitle, footer, label, positive, negative,
            weight, flags, spacing, actualDefault, enabled, c2,
            OooOoo0.OoooOO0_2.OooOo0o(changed or 1), OooOoo0.OoooOO0_2.OooOo0o(changed1),
        )
    }
}
