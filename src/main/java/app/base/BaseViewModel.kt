package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    /*** ktx 方式 launch 并 try catch*/
    fun tryLaunch(
        block: (suspend CoroutineScope.() -> Unit)?,
        catchBlock: (suspend CoroutineScope.(Throwable) -> Unit)?,
    ): Job = viewModelScope.launch {
        try {
            block?.invoke(this)
        } catch (e: Exception) {
            catchBlock?.invoke(this, e)
        }
    }

    companion object {
        /** Whether the user reads the app in Chinese (the contract month without its spaces). */
        fun isFlagSet(): Boolean = app.coroutine.LanguageUtil.isChinese()
    }
}
