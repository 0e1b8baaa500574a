package host

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/** Shows [content] as the activity's compose content. */
fun setComposeContent(activity: ComponentActivity, content: @Composable () -> Unit) = activity.setContent(content = content)
