package app.compose.joins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** `ComposableLambda(key, block, tracked)`: the lowered singletons' composable lambdas. */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

/** Lowered `isDarkTheme()`. */
fun isDarkTheme(@Suppress("UNUSED_PARAMETER") composer: Composer): Boolean = app.banner.isDarkTheme()

/** The app's default text styles under the name the lowered code reads them by. */
object TextDefaults {
    val defaultTextStyle get() = theme.defaultTextStyle
    /** Material's text styles for a page themed on its own (the theme page). */
    val typography get() = androidx.compose.material3.Typography()
}

/** Lowered theme provider: [colors] and [typography] provided to [content] (the shapes are the theme's own). */
object SpacerLayouts {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun applyTheme(
        colors: app.block.SurfaceColors, shapes: Any?, typography: app.block.ThemeScheme,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        androidx.compose.runtime.CompositionLocalProvider(
            app.block.SurfaceColorKey.local provides colors,
            app.block.ThemeLocals.typography provides typography,
        ) { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
    }
}

/** `TopBar(title, leftIcon, rightIcon)`: the app's top bar with a lowered title slot. */
@Composable
fun TopBar(title: Function2<*, *, *>, leftIcon: @Composable () -> Unit, rightIcon: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    app.ui.dialog.TopBar(
        title = { (title as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) },
        navigationIcon = leftIcon,
        actions = { rightIcon() },
    )
}

/**
 * Lowered `TopBar(title, modifier, navigationIcon, actions, containerColor, titleColor, leftIconColor, rightIconColor,
 * height, underlineWidth)`: [actions] takes the row scope; a set bit of [mask] means that parameter takes its default.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TopBar(
    title: Function2<*, *, *>?, modifier: androidx.compose.ui.Modifier?, navigationIcon: Function2<*, *, *>?,
    actions: androidx.compose.runtime.internal.ComposableLambda?, containerColor: Long, titleColor: Long, leftIconColor: Long,
    rightIconColor: Long, height: Float, underlineWidth: Float, composer: Composer, changed: Int, mask: Int,
) = composer.content {
    app.ui.dialog.TopBar(
        title = { (title as ((Composer, Int) -> Unit)?)?.invoke(androidx.compose.runtime.currentComposer, 0) },
        modifier = modifier ?: androidx.compose.ui.Modifier,
        navigationIcon = { (navigationIcon as ((Composer, Int) -> Unit)?)?.invoke(androidx.compose.runtime.currentComposer, 0) },
        actions = { actions?.invoke(this, androidx.compose.runtime.currentComposer, 0) },
    )
}
