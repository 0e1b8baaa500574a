package theme

/** The chart panel's colours: the sell side's text is the sell red; the float button's edge arrow is the primary green. */
object AppColors {
    val sellText get() = ColorScheme.sellColor
    val arrowTint get() = ColorScheme.primaryColor
}

/** The split button's buy (start) and sell (end) sides. */
val PrimaryButtonColor get() = ColorScheme.primaryColor
@androidx.compose.runtime.Composable
fun secondaryButtonColor() = ColorScheme.sellColor
