package app.text

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** An activity's compose content (androidx.activity's `setContent`) for a lowered composable lambda. */
object MarketDepthHolder {
    fun setContent(activity: ComponentActivity, content: ComposableLambda) = activity.setContent { content.invoke(currentComposer, 0) }

    /** The same for a composable lambda written as source. */
    fun setContent(activity: ComponentActivity, content: @Composable () -> Unit) = activity.setContent(content = content)
}
