// Stand-in for the Flutter embedding's view (io.flutter is not served here): an empty view where the
// Dart pages, not part of this app, would draw.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {
    public FlutterView(Context context) {
        super(context);
    }
}
