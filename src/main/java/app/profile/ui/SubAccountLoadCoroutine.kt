package app.profile.ui

import androidx.compose.runtime.MutableState
import app.global.GlobalValue
import app.logging2.Logger2
import app.network.ClientRepo
import app.ui.compose.ActionVector
import app.util.ClipboardHelper

/**
 * Loads sub-accounts from the server and updates the list and loading state.
 * The current login name is added first if it is not empty.
 * On failure logs the message and shows an error unless the code is 1003.
 *
 * @param subAccountNames the mutable list to fill with the names
 * @param subAccountsState the state to update with the list after load
 * @param loadingState the state set to true when loading succeeded
 */
private suspend fun SubAccountLoadCoroutine(
    subAccountNames: ActionVector<String>,
    subAccountsState: MutableState<List<String>>,
    loadingState: MutableState<Boolean>,
) {
    val response = ClientRepo().getSubAccounts()
    if (response.isSuccess) {
        val currentLogin = GlobalValue.getInstance().sessionToken
        if (!currentLogin.isNullOrEmpty()) {
            subAccountNames.add(currentLogin)
        }
        subAccountNames.addAll(response.data ?: emptyList())
        subAccountsState.value = subAccountNames
        loadingState.value = true
    } else {
        Logger2.error("getSubAccounts fail, msg: ${response.msg}", response.error)
        if (response.code != 1003) {
            ClipboardHelper.showError(response.errorMessage)
        }
    }
}

/** [SubAccountLoadCoroutine] for the sub-accounts page. */
suspend fun loadSubAccounts(names: ActionVector<String>, accounts: MutableState<List<String>>, loaded: MutableState<Boolean>) =
    SubAccountLoadCoroutine(names, accounts, loaded)
