package app.ui.layout

import app.seed.FetchBasicConfigWorker
import app.support.AppGlobals
import kotlin.jvm.internal.Lambda

class StartupAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
        FetchBasicConfigWorker(AppGlobals.current(), true).getBasicSettings()
    }

    companion object {
        @JvmField
        val instance: StartupAction = StartupAction(0)
    }
}
