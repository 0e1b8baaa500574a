package com.jaltaren.am.watchlist.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.countryinfo.AppSettings
import app.watchlist.dialog.WatchlistDialogContent

/**
 * Compose content of [WlstNameDialog]: a name input with confirm and dismiss.
 */
internal class WlstNameContent(
        private val dialog: WlstNameDialog,
) {
    @Composable
    operator fun invoke() {
        val nameState = remember { mutableStateOf(dialog.curWlstNameState) }
        val maxLength = AppSettings.instance.cachedConfig?.watchListNameMaxLength?: 20
        WatchlistDialogContent(
                isCreate = dialog.isCreateState,
                message = nameState.value,
                maxLength = maxLength,
                onNameChange = remember<(String) -> Unit> {
                    {
                        // Line breaks become spaces; the name is cut to 20 characters.
                        nameState.value = it
                            .replace('\n', ' ')
                            .let { s ->
                                if (s.length >= 20) s.substring(0, 20) else s
                            }
                    }
                },
                onDismiss = { dialog.dismissAllowingStateLoss() },
                onConfirm = {
                    dialog.dismissAllowingStateLoss()
                    dialog.contentHost?.invoke(nameState.value)
                }
        )
    }
}

/** The name dialog's content, as its view calls it. */
@Composable
internal fun WlstNameDialog.WlstNameContent() = WlstNameContent(this)()
