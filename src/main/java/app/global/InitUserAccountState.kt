/*
 * Stores the account as sessionToken, with null for an empty string, then emits that value on
 * lastError.
 */
package app.global

suspend fun GlobalValue.initUserAccount(account: String) {
    this.sessionToken = if (account.isEmpty()) null else account
    this.lastError.emit(this.sessionToken)
}
