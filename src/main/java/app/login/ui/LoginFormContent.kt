/*
 * Composes two buttons: an icon button wired to onForgotClick, and a labeled button whose action
 * is a ValueSelectorAction built from onSubmit and the current email or phone. Layout comes from a
 * scope remembered off loginScopeProvider. Its two content slots are cross-wired: each button's
 * modifier uses one slot, while its constraint lambda is keyed on the other. Constraint blocks,
 * the submit action and default button colors are cached, so recomposition reuses them. The
 * provider's version is read before composing and checked afterwards to decide whether
 * onLoginClick is recorded as a side effect.
 */
package app.login.ui

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.block.AppDrawables
import app.block.ButtonColorSet
import app.ui.dialog.ButtonKt
import app.ui.dialog.ButtonsKt
import app.block.ColorBlending
import app.colors.ColorValue
import app.block.ComposeSlotSetter
import app.block.ContentTintKey
import app.block.LayoutScope
import app.block.RoundedShapes
import app.block.ScopeAccessor
import app.block.SurfaceColorKey

/**
 * Composable body held as an object: every input is captured at construction, and invoke only
 * reads the composer it is given plus changedFlags and changedMask for its skip and rebuild
 * decisions.
 */
internal class LoginFormContent(
    private val visibleState: MutableState<Unit>,
    private val loginScopeProvider: LayoutScope,
    private val onLoginClick: () -> Unit,
    private val onForgotClick: () -> Unit,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val changedMask: Int,
    private val isEmailMode: Boolean,
    private val email: String,
    private val phone: String,
    private val onSubmit: (String, String) -> Unit,
    private val errorMessageState: MutableState<String>,
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Composer, changedFlagsArg: Int) {
        // Body is skipped only when the low two bits equal 2 and the composer is skipping:
        // changedFlagsArg 6 gives 6 and 3 = 2, so it can skip, while 7 gives 3 and always
        // composes.
        if (((changedFlagsArg and 0x3) != 2) || !composerArg.skipping) {
            visibleState.value = Unit
            val remember = loginScopeProvider
            // Snapshot of the provider version, compared at the end of composition to detect
            // layout-scope changes made while composing.
            val skipping = remember.version
            val remember2 = ScopeAccessor.rememberScope(remember, composerArg, -846827323)
            val outer = remember2.outer
            // The two slots are taken in this order and used crosswise below, so swapping these
            // calls would swap which slot each button is laid out against.
            val contentSlot = outer.contentSlot()
            val contentSlot2 = outer.contentSlot()
            val empty = Modifier
            composerArg.startReplaceableGroup(526875948)
            val changed = composerArg.changed(contentSlot2)
            var rememberedValue = composerArg.rememberedValue()
            // Constraint block is rebuilt when contentSlot2 changed or on first composition, when
            // nothing is remembered yet.
            if (changed || rememberedValue == Composer.Empty) {
                composerArg.updateRememberedValue(
                    TopAnchorConstraint(
                        contentSlot2,
                    ).also { rememberedValue = it },
                )
            }
            composerArg.endReplaceableGroup()
            val width = LayoutScope.layoutModifier(
                empty,
                contentSlot,
                rememberedValue as (Any?) -> Unit,
            )
            val height = 48.dp
            val shape = RoundedShapes.percent(6)
            val white = ColorValue.White
            val colorKey = SurfaceColorKey.local
            val primary = composerArg.consume(colorKey).primary
            val iconId = AppDrawables.loginIcon
            val disabledContent = ColorValue.withAlpha(0.7f, white)
            // Disabled container is primary at 30% alpha composited over the surface color, so it
            // stays opaque relative to the background.
            val disabledContainer = ColorBlending.compositeOver(
                ColorValue.withAlpha(0.3f, composerArg.consume(colorKey).primary),
                composerArg.consume(colorKey).surface,
            )
            val surfaceColors = composerArg.consume(colorKey)
            val contentColor = composerArg.consume(ContentTintKey.local).value
            // Default colors are built once and cached on the color set
            var defaultColors = surfaceColors.cachedButtonColors
            // When nothing is cached, defaults are a transparent container with contentColor, and
            // a disabled tint of contentColor at 38% alpha.
            if (defaultColors == null) {
                val transparent = ColorValue.Transparent
                val disabledTint = ColorValue.withAlpha(0.38f, contentColor)
                defaultColors = ButtonColorSet(transparent, contentColor, transparent, disabledTint)
                surfaceColors.cachedButtonColors = defaultColors
            }
            // Positional copy replaces the four values with primary, white, the blended disabled
            // container and white at 70% alpha.
            val buttonColors = defaultColors.copy(primary, white, disabledContainer, disabledContent)
            // Flags combine this object's changedFlags bits 1–3 (and 0xe) with changedMask bits
            // shifted right by 3 into 0x380, plus fixed bits 0xdb0000.
            ButtonKt.iconButton(
                onForgotClick,
                width,
                enabled,
                buttonColors,
                null,
                height,
                shape,
                LoginFormLambdas.iconContent,
                composerArg,
                (this.changedFlags and 0xe) or 0xdb0000 or ((this.changedMask shr 3) and 0x380),
                16,
            )
            composerArg.startReplaceableGroup(526911681)
            // The action is rebuilt if any masked field of changedMask matches its value or
            // nothing is cached: changedMask 4 gives (4 and 14) == 4, so rebuild, while 0 matches
            // none and reuses the cached action.
            var emailComposable2 = (this.changedMask and 1879048192) == 536870912
            emailComposable2 = emailComposable2 or ((this.changedMask and 14) == 4) or ((this.changedMask and 112) == 32)
            val emailComposable3 = emailComposable2 || ((this.changedMask and 896) == 256)
            var rememberedValue2 = composerArg.rememberedValue()
            if (emailComposable3 || rememberedValue2 == Composer.Empty) {
                composerArg.updateRememberedValue(
                    ValueSelectorAction(
                        onSubmit,
                        isEmailMode,
                        email,
                        phone,
                        errorMessageState,
                    ).also { rememberedValue2 = it },
                )
            }
            composerArg.endReplaceableGroup()
            // Minimum height matches the 48dp icon button height so both buttons line up.
            val heightIn = empty.heightIn(min = height)
            composerArg.startReplaceableGroup(526921133)
            val changed2 = composerArg.changed(contentSlot)
            var rememberedValue3 = composerArg.rememberedValue()
            if (changed2 || rememberedValue3 == Composer.Empty) {
                composerArg.updateRememberedValue(
                    SpreadConstraintBlock(
                        contentSlot,
                    ).also { rememberedValue3 = it },
                )
            }
            composerArg.endReplaceableGroup()
            val width2 = LayoutScope.layoutModifier(
                heightIn,
                contentSlot2,
                rememberedValue3 as (Any?) -> Unit,
            )
            // z is true only for a non-empty active field plus a non-empty error: email mode with
            // email "a" and error "" gives false.
            val z = if (isEmailMode) {
                email.isNotEmpty() && errorMessageState.value.isNotEmpty()
            } else {
                phone.isNotEmpty() && errorMessageState.value.isNotEmpty()
            }
            // Cast holds because the group above only stores the ValueSelectorAction.
            ButtonsKt.labeledButton(
                rememberedValue2 as () -> Unit,
                width2,
                z,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                0L,
                LoginFormLambdas.buttonLabel,
                composerArg,
                0,
                48,
                2040,
            )
            composerArg.endReplaceableGroup()
            // The layout helpers changed while composing, so notify after composition
            if (remember.version != skipping) {
                val updateRoot = ComposeSlotSetter.Default
                // Happens at most once per composition, and only when the version moved since the
                // snapshot.
                composerArg.recordSideEffect(onLoginClick)
            }
        } else {
            // Nothing changed and the composer allows skipping, so the previous output is kept.
            composerArg.skipToGroupEnd()
        }
    }
}
