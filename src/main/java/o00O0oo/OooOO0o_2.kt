package o00O0oo

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

/** WorkManager's OneTimeWorkRequest under its obfuscated name, and the obfuscated members of it and WorkManager. */
typealias OooOO0o_2 = OneTimeWorkRequest

fun OneTimeWorkRequest.Companion.OooO00o_2(workerClass: Class<out ListenableWorker>) = OneTimeWorkRequest.Builder(workerClass)
fun OneTimeWorkRequest.Builder.OooO00o(): OneTimeWorkRequest = build()
fun WorkManager.Companion.OooO0OO(context: Context): WorkManager = WorkManager.getInstance(context)
fun WorkManager.OooO0O0(request: WorkRequest) = enqueue(request)
