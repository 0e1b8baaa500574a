package app.colors

import androidx.compose.ui.graphics.Color

/** Colour constants and the unboxed (`Long`) colour helpers the lowered code calls. */
object ColorValue {
    val white = Color.White
    val unspecifiedColor = Color.Unspecified
    val unset = Color.Unspecified
    /** The chart panel's ask/bid labels (`app.soltazo.PriceQuote`): the surrounding text colour. */
    val priceText = Color.Unspecified
    /** The amend summary's unchanged values (`renderPriceRow`): the surrounding text colour. */
    val textColor = Color.Unspecified
    /** The columns screen's dragged row's shadow in the dark theme ([palette.DarkColors]). */
    val darkShadow get() = palette.DarkColors.shadow
    /** The trade-quote rows' icons: unspecified, unboxed (the icon's own colours), and a colour unboxed. */
    val Unspecified: Long = Color.Unspecified.value.toLong()
    val iconTint: Long = Unspecified
    operator fun invoke(color: Color): Long = color.value.toLong()

    @JvmStatic
    fun colorEquals(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun colorToString(value: Long): String = Color(value.toULong()).toString()

    /** The colour with the given alpha, unboxed. */
    @JvmStatic
    fun withAlpha(alpha: Float, value: Long): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
}

/** `Color(long)`, unboxed. */
fun colorFromLong(value: Long): Long = Color(value).value.toLong()

/** The light theme's colours the columns screen's dragged row reads: its shadow ([palette.LightColors]). */
object ColorValueDefault {
    val lightShadow get() = palette.LightColors.shadow
}
