package param

/** The alert form's rows: a parameter button's click (the repeat unit's button, the form's own actions). */
interface ParamClickAction : () -> Unit
