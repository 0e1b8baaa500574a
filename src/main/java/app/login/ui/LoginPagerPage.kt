/*
 * Builds the content for one pager index. It derives the demo flag from the index, reads the user
 * name, secondary account and matching loading flag from the LoginViewModel flows, and passes them
 * to AgreementRow. Four callbacks are kept in the composer, each keyed on one constructor field
 * plus the demo flag, so they are rebuilt only when one of those changes.
 */
package app.login.ui

import app.callbacks.ThemeLambda
import app.compose.joins.*
import app.login.ui.OnToggleLambda as ActionLambda
import app.login.ui.LoginSubmitHandler as BiometricLambda
import app.login.ui.OnToggleLambda as DemoLoginLambda
import app.login.ui.OnFieldChangedLambda as LoginResultLambda
import app.login.LoginViewModel
import com.jaltaren.am.login.OpenPasswdForgetAction
import com.jaltaren.am.login.PasswdResetAction
import com.jaltaren.am.login.OpenAccountAction
import com.jaltaren.am.login.RequestDemoAction
import com.jaltaren.am.login.LoginAction
import com.jaltaren.am.login.BiometricAuthAction
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

/**
 * Pager slot for tab [index] (0 live, 1 demo).
 */
class LoginPagerPage(
    val theme: LoginViewModel,
    val viewModel: OpenPasswdForgetAction,
    val loginState: PasswdResetAction,
    val actions: OpenAccountAction,
    val callbacks: RequestDemoAction,
    val navigator: LoginAction,
    val strings: BiometricAuthAction
) : Lambda<Unit>(4), Function4<Oooo00o.Oooo0o0_2, Int, OooO_2, Int, Unit> {
    override fun invoke(scope: Oooo00o.Oooo0o0_2, index: Int, composer: OooO_2, innerScopeEmit: Int) {
        // Any index other than 0 counts as demo, so index 2 would also take the demo branch.
        val isDemo = (index != 0)
        // Both values are cast with as String, so a null or non-String flow value throws here.
        val user = (theme.userNameFlow.value as String)
        val pass = (theme.secondaryAccountFlow.value as String)
        // The demo tab reads demoFlagFlow and the live tab reads loginFlagFlow; either Boolean
        // cast throws on null.
        val loading = if (isDemo) ((theme.demoFlagFlow.value as Boolean)) else ((theme.loginFlagFlow.value as Boolean))
        // This lambda is made anew on every call, unlike the four cached lambdas below.
        val toSliderContent = ThemeLambda(theme, 2)
        composer.Oooo0O0(-1483922112)
        val body = composer.Oooo0(viewModel)
        val isDemo13 = composer.OooO0OO(isDemo)
        var viewDependencyTree = composer.OooO0o()
        // The stored lambda is reused unless viewModel or isDemo is reported changed, or the slot
        // holds the OooO_2.OooO00o_2.OooO00o marker. The non-short-circuit or runs both checks on
        // every pass.
        if ((body or isDemo13) || viewDependencyTree === OooO_2.OooO00o_2.OooO00o) {
            // DemoLoginLambda and ActionLambda both alias OnToggleLambda, built here with
            // viewModel and below with strings.
            viewDependencyTree = DemoLoginLambda(viewModel, isDemo)
            composer.OooOoo(viewDependencyTree)
        }
        val cursorAroundContent = viewDependencyTree as Function0<Unit>
        composer.OooOoo0()
        composer.Oooo0O0(-1483917747)
        val successAction = composer.Oooo0(loginState)
        val isDemo8 = composer.OooO0OO(isDemo)
        var viewDependencyTree2 = composer.OooO0o()
        if ((successAction or isDemo8) || viewDependencyTree2 === OooO_2.OooO00o_2.OooO00o) {
            viewDependencyTree2 = LoginResultLambda(loginState, isDemo)
            composer.OooOoo(viewDependencyTree2)
        }
        val inlinedOne = viewDependencyTree2
        composer.OooOoo0()
        composer.Oooo0O0(-1483909391)
        val loginAction = composer.Oooo0(navigator)
        val isDemo10 = composer.OooO0OO(isDemo)
        var viewDependencyTree4 = composer.OooO0o()
        if ((loginAction or isDemo10) || viewDependencyTree4 === OooO_2.OooO00o_2.OooO00o) {
            viewDependencyTree4 = BiometricLambda(navigator, isDemo)
            composer.OooOoo(viewDependencyTree4)
        }
        val setViewDependencyTree = viewDependencyTree4
        composer.OooOoo0()
        composer.Oooo0O0(-1483904414)
        val stableAction = composer.Oooo0(strings)
        val isDemo16 = composer.OooO0OO(isDemo)
        var viewDependencyTree3 = composer.OooO0o()
        if ((stableAction or isDemo16) || viewDependencyTree3 === OooO_2.OooO00o_2.OooO00o) {
            viewDependencyTree3 = ActionLambda(strings, isDemo)
            composer.OooOoo(viewDependencyTree3)
        }
        val cursorAroundContent2 = viewDependencyTree3 as Function0<Unit>
        composer.OooOoo0()
        // A cached value of another type would make the casts to o0O0oOO.OooOO0o_2 and Function2
        // throw.
        AgreementRow(isDemo, pass, user, loading, toSliderContent, cursorAroundContent, inlinedOne as o0O0oOO.OooOO0o_2<*, *>, actions, callbacks, setViewDependencyTree as Function2<*, *, *>, cursorAroundContent2, composer, 0, 0)
    }
}
