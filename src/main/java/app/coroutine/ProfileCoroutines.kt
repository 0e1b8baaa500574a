package app.coroutine

import android.content.Intent
import app.global.AppContext
import com.jaltaren.trading.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch as launchBlock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** `launch(context, start, block)` as the compiled callers write it: null context and start are the defaults. */
fun CoroutineScope.launch(context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit): Job =
    launchBlock(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

/**
 * Starts the main page anew on tab [tab] once the cached data was dropped (the language changed), so that every
 * page is built again in the new language.
 */
class ResetCoroutine(private val tab: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        val context = AppContext.get()
        context.startActivity(Intent(context, MainActivity::class.java).putExtra("tab", tab)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
