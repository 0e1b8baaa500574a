/*
 * Builds the message TextView with the android.R.id.message id: centered 14 sp text, relative
 * padding, wrap-content size and a raised z position. Its colour and background come from
 * getTextColor and createBackground.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ui.view.TextViewFactory;

import app.base.BaseApplication;

public class MessageViewFactory implements TextViewFactory<View> {
    @Override
    public final TextView createTextView(BaseApplication app) {
        TextView textView = new TextView(app);
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getTextColor());
        // Converts 14 sp to pixels with the display metrics, then sets the size in px units so
        // font scaling is applied only once.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, app.getResources().getDisplayMetrics()));
        // Padding is 24 dp start and end and 16 dp top and bottom, truncated to pixels; at density
        // 2.0 that is 48 and 32 px.
        int hor = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, app.getResources().getDisplayMetrics());
        int ver = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, app.getResources().getDisplayMetrics());
        textView.setPaddingRelative(hor, ver, hor, ver);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        GradientDrawable background = createBackground(app);
        textView.setBackground(background);
        // Sets the z position to 3 dp in pixels, which lifts the view above its siblings for
        // drawing order and shadow.
        textView.setZ(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F,
                app.getResources().getDisplayMetrics()));
        return textView;
    }


    public GradientDrawable createBackground(BaseApplication app) {
        throw null;
    }

    public int getTextColor() {
        throw null;
    }
}
