/*
 * Emits true into LanguageUtil.languageFlow from a suspending call.
 */
package app.coroutine

internal class LanguageChangeEmitTask {
    suspend fun invokeSuspend() {
        LanguageUtil.languageFlow.emit(true)
    }
}
