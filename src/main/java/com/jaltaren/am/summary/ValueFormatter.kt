package com.jaltaren.am.summary

import app.global.GlobalValue
import app.summary.SummaryMgr
import app.summary.ui.AmendOrderViewModel
import app.util.NumberFormatUtils
import java.math.BigDecimal
import summary.bean.OpItem
import summary.bean.OpenPositionInstrumentBean

/**
 * Класс **ValueFormatter** используется для форматирования стоимостных значений позиций перед отображением на экране.
 *
 * ### Логика:
 * - Если пользователь не авторизован, возвращаем пустую строку.
 * - Если позиция не относится к фьючерсам или опционам – пустая строка.
 * - Для фьючерсов/опционов:
 *    - Умножаем своп на количество позиции с обратным знаком,
 *    - Нулевое значение выводим как "0",
 *    - Иначе при наличии данных инструмента конвертируем сумму и форматируем с двумя знаками после запятой.
 *
 * @param viewModel AmendOrderViewModel
 */
class ValueFormatter(private val viewModel: AmendOrderViewModel):  (OpItem) -> String {

    override fun invoke(bean: OpItem): String {

        var result = ""

        val globals = GlobalValue.instance
        if (globals.isLoggedIn && bean.isFutureOrOption()) {

            val zero = BigDecimal.ZERO
            val minusOne = BigDecimal.ZERO.subtract(BigDecimal.ONE)

            var value = bean.openQty.multiply(minusOne)
            value = bean.swap.multiply(value)

            if (value.compareTo(zero) == 0) {

                result = "0"

            } else {
                val instrument = bean.instrumentCode
                var instrumentBean: OpenPositionInstrumentBean? = null
                if (SummaryMgr.isEnabled) {
                    val model = viewModel.repository.getModel()
                    instrumentBean = model.instrumentsById[instrument]
                }
                instrumentBean?.let {
                    value = viewModel.repository.getModel().convertAmount(value, it, null)
                }
                result = NumberFormatUtils.formatFixed(value, 2, false, 12)
            }

        }

        return result

    }

}
