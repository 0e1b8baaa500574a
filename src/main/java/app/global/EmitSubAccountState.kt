package app.global

suspend fun GlobalValue.emitSubAccount(subAccount: String) {
    val value = if (subAccount.isEmpty()) null else subAccount
    // The sub account is only kept when it differs from the main account
    this.subAccount = if (subAccount != this.sessionToken) value else null
    this.lastError.emit(value)
}

/** [emitSubAccount] as a coroutine body (`launch(block = EmitSubAccountState(code, globals))`). */
class EmitSubAccountState(private val subAccount: String, private val globals: GlobalValue) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = globals.emitSubAccount(subAccount)
}
