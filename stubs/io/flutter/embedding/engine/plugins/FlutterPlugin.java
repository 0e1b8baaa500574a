// Stand-in for the Flutter embedding's plugin interface (io.flutter is not served here): a plugin is
// told when it is added to an engine and when it leaves it.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterPlugin {
    default void onAttachedToEngine(FlutterEngine engine) {
    }

    default void onDetachedFromEngine(FlutterEngine engine) {
    }
}
