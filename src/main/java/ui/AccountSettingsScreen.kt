package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The account security page as AccountSecurityContent calls it (lowered form): the first commit's [app.profile.ui.AccountSettingsScreen]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AccountSettingsScreen(
    enableTFA: Boolean, enableBiometric: Boolean, onBack: () -> Unit, onTwoFa: () -> Unit, onLocation: () -> Unit,
    onSubAccount: () -> Unit, onBiometric: (Boolean) -> Unit, onChangePassword: () -> Unit, onDevices: () -> Unit,
    composer: Composer, changed: Int,
) {
    val block: @Composable () -> Unit = {
        app.profile.ui.AccountSettingsScreen(enableTFA, enableBiometric, onBack, onTwoFa, onLocation, onSubAccount, onBiometric, onChangePassword, onDevices)
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The sub-accounts page as SubAccountContent calls it: the first commit's lowered [app.profile.ui.PageScreen]. */
object PageScreen {
    fun Content(onBack: () -> Unit, onSelect: (String) -> Unit, composer: Composer, changed: Int) =
        app.profile.ui.PageScreen(onBack, onSelect, composer, changed)
}
