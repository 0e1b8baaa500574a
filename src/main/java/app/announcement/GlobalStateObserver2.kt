package app.announcement

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.global.AppContext as AppContextHolder
import app.logging2.Logger2
import app.push.PushChannels
import com.jaltaren.am.worker.HasUnreadAnnouncementWorker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope

class GlobalStateObserver2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    // Enqueues a HasUnreadAnnouncementWorker run for every emitted value.
    object WorkerEnqueuer : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            val request = OneTimeWorkRequestBuilder<HasUnreadAnnouncementWorker>().build()
            WorkManager.getInstance(AppContextHolder.getContext()).enqueue(request)
        }
    }

    suspend fun invokeSuspend() {
        PushChannels.announcementChannel
            .onEach { _: Unit -> Logger2.log("announcementFlow: received") }
            .collect(DelegatingCollector(WorkerEnqueuer))
    }
}
