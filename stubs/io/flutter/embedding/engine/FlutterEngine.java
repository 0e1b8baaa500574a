// Stand-in for the Flutter embedding's engine (io.flutter is not served here; the Dart pages are not
// part of this app): runs no Dart, keeps the entry point and the route it was started at, and its
// plugins.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor.DartEntrypoint entrypoint;
    private final String initialRoute;
    private final PluginRegistry plugins = new PluginRegistry(this);

    /**
     * Not public, unlike Flutter's constructors, which take a Context.
     */
    FlutterEngine(Context context, DartExecutor.DartEntrypoint entrypoint, String initialRoute) {
        this.context = context;
        this.entrypoint = entrypoint;
        this.initialRoute = initialRoute;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Stand-in only: the entry point and route the engine was started at. */
    public DartExecutor.DartEntrypoint getDartEntrypoint() {
        return entrypoint;
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    public void destroy() {
        plugins.removeAll();
    }
}
