package strings

/** The app's string ids (first commit's `app.amend.TradeParamFields`) under the name the alert detail form imports. */
typealias AppStrings = app.amend.TradeParamFields
