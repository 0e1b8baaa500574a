/*
 * Styles a message view with white text on a rounded background. The fill color depends on whether
 * the dark theme is active, and the corners have a fixed 10dp radius.
 */
package app.coroutine

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import app.banner.isDarkTheme
import app.base.BaseApplication
import app.ui.MessageViewFactory

class RoundedBackgroundFactory : MessageViewFactory() {
    public override fun getTextColor(): Int {
        return Color.WHITE
    }

    override fun createBackground(context: BaseApplication): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        if (isDarkTheme()) {
            gradientDrawable.setColor(-11382190)
        } else {
            gradientDrawable.setColor(-870178270)
        }
        // Converts 10dp to pixels using the display density, so at density 2.0 the corner radius
        // is 20px.
        val applyDimension = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10.0f,
            context.getResources().getDisplayMetrics()
        )
        gradientDrawable.setCornerRadius(applyDimension)
        return gradientDrawable
    }
}
