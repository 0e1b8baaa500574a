/*
 * Hosts a Flutter screen whose engine is spawned from a single FlutterEngineGroup kept in
 * EngineGroupHolder and created lazily on first use. Each engine runs the "nova" Dart entrypoint
 * of the app bundle at this activity's initial route. configureFlutterEngine then attaches
 * NativeBridgePlugin at most once per engine before calling the base implementation.
 */
package com.jaltaren.flutter

import android.content.Context
import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import app.logging2.Logger2
import plugin.EngineGroupHolder
import plugin.NativeBridgePlugin

class NovaFlutterActivity : FlutterActivity() {

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        val route = initialRoute
        // One engine group is shared by every instance of this screen
        var engineGroup = EngineGroupHolder.engineGroup
        if (engineGroup == null) {
            // The application context is used because the group outlives this activity and is
            // reused by later instances.
            engineGroup = FlutterEngineGroup(context.applicationContext, null)
            EngineGroupHolder.engineGroup = engineGroup
        }
        val options = FlutterEngineGroup.Options(context)
        options.setDartEntrypoint(
            DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                "nova",
            )
        )
        options.setInitialRoute(route)
        // Engines created from the same group share its resources, so opening the screen again is
        // cheaper than starting a standalone engine.
        return engineGroup.createAndRunEngine(options)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        Logger2.d("NovaFlutter, configureFlutterEngine: $flutterEngine")
        with(flutterEngine.plugins) {
            // The has check keeps a repeated configure call on the same engine from registering
            // the bridge twice.
            if (!has(NativeBridgePlugin::class.java)) {
                add(NativeBridgePlugin())
            }
        }
        super.configureFlutterEngine(flutterEngine)
    }

}
