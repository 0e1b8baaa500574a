package com.jaltaren.am.profile

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import app.appearance.ThemeState
import app.base.BaseComponent
import app.compose.window.setSystemBarColor
import app.global.AppContext as AppContextHolder
import app.countryinfo.AppSettings
import app.theme.NightModeHelper
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import theme.ChartStyles
import theme.colorSchemeOf
import app.compose.joins.TextDefaults

/**
 * Это activity используется для изменения темы в приложении.
 * Существует три режима:
 * 0 — светлая тема
 * 1 — тёмная тема
 * 2 — следование теме системы
 */
class ThemeSetActivity : BaseComponent() {

    // Задаём цвет статус бара: белый
    val lightThemeColor = Color(0xFFFFFFFF)

    // Задаём цвет статус бара: тёмно серый
    val darkThemeColor = Color(0xFF13141A)

    // Переменная для хранения текущего режима темы
    val themeMode = mutableIntStateOf(
        AppSettings.instance.appSettings2.getInt(
            "app_theme",
            2
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Системная кнопка "Назад" сохраняет выбранную тему и закрывает экран
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                saveThemeAndFinish(this@ThemeSetActivity)
            }
        })

        // Создание Compose-иерархии.
        setContent {

            // Контроллер системных панелей текущего окна.
            val systemUiController = rememberSystemUiController()

            // Задаём цветовую схему для текущей темы
            val colorScheme = when (themeMode.intValue) {

                1 -> {
                    // Задаём цвет статус бара для режима: ТЁМНАЯ ТЕМА
                    systemUiController.setSystemBarColor(darkThemeColor)
                    ChartStyles.darkStyle
                }

                2 -> {
                    // Режим системы: проверяем, включён ли ночной режим
                    val isNight = (AppContextHolder.getContext().resources.configuration.uiMode and
                            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    if (isNight) {

                        // Задаём цвет статус бара для режима: ТЁМНАЯ ТЕМА
                        systemUiController.setSystemBarColor(darkThemeColor)
                        ChartStyles.darkStyle
                    } else {

                        // Задаём цвет статус бара для режима: СВЕТЛАЯ ТЕМА
                        systemUiController.setSystemBarColor(lightThemeColor)
                        ChartStyles.lightStyle
                    }
                }

                else -> {
                    // Задаём цвет статус бара для режима: СВЕТЛАЯ ТЕМА
                    systemUiController.setSystemBarColor(lightThemeColor)
                    ChartStyles.lightStyle
                }
            }

            // Применяет выбранную цветовую схему к контенту экрана.
            MaterialTheme(
                colorScheme = colorSchemeOf(colorScheme),
                typography = TextDefaults.typography,
                content = { ThemeSetContent(this@ThemeSetActivity)(androidx.compose.runtime.currentComposer, 0) }
            )
        }
    }

    companion object {

        /**
         * @param activity ThemeSetActivity
         * Эта функция сохраняет выбранный режим темы, переключает ночной режим и закрывает Activity.
         */
        @JvmStatic
        fun saveThemeAndFinish(activity: ThemeSetActivity) {

            // Берём значение режима
            val newMode = activity.themeMode.intValue

            // Получаем SharedPreferences
            val settings = AppSettings.instance.appSettings2

            // Сохраняем выбранную тему
            val editor = settings.edit()

            // Сохраняем выбранный режим
            editor.putInt("app_theme", newMode)

            // Сохраняем данные
            editor.apply()

            // Переключаем режим темы приложения
            ThemeState.mode.intValue = newMode

            // Применяем ночной режим Android
            NightModeHelper.applyNightMode(
                if (newMode == 0)
                    androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
                else if (newMode == 1)
                    androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
                else
                    androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )

            // Закрываем Activity
            activity.finish()
        }
    }
}
