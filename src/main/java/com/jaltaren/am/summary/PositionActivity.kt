package com.jaltaren.am.summary

import android.os.Bundle
import app.base.BaseActivity
import app.entityselect.Ids
import app.entityselect.LayoutIds

/**
 * Activity-контейнер для экрана **Summary**: показывает `SummaryFragment`,
 * открытый с домашнего экрана.
 */
class PositionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first so the Ids.container view exists when the fragment
        // attaches.
        setContentView(LayoutIds.view_fragment_container)

        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()

        // Сохраняем информацию: вызов идёт из домашнего окна
        val args = Bundle().apply {
            putBoolean("is_from_home", true)
        }

        // Подключаем SummaryFragment, передаём параметры во фрагмент
        if (savedInstanceState == null) {
            // Only on first creation: after recreation the fragment manager restores
            // SummaryFragment itself, so adding it again would stack a second copy.
            transaction.add(Ids.container, SummaryFragment().apply {
                arguments = args
            })
        }

        // Транзакция:
        transaction.commit()
    }

}
