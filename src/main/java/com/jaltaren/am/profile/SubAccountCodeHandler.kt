package com.jaltaren.am.profile

import app.coroutine.ScopeHolder
import app.global.EmitSubAccountState
import app.global.GlobalValue
import app.summary.SummaryMgr
import kotlinx.coroutines.launch

/**
 * Обработчик выбора субаккаунта: запускает смену кода субаккаунта,
 * сбрасывает менеджер саммари и закрывает SubAccountActivity.
 *
 * @param activity экран выбора субаккаунта
 */
class SubAccountCodeHandler(private val activity: SubAccountActivity) : (String) -> Unit {

    override fun invoke(code: String) {

        // Получаем глобальные значения
        val globals = GlobalValue.instance

        // Запускаем корутину смены субаккаунта
        ScopeHolder.scope.launch(
            block = EmitSubAccountState(code, globals)
        )

        // Сбрасываем менеджер саммари
        SummaryMgr.holder.get().destroy()

        // Закрываем экран
        activity.finish()

    }

}
