/*
 * Draws an account settings page as a Scaffold with a back arrow and two padded, rounded card
 * groups of tappable rows. The screen keeps no state of its own. Every tap goes to a
 * caller-supplied callback. Which rows appear is decided during composition from the parameters
 * and from global singletons: the session account name, the demo check and the selected country.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.countryinfo.AccountModeManager
import app.countryinfo.CountryInfoManager
import app.entityselect.Strings
import app.ui.dialog.ItemDivider
import app.ui.dialog.TextLayout
import modifier.clickableItem
import session.UserSession
import theme.pageBackgroundColor
import uiconfig.TopSpacing

/**
 * Callers own all navigation and state changes. twoFaEnabled only sets the switch position, and
 * onDeviceToggle receives each new checked value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountSettingsScreen(
    showDevices: Boolean,
    twoFaEnabled: Boolean,
    onBack: () -> Unit,
    onTwoFaClick: () -> Unit,
    onLocationClick: () -> Unit,
    onAccountClick: () -> Unit,
    onDeviceToggle: (Boolean) -> Unit,
    onChangePasswordClick: () -> Unit,
    onManageDevicesClick: () -> Unit
) {
    // Collecting the session flow as state makes the screen recompose when the account name
    // changes, so the account row can appear or disappear without the caller re-invoking this
    // function.
    val profile = UserSession.getInstance().accountName.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        containerColor = pageBackgroundColor()
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {

            // The top gap is skipped when TopSpacing reports it disabled, while the gap between
            // the two cards below is always drawn.
            if (!TopSpacing.isDisabled()) {
                Spacer(Modifier.height(10.dp))
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {

                // ---------------- ACCOUNT SECTION ----------------
                if (profile.value?.isNotEmpty() == true) {

                    // Shown only for a non-null, non-empty name. A null name makes the safe call
                    // yield null, which is not equal to true, so the row and its divider are both
                    // hidden.
                    TextLayout.AlignAndMax(
                        stringResource(Strings.account),
                        Modifier.clickableItem(onAccountClick),
                        subtitle = profile.value,
                        color = MaterialTheme.colorScheme.surface
                    )
                    // The divider sits inside the branch, so no separator sits above the location
                    // row when the account row is hidden.
                    ItemDivider()

                }

                // ---------------- LOCATION ----------------
                TextLayout.AlignAndMax(
                    stringResource(Strings.select_location),
                    Modifier.clickableItem(onLocationClick),
                    color = MaterialTheme.colorScheme.surface
                )
            }

            Spacer(Modifier.height(10.dp))

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {

                // ---------------- CHANGE PASSWORD --------------
                TextLayout.AlignAndMax(
                    stringResource(Strings.change_passwd),
                    Modifier.clickableItem(onChangePasswordClick),
                    color = MaterialTheme.colorScheme.surface
                )

                // The two-factor row needs three things: the app is not in demo mode, a country is
                // selected, and that country's newsCategory contains 1. A null country or null
                // collection skips the row through the safe calls.
                if (!AccountModeManager.isDemo()) {
                    val accountSecurityPages = CountryInfoManager.getSelectedCountry()?.newsCategory
                    accountSecurityPages?.apply{
                        if(contains(1)){
                            // The divider is emitted only together with its row, so the password
                            // row never gets a trailing separator.
                            ItemDivider()
                            TextLayout.AlignAndMax(
                                stringResource(Strings.two_fa),
                                Modifier.clickableItem(onTwoFaClick),
                                color = MaterialTheme.colorScheme.surface
                            )
                        }
                    }
                }

                // ---------------- ACCOUNT SECURITY ----------------
                if (!AccountModeManager.isDemo()) {
                    // The manage-devices row repeats the demo check on its own, so it can appear
                    // even when the two-factor row is skipped.
                    ItemDivider()
                    TextLayout.AlignAndMax(
                        stringResource(Strings.manage_devices),
                        Modifier.clickableItem(onManageDevicesClick),
                        color = MaterialTheme.colorScheme.surface
                    )

                }
                // This row ignores demo mode and depends only on showDevices. Its label comes from
                // SecuritySettingsLambdas rather than a string resource.
                if (showDevices) {
                    ItemDivider()
                    // The switch is controlled: it shows twoFaEnabled and only reports taps to
                    // onDeviceToggle, so it changes position only when the caller passes a new
                    // value.
                    TextLayout.AlignAndMaxWithContent(
                        SecuritySettingsLambdas.accountSecurityLambda,
                        trailing = {
                            Switch(checked = twoFaEnabled, onCheckedChange = onDeviceToggle)
                        },
                        color = MaterialTheme.colorScheme.surface
                    )
                }
            }
        }
    }
}
