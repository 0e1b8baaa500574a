/*
 * Renders the password-reset form inside a vertically scrolling column padded by the given inner
 * padding: a user name field, three password fields for the old, new and confirmed password, and a
 * submit button. The caller owns the field values as MutableState holders, so each keystroke
 * writes straight back to them and causes recomposition. On click, the button reads all four
 * values and checks them in a fixed order, showing a toast for the first failure. The new password
 * must also pass a character-class rule, and a failure there goes to the view model as a
 * PasswdFormatError. Input that passes every check reaches viewModel.resetPassword, launched in
 * the view model's scope.
 */
package app.login.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.coroutine.StringResourceUtil as LocalizedStrings
import app.compose.joins.content
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.ImeAction
import app.login.PasswdResetViewModel
import com.jaltaren.trading.R
import app.login.bean.LoginState2.PasswdFormatError
import app.ui.dialog.ClickableButton
import app.util.ClipboardHelper as ToastUtils
import kotlinx.coroutines.launch

/**
 * 重置密码表单组合lambda
 * 包含用户名、密码输入框和提交按钮
 *
 * @param nameState 用户名状态
 * @param passwordVisibleState 密码可见状态
 * @param oldPasswordState 旧密码状态
 * @param newPasswordState 新密码状态
 * @param confirmPasswordState 确认密码状态
 */
class ResetPasswordForm(
    private val enabled: Boolean,
    private val nameState: MutableState<String>,
    private val passwordVisibleState: MutableState<Boolean>,
    private val oldPasswordState: MutableState<String>,
    private val newPasswordState: MutableState<String>,
    private val confirmPasswordState: MutableState<String>,
    private val viewModel: PasswdResetViewModel,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * changed carries Compose change bits for innerPadding, and these bits decide whether the body
     * is emitted or skipped.
     */
    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // 参数变化检查
        var valid = changed
        // If the caller left the low bits for innerPadding unset, the composer is asked whether
        // the padding changed. The result merges in 4 for changed or 2 for unchanged, so the skip
        // test below works on a definite value.
        if (changed and 0x0000000e == 0) {
            valid = valid or if (composer.changed(innerPadding)) 0x00000004 else 0x00000002
        }

        // 组合状态检查
        if (valid and 0x0000005b != 0x00000012 || !composer.skipping) {
            // The form is emitted only when the masked flags differ from 0x12 or the composer is
            // not skipping. The column scrolls, so the fields and button stay reachable when they
            // are taller than the space left after padding.
            composer.content { Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Top spacer
                Spacer(Modifier.height(16.dp))

                // enabled is passed only to the name field; the password fields below receive no
                // enabled argument.
                EditableTextField(
                    value = nameState.value,  // collect name state value
                    onValueChange = { nameState.value = it },  // update name state when value changes
                    enabled = enabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .requiredHeightIn(
                            min = 48.dp,
                        ).padding(
                            horizontal = 12.dp,
                        ),
                )

                Spacer(Modifier.height(ContentPadding))

                // All three password fields read and flip the same passwordVisibleState, so
                // tapping the toggle on any one shows or hides all three. This old-password field
                // passes no hintText and keeps PasswordField's default hint.
                PasswordField(
                    passwordVisible = passwordVisibleState.value,
                    onToggleVisible = { passwordVisibleState.value = !passwordVisibleState.value },
                    password = oldPasswordState.value,
                    onPasswordChange = { oldPasswordState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .requiredHeightIn(
                            min = 48.dp,
                        ).padding(
                            horizontal = 12.dp,
                        ),
                    imeAction = ImeAction.Next,
                )

                Spacer(Modifier.height(ContentPadding))

                // The new and confirm fields take their hints from string resources, which is
                // possible here because this code runs inside composition.
                PasswordField(
                    passwordVisible = passwordVisibleState.value,
                    onToggleVisible = { passwordVisibleState.value = !passwordVisibleState.value },
                    password = newPasswordState.value,
                    onPasswordChange = { newPasswordState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .requiredHeightIn(
                            min = 48.dp,
                        ).padding(
                            horizontal = 12.dp,
                        ),
                    hintText = stringResource(R.string.lg_new_password_placeholder),
                    imeAction = ImeAction.Next,
                )

                Spacer(Modifier.height(ContentPadding))

                // Only the confirm field uses ImeAction.Done, making it the last input before the
                // button; the fields above use Next.
                PasswordField(
                    passwordVisible = passwordVisibleState.value,
                    onToggleVisible = { passwordVisibleState.value = !passwordVisibleState.value },
                    password = confirmPasswordState.value,
                    onPasswordChange = { confirmPasswordState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .requiredHeightIn(
                            min = 48.dp,
                        ).padding(
                            horizontal = 12.dp,
                        ),
                    hintText = stringResource(R.string.lg_confirm_password_placeholder),
                    imeAction = ImeAction.Done,
                )

                // Spacer before confirm button
                Spacer(Modifier.height(30.dp))

                // The button is enabled only while all four fields are non-empty, yet onClick
                // checks them again. The order is: the four emptiness checks, new equal to old,
                // new differing from confirm, length under 8, then character classes. Each failure
                // returns from the click, so at most one message is shown and nothing is
                // submitted.
                ClickableButton(
                    onClick = {
                        val name = nameState.value
                        val oldPasswd = oldPasswordState.value
                        val newPasswd = newPasswordState.value
                        val confirmPasswd = confirmPasswordState.value

                        if (name.isEmpty()) {
                            // Toast text comes from LocalizedStrings rather than stringResource,
                            // because stringResource is composable and cannot be called from a
                            // click handler.
                            ToastUtils.show(LocalizedStrings.getString(R.string.lg_username_empty))
                            return@ClickableButton
                        }

                        if (oldPasswd.isEmpty()) {
                            ToastUtils.show(LocalizedStrings.getString(R.string.lg_password_empty))
                            return@ClickableButton
                        }

                        if (newPasswd.isEmpty()) {
                            ToastUtils.show(LocalizedStrings.getString(R.string.lg_new_password_empty))
                            return@ClickableButton
                        }

                        if (confirmPasswd.isEmpty()) {
                            ToastUtils.show(LocalizedStrings.getString(R.string.lg_confirm_password_empty))
                            return@ClickableButton
                        }

                        if (newPasswd == oldPasswd) {
                            // This check runs before the match and length checks. For example, if
                            // old, new and confirm are all "abc", this toast appears rather than
                            // the length one.
                            ToastUtils.show(LocalizedStrings.getString(R.string.lg_pwd_reset_same_passwd))
                            return@ClickableButton
                        }

                        if (newPasswd != confirmPasswd) {
                            // The comparison is exact and case-sensitive, so "Abc12345" and
                            // "abc12345" count as not matching.
                            ToastUtils.show(LocalizedStrings.getString(R.string.lg_pwd_reset_pwds_not_match))
                            return@ClickableButton
                        }

                        if (newPasswd.length < 8) {
                            // Length is counted in UTF-16 chars: 7 chars fails here, while 8 goes
                            // on to the class checks.
                            ToastUtils.show(LocalizedStrings.getString(R.string.lg_pwd_validator_error_characters))
                            return@ClickableButton
                        }

                        with(newPasswd) {
                            // errorTitle starts with the general validator message and gets one
                            // more message appended for each missing class, so a single error
                            // lists every missing class.
                            val errorTitle = StringBuilder(LocalizedStrings.getString(R.string.lg_pwd_validator_error))
                            // Starts at 4, one point per character class, and loses one point for
                            // each class the password lacks.
                            var validatedCount = 4

                            // Each fold counts matching chars, and a class counts as present when
                            // its count is above zero. Only ASCII A to Z counts as upper case
                            // here, and likewise ASCII a to z and 0 to 9 below.
                            val containsUpperCase: Boolean = fold(0) { acc, c -> if (c in 'A'..'Z') acc + 1 else acc } > 0
                            if (!containsUpperCase) {
                                --validatedCount
                                errorTitle.append(LocalizedStrings.getString(R.string.lg_pwd_validator_error_upper_case))
                            }

                            val containsLowerCase: Boolean = fold(0) { acc, c -> if (c in 'a'..'z') acc + 1 else acc } > 0
                            if (!containsLowerCase) {
                                --validatedCount
                                errorTitle.append(LocalizedStrings.getString(R.string.lg_pwd_validator_error_lower_case))
                            }

                            val containsDigit: Boolean = fold(0) { acc, c -> if (c in '0'..'9') acc + 1 else acc } > 0
                            if (!containsDigit) {
                                --validatedCount
                                errorTitle.append(LocalizedStrings.getString(R.string.lg_pwd_validator_error_numeric))
                            }

                            // Any char outside ASCII letters and digits counts as a symbol, so a
                            // space or a non-ASCII letter such as "é" satisfies this class.
                            val containsSymbol: Boolean = fold(0) { acc, c -> if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9') acc else acc + 1 } > 0
                            if (!containsSymbol) {
                                --validatedCount
                                errorTitle.append(LocalizedStrings.getString(R.string.lg_pwd_validator_error_non_alphanumeric))
                            }

                            // 满足四类字符中至少三类才允许提交
                            if (validatedCount < 3) {
                                // For example, "Abcdefg1" has upper case, lower case and a digit
                                // but no symbol, so validatedCount is 3 and submission goes on.
                                // "abcdefgh" ends at 1, and errorTitle gets the upper-case,
                                // numeric and symbol messages. Unlike the earlier checks, this
                                // failure is sent to the view model as UI state instead of a
                                // toast.
                                viewModel.emitPasswdUiState(
                                    PasswdFormatError(
                                        errorTitle.toString()
                                    )
                                )
                                return@ClickableButton
                            }
                        }

                        viewModel.viewModelScope.launch {
                            // Because it runs in viewModelScope, the request is tied to the view
                            // model's lifetime rather than to this composition. enabled is
                            // forwarded unchanged as the second argument.
                            viewModel.resetPassword(
                                name,
                                enabled,
                                oldPasswd,
                                newPasswd,
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .requiredHeightIn(
                            min = 48.dp,
                        ).padding(
                            horizontal = 24.dp,
                        ),
                    enabled = nameState.value.isNotEmpty() &&
                            oldPasswordState.value.isNotEmpty() &&
                            newPasswordState.value.isNotEmpty() &&
                            confirmPasswordState.value.isNotEmpty(),
                    content = { DialogSlots.changePasswordButton(this, currentComposer, 0) },
                )

                // Bottom spacer
                Spacer(Modifier.height(20.dp))
            } }
        } else {
            // When skipped, the form emitted earlier stays in place as it was.
            composer.skipToGroupEnd()
        }
    }
}
