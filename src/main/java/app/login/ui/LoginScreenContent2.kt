/*
 * Works as a three-argument function that, given a scope, a composer and an int of flags, emits
 * three nested nodes through the composer. The outer node uses a modifier built from the scope,
 * and the inner node holds a row. The row shows the R.string.lg_welcome text, and after it come
 * HeaderBanner and a LoginScreenContent lambda. The constructor values are only forwarded:
 * navigator and dataStore go to the banner, and navigator, viewModel and the six actions go to
 * LoginScreenContent. Each node opened must be matched by one composer.Oooo00o() call, in reverse
 * order.
 */
package app.login.ui

import OooOoO.oo0o0Oo_2
import OooOooo.o0ooOoO_2
import OoooO0O.o0000o0O_2
import OoooO0O.o00O0O0o_2
import OoooO0O.o00O0OO_2
import OoooO0O.oo0o0O0_2
import app.compose.joins.*
import app.login.LoginViewModel
import com.jaltaren.trading.R
import com.jaltaren.am.login.BiometricAuthAction
import com.jaltaren.am.login.LoginAction
import com.jaltaren.am.login.OpenAccountAction
import com.jaltaren.am.login.OpenPasswdForgetAction
import com.jaltaren.am.login.PasswdResetAction
import com.jaltaren.am.login.RequestDemoAction
import o00000O0.o0000O00_2

internal class LoginScreenContent2 constructor(
    private val navigator: Oooo00o.OooO0O0_2,
    private val dataStore: o0O.OooO0o_2,
    private val viewModel: LoginViewModel,
    private val onLogin: OpenPasswdForgetAction,
    private val onLoginResult: PasswdResetAction,
    private val onWelcome: OpenAccountAction,
    private val onDisclaimer: RequestDemoAction,
    private val onNavigate: LoginAction,
    private val onSubmit: BiometricAuthAction
) : (OooOooo.ooOO_2, o000oOoO.OooO_2, Int) -> Unit {

    /**
     * Worked example: with flags 0 and composer.Oooo0(scope) true, dirty becomes 0x04, and 0x04
     * and 0x5B is 0, not 0x12, so the nodes are emitted. With flags 0x12, bits 0x0E are already
     * set, so dirty stays 0x12 and matches; if composer.OooOOoo() is true, only OooOo0o() runs and
     * nothing is emitted.
     */
    override fun invoke(scope: OooOooo.ooOO_2, composer: o000oOoO.OooO_2, flags: Int) {
        var dirty: Int = flags
        if ((flags and 0x0E) == 0) {
            dirty = flags or if (composer.Oooo0(scope)) 0x04 else 0x02
        }
        if ((dirty and 0x5B) == 0x12 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            val rowMod = androidx.compose.ui.OooO0o_2.OooO00o_2.OooO00o
            // Scrollable outer column filling the padded area
            val insets = oo0o0Oo_2.OooOOO(
                androidx.compose.foundation.layout.OooO0o0_2.OooO0o0(rowMod, scope)
                    .OooO0oo(androidx.compose.foundation.layout.OooO0o_2.OooO0O0),
                oo0o0Oo_2.OooOO0O(composer)
            )
            val centerHorizontally = OoooooO.OooO0O0_2.OooO00o_2.OooOOO
            val centerArrangement = OooOooo.OooO0O0_2.OooO0o
            val measurePolicyFactory = OooOooo.OooOOOO_2.OooO00o(centerArrangement, centerHorizontally, composer, 54)
            val density0 = composer.OooOooO()
            val currentCompositeKeyHash = composer.OooOoO()
            val modifier = androidx.compose.ui.OooO0o0_2.OooO0OO(insets, composer)
            // The constructor and the four factories from o00000.OooO0oO_2.OooO00o_2 are shared by
            // all three node blocks, so each block fills the same slots in the same order.
            val constructor = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4

            if (composer.OooOo0() == null) {
                o0000O0O.OooO0O0_2.OooOOo()
            }
            composer.OooOOo()
            if (composer.OooOOO0()) {
                composer.OooOo00(constructor)
            } else {
                composer.OooOoOO()
            }
            val constructorFactory = o00000.OooO0oO_2.OooO00o_2.OooO0o
            o0O0ooOO.OooOooo_2.OooOOO(measurePolicyFactory, composer, constructorFactory)
            val modifierFactory = o00000.OooO0oO_2.OooO00o_2.OooO0o0_4
            o0O0ooOO.OooOooo_2.OooOOO(currentCompositeKeyHash, composer, modifierFactory)
            val contentFactory = o00000.OooO0oO_2.OooO00o_2.OooO0oO
            // The value from composer.OooOooO() is written only when composer.OooOOO0() is true or
            // composer.OooO0o() differs from it, so an unchanged value is not written again.
            if (composer.OooOOO0() || composer.OooO0o() != density0) {
                OooOo.OoooO0O_2.OooO0OO(density0, composer, density0, contentFactory)
            }
            val factoryContainer = o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4
            o0O0ooOO.OooOooo_2.OooOOO(modifier, composer, factoryContainer)

            // Inner column holding the header, the tabs and the page content
            val headerTitle = OooOooo.OooOOOO_2.OooO00o(
                OooOooo.OooO0O0_2.OooO0OO,
                OoooooO.OooO0O0_2.OooO00o_2.OooOOO0, composer, 0
            )
            val of0 = composer.OooOooO()
            val contentProvider = composer.OooOoO()
            val result2 = androidx.compose.ui.OooO0o0_2.OooO0OO(rowMod, composer)

            if (composer.OooOo0() == null) {
                o0000O0O.OooO0O0_2.OooOOo()
            }
            composer.OooOOo()
            if (composer.OooOOO0()) {
                composer.OooOo00(constructor)
            } else {
                composer.OooOoOO()
            }
            o0O0ooOO.OooOooo_2.OooOOO(headerTitle, composer, constructorFactory)
            o0O0ooOO.OooOooo_2.OooOOO(contentProvider, composer, modifierFactory)
            if (composer.OooOOO0() || composer.OooO0o() != of0) {
                OooOo.OoooO0O_2.OooO0OO(of0, composer, of0, contentFactory)
            }
            o0O0ooOO.OooOooo_2.OooOOO(result2, composer, factoryContainer)

            // Row with the welcome title
            val rowMod0 = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
                androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                    androidx.compose.foundation.layout.OooO0o_2.OooO0OO(rowMod, 1.0f), 22f, 0.0f, 2
                ),
                0.0f, 10f, 0.0f, 0.0f, 13
            )
            val textStyleConfig = OooOooo.o00ooo_2.OooO0O0(centerArrangement, OoooooO.OooO0O0_2.OooO00o_2.OooOO0O, composer, 0x36)
            val mergedTextStyle = composer.OooOooO()
            val innerTextMod = composer.OooOoO()
            val finalTextStyle = androidx.compose.ui.OooO0o0_2.OooO0OO(rowMod0, composer)

            if (composer.OooOo0() == null) {
                o0000O0O.OooO0O0_2.OooOOo()
            }
            composer.OooOOo()
            if (composer.OooOOO0()) {
                composer.OooOo00(constructor)
            } else {
                composer.OooOoOO()
            }
            o0O0ooOO.OooOooo_2.OooOOO(textStyleConfig, composer, constructorFactory)
            o0O0ooOO.OooOooo_2.OooOOO(innerTextMod, composer, modifierFactory)
            if (composer.OooOOO0() || composer.OooO0o() != mergedTextStyle) {
                OooOo.OoooO0O_2.OooO0OO(mergedTextStyle, composer, mergedTextStyle, contentFactory)
            }
            o0O0ooOO.OooOooo_2.OooOOO(finalTextStyle, composer, factoryContainer)

            // The style reads a value through composer.OooOO0o(o00O0OO_2.OooO00o_4). That value
            // must be an oo0o0O0_2, or the cast throws ClassCastException.
            o00O0O0o_2.OooO0O0(
                o0000O00_2.OooOOO(R.string.lg_welcome, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null,
                o0000.OooOooO_2.OooO00o(
                    (composer.OooOO0o(o00O0OO_2.OooO00o_4) as oo0o0O0_2).OooOO0, 0L,
                    o0ooOoO_2.OooOOo0(22), null, null, 0L, 0L, null, null, 16777213
                ),
                composer, 0, 0, 65534
            )
            // Closes the row node; it must come before the banner, which belongs in the inner
            // node.
            composer.Oooo00o()

            o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(rowMod, 30f), composer)
            // A new o0000o0O_2 is built from 2, dataStore and navigator every time this branch
            // runs; dataStore is used nowhere else.
            HeaderBanner(navigator, o0000o0O_2(2, dataStore, navigator), composer, 0)
            o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(rowMod, 20f), composer)
            val dynamicProvidableCompositionLocalMap = OooOoO.o00oO0o_2.OooO00o_4.OooO0O0(null)
            // LoginScreenContent is wrapped under the key -1358387143 and passed together with the
            // value built from null.
            o000oOoO.OooOo0O_2.OooO00o(
                dynamicProvidableCompositionLocalMap,
                OooooO0.OooO0OO_2.OooO0O0(
                    -1358387143,
                    LoginScreenContent(navigator, viewModel, onLogin, onLoginResult, onWelcome, onDisclaimer, onNavigate, onSubmit),
                    composer
                ),
                composer,
                56
            )
            // Closes the inner node, and the next call closes the outer one.
            composer.Oooo00o()
            composer.Oooo00o()
        }
        return Unit
    }
}
