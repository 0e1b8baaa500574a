/*
 * Each call runs a new config-fetch worker on the global app context, passing true.
 */
package app.entityselect

import app.global.AppContext as AppContextHolder
import app.seed.FetchBasicConfigWorker

object SendReportAction : () -> Unit {
    override fun invoke() {
        FetchBasicConfigWorker(AppContextHolder.appContext, true).execute()
    }
}
