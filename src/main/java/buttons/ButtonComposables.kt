package buttons

/** The lowered icon buttons (`labeledButton`) under the name the trade's date row imports. */
typealias ButtonComposables = app.ui.dialog.ButtonsKt
