// Stand-in for the Flutter embedding's activity (io.flutter is not served here; the Dart pages are
// not part of this app): on create it takes the engine the subclass provides for the intent's
// route (extra "route", "/" if none), lets the subclass configure it and shows an empty FlutterView.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        setContentView(new FlutterView(this));
    }

    @Override
    protected void onDestroy() {
        if (getIntent().getBooleanExtra("destroy_engine_with_activity", false)) {
            flutterEngine.destroy();
        }
        super.onDestroy();
    }

    public String getInitialRoute() {
        String route = getIntent().getStringExtra("route");
        return route != null ? route : "/";
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
