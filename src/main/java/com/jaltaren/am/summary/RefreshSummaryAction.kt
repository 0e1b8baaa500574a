package com.jaltaren.am.summary

/**
 * Действие обновления данных саммари-экрана.
 *
 * Функция отправляет команду во ViewModel (`AmendOrderViewModel`)
 *
 * @property fragment фрагмент, вызвавший обновление
 */
class RefreshSummaryAction(val fragment: SummaryFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.refreshOrders()
    }

}
