// Stand-in for the Flutter embedding's engine group (io.flutter is not served here): starts engines
// at an entry point and route; the stand-in engines run no Dart.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context, String[] dartVmArgs) {
    }

    public FlutterEngine createAndRunEngine(Options options) {
        return new FlutterEngine(options.context, options.entrypoint, options.initialRoute);
    }

    public static class Options {
        private final Context context;
        private DartExecutor.DartEntrypoint entrypoint;
        private String initialRoute;

        public Options(Context context) {
            this.context = context;
        }

        public Options setDartEntrypoint(DartExecutor.DartEntrypoint entrypoint) {
            this.entrypoint = entrypoint;
            return this;
        }

        public Options setInitialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }
    }
}
