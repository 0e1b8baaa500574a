package app.text

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** An activity's compose content (androidx.activity's `setContent`) for a lowered composable lambda. */
object MarketDepthHolder {
    fun setContent(activity: ComponentActivity, content: ComposableLambda) = activity.setContent { content.invoke(currentComposer, 0) }
}
