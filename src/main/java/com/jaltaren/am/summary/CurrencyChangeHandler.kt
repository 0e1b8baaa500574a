package com.jaltaren.am.summary

import app.countryinfo.AppSettings
import app.summary.ui.AmendOrderViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import summary.bean.ExchangeRateBean

/**
 * Обработчик смены валюты отображения на саммари-экране.
 * `CurrencyChangeHandler` обрабатывает выбор пользователем другой валюты отображения.
 * После смены валюты данные по экрану пересчитываются, а выбор сохраняется в настройках.
 *
 * @param viewModel AmendOrderViewModel
 */
class CurrencyChangeHandler(private val viewModel: AmendOrderViewModel) : (ExchangeRateBean) -> Unit {

    override fun invoke(bean: ExchangeRateBean) {
        // Текущая валюта, которая используется в интерфейсе
        val oldCode = viewModel.currency.value

        // Код новой выбранной валюты
        val newCode = bean.baseCurrencyCode

        // Если старый и новый код совпадают — ничего не делаем (чтобы не перезаписывать одинаковые значения)
        if (newCode == oldCode) {
            return
        }

        // Получаем текущий объект модели (данные таблицы и счёт)
        val model = viewModel.repository.getModel()

        // Назначаем новую валюту в модель
        model.setBaseCurrency(newCode)

        // Курс обратный
        val inverseRate = BigDecimal.ONE.divide(bean.conversionRate, 15, RoundingMode.DOWN)

        // Сохраняем этот обратный курс
        model.setExchangeRate(inverseRate)

        // Пересчитываем все суммы и значения в соответствии с текущим курсом
        viewModel.repository.formatTotals()

        // Планируем обновление с задержкой 500 мс
        viewModel.repository.scheduleMessage(1, 500L)

        // Обновляем значение текущей валюты в UI (compose переключит на обновлённую валюту)
        viewModel.currency.value = newCode

        // Сохраняем выбор валюты пользователя в настройки приложения
        val selectedCode = viewModel.currency.value
        val settings = AppSettings.instance.appSettings2
        val editor = settings.edit()

        if (selectedCode == null) {

            editor.remove("selected_currency")

        } else {

            editor.putString("selected_currency", selectedCode)

        }

        editor.apply()

    }

}
