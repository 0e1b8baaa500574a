package com.jaltaren.am.profile

// The notification page's callbacks under the names its screen (app.work.setup.ProfileContent) gives them.

/** Back. */
typealias BackClickCallback = () -> Unit
/** Save. */
typealias ReloadClickCallback = () -> Unit
/** Order notifications: the aggregated (filled orders) mode chosen. */
typealias LoadingContent = () -> Unit
/** Order notifications: the full (every order state) mode chosen. */
typealias SuccessContent = () -> Unit
/** Order notifications on or off. */
typealias ErrorContent = (Boolean) -> Unit
/** Announcement notifications on or off. */
typealias LoginPromptContent = (Boolean) -> Unit
/** Price alert notifications on or off. */
typealias ProfileDetailsContent = (Boolean) -> Unit

// The same under the names the first commit's lowered rows cast them to (SettingsRowLambda, ToggleRowLambda); which row is
// which is read from the page's order (announcements, then price alerts; aggregated, then full).
typealias FirstSwitchChange = LoginPromptContent
typealias SecondSwitchChange = ProfileDetailsContent
typealias FirstModeSelect = LoadingContent
typealias SecondModeSelect = SuccessContent
/** The order notifications' header switch (SwitchHeaderLambda). */
typealias HeaderSwitchChange = ErrorContent
