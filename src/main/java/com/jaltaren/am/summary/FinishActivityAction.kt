package com.jaltaren.am.summary

/**
 * Действие для завершения Activity, прикреплённой к фрагменту `SummaryFragment`.
 *
 * @param fragment ссылка на `SummaryFragment`, через которую получаем доступ к Activity.
 */
class FinishActivityAction(val fragment: SummaryFragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.finish()
    }

}
