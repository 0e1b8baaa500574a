/*
 * Holds every argument of one AccountProfileContent call so that the call can be repeated with a
 * fresh Composer. Each invoke passes the stored values back in the same order, together with the
 * given composer and two flag words derived from the stored changed and changed1.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import app.home.bean.QuickLinkBean
import com.jaltaren.am.profile.AboutUsLauncher
import com.jaltaren.am.profile.GeneralSetLauncher
import com.jaltaren.am.profile.LoginGatedGeneralSetAction
import com.jaltaren.am.profile.LoginGatedProductAction
import com.jaltaren.am.profile.LoginRouteAction
import com.jaltaren.am.profile.OpenEntitySelectFunction
import com.jaltaren.am.profile.ProductActivityLauncher
import com.jaltaren.am.profile.ProfileItemClickFunction
import com.jaltaren.am.profile.TradeCalendarLauncher
import com.jaltaren.am.profile.TradeQuoteLauncher
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * The eighteen values before changed map one to one, in this order, onto the positional arguments
 * of AccountProfileContent.
 */
private class SettingsScreenComposable(private val modifier: Modifier, private val pushEnabled: Boolean, private val emailEnabled: Boolean, private val title: String, private val subtitle: String, private val message: String, private val description: String, private val items: List<QuickLinkBean>, private val pushState: LoginRouteAction, private val emailState: LoginGatedProductAction, private val smsState: ProductActivityLauncher, private val callState: TradeCalendarLauncher, private val mailState: AboutUsLauncher, private val chatState: GeneralSetLauncher, private val appState: LoginGatedGeneralSetAction, private val systemState: TradeQuoteLauncher, private val generalState: OpenEntitySelectFunction, private val marketingState: ProfileItemClickFunction, private val changed: Int, private val changed1: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                // this.changed refers to the stored field, not the invoke parameter, and its
                // lowest bit is forced on before updateChangedFlags.
                val index = updateChangedFlags(this.changed or 0x1)
                // The second word goes through updateChangedFlags without that extra bit.
                val index1 = updateChangedFlags(changed1)
                AccountProfileContent(modifier, pushEnabled, emailEnabled, title, subtitle, message, description, items, pushState, emailState, smsState, callState, mailState, chatState, appState, systemState, generalState, marketingState, composer, index, index1)
            }
        }
