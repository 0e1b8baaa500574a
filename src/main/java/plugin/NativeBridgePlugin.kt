package plugin

import io.flutter.embedding.engine.plugins.FlutterPlugin

/** The native side of the Flutter pages' bridge, added once to each engine; the Dart pages are not part of this app. */
class NativeBridgePlugin : FlutterPlugin
