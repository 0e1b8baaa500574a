/*
 * Forwards each SaveState to the view model's priceStore through a suspending emit.
 */
package app.alert.ui

import alert.bean.SaveState

internal suspend fun PriceAlertViewModel.emitAlertState(it: SaveState) {
    priceStore.emit(it)
}
