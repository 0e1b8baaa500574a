package app.profile.ui

import androidx.lifecycle.LiveDataScope
import app.network.ClientRepo
import com.jaltaren.am.profile.AboutUsActivity

/**
 * Body of the live data block started by the activity's version check:
 * asks the repository for the version info and emits the result.
 */
internal class CheckVersionSuspendLambda(private val activity: AboutUsActivity) {
    constructor(activity: AboutUsActivity, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(activity)

    internal suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        val repo = activity.stateHolder.value as ClientRepo
        val result = repo.checkUpdate()
        scope.emit(result)
    }
}
