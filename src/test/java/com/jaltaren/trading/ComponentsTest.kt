package com.jaltaren.trading

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.block.Text
import app.ui.dialog.ClickableButton
import app.ui.dialog.TopBar
import composable.ComposableLambdaFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ComponentsTest {
    /**
     * Started as the test instance is made, before the lazily loaded app is created.
     */
    private val server = TradingServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.close()

    @Test
    fun topBarShowsItsTitleAndItsThrottledButtonTakesOneClickPerInterval() {
        var saves = 0
        // A bare activity hosts the composables, so no app screen or navigation is involved.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme {
                // as the lowered screens call it: TopBar(title, null, rightAction) with the other parameters defaulted
                val title = ComposableLambdaFactory.composableLambda(1, { c: Composer, _: Int ->
                    Text("Orders", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 0x1FFFE)
                }, currentComposer)
                // A 60 s throttle window, so a second click right after the first must be dropped.
                val save: @Composable () -> Unit = {
                    ClickableButton({ saves++ }, Modifier, throttled = true, throttleMillis = 60_000L) { Text("Save") }
                }
                // The cast hands the plain lambda to TopBar's lowered signature, which takes
                // (Composer, Int).
                @Suppress("UNCHECKED_CAST")
                TopBar(title, null, save as (Composer, Int) -> Unit, null, 0L, 0L, 0L, 0L, 0f, 0f, currentComposer, 390, 1018)
            }
        }
        rule.onNodeWithText("Orders").assertExists()
        // Two clicks back to back, well inside the 60 000 ms window.
        rule.onNodeWithText("Save").performClick().performClick()
        rule.waitForIdle()
        // Only the first click reached the action.
        assertEquals(1, saves)
    }
}
