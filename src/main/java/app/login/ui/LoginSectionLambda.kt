/*
 * Replays LoginStateContent with its stored state, enabled flag, header, footer, colors and
 * onAction.
 */
package app.login.ui

import app.login.bean.LoginState
import com.jaltaren.am.login.LoginSuccessAction
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

internal class LoginSectionLambda(
    val state: LoginState,
    val enabled: Boolean,
    val header: WelcomeDismissAction,
    val footer: LoginStateCallback,
    val colors: LoginSuccessAction,
    val onAction: Function0<Unit>,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
    override fun invoke(composer: OooO_2, changed: Int) {
        // Setting bit 0 turns stored flags of 0 into 1 and 6 into 7 before
        // OooOoo0.OoooOO0_2.OooOo0o receives them.
        var i = changedFlags or 1
        val j = i
        LoginStateContent(this.state, this.enabled, this.header, this.footer, this.colors, this.onAction, composer, OooOoo0.OoooOO0_2.OooOo0o(j))
    }
}
