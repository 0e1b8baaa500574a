/*
 * Builds a single-line text input for dialogs on Compose's low-level composer API. TextField and
 * BasicTextFieldCore both pick a text color through rememberTextFieldColor, merge it into the text
 * style and hand the result to BasicTextField. TextField also provides the selection colors and a
 * decoration slot, while BasicTextFieldCore filters edits and draws its own placeholder box.
 * TextFieldDecorationBox is the bordered row layout: an optional leading icon, the text area, and
 * an optional trailing icon, each tinted through ProvideContentColor. Each function records a
 * restart block that calls it again with bit 1 set in changed, so later passes keep the defaults
 * already resolved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.dialog

import androidx.compose.ui.Alignment
import app.compose.joins.PaddingKt
import app.compose.joins.SizeKt
import app.compose.joins.ComposedModifierKt
import androidx.compose.ui.Modifier
import app.compose.joins.ComposablesKt
import app.compose.joins.BorderKt
import app.compose.joins.SnapshotStateKt
import app.compose.joins.TextSelectionColorsKt
import composable.ComposableLambdaFactory
import app.compose.joins.InteractionKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import app.compose.joins.CompositeKeyHashes as BoxKeyHashHelper
import app.compose.joins.CompositeKeyHashes as NodeKeyHashHelper
import app.compose.joins.BasicTextFieldKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.compose.joins.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import app.compose.joins.BoxKt
import app.compose.joins.RowKt
import app.compose.joins.RowScopeInstance
import app.compose.joins.ColorSchemeKt
import app.compose.joins.ShapesKt
import app.compose.joins.TextFieldDefaults
import app.compose.joins.TextStyleKt
import app.block.ValueBlock
import androidx.compose.ui.node.ComposeUiNode
import recompose.RecomposeScopeImplKt
import androidx.compose.runtime.Composer
import app.compose.joins.CompositionLocalKt
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import theme.BorderDefaults
import app.compose.joins.Updater
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.joins.*

@JvmField
val MinHeight = 48.0f
/**
 * Used as the default start content padding in TextField and, when the end padding is defaulted,
 * as the end padding too.
 */
@JvmField
val HorizontalPadding = 16.0f
/**
 * Horizontal padding on each side of the text area in TextFieldDecorationBox; it is the same 16f
 * as HorizontalPadding.
 */
@JvmField
val IconPadding = HorizontalPadding

/**
 * Runs content inside a composable lambda built from color and content, and skips the whole body
 * when color and content are reported unchanged and the composer may skip.
 */
fun ProvideContentColor(color: Long, textStyle: TextStyle?, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-439160785)
    // Each parameter has a 3-bit slot in changed. A compare result of 4 marks it changed and 2
    // marks it unchanged. The textStyle slot is set to a fixed value and is never compared.
    val i = (if ((changed and 0xe) == 0) (if (c.changed(color)) 4 else 2) or changed else changed) or 0x30
    var textStyle = textStyle
    // The 0x2db mask checks only the tracked slots; 146 means each of them reports unchanged.
    if (((if ((changed and 0x380) == 0) i or (if (c.changedInstance(content)) 256 else 128) else i) and 0x2db) == 146 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        // The wrapper lambda is keyed and remembered by the composer, so recompositions reuse it
        // rather than allocating a new one.
        val lambda = ComposableLambdaFactory.composableLambda(282420325, ColoredContentLambda(color, content), c)
        c.startReplaceableGroup(-878007559)
        lambda.invoke(c, 6)
        c.end(false)
        textStyle = null
    }
    val textStyleFinal = textStyle
    val scope = c.endRestartGroup()
    if (scope != null) {
        // The restart block lets the runtime recompose just this call later with the same color
        // and content and the original changed flags.
        scope.block = FieldContentLambda(color, textStyleFinal, content, changed)
    }
}

/**
 * Resolves missing parameters to defaults (style from LocalTextStyle, a remembered interaction
 * source, TextFieldDefaults colors, padding) and picks the text color by state. It provides
 * selection colors and renders BasicTextField with a decoration lambda that receives the resolved
 * icons, colors and padding.
 */
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    placeholder: ((Composer, Int) -> Unit)?,
    leadingIcon: ((Composer, Int) -> Unit)?,
    trailingIcon: ((Composer, Int) -> Unit)?,
    isError: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource?,
    colors: ValueBlock?,
    contentPaddingStart: Float,
    contentPaddingEnd: Float,
    composer: Composer,
    changed: Int,
    changed2: Int,
    changed3: Int
) {
    // The parameters are copied into vars because the defaults section may replace them, and the
    // restart block must capture the final values.
    var i = changed
    var i2 = changed2
    var enabled = enabled
    var readOnly = readOnly
    var isError = isError
    var singleLine = singleLine
    var maxLines = maxLines
    var minLines = minLines
    var contentPaddingStart = contentPaddingStart
    var contentPaddingEnd = contentPaddingEnd
    val c = composer.startRestartGroup(-1257904758)
    // A slot already set by the caller is trusted. Otherwise the value is compared: for example,
    // value going from "ab" to "abc" writes 4 into bits 1–3, and an unchanged value writes 2.
    if ((changed and 0xe) == 0) {
        i = (if (c.changed(value)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        i = i or (if (c.changedInstance(onValueChange)) 32 else 16)
    }
    var i3 = (if ((changed and 0x380) == 0) i or (if (c.changed(modifier)) 256 else 128) else i) or 0x6c00
    if ((0x70000 and changed) == 0) {
        // textStyle is compared only when bit 0x20 of changed3 is clear. When it is set, the
        // caller left the style to default, so the slot is marked unchanged and the style is read
        // later from LocalTextStyle.
        i3 = i3 or (if ((changed3 and 0x20) == 0 && c.changed(textStyle)) 131072 else 65536)
    }
    if ((0x380000 and changed) == 0) {
        i3 = i3 or (if (c.changedInstance(placeholder)) 1048576 else 524288)
    }
    // changed3 holds one bit per defaulted parameter. A defaulted leadingIcon gets a fixed slot
    // value instead of an instance comparison.
    val leadingIconDefault = changed3 and 0x80
    if (leadingIconDefault != 0) {
        i3 = i3 or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        i3 = i3 or (if (c.changedInstance(leadingIcon)) 8388608 else 4194304)
    }
    val trailingIconDefault = changed3 and 0x100
    var trailing: ((Composer, Int) -> Unit)?
    if (trailingIconDefault != 0) {
        i3 = i3 or 0x6000000
        trailing = trailingIcon
    } else {
        trailing = trailingIcon
        if ((changed and 0xe000000) == 0) {
            i3 = i3 or (if (c.changedInstance(trailingIcon)) 67108864 else 33554432)
        }
    }
    var dirty = i3 or 0x30000000
    val visualTransformationDefault = changed3 and 0x400
    var visual: VisualTransformation?
    if (visualTransformationDefault != 0) {
        i2 = changed2 or 6
        visual = visualTransformation
    } else {
        visual = visualTransformation
        if ((changed2 and 0xe) == 0) {
            i2 = changed2 or (if (c.changed(visualTransformation)) 4 else 2)
        }
    }
    if ((changed2 and 0x70) == 0) {
        i2 = i2 or (if (c.changed(keyboardOptions)) 32 else 16)
    }
    if ((changed2 and 0x380) == 0) {
        i2 = i2 or (if (c.changed(keyboardActions)) 256 else 128)
    }
    // The slots for parameters that are never compared here are filled with fixed values so that
    // they do not block skipping.
    var i4 = i2 or 0x1b6c00
    if ((changed2 and 0x1c00000) == 0) {
        i4 = i2 or 0x5b6c00
    }
    var dirty2 = i4 or 0x6000000
    val paddingEndDefault = changed3 and 0x80000
    // A defaulted end padding is marked with a fixed slot, because it is later derived from the
    // start padding rather than taken from the caller.
    if (paddingEndDefault != 0) {
        dirty2 = i4 or 0x36000000
    } else if ((changed2 and 0x70000000) == 0) {
        dirty2 = dirty2 or (if (c.changed(contentPaddingEnd)) 536870912 else 268435456)
    }
    var style: TextStyle?
    var leading: ((Composer, Int) -> Unit)?
    var source: MutableInteractionSource?
    var fieldColors: ValueBlock?
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty2 and 0x5b6db6db) == 306783378 && c.skipping) {
        c.skipToGroupEnd()
        style = textStyle
        leading = leadingIcon
        source = interactionSource
        fieldColors = colors
    } else {
        c.startDefaults()
        val dirty3: Int
        // Bit 1 of changed is set only by the restart block. On that pass, unless the defaults
        // were invalidated, the defaults resolved earlier are kept as passed in rather than
        // computed again.
        if ((changed and 1) != 0 && !c.defaultsInvalid) {
            c.skipToGroupEnd()
            if ((changed3 and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            dirty3 = dirty2 and 0xfe3fffff.toInt()
            leading = leadingIcon
            source = interactionSource
            fieldColors = colors
            style = textStyle
        } else {
            if ((changed3 and 0x20) != 0) {
                // A defaulted style is read from LocalTextStyle, and its slot is cleared because
                // the value no longer comes from the caller.
                style = c.consume(TextStyleKt.LocalTextStyle)
                dirty = dirty and 0x70000.inv()
            } else {
                style = textStyle
            }
            var defaultTrailing: ((Composer, Int) -> Unit)? = null
            leading = if (leadingIconDefault != 0) null else leadingIcon
            if (trailingIconDefault == 0) {
                defaultTrailing = trailing
            }
            if (visualTransformationDefault != 0) {
                visual = VisualTransformation.None
            }
            // The interaction source is created once per composition position and reused on every
            // later pass, so focus state survives recomposition.
            c.startReplaceableGroup(1454351953)
            var remembered = c.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = MutableInteractionSourceImpl()
                c.updateRememberedValue(remembered)
            }
            source = remembered as MutableInteractionSource
            c.end(false)
            // The colors come from TextFieldDefaults for this composer.
            fieldColors = TextFieldDefaults.colors(c)
            dirty3 = dirty2 and 0xfe3fffff.toInt()
            contentPaddingStart = HorizontalPadding
            readOnly = false
            isError = false
            enabled = true
            singleLine = true
            maxLines = 1
            minLines = 1
            trailing = defaultTrailing
            // The end padding follows the start padding, which at this point is HorizontalPadding,
            // so both sides become 16f.
            if (paddingEndDefault != 0) {
                contentPaddingEnd = contentPaddingStart
            }
        }
        c.endDefaults()
        c.startReplaceableGroup(1454359585)
        // style must be non-null at this point; a null style with the default bit clear throws
        // here.
        val styleColor = style!!.color.value.toLong()
        // A style without its own color takes the state-dependent text color
        val textColor = if (styleColor == 16L) rememberTextFieldColor(fieldColors!!, enabled, isError, source!!, c,
            ((dirty shr 21) and 0x380) or ((dirty shr 6) and 0x70) or ((dirty3 shr 9) and 0x1c00)).value.value.toLong() else styleColor
        c.end(false)
        // Merging puts the resolved text color over the style, so a color set on the style itself
        // wins and a missing one takes the state color.
        val mergedStyle = style!!.merge(TextStyle(textColor, 0L, null, null, null, 0L, null, 0, 0L, 16777214))
        // Provides the field colors' selection colors to everything inside, including
        // BasicTextField's selection handles and highlight.
        val selectionColors = TextSelectionColorsKt.LocalTextSelectionColors.provides(fieldColors!!.textSelectionColors)
        CompositionLocalKt.CompositionLocalProvider(selectionColors, ComposableLambdaFactory.composableLambda(-1885373878, { composer2: Composer, changed4: Int ->
            if ((changed4 and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                // The cursor is painted with a solid brush of the colors' cursor color.
                val cursorBrush = SolidColor(fieldColors!!.cursorColor)
                // The decoration lambda captures the resolved modifier, value, placeholder, icons,
                // source, colors, error flag and both paddings. It must therefore be built after
                // the defaults section.
                val decoration = ComposableLambdaFactory.composableLambda(-830916396,
                    InnerTextFieldLambda(modifier, value, placeholder, leading, trailing, source!!, fieldColors!!, isError, contentPaddingStart, contentPaddingEnd), composer2)
                // The resolved source is passed to BasicTextField, so the focus that
                // BasicTextField reports is the same focus that rememberTextFieldColor reads.
                BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, readOnly, mergedStyle, keyboardOptions, keyboardActions,
                    singleLine, maxLines, minLines, visual!!, null, source!!, cursorBrush, decoration, composer2, 0, 196608, 4096)
            }
        }, c), c, 56)
    }
    val scope = c.endRestartGroup()
    if (scope != null) {
        // The restart call passes the resolved locals, not the raw arguments, with bit 1 set so
        // that the next pass takes the keep-defaults branch.
        scope.block = { composer2: Composer, _: Int ->
            TextField(value, onValueChange, modifier, enabled, readOnly, style, placeholder, leading, trailing, isError, visual, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, source, fieldColors, contentPaddingStart, contentPaddingEnd, composer2,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1), RecomposeScopeImplKt.updateChangedFlags(changed2), changed3)
        }
    }
}

/**
 * Renders BasicTextField with a text color chosen by state, a filtered change callback and its own
 * Box decoration. In that Box, an optional placeholder is drawn under the inner text field while
 * the value is empty.
 */
fun BasicTextFieldCore(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    textStyle: TextStyle?,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    colors: ValueBlock?,
    decorationBox: ((Composer, Int) -> Unit)?,
    interactionSource: MutableInteractionSource?,
    composer: Composer,
    changed: Int,
    changed2: Int,
    changed3: Int
) {
    var i = changed
    var i2 = changed2
    var enabled = enabled
    var singleLine = singleLine
    var minLines = minLines
    val c = composer.startRestartGroup(747294874)
    if ((changed and 0xe) == 0) {
        i = (if (c.changed(value)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        i = i or (if (c.changedInstance(onValueChange)) 32 else 16)
    }
    // Each default bit in changed3 (here 4 for modifier) replaces comparison with a fixed slot;
    // the real default is applied in the defaults section.
    val modifierDefault = changed3 and 4
    if (modifierDefault != 0) {
        i = i or 0x180
    } else if ((changed and 0x380) == 0) {
        i = i or (if (c.changed(modifier)) 256 else 128)
    }
    val enabledDefault = changed3 and 8
    if (enabledDefault != 0) {
        i = i or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        i = i or (if (c.changed(enabled)) 2048 else 1024)
    }
    // textStyle is never compared: its slot is always given a fixed value, because the defaults
    // pass reads the style from LocalTextStyle.
    if ((changed and 0xe000) == 0) {
        i = i or 0x2000
    }
    val visualTransformationDefault = changed3 and 0x20
    if (visualTransformationDefault != 0) {
        i = i or 0x30000
    } else if ((changed and 0x70000) == 0) {
        i = i or (if (c.changed(visualTransformation)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        i = i or (if (c.changed(keyboardOptions)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        i = i or (if (c.changed(keyboardActions)) 8388608 else 4194304)
    }
    val singleLineDefault = changed3 and 0x100
    if (singleLineDefault != 0) {
        i = i or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        i = i or (if (c.changed(singleLine)) 67108864 else 33554432)
    }
    if ((changed and 0x70000000) == 0) {
        i = i or (if (c.changed(maxLines)) 536870912 else 268435456)
    }
    val minLinesDefault = changed3 and 0x400
    if (minLinesDefault != 0) {
        i2 = changed2 or 6
    } else if ((changed2 and 0xe) == 0) {
        i2 = changed2 or (if (c.changed(minLines)) 4 else 2)
    }
    // The colors slot is fixed at 0x10 and never compared.
    var i3 = if ((changed2 and 0x70) == 0) i2 or 0x10 else i2
    val decorationBoxDefault = changed3 and 0x1000
    if (decorationBoxDefault != 0) {
        i3 = i3 or 0x180
    } else if ((changed2 and 0x380) == 0) {
        i3 = i3 or (if (c.changedInstance(decorationBox)) 256 else 128)
    }
    val i4 = i3 or 0xc00
    var mod: Modifier?
    var style: TextStyle?
    var visual: VisualTransformation?
    var fieldColors: ValueBlock?
    var box: ((Composer, Int) -> Unit)?
    var source: MutableInteractionSource?
    if ((i and 0x5b6db6db) == 306783378 && (i4 and 0x16db) == 1170 && c.skipping) {
        c.skipToGroupEnd()
        mod = modifier
        style = textStyle
        visual = visualTransformation
        fieldColors = colors
        box = decorationBox
        source = interactionSource
    } else {
        c.startDefaults()
        val empty = Composer.Empty
        val dirty: Int
        val dirty2: Int
        // On a restart pass, the values captured earlier are kept, and the textStyle and colors
        // slots are cleared.
        if ((changed and 1) != 0 && !c.defaultsInvalid) {
            c.skipToGroupEnd()
            mod = modifier
            style = textStyle
            visual = visualTransformation
            fieldColors = colors
            source = interactionSource
            dirty = i and 0xe000.inv()
            dirty2 = i4 and 0x70.inv()
            box = decorationBox
        } else {
            // A defaulted modifier becomes the empty Modifier companion, and a defaulted enabled
            // becomes true.
            mod = if (modifierDefault != 0) Modifier else modifier
            if (enabledDefault != 0) {
                enabled = true
            }
            // On this pass, the style always comes from LocalTextStyle.
            style = c.consume(TextStyleKt.LocalTextStyle)
            dirty = i and 0xe000.inv()
            visual = if (visualTransformationDefault != 0) VisualTransformation.None else visualTransformation
            // A defaulted singleLine becomes false, and a defaulted minLines becomes 0, which
            // turns the length filter below off.
            singleLine = if (singleLineDefault != 0) false else singleLine
            if (minLinesDefault != 0) {
                minLines = 0
            }
            fieldColors = TextFieldDefaults.colors(c)
            dirty2 = i4 and 0x70.inv()
            box = if (decorationBoxDefault != 0) null else decorationBox
            c.startReplaceableGroup(-671056149)
            var remembered = c.rememberedValue()
            if (remembered === empty) {
                remembered = MutableInteractionSourceImpl()
                c.updateRememberedValue(remembered)
            }
            source = remembered as MutableInteractionSource
            c.end(false)
        }
        c.endDefaults()
        c.startReplaceableGroup(-671050855)
        // When the style carries its own color, that color is used as is. Only the sentinel value
        // 16 sends the choice through rememberTextFieldColor, with isError fixed to false.
        var textColor = style!!.color.value.toLong()
        if (textColor == 16L) {
            textColor = rememberTextFieldColor(fieldColors!!, enabled, false, source!!, c,
                ((dirty shr 6) and 0x70) or 0x180 or (dirty2 and 0x1c00)).value.value.toLong()
        }
        c.end(false)
        // Merges the chosen text color over the style before it reaches BasicTextField.
        val mergedStyle = style!!.merge(TextStyle(textColor, 0L, null, null, null, 0L, null, 5, 0L, 16744446))
        val cursorBrush = SolidColor(fieldColors!!.cursorColor)
        c.startReplaceableGroup(-671042146)
        // The filter lambda is rebuilt when value changes, when minLines changes or when the
        // onValueChange instance changes. Otherwise a remembered lambda would compare against a
        // stale value.
        val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty2 and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) != 32) 0 else 1)
        var remembered = c.rememberedValue()
        if (invalid != 0 || remembered === empty) {
            // minLines serves as the filter's length limit. For example, with 5, typing "hello!"
            // (6 characters) is dropped and "hell" (4 characters) is forwarded.
            val maxLength = minLines
            // Forwards only real changes that stay within the length limit (0 or less: no limit)
            remembered = { text: String ->
                if (value != text) {
                    if (maxLength <= 0 || maxLength >= text.length) {
                        onValueChange(text)
                    }
                }
            }
            c.updateRememberedValue(remembered)
        }
        // Edits that leave the text equal to value are never forwarded, so the caller sees only
        // real changes.
        val filteredOnValueChange = remembered as (String) -> Unit
        c.end(false)
        val placeholderContent = box
        // BasicTextField receives the filtered callback, readOnly false, minLines 0, and no
        // interaction source.
        BasicTextFieldKt.BasicTextField(value, filteredOnValueChange, mod!!, enabled, false, mergedStyle, keyboardOptions, keyboardActions,
            singleLine, maxLines, 0, visual!!, null, null, cursorBrush,
            ComposableLambdaFactory.composableLambda(-598040156, { innerTextField: (Composer, Int) -> Unit, composer2: Composer, changed4: Int ->
                var i5 = changed4
                // The innerTextField slot is compared by instance when the caller did not set it,
                // so that a new inner lambda forces this Box to recompose.
                if ((i5 and 0xe) == 0) {
                    i5 = i5 or (if (composer2.changedInstance(innerTextField)) 4 else 2)
                }
                if ((i5 and 0x5b) == 18 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // The decoration is a Box aligned at TopStart, so the placeholder and the
                    // inner field share the same origin and overlap.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hash = composer2.compoundKeyHash
                    val localMap = composer2.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materialize(companion, composer2)
                    val factory = ComposeUiNode.Constructor
                    // A null applier cannot hold layout nodes, so composition stops here before
                    // any node is created.
                    if (composer2.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // On the first composition a new layout node is inserted. On later passes the
                    // existing node is reused, and the setters below update it only when values
                    // differ.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    Updater.set(measurePolicy, composer2, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(localMap, composer2, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on insert or when the remembered hash
                    // differs from the current one, which avoids a redundant node update.
                    if (composer2.inserting || composer2.rememberedValue() != hash) {
                        BoxKeyHashHelper.setCompositeKeyHash(hash, composer2, hash, setCompositeKeyHash)
                    }
                    Updater.set(materialized, composer2, ComposeUiNode.SetModifier)
                    composer2.startReplaceableGroup(1373172611)
                    // The placeholder is composed only while value is empty. It comes before
                    // innerTextField, so the typed text draws over it.
                    if (value.length == 0) {
                        val content = placeholderContent
                        if (content != null) {
                            content.invoke(composer2, 0)
                        }
                    }
                    composer2.endReplaceableGroup()
                    // Only the innerTextField bits of the lambda's changed flags are passed on.
                    innerTextField.invoke(composer2, i5 and 0xe)
                    composer2.endNode()
                }
            }, c), c, dirty and 0x7ff81f8e, ((dirty shr 12) and 0x70) or 0x30000, 13328)
    }
    val scope = c.endRestartGroup()
    if (scope != null) {
        // The restart call replays the resolved locals with bit 1 set, so the defaults pass is not
        // repeated.
        scope.block = { composer2: Composer, _: Int ->
            BasicTextFieldCore(value, onValueChange, mod, enabled, style, visual, keyboardOptions, keyboardActions, singleLine, maxLines,
                minLines, fieldColors, box, source, composer2, RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                RecomposeScopeImplKt.updateChangedFlags(changed2), changed3)
        }
    }
}

/**
 * Lays out a bordered Row with a minimum size. The Row holds an optional leading icon box, a
 * weighted text box with the placeholder and inner field, and an optional trailing icon box. Each
 * icon is tinted by state through ProvideContentColor.
 */
fun TextFieldDecorationBox(
    modifier: Modifier,
    value: String,
    enabled: Boolean,
    innerTextField: (Composer, Int) -> Unit,
    placeholder: ((Composer, Int) -> Unit)?,
    leadingIcon: ((Composer, Int) -> Unit)?,
    trailingIcon: ((Composer, Int) -> Unit)?,
    shape: Shape?,
    interactionSource: MutableInteractionSource,
    colors: ValueBlock,
    isError: Boolean,
    contentPaddingStart: Float,
    contentPaddingEnd: Float,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    var enabled = enabled
    val c = composer.startRestartGroup(-2087228826)
    val i = if ((changed and 0xe) == 0) (if (c.changed(modifier)) 4 else 2) or changed else changed
    var i2 = (if ((changed and 0x70) == 0) i or (if (c.changed(value)) 32 else 16) else i) or 0x180
    if ((changed and 0x1c00) == 0) {
        i2 = i2 or (if (c.changedInstance(innerTextField)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        i2 = i2 or (if (c.changedInstance(placeholder)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
        i2 = i2 or (if (c.changedInstance(leadingIcon)) 131072 else 65536)
    }
    if ((0x380000 and changed) == 0) {
        i2 = i2 or (if (c.changedInstance(trailingIcon)) 1048576 else 524288)
    }
    if ((0x1c00000 and changed) == 0) {
        i2 = i2 or 0x400000
    }
    if ((0xe000000 and changed) == 0) {
        i2 = i2 or (if (c.changed(interactionSource)) 67108864 else 33554432)
    }
    if ((0x70000000 and changed) == 0) {
        i2 = i2 or (if (c.changed(colors)) 536870912 else 268435456)
    }
    var i3 = if ((changed2 and 0xe) == 0) (if (c.changed(isError)) 4 else 2) or changed2 else changed2
    if ((changed2 and 0x70) == 0) {
        // This check is written with the condition inverted, but it gives the same result as the
        // others: 32 when contentPaddingStart changed and 16 when it did not.
        i3 = i3 or (if (!c.changed(contentPaddingStart)) 16 else 32)
    }
    if ((changed2 and 0x380) == 0) {
        i3 = i3 or (if (c.changed(contentPaddingEnd)) 256 else 128)
    }
    var shapeValue: Shape?
    if ((i2 and 0x5b6db6db) == 306783378 && (i3 and 0x2db) == 146 && c.skipping) {
        c.skipToGroupEnd()
        shapeValue = shape
    } else {
        c.startDefaults()
        val dirty: Int
        if ((changed and 1) != 0 && !c.defaultsInvalid) {
            c.skipToGroupEnd()
            shapeValue = shape
            dirty = i2 and 0xfe3fffff.toInt()
        } else {
            // On a defaults pass, the shape defaults to the small shape from LocalShapes.
            val small = c.consume(ShapesKt.LocalShapes).small
            dirty = i2 and 0xfe3fffff.toInt()
            shapeValue = small
            enabled = true
        }
        c.endDefaults()
        // The modifier chain matters: the minimum size (TextFieldDefaults.MinWidth by MinHeight)
        // comes first, then a 1f border in the BorderDefaults color clipped to the shape.
        val minSized = SizeKt.defaultMinSize(modifier, TextFieldDefaults.MinWidth, MinHeight)
        val stroke = Updater.borderStroke(1.0f, BorderDefaults.color(c))
        val brush = stroke.brush
        val bordered = BorderKt.border(minSized, stroke.width, brush, shapeValue!!)
        val verticalAlignment = Alignment.CenterVertically
        // The Row centers its children vertically and packs them from the start, so the icons line
        // up with the text box.
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, verticalAlignment, c, 48)
        val hash = c.compoundKeyHash
        val localMap = c.currentCompositionLocalScope()
        val materialized = ComposedModifierKt.materialize(bordered, c)
        val factory = ComposeUiNode.Constructor
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater.set(rowPolicy, c, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater.set(localMap, c, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (c.inserting || c.rememberedValue() != hash) {
            NodeKeyHashHelper.setCompositeKeyHash(hash, c, hash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater.set(materialized, c, setModifier)
        val rowScope = RowScopeInstance
        c.startReplaceableGroup(250650514)
        val centerStart = Alignment.CenterStart
        val companion = Modifier
        // The leading box exists only when an icon is given. Without one, the text box starts at
        // the Row's edge, with IconPadding as its only inset.
        if (leadingIcon != null) {
            val leadingModifier = PaddingKt.padding(companion, contentPaddingStart, 0.0f, 0.0f, 0.0f, 14)
            val leadingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerStart, false)
            val leadingHash = c.compoundKeyHash
            val leadingLocalMap = c.currentCompositionLocalScope()
            val leadingMaterialized = ComposedModifierKt.materialize(leadingModifier, c)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            Updater.set(leadingPolicy, c, setMeasurePolicy)
            Updater.set(leadingLocalMap, c, setLocals)
            if (c.inserting || c.rememberedValue() != leadingHash) {
                NodeKeyHashHelper.setCompositeKeyHash(leadingHash, c, leadingHash, setHash)
            }
            Updater.set(leadingMaterialized, c, setModifier)
            c.startReplaceableGroup(2031903691)
            // Focus is read from the shared interaction source, so the icon tint follows the same
            // focus as the text color.
            val focused = InteractionKt.collectIsFocusedAsState(interactionSource, c,
                ((((dirty shr 27) and 0xe) or ((dirty shr 3) and 0x70) or ((i3 shl 6) and 0x380) or ((dirty shr 15) and 0x1c00)) shr 9) and 0xe)
            // Priority is disabled, then error, then focused, then unfocused. For example, an
            // enabled field that has an error and focus takes errorLeadingIconColor.
            val color = if (!enabled) colors.disabledLeadingIconColor
            else if (isError) colors.errorLeadingIconColor
            else if (focused.value) colors.focusedLeadingIconColor else colors.unfocusedLeadingIconColor
            // rememberUpdatedState keeps one State object across passes and updates its value, so
            // the color is read from that state.
            val colorState = SnapshotStateKt.rememberUpdatedState(Color(color.toULong()), c)
            c.end(false)
            ProvideContentColor(colorState.value.value.toLong(), null, leadingIcon, c, (dirty shr 9) and 0x380)
            c.end(true)
        }
        c.end(false)
        // weight 1f with fill true makes the text box take all width left over after the icons,
        // with IconPadding on both sides.
        val textModifier = PaddingKt.paddingSymmetric(rowScope.weight(companion, 1.0f, true), IconPadding, 0.0f, 2)
        val textPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val textHash = c.compoundKeyHash
        val textLocalMap = c.currentCompositionLocalScope()
        val textMaterialized = ComposedModifierKt.materialize(textModifier, c)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        Updater.set(textPolicy, c, setMeasurePolicy)
        Updater.set(textLocalMap, c, setLocals)
        if (c.inserting || c.rememberedValue() != textHash) {
            NodeKeyHashHelper.setCompositeKeyHash(textHash, c, textHash, setHash)
        }
        Updater.set(textMaterialized, c, setModifier)
        c.startReplaceableGroup(-1402214844)
        // The placeholder shows only while value is empty and a placeholder is given, tinted with
        // the color scheme's onSurfaceVariant.
        if (value.length == 0 && placeholder != null) {
            ProvideContentColor(c.consume(ColorSchemeKt.LocalColorScheme).onSurfaceVariant.value.toLong(), null, placeholder, c, (dirty shr 6) and 0x380)
        }
        c.end(false)
        // innerTextField is placed after the placeholder in the same TopStart box, so it draws on
        // top.
        innerTextField.invoke(c, (dirty shr 9) and 0xe)
        c.end(true)
        c.startReplaceableGroup(250680374)
        if (trailingIcon != null) {
            // The trailing box is padded only at its end, by contentPaddingEnd, which keeps the
            // icon off the border.
            val trailingModifier = PaddingKt.padding(companion, 0.0f, 0.0f, contentPaddingEnd, 0.0f, 11)
            val trailingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerStart, false)
            val trailingHash = c.compoundKeyHash
            val trailingLocalMap = c.currentCompositionLocalScope()
            val trailingMaterialized = ComposedModifierKt.materialize(trailingModifier, c)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            Updater.set(trailingPolicy, c, setMeasurePolicy)
            Updater.set(trailingLocalMap, c, setLocals)
            if (c.inserting || c.rememberedValue() != trailingHash) {
                NodeKeyHashHelper.setCompositeKeyHash(trailingHash, c, trailingHash, setHash)
            }
            Updater.set(trailingMaterialized, c, setModifier)
            c.startReplaceableGroup(-1944385897)
            val focused = InteractionKt.collectIsFocusedAsState(interactionSource, c,
                ((((dirty shr 27) and 0xe) or ((dirty shr 3) and 0x70) or ((i3 shl 6) and 0x380) or ((dirty shr 15) and 0x1c00)) shr 9) and 0xe)
            val color: Long
            // Same priority as the leading icon: disabled wins over error, and error wins over
            // focus.
            if (!enabled) {
                color = colors.disabledTrailingIconColor
            } else {
                color = if (isError) colors.errorTrailingIconColor
                else if (focused.value) colors.focusedTrailingIconColor else colors.unfocusedTrailingIconColor
            }
            val colorState = SnapshotStateKt.rememberUpdatedState(Color(color.toULong()), c)
            c.end(false)
            ProvideContentColor(colorState.value.value.toLong(), null, trailingIcon, c, (dirty shr 12) and 0x380)
            c.end(true)
        }
        c.end(false)
        // Closes the Row node; every startReusableNode above must be matched by an end(true) in
        // the same order.
        c.end(true)
    }
    val scope = c.endRestartGroup()
    if (scope != null) {
        scope.block = { composer2: Composer, _: Int -> TextFieldDecorationBox(modifier, value, enabled, innerTextField, placeholder, leadingIcon, trailingIcon, shapeValue,
            interactionSource, colors, isError, contentPaddingStart, contentPaddingEnd, composer2, RecomposeScopeImplKt.updateChangedFlags(changed or 1), RecomposeScopeImplKt.updateChangedFlags(changed2)) }
    }
}

/**
 * Picks the text color by state, with disabled first, then error, then focused, then unfocused.
 * For example, enabled, no error and focused gives focusedTextColor. The choice is returned as a
 * remembered State that keeps the same object across passes.
 */
fun rememberTextFieldColor(colors: ValueBlock, enabled: Boolean, isError: Boolean, interactionSource: MutableInteractionSource, composer: Composer, changed: Int): State<Color> {
    composer.startReplaceableGroup(-25240033)
    val focused = InteractionKt.collectIsFocusedAsState(interactionSource, composer, (changed shr 9) and 0xe)
    val color = if (!enabled) colors.disabledTextColor
    else if (isError) colors.errorTextColor
    else if (focused.value) colors.focusedTextColor else colors.unfocusedTextColor
    val colorValue = SnapshotStateKt.rememberUpdatedState(Color(color.toULong()), composer)
    composer.endReplaceableGroup()
    return colorValue
}
