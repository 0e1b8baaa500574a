/*
 * Routes the app's dialog calls to the package-level dialog functions of the same names in
 * app.ui.dialog. There are two kinds of overload. The source overloads fill the values they don't
 * take (shape null, both colours 0L, enabled true, fixed flag words) and pass currentComposer.
 * They then call the @JvmStatic overloads in this object. Those forward every argument unchanged
 * and in the same order to the package-level function. Two overloads convert their slots first:
 * ShowConfirmDialog casts its composable slots to (Composer, Int) -> Unit, and ShowCustomDialog
 * wraps its content with rememberComposableLambda. VcAlertDialog ends at the same function as
 * ShowConfirmDialog.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/**
 * The app's dialogs (LoginComposablesKt) under the name their callers use: source overloads for source callers,
 * and the lowered forms, arguments as LoginComposablesKt takes them.
 */
object AlertDialogs {
    /** A message and one button ([title] is the button's text). */
    @Composable
    fun ShowTitledButtonDialog(
        onDismissRequest: () -> Unit, modifier: Modifier? = null, message: String, title: String, onConfirm: () -> Unit,
        properties: DialogProperties = DialogProperties(),
    ) = ShowTitledButtonDialog(onDismissRequest, modifier, message, title, onConfirm, null, 0L, 0L, properties, true,
        currentComposer, 0, 0)

    /** A [message] slot, a [description] slot and one button with [title]. */
    @Composable
    fun ShowTextButtonDialog(
        onDismissRequest: () -> Unit, message: Function2<*, *, *>?, description: Function2<*, *, *>?, title: String,
        onConfirm: () -> Unit,
    ) = ShowTextButtonDialog(onDismissRequest, null, message, description, title, onConfirm, null, 0L, 0L, null, true,
        currentComposer, 0, 0)

    /** The progress panel. */
    @Composable
    fun ShowProgressDialog() = ShowProgressDialog(null, null, 0L, 0L, null, null, currentComposer, 0)

    /** [title] and [text] slots, a negative and a positive button. */
    @Composable
    fun ShowConfirmDialog(
        onDismissRequest: () -> Unit, modifier: Modifier?, title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?,
        positiveText: String, onPositiveClick: () -> Unit, negativeText: String, onNegativeClick: () -> Unit,
        shape: Shape? = null, properties: DialogProperties = DialogProperties(),
    ) = ShowConfirmDialog(onDismissRequest, modifier, title as ((Composer, Int) -> Unit)?, text as ((Composer, Int) -> Unit)?,
        positiveText, onPositiveClick, negativeText, onNegativeClick, shape, 0L, 0L, properties, true, currentComposer, 0, 0, 0x1000)

    /** [content] (the buttons) under [title] and [text]. */
    @Composable
    fun ShowCustomDialog(
        onDismissRequest: () -> Unit, content: @Composable () -> Unit, properties: DialogProperties = DialogProperties(),
        title: Function2<*, *, *>? = null, text: Function2<*, *, *>? = null,
    ) = ShowCustomDialog(onDismissRequest, rememberComposableLambda(1797371170, true, content), null, title, text, null, 0L, 0L,
        properties, currentComposer, 0, 0x4 or 0x20 or 0x40 or 0x80)

    /**
     * Forwards every argument unchanged. The source overload reaches this method with shape null,
     * both colours 0L, enabled true and both flag words 0. The target is named with its package
     * because an unqualified call inside this object would resolve to this member itself.
     */
    @JvmStatic
    fun ShowTitledButtonDialog(
        onDismissRequest: () -> Unit, modifier: Modifier?, message: String, buttonText: String, onButtonClick: () -> Unit,
        shape: Shape?, containerColor: Long, contentColor: Long, properties: DialogProperties?, enabled: Boolean,
        composer: Composer, flags: Int, state: Int,
    ) = app.ui.dialog.ShowTitledButtonDialog(onDismissRequest, modifier, message, buttonText, onButtonClick, shape,
        containerColor, contentColor, properties, enabled, composer, flags, state)

    /**
     * Callbacks and slots are untyped Function0 and Function2 here. The source overload passes its
     * message as title and its description as text. It also passes null for modifier, shape and
     * properties.
     */
    @JvmStatic
    fun ShowTextButtonDialog(
        onDismissRequest: Function0<*>, modifier: Modifier?, title: Function2<*, *, *>?, text: Function2<*, *, *>?,
        buttonText: String, onButtonClick: Function0<*>, shape: Shape?, containerColor: Long, contentColor: Long,
        properties: DialogProperties?, enabled: Boolean, composer: Composer, flags: Int, state: Int,
    ) = app.ui.dialog.ShowTextButtonDialog(onDismissRequest, modifier, title, text, buttonText, onButtonClick, shape,
        containerColor, contentColor, properties, enabled, composer, flags, state)

    /**
     * From the source ShowProgressDialog() every argument is null or 0L and flags is 0. On that
     * path the panel gets no dismiss callback.
     */
    @JvmStatic
    fun ShowProgressDialog(
        modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long, properties: DialogProperties?,
        onDismiss: Function0<*>?, composer: Composer, flags: Int,
    ) = app.ui.dialog.ShowProgressDialog(modifier, shape, containerColor, contentColor, properties, onDismiss, composer, flags)

    @JvmStatic
    fun ShowConfirmDialog(
        onDismissRequest: () -> Unit, modifier: Modifier?, title: ((Composer, Int) -> Unit)?, text: ((Composer, Int) -> Unit)?,
        positiveText: String, onPositiveClick: () -> Unit, negativeText: String, onNegativeClick: () -> Unit, shape: Shape?,
        containerColor: Long, contentColor: Long, properties: DialogProperties?, enabled: Boolean, composer: Composer,
        flags1: Int, flags2: Int, flags3: Int,
    ) = app.ui.dialog.ShowConfirmDialog(onDismissRequest, modifier, title, text, positiveText, onPositiveClick, negativeText,
        onNegativeClick, shape, containerColor, contentColor, properties, enabled, composer, flags1, flags2, flags3)

    /** The same as [ShowConfirmDialog] under the name the device pages use. */
    @JvmStatic
    fun VcAlertDialog(
        onDismissRequest: () -> Unit, modifier: Modifier?, title: ((Composer, Int) -> Unit)?, text: ((Composer, Int) -> Unit)?,
        positiveText: String, onPositiveClick: () -> Unit, negativeText: String, onNegativeClick: () -> Unit, shape: Shape?,
        containerColor: Long, contentColor: Long, properties: DialogProperties?, enabled: Boolean, composer: Composer,
        flags1: Int, flags2: Int, flags3: Int,
    ) = app.ui.dialog.ShowConfirmDialog(onDismissRequest, modifier, title, text, positiveText, onPositiveClick, negativeText,
        onNegativeClick, shape, containerColor, contentColor, properties, enabled, composer, flags1, flags2, flags3)

    /**
     * content must already be a ComposableLambda, which the source overload builds with
     * rememberComposableLambda. On that path modifier and shape are null, and the last word is
     * passed as default.
     */
    @JvmStatic
    fun ShowCustomDialog(
        onDismissRequest: Function0<*>, content: ComposableLambda?, modifier: Modifier?, title: Function2<*, *, *>?,
        text: Function2<*, *, *>?, shape: Shape?, containerColor: Long, contentColor: Long, properties: DialogProperties?,
        composer: Composer, flags: Int, default: Int,
    ) = app.ui.dialog.ShowCustomDialog(onDismissRequest, content, modifier, title, text, shape, containerColor, contentColor,
        properties, composer, flags, default)

    /**
     * This object declares no source overload for this dialog. Callers must therefore supply the
     * composer and both flag words themselves; the title here is a plain String.
     */
    @JvmStatic
    fun ShowTitledConfirmDialog(
        onDismissRequest: Function0<*>, modifier: Modifier?, title: String, positiveText: String, onPositiveClick: Function0<*>,
        negativeText: String, onNegativeClick: Function0<*>, shape: Shape?, containerColor: Long, contentColor: Long,
        properties: DialogProperties?, enabled: Boolean, composer: Composer, flags: Int, flags2: Int,
    ) = app.ui.dialog.ShowTitledConfirmDialog(onDismissRequest, modifier, title, positiveText, onPositiveClick, negativeText,
        onNegativeClick, shape, containerColor, contentColor, properties, enabled, composer, flags, flags2)
}
