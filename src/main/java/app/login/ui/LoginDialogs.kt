/*
 * Provides the login screen's Compose pieces: modal dialogs built on AlertDialogs, an outlined
 * clickable surface, and two text fields. Each dialog builds DialogProperties(false) and sends
 * dismissal to a callback supplied by the caller. None of these composables holds state. The text
 * fields show the text they are given and report edits through callbacks, so the caller must pass
 * the new value back in for typing to appear.
 */
package app.login.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.block.SurfaceColorKey
import app.block.LocalTypographyValue
import app.block.ContentSurface
import app.block.IconButton
import app.block.Text
import com.jaltaren.trading.R
import androidx.compose.ui.window.DialogProperties
import app.ui.dialog.AlertDialogs
import app.ui.dialog.ClickableButton
import app.ui.dialog.TextField
import com.jaltaren.am.login.LoginFinishAction
import app.trade.ui2.contentColor
import app.compose.joins.surfaceBackground
import app.compose.joins.invoke

object LoginDialogs {

    val DialogPadding = 16.dp

    /**
     * Asks the user to turn on biometric login. When enableBiometric is true the first-time prompt
     * text is shown; when it is false the "again" text is shown. onDisagree fills two callback
     * positions, the first argument and the one after the no-thanks label, so both lead to the
     * same handler.
     */
    @Composable
    fun AgreementDialog(enableBiometric: Boolean, onDisagree: () -> Unit, onAgree: () -> Unit) {

        val yesToEnable = stringResource(R.string.lg_yes)
        val noThanks = stringResource(R.string.lg_no)
        // False turns off dismissOnBackPress, so the back key does not close the dialog; the other
        // DialogProperties settings keep their defaults.
        val dialogProperties = DialogProperties(false)
        AlertDialogs.ShowConfirmDialog(
            onDisagree,
            null,
            {
                Text(
                    text = stringResource(
                        if (enableBiometric)
                            R.string.lg_enable_biometric
                        else R.string.lg_enable_biometric_again
                    ),
                    textAlign = TextAlign.Center,
                )
            },
            null,
            yesToEnable,
            onAgree,
            noThanks,
            onDisagree,
            null,
            properties = dialogProperties
        )
    }

    /**
     * The title, body and button label all come from VcWarningComposables lambdas, and both the
     * dismiss request and the button click call onDismiss.
     */
    @Composable
    fun DismissDialog(onDismiss: () -> Unit){
        val dialogProperties = DialogProperties(false)
        AlertDialogs.ShowCustomDialog(
            onDismissRequest = onDismiss,
            content = {
                Box(Modifier.fillMaxWidth(),contentAlignment = Alignment.Center){

                        // Takes half the width of the full-width Box and is centred by the Box's
                        // alignment.
                        ClickableButton(
                            modifier = Modifier.fillMaxWidth(fraction = 0.5f),
                            onClick = onDismiss,
                            content = VcWarningComposables.okButtonLambda

                    )
                }
        },
            properties = dialogProperties,
            title = VcWarningComposables.invalidDeviceWarningLambda,
            text = VcWarningComposables.invalidDeviceLambda
        )
    }
    /**
     * The border uses the current content color, while the surface's contentColor is set from
     * surfaceBackground.
     */
    @Composable
    fun LoginButton(action: LoginFinishAction) {
        val currentColors = SurfaceColorKey.current
        val outlinedBorder = BorderStroke(1.dp, currentColors.contentColor)
        val currentTypography = LocalTypographyValue.current.body
        // Keyed on action, so the same click object survives recomposition and is rebuilt only
        // when a different action is passed.
        val onClickLambda = remember(action) {
            LoginClickLambda(action)
        }
        Box(modifier = Modifier.padding(start = 12.dp, top = 12.dp), contentAlignment = Alignment.TopStart) {
            ContentSurface(
                onClick = onClickLambda,
                border = outlinedBorder,
                contentColor = currentColors.surfaceBackground,
                shape = currentTypography,
            ) {
                VcWarningComposables.backwardNavigationLambda()
            }
        }
    }

    @Composable
    fun ResetPasswordNotice(onDismiss: () -> Unit){
        val dialogProperties = DialogProperties(false)
        // onDismiss fills both callback positions, so the same handler runs whichever one fires.
        AlertDialogs.ShowTitledButtonDialog(
            onDismiss,
            null,
            stringResource(R.string.lg_reset_passwd_notice),
            stringResource(R.string.lg_ok),
            onDismiss,
            properties = dialogProperties
        )
    }

    @Composable
    fun PasswordField(
        showPassword: Boolean,
        onPasswdEyeClick: () -> Unit,
        text: String,
        onTextChange: (String) -> Unit,
        modifier: Modifier,
        placeholder: String = stringResource(R.string.lg_password_placeholder),
        imeAction: ImeAction,
        leadingIcon: (@Composable () -> Unit)? = null
    ){
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // When showPassword is true, characters appear as typed; when it is false, each is masked.
        // Only the caller can change showPassword, in response to onPasswdEyeClick.
        val visualTransformation =
            if (showPassword) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            }
        val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = imeAction
            )
        // The keyboard triggers only the handler that matches imeAction. With Next, focus moves
        // on; with Done, focus is cleared and the keyboard hidden. If keyboardController is null,
        // only focus is cleared.
        val keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            )

        TextField(
            value = text,
            onValueChange = onTextChange,
            // Keeps the field's contents away from accessibility services
            modifier = modifier.clearAndSetSemantics { },
            placeholder = { app.block.Text(text = placeholder) },
            visualTransformation = visualTransformation,
            trailingIcon = {
                Box(modifier = Modifier.padding(end = 8.dp), contentAlignment = Alignment.TopStart) {
                    // The icon content is rebuilt from showPassword on each composition, so it
                    // follows the current visibility state.
                    IconButton(
                        onClick = onPasswdEyeClick,
                        content = PasswordVisibilityIconLambda(showPassword),
                    )
                }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            leadingIcon = leadingIcon
        )
    }

    @Composable
    fun MessageDialog(message: String, onDismiss: () -> Unit){
        val dialogProperties = DialogProperties(false)
        // Same single-button layout as ResetPasswordNotice, but with message text supplied by the
        // caller.
        AlertDialogs.ShowTitledButtonDialog(
            onDismiss, null, message,
            stringResource(R.string.lg_ok), onDismiss, properties = dialogProperties
        )
    }

    @Composable
    fun EditableTextField(
        text: String,
        editable: Boolean,
        onTextChange: (String) -> Unit,
        modifier: Modifier,
        // Accepted but not shown in the field
        trailingIcon: (@Composable () -> Unit)? = null,
    ) {
        val focusManager = LocalFocusManager.current
        // The IME action is fixed to Next here, unlike PasswordField, where the caller chooses it.
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )
        val keyboardActions = KeyboardActions(
            onNext = {
                focusManager.moveFocus(FocusDirection.Next)
            }
        )
        // Edits go through CaseNormalizer rather than straight to onTextChange. Because it is
        // keyed on both values, a caller that passes a new lambda on every recomposition gets a
        // new normalizer each time.
        val valueChangeLambda = remember(editable, onTextChange){
            CaseNormalizer(onTextChange, editable)
        }

        TextField(
            value = text,
            onValueChange = valueChangeLambda,
            modifier = modifier,
            placeholder = VcWarningComposables.usernamePlaceholderLambda,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    }

}
