package app.entityselect

import app.core.AppContextHolder
import app.seed.FetchBasicConfigWorker

object SendReportAction : () -> Unit {
    override fun invoke() {
        FetchBasicConfigWorker(AppContextHolder.appContext, true).execute()
    }
}
