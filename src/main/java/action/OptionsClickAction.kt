package action

/** The alert form's frequency row: its second (plus) button's click. */
interface OptionsClickAction : () -> Unit
