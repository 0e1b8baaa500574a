package app.session

import app.global.GlobalValue

/** The app-wide state the CFD ticket's banner collects (`instance.value`): the app update's notices. */
class ComposeStateHolder private constructor() {
    val value get() = GlobalValue.getInstance().appUpdates

    companion object {
        val instance = ComposeStateHolder()
    }
}
