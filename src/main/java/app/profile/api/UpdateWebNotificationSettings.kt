package app.profile.api

import app.profile.ui.UpdateSettingsContinuation

/** UpdateWebNotificationSettings with the order notifications' mode ("F" full, "A" aggregated), as the save calls it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UpdateWebNotificationSettings(repo: ProfileRepo, mode: String, continuation: Any?) =
    UpdateSettingsContinuation(repo) { updateWebNotificationSettings(mode) }
