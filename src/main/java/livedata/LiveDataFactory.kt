package livedata

import androidx.lifecycle.LiveData
import app.profile.ui.CheckVersionSuspendLambda

/** lifecycle's `liveData { }` builder, running a compiled suspend block. */
object LiveDataFactory {
    internal fun liveData(block: CheckVersionSuspendLambda): LiveData<Any?> = androidx.lifecycle.liveData { block(this) }
}
