package app.profile.ui

/** The About page's rows' parts (SettingsLambdas' texts). */
internal object AboutComposables {
    val versionHeadline get() = SettingsLambdas.versionUpdateLambda
    val versionLeading get() = SettingsLambdas.spacerLambda
}

/** The terms page's title. */
internal object AboutUsComposables {
    val termsTitle get() = SettingsLambdas.termsAndConditionsLambda
}
