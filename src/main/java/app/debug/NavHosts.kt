/*
 * Builds the debug navigation host and the scaffold for its Dev screen as restartable Compose
 * functions. showDevNavHost gets a controller from rememberImageLoader and gives NavigationScreen
 * a builder that registers five routes, each backed by a content class holding that controller.
 * The Dev route's DevNavGraph calls showScaffold, which puts a ScreenSurface holding onFinish and
 * a DebugScreenContent holding the navigation actions into Scaffold. Both functions follow one
 * pattern: open a restart group, work out per-argument change bits, skip when nothing changed, and
 * register a restart scope.
 */
package app.debug

import app.compose.joins.LoweredScaffold as Scaffold
import app.ui.dialog.NavigationScreen
import app.work.setup.rememberImageLoader
import app.compose.joins.ComposableLambda
import composable.ComposableLambdaFactory.composableLambda
import navgraph.composable
import androidx.navigation.NavGraphBuilder
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer

// NavHosts
fun showDevNavHost(
    onFinish: () -> Unit,
    onCopyToken: () -> Unit,
    composer: Composer,
    flags: Int
) {
    // The integer key identifies this group to the composer across recompositions.
    composer.startRestartGroup(-1293546980).also { comp2 ->
        var nextFlags: Int
        // Each argument owns a three-bit slot in flags. If the caller left onFinish's slot (mask
        // 14) empty, the composer is asked: 4 means changed, 2 means unchanged.
        nextFlags = if (flags and 14 != 0) flags
        else flags or (if (comp2.changed(onFinish)) 4 else 2)
        if (flags and 112 == 0) {
            // Same check for onCopyToken in the next slot (mask 112), giving 32 or 16.
            nextFlags = nextFlags or (if (comp2.changed(onCopyToken)) 32 else 16)
        }
        // Skip only when no argument changed and the composer allows skipping
        if (nextFlags and 91 != 18 || !comp2.skipping) {
            // Reached when recomposition is needed. For example, flags 0 with only onCopyToken
            // changed gives 2|32=34, and 34 and 91 is 2, not 18.
            val navController = rememberImageLoader(emptyArray(), comp2)
            // The same controller goes to NavigationScreen and to every route's content class, so
            // all of them act on one back stack.
            NavigationScreen(
                navController,
                "Dev",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                { builder: NavGraphBuilder ->
                    builder.composable(
                        "Dev",
                        ComposableLambda(
                            -1516113971,
                            DevNavGraph(onFinish, onCopyToken, navController),
                            true
                        )
                    )
                    builder.composable(
                        "Api",
                        ComposableLambda(
                            -619929034,
                            ApiScreen(navController),
                            true
                        )
                    )
                    builder.composable(
                        "HomePMP",
                        ComposableLambda(
                            -925563563,
                            HomePmpScreen(navController),
                            true
                        )
                    )
                    // These route strings match the ones NavigatePmpAction and NavigatePushAction
                    // pass to navigateTo, so renaming one means renaming the other.
                    builder.composable(
                        "PMP",
                        ComposableLambda(
                            -1231198092,
                            PmpScreen(navController),
                            true
                        )
                    )
                    builder.composable(
                        "Push",
                        ComposableLambda(
                            -1536832621,
                            PushScreen(navController),
                            true
                        )
                    )
                },
                comp2,
                56
            )
        } else {
            // Nothing changed and skipping is allowed, so the previous output of this group is
            // reused.
            comp2.skipToGroupEnd()
        }
    }.endRestartGroup()?.updateScope { composer2, _ ->
        showDevNavHost(
            onFinish,
            onCopyToken,
            composer2,
            updateChangedFlags(flags or 1)
        )
    }
}

/**
 * Six arguments fill six three-bit slots of flags. onFinish goes only to ScreenSurface; the four
 * actions and onCopyToken go to DebugScreenContent.
 */
fun showScaffold(
    onFinish: () -> Unit,
    openApi: OpenApiAction,
    openHomePmp: OpenHomePmpAction,
    navigatePmp: NavigatePmpAction,
    navigatePush: NavigatePushAction,
    onCopyToken: () -> Unit,
    composer: Composer,
    flags: Int
) {
    composer.startRestartGroup(2071631876).also { comp2 ->
        var nextFlags: Int
        // Same change-bit pattern as showDevNavHost, extended to slots masked by 14, 112, 896,
        // 7168, 57344 and 458752.
        nextFlags = if (flags and 14 != 0) flags
        else flags or (if (comp2.changed(onFinish)) 4 else 2)
        if (flags and 112 == 0) nextFlags = nextFlags or (if (comp2.changed(openApi)) 32 else 16)
        if (flags and 896 == 0) nextFlags =
            nextFlags or (if (comp2.changed(openHomePmp)) 256 else 128)
        if (flags and 7168 == 0) nextFlags =
            nextFlags or (if (comp2.changed(navigatePmp)) 2048 else 1024)
        if (flags and 57344 == 0) nextFlags =
            nextFlags or (if (comp2.changed(navigatePush)) 16384 else 8192)
        if (flags and 458752 == 0) nextFlags =
            nextFlags or (if (comp2.changed(onCopyToken)) 131072 else 65536)
        // Skip only when no argument changed and the composer allows skipping
        if (nextFlags and 374491 == 74898 && comp2.skipping) {
            // 74898 is the sum of every slot's unchanged bit (2+16+128+1024+8192+65536), so only
            // all six arguments unchanged leads here.
            comp2.skipToGroupEnd()
        } else {
            Scaffold(
                null,
                composableLambda(
                    -1745138232,
                    ScreenSurface(onFinish, 0),
                    comp2
                ),
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                composableLambda(
                    1656054611,
                    DebugScreenContent(
                        openApi,
                        openHomePmp,
                        navigatePmp,
                        navigatePush,
                        onCopyToken
                    ),
                    comp2
                ),
                comp2,
                805306416,
                509
            )
        }
    }.endRestartGroup()?.updateScope(
        DebugScreenScaffold(
            onFinish,
            openApi,
            openHomePmp,
            navigatePmp,
            navigatePush,
            onCopyToken,
            flags
        )
    )
}
