package plugin

import io.flutter.embedding.engine.FlutterEngineGroup

/** The one Flutter engine group the app's Flutter screens share. */
object EngineGroupHolder {
    var engineGroup: FlutterEngineGroup? = null
}
