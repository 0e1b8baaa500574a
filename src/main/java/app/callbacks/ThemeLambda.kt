package app.callbacks

import app.login.LoginViewModel

/** The login page's account field (kind 2): the text typed goes to the live or the demo account of [target]. */
class ThemeLambda(private val target: Any?, private val kind: Int) : (String, Boolean) -> Unit {
    override fun invoke(text: String, demo: Boolean) {
        val viewModel = target as LoginViewModel
        if (demo) viewModel.secondaryAccountFlow.value = text else viewModel.userNameFlow.value = text
    }
}
