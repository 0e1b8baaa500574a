/*
 * A shared zero-arity action: each call builds a new FetchBasicConfigWorker on the global context
 * and runs execute.
 */
package app.ui.layout

import app.seed.FetchBasicConfigWorker
import app.global.AppContext as AppGlobals
import kotlin.jvm.internal.Lambda

class StartupAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
        FetchBasicConfigWorker(AppGlobals.get(), true).execute() // its task gets the basic settings
    }

    companion object {
        @JvmField
        val instance: StartupAction = StartupAction(0)
    }
}
