/*
 * Forwards isDemo to UserSettings.demoState, suspending until emit returns.
 */
package app.countryinfo

suspend fun EmitIsDemoCoroutine(isDemo: Boolean) {
    UserSettings.demoState.emit(isDemo)
}
