/*
 * Contract that builds a TextView from a BaseApplication, with V bounded by View.
 */
package ui.view;

import android.view.View;
import android.widget.TextView;
import app.base.BaseApplication;

public interface TextViewFactory<V extends View> {

    /** Creates the text view. */
    TextView createTextView(BaseApplication context);
}
