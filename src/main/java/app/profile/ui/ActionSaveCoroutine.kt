/*
 * Runs the save action for the notification settings screen. It starts from the view model's
 * current settings. When webEnabled is true, it combines them with the result of an
 * UpdateWebNotificationSettings request built from the selected mode. The resulting flow is
 * wrapped, in order, by calls given SaveStartAction, SaveCompletionAction and SaveResultMapper. It
 * is then collected by an ActionSaveCollector bound to this activity.
 */
package app.profile.ui

import app.profile.api.UpdateWebNotificationSettings
import com.jaltaren.am.profile.NotificationSetActivity

suspend fun NotificationSetActivity.actionSaveCoroutine() {
    val scope = this

    val settingsViewModel = scope.getNotificationViewModel()

    val settingsFlow: o0O0oooO.OooO0o_2<*> =
        if (settingsViewModel.webEnabled.value) {
            val currentSettings = settingsViewModel.currentSettings()
            // fullMode is checked first, so when both fullMode and aggregateMode are true the mode
            // sent is "F", not "A".
            val modeValue = if (settingsViewModel.fullMode.value) {
                "F"
            } else if (settingsViewModel.aggregateMode.value) {
                "A"
            } else {
                ""
            }

            val repository = settingsViewModel.repository
            val updateFlow =
                repository.execute(UpdateWebNotificationSettings(repository, modeValue, null))

            o0O0oooO.o000oOoO_2(
                currentSettings,
                ResultFlow(updateFlow),
                CombineResults(3, null)
            )
        } else {
            // With web notifications off, no update request is built and only the current settings
            // flow goes through the save chain.
            settingsViewModel.currentSettings()
        }

    val mapped = o0O0oooO.OooOOoo_2(
        SaveStartAction(settingsViewModel, null),
        settingsFlow
    )

    val filtered = o0O0oooO.OooOOo_2(
        mapped,
        SaveCompletionAction(settingsViewModel, null)
    )

    val touched = SaveResultMapper(settingsViewModel, null)

    OooO0OO.OooO0o_2.OooOo0o(
        o0O0oooO.OoooO0O_2(
            touched,
            filtered
        ),
        o0O0ooOO.Oooo_2.OooO0O0
    )
        .collect(ActionSaveCollector(scope))
}
