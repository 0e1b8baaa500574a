package app.alert.content

/** The alert form's recurring section: the frequency row's first (minus) button. */
interface HeaderClickAction : () -> Unit

/** The typed repeat frequency. */
interface FrequencyInputHandler : (String) -> Unit

/** The recurring switch. */
interface EnabledToggleHandler : (Boolean) -> Unit
