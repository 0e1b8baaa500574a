// Stand-in for the Flutter embedding's Dart executor (io.flutter is not served here): only the entry
// point an engine is started at (bundle path and Dart function name).
package io.flutter.embedding.engine.dart;

public final class DartExecutor {
    public static final class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
