/*
 * For a logged-in user, asks whether any announcement is unread and pushes the answer into
 * GlobalValue through emitHasUnreadAnno.
 */
package com.jaltaren.am.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.global.GlobalValue
import app.global.emitHasUnreadAnno
import app.home.api.AnnouncementRepo

/** Asks the server whether an announcement is unread; the home tab's dot follows (MainActivity's BottomBarToggleCollector). */
class HasUnreadAnnouncementWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        if (!GlobalValue.getInstance().isLoggedIn()) return Result.success()
        val repo = AnnouncementRepo()
        // The query runs inside the repository's take call, which returns an answer carrying
        // isSuccess and data.
        val answer = repo.take { repo.hasUnreadAnnouncement() }
        if (!answer.isSuccess) return Result.failure()
        // Only data equal to true counts as unread; null and false both emit false.
        GlobalValue.getInstance().emitHasUnreadAnno(answer.data == true)
        return Result.success()
    }
}
