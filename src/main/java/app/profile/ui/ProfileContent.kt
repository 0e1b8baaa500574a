/*
 * Scaffold content lambda for the profile screen that pads the account profile content by the
 * scaffold's insets and, while the logout state is true, adds a titled confirmation dialog on top.
 * The dialog's three callbacks are remembered in separate replaceable groups, so they keep their
 * identity across recompositions; only the confirm callback is rebuilt, when theme changes. theme
 * is not passed to AccountProfileContent and is used only by that confirm action.
 */
package app.profile.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import resources.stringResource
import com.jaltaren.am.profile.LoginGatedGeneralSetAction
import com.jaltaren.am.profile.LoginGatedProductAction
import com.jaltaren.am.profile.LoginRouteAction
import com.jaltaren.am.profile.OpenEntitySelectFunction
import com.jaltaren.am.profile.ProductActivityLauncher
import com.jaltaren.am.profile.ProfileFragmentLaunchAction
import com.jaltaren.am.profile.ProfileItemClickFunction
import com.jaltaren.am.profile.TradeCalendarLauncher
import com.jaltaren.am.profile.TradeQuoteLauncher
import com.jaltaren.am.profile.AboutUsLauncher
import com.jaltaren.am.profile.GeneralSetLauncher
import app.home.bean.QuickLinkBean
import app.entityselect.Strings
import common.CancelDialogAction
import app.ui.dialog.AlertDialogs
import dialogs.DismissDialogAction
import kotlin.jvm.internal.Lambda

/**
 * Scaffold content of the profile screen; shows the logout confirmation while [loggingOut] is set.
 */
internal class ProfileContent(
    private val enabled: Boolean,
    private val showLogout: Boolean,
    private val userName: String,
    private val email: String,
    private val phone: String,
    private val avatarUrl: String,
    private val menuItems: List<QuickLinkBean>,
    private val accountInfo: LoginRouteAction,
    private val privacyInfo: LoginGatedProductAction,
    private val notificationInfo: ProductActivityLauncher,
    private val helpInfo: TradeCalendarLauncher,
    private val theme: ProfileFragmentLaunchAction,
    private val aboutInfo: AboutUsLauncher,
    private val supportInfo: GeneralSetLauncher,
    private val legalInfo: LoginGatedGeneralSetAction,
    private val billingInfo: TradeQuoteLauncher,
    private val region: OpenEntitySelectFunction,
    private val language: ProfileItemClickFunction,
    private val loggingOut: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(paddingValues: PaddingValues, composer: Composer, changedBits: Int) {
        var bits = changedBits
        // Bits 1 to 3 describe paddingValues. When the caller left them at zero, the composer is
        // asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((bits and 14) == 0) {
            bits = bits or if (composer.changed(paddingValues)) 4 else 2
        }
        // Example: changedBits 16 with unchanged padding gives bits 18, and 18 and 91 is 18, so a
        // skipping composer jumps to the group end and nothing below runs.
        if ((bits and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val contentModifier = Modifier.padding(paddingValues)
        // Every captured field except theme and loggingOut is forwarded. The two trailing ints are
        // the callee's changed and default flags.
        AccountProfileContent(
            contentModifier,
            enabled,
            showLogout,
            userName,
            email,
            phone,
            avatarUrl,
            menuItems,
            accountInfo,
            privacyInfo,
            notificationInfo,
            helpInfo,
            aboutInfo,
            supportInfo,
            legalInfo,
            billingInfo,
            region,
            language,
            composer,
            16777216,
            0
        )
        // The dialog is composed only while the state is true, so a later recomposition with false
        // drops it from the composition.
        if (loggingOut.value) {
            val title = stringResource(Strings.logout_confirm_msg, composer)
            val cancelText = stringResource(Strings.cancel, composer)
            val okText = stringResource(Strings.ok, composer)
            // Group keys must stay constant so that each remembered callback is found in the same
            // slot on later passes.
            composer.startReplaceableGroup(-1655059520)
            var dismissLambda = composer.rememberedValue()
            // Composer.Empty marks the first pass; after that the stored DismissDialogAction is
            // reused.
            if (dismissLambda === Composer.Empty) {
                dismissLambda = DismissDialogAction(loggingOut, 1)
                composer.updateRememberedValue(dismissLambda)
            }
            val dismissAction = dismissLambda as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1655048701)
            // A changed theme reference forces a new LogoutConfirmAction, so the confirm callback
            // never keeps an old theme.
            val languageChanged = composer.changed(theme)
            var confirmLambda = composer.rememberedValue()
            if (languageChanged || confirmLambda === Composer.Empty) {
                confirmLambda = LogoutConfirmAction(0, theme, loggingOut)
                composer.updateRememberedValue(confirmLambda)
            }
            val confirmAction = confirmLambda as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1655050816)
            var cancelLambda = composer.rememberedValue()
            if (cancelLambda === Composer.Empty) {
                cancelLambda = CancelDialogAction(loggingOut, 3)
                composer.updateRememberedValue(cancelLambda)
            }
            val cancelAction = cancelLambda as Function0<Unit>
            composer.endReplaceableGroup()
            // Nulls and zeros fill the dialog's optional arguments. The dismiss, confirm and
            // cancel callbacks all hold the same loggingOut state.
            AlertDialogs.ShowTitledConfirmDialog(
                dismissAction,
                null,
                title,
                okText,
                confirmAction,
                cancelText,
                cancelAction,
                null,
                0L,
                0L,
                null,
                false,
                composer,
                1572870,
                0
            )
        }
    }
}
