/*
 * Logs the lifecycle transitions of whatever owner it observes. On create it runs a basic-config
 * fetch, and on each start it runs a token check only while the user is logged in.
 */
package app.announcement

import app.global.AppContext.appContext
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.global.GlobalValue
import app.logging2.Logger2
import app.seed.FetchBasicConfigWorker
import app.worker.continuation.TokenCheckWorker

class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        Logger2.info("==> App Create")
        FetchBasicConfigWorker(appContext, true).execute()
    }
    override fun onStop(owner: LifecycleOwner) {
        Logger2.info("==> App Stop")
    }

    override fun onStart(owner: LifecycleOwner) {
        Logger2.info("==> App Start")
        // The login flag is read on every start, so the token check follows the session state at
        // that moment.
        if (!GlobalValue.instance.isLoggedIn){
            Logger2.info("No need start TokenCheckWorker when logout")
        }else{
            TokenCheckWorker(appContext).execute()
        }
    }
}
