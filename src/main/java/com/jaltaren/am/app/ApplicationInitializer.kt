/*
 * Sets up process-wide services when androidx.startup creates this initializer. It installs the
 * logger delegate, keeps the application context and prepares background work with a default
 * WorkManager configuration. It then registers the process lifecycle observer and the activity
 * tracker.
 */
package com.jaltaren.am.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.announcement.AppLifecycleObserver
import app.global.ActivityTracker
import app.global.AppContext
import app.logging2.DefaultLogger
import app.logging2.Logger2
import app.work.setup.WorkSetup
import androidx.startup.Initializer as ComponentInitializer

class ApplicationInitializer : ComponentInitializer<Unit> {

    override fun create(context: Context) {
        Logger2.delegate = DefaultLogger()

        // Only the first context is kept, and a context already set elsewhere is never replaced.
        // The application context lives as long as the process.
        if (AppContext.context == null) {
            AppContext.context = context.applicationContext
        }

        val configuration = Configuration.Builder().build()
        WorkSetup.initialize(context, configuration)

        val appLifecycleObserver = AppLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(ActivityTracker.getInstance())
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out ComponentInitializer<*>>> = ArrayList()
}
