// Stand-in for the Flutter embedding's loader (io.flutter is not served here): names the path of
// the Dart bundle, which this app does not ship.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    public String findAppBundlePath() {
        // A fixed path that needs no startInitialization first, unlike Flutter's loader.
        return "flutter_assets";
    }
}
