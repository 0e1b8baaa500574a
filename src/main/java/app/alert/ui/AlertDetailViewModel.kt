package app.alert.ui

/**
 * The alert detail form's model (app.alert.content.AlertDetailContent, LabelContent): the alert form's model, whose
 * references name the same members (`action...Select(IRadioButton)`); its other names are in `AlertDetailJoins.kt`.
 */
typealias AlertDetailViewModel = PriceAlertViewModel
