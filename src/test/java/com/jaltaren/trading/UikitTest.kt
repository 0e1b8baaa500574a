package com.jaltaren.trading

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.block.ContentSurface
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.block.Text
import composable.ComposableLambdaFactory
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer
import theme.AppTheme
import theme.darkStyle
import theme.lightStyle

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UikitTest {
    private val server = TradingServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.close()

    @Test
    fun loweredSurfaceShowsTextRecomposesAndFollowsTheAppTheme() {
        // commit writes synchronously, so AppTheme reads 1 when it first composes and picks
        // darkStyle.
        val settings = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        settings.edit().putInt("app_theme", 1).commit()
        val label = mutableStateOf("EURUSD 1.0850")
        val themeChanges = mutableIntStateOf(0)
        var colors: SurfaceColors? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Editing the settings does not recompose anything. Bumping this key rebuilds
            // AppTheme, so it reads the setting again.
            key(themeChanges.intValue) {
                AppTheme {
                    colors = SurfaceColorKey.current
                    // as the lowered screens call it: Surface(color) { Text(label) }
                    val content = ComposableLambdaFactory.composableLambda(1, { c: Composer, _: Int ->
                        Text(label.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 0x1FFFE)
                    }, currentComposer)
                    // Calls the lowered entry point directly with the current composer; the
                    // trailing integers are passed through as they are.
                    ContentSurface.render(null, null, SurfaceColorKey.current.surface, 0L, 0f, 0f, null, content, currentComposer, 0, 0x79)
                }
            }
        }
        rule.onNodeWithText("EURUSD 1.0850").assertExists()
        // assertSame checks that AppTheme provides the very darkStyle object, not just an equal
        // one.
        assertSame(darkStyle, colors)

        // Only a state read inside the lambda recomposes the Text, which is why the label is a
        // mutableStateOf.
        label.value = "EURUSD 1.0862"
        rule.onNodeWithText("EURUSD 1.0862").assertExists()

        settings.edit().putInt("app_theme", 0).commit()
        themeChanges.intValue++
        rule.waitForIdle()
        assertSame(lightStyle, colors)
    }
}
