/*
 * Bootstraps WorkManager by building its Room database, executor wrapper, constraint trackers,
 * processor and two schedulers, then installing the resulting WorkManagerImpl. It also holds
 * unrelated helpers for text layout, pager direction, navigation controllers, character and
 * duration math, LiveData and a profile screen. The Suppress annotation lets the code use library
 * members that Kotlin would otherwise reject as inaccessible. WorkSetup.initialize drives
 * createWorkManagerImpl, and rememberSavedNavController uses buildImageLoader both for a fresh
 * controller and for one restored from a Bundle.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.work.setup

import android.content.Context
import android.os.Bundle
import android.text.Layout
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.R
import androidx.work.impl.CleanupCallback
import androidx.work.impl.Migration_11_12
import androidx.work.impl.Migration_12_13
import androidx.work.impl.Migration_15_16
import androidx.work.impl.Migration_16_17
import androidx.work.impl.Migration_1_2
import androidx.work.impl.Migration_3_4
import androidx.work.impl.Migration_4_5
import androidx.work.impl.Migration_6_7
import androidx.work.impl.Migration_7_8
import androidx.work.impl.Migration_8_9
import androidx.work.impl.Processor
import androidx.work.impl.RescheduleMigration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkMigration9To10
import androidx.work.impl.background.greedy.GreedyScheduler
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.PackageManagerHelper
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.ui.text.ceilToPx
import com.jaltaren.am.profile.BackClickCallback
import com.jaltaren.am.profile.ErrorContent
import com.jaltaren.am.profile.LoadingContent
import com.jaltaren.am.profile.LoginPromptContent
import com.jaltaren.am.profile.ProfileDetailsContent
import com.jaltaren.am.profile.ReloadClickCallback
import com.jaltaren.am.profile.SuccessContent
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import androidx.compose.runtime.MutableLongState as StringSerializer
import theme.screenContainerColor

class WorkSetup {
    companion object {
        @JvmField
        var instance: WorkSetup? = null

        /** Starts WorkManager with the app's configuration, as WorkManager.initialize would. */
        fun initialize(context: Context, configuration: Configuration) {
            // createWorkManagerImpl finishes the database, processor and schedulers before the
            // result is passed to setDelegate.
            WorkManagerImpl.setDelegate(createWorkManagerImpl(context, configuration))
        }
    }
}

fun getLineIndexForOffset(layout: Layout, offset: Int, preferPrevious: Boolean): Int {
    if (offset <= 0) return 0
    // Offsets at or past the end clamp to the last line; negative offsets were already clamped to
    // 0 above, which also covers empty text.
    if (offset >= layout.text.length) return layout.lineCount - 1

    var lineIndex = layout.getLineForOffset(offset)
    val lineStart = layout.getLineStart(lineIndex)
    val lineEnd = layout.getLineEnd(lineIndex)

    if (lineStart == offset || lineEnd == offset) {
        // The offset sits on a line boundary, so move to the neighbouring line when asked to
        if (lineStart == offset) {
            if (preferPrevious) lineIndex--
        } else {
            if (!preferPrevious) lineIndex++
        }
    }
    return lineIndex
}

/**
 * Picks the component of upDownDifference along the pager's scroll axis: x for horizontal pagers,
 * y otherwise.
 */
fun PagerState.getCornerSpacing(): Float {
    val axis = layoutInfo.orientation
    return if (axis == Orientation.Horizontal) {
        upDownDifference.x
    } else {
        upDownDifference.y
    }
}

// A positive drag delta means forward only when the layout is reversed
fun PagerState.isMovingForward(): Boolean {
    val reverseLayout = layoutInfo.reverseLayout
    // Zero or negative counts as forward in a normal layout, so x = -5 without reversal returns
    // true, while x = 5 returns false.
    return getCornerSpacing() > 0f && reverseLayout || !(getCornerSpacing() > 0f) && !reverseLayout
}

fun valuesEqual(first: Int, second: Int): Boolean = first == second

// Keeps the bounded max width only when the text wraps or ellipsizes
fun computeTextConstraints(
    constraints: Constraints,
    singleLine: Boolean,
    maxLines: TextOverflow,
    density: Float
): Constraints {
    // Width is bounded only for single-line or ellipsized text in a bounded parent; maxWidth 300
    // stays 300, while other text gets Constraints.Infinity.
    var localMaxLines = if ((singleLine || maxLines == TextOverflow.Ellipsis) &&
        constraints.hasBoundedWidth
    ) {
        constraints.maxWidth
    } else {
        Constraints.Infinity
    }
    if (constraints.minWidth != localMaxLines) {
        // Clamps ceilToPx(density) into minWidth..bound: with minWidth 0 and bound 300, 120 stays
        // 120 and 400 becomes 300. The range is never empty, since minWidth never exceeds maxWidth
        // or Infinity.
        localMaxLines = ceilToPx(density).coerceIn(constraints.minWidth, localMaxLines)
    }

    // Minimums drop to 0 so the text may be smaller than the incoming ones; fitPrioritizingWidth
    // keeps the width and may shrink the height bound to fit the packed Constraints range.
    return Constraints.fitPrioritizingWidth(
        minWidth = 0,
        maxWidth = localMaxLines,
        minHeight = 0,
        maxHeight = constraints.maxHeight
    )
}

/**
 * Remembers a NavHostController across recomposition and saved-state restoration, keyed on the
 * navigators, so a different array creates a new controller. Restoring builds a fresh controller
 * through buildImageLoader and loads the saved Bundle into it.
 */
@Composable
fun rememberSavedNavController(composables: Array<out Navigator<out NavDestination>>): NavHostController {
    val context = LocalContext.current
    val builder = rememberSaveable(
        *composables,
        saver = Saver<NavHostController, Bundle>(
            save = { it.saveState() },
            restore = { context.buildImageLoader().apply { restoreState(it) } }
        )
    ) {
        context.buildImageLoader()
    }
    // The caller's navigators are added on each composition, after creation or restoration, on top
    // of the three buildImageLoader registers.
    for (component in composables) {
        builder.navigatorProvider.addNavigator(component)
    }
    return builder
}

/**
 * Returns a Compose MutableLongState, imported here under the alias StringSerializer, holding
 * value.
 */
fun dimensionOf(value: Long): StringSerializer {
    return androidx.compose.runtime.mutableLongStateOf(value)
}

/**
 * The no-break space U+00A0 passes isSpaceChar though isWhitespace rejects it, so either check
 * alone accepts a character.
 */
fun isWhitespaceChar(char: Char): Boolean = Character.isWhitespace(char) || Character.isSpaceChar(char)

fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }

    // Comparing the lowercase of the uppercase forms as well catches letters whose uppercase forms
    // differ but share a lowercase form.
    val thisChar = Character.toUpperCase(first)
    val otherChar = Character.toUpperCase(second)
    return thisChar == otherChar || Character.toLowerCase(thisChar) ==
            Character.toLowerCase(otherChar)
}

// The low 32 bits hold a flag, the high 32 bits hold a float value
fun compareDurations(first: Long, second: Long): Int {
    val firstFlag = (first and 0xffffffffL).toInt() != 0
    val secondFlag = (second and 0xffffffffL).toInt() != 0
    if (firstFlag != secondFlag) {
        // A set flag orders first whatever the float, so a flagged value compares as less than an
        // unflagged one.
        return if (firstFlag) -1 else 1
    }
    // With equal flags the floats decide: high halves holding 2.0f and 1.0f give signum(1.0) = 1,
    // and a NaN difference gives 0 because NaN.toInt() is 0.
    return Math.signum(
        Float.fromBits((first shr 32).toInt()) - Float.fromBits((second shr 32).toInt())
    ).toInt()
}

fun checkRadix(radix: Int) {
    // Accepts the same range as Character.MIN_RADIX to Character.MAX_RADIX.
    if (radix !in 2..36) {
        throw IllegalArgumentException(
            "radix $radix was not in valid range ${IntRange(2, 36)}"
        )
    }
}

fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    // TimeUnit.convert truncates toward zero, so 1500 ms to seconds gives 1, and saturates at
    // Long.MAX_VALUE or Long.MIN_VALUE on overflow.
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

fun convertDoubleDuration(
    value: Double,
    sourceUnit: DurationUnit,
    targetUnit: DurationUnit
): Double {
    val sourceTimeUnit = sourceUnit.toTimeUnit()
    val targetUnitTimeUnit = targetUnit.toTimeUnit()
    // rate counts target units per source unit and is 0 when the target is coarser, as for
    // milliseconds to seconds.
    val rate = targetUnitTimeUnit.convert(1, sourceTimeUnit)
    if (rate > 0) return value * rate
    // For a coarser target the value is divided instead: 1500.0 ms becomes 1500.0 / 1000 = 1.5 s,
    // keeping the fraction the Long version truncates.
    return value / sourceTimeUnit.convert(1, targetUnitTimeUnit)
}

fun <T> asLiveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> {
    // Runs block while observers are active; once the last leaves, the block is cancelled only if
    // none return within 5000 ms, and it restarts on the next observer unless it had completed.
    return liveData(context = EmptyCoroutineContext, timeoutInMs = 5000L, block = block)
}

fun Context.buildImageLoader(): NavHostController {
    val builder = NavHostController(this)
    // The graph navigator is given the provider it is registered in, so graphs can reach the
    // composable and dialog navigators added next.
    builder.navigatorProvider.let { components ->
        components.addNavigator(ComposeNavGraphNavigator(components))
    }
    builder.navigatorProvider.addNavigator(ComposeNavigator())
    builder.navigatorProvider.addNavigator(DialogNavigator())
    return builder
}

fun createWorkManagerImpl(
    context: Context,
    configuration: Configuration
): WorkManagerImpl {
    val executor = configuration.taskExecutor
    val androidBackgroundExecutor = WorkManagerTaskExecutor(executor)
    val applicationContext = context.applicationContext
    // The serial executor later runs all Room queries in submission order.
    val backgroundExecutor = androidBackgroundExecutor.serialTaskExecutor
    // A resource flag switches to an in-memory database that also allows main-thread queries, so
    // nothing is written to disk.
    val isTest = context.resources.getBoolean(R.bool.workmanager_test_configuration)
    val configurationClock = configuration.clock
    val workDatabaseBuilder = if (isTest) {
        Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase::class.java)
            .allowMainThreadQueries()
    } else {
        // The on-disk database is opened through a framework SQLite helper that copies only the
        // name and callback from Room's configuration.
        Room.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
            .openHelperFactory { config ->
                val configBuilder = SupportSQLiteOpenHelper.Configuration.builder(applicationContext)
                configBuilder.name(config.name).callback(config.callback)
                FrameworkSQLiteOpenHelperFactory().create(configBuilder.build())
            }
    }
    workDatabaseBuilder.setQueryExecutor(backgroundExecutor)
    workDatabaseBuilder.addCallback(CleanupCallback(configurationClock))
    workDatabaseBuilder.addMigrations(Migration_1_2)
    // RescheduleMigration covers the 2 to 3, 5 to 6 and 10 to 11 steps; the other steps use fixed
    // migration objects.
    workDatabaseBuilder.addMigrations(RescheduleMigration(applicationContext, 2, 3))
    workDatabaseBuilder.addMigrations(Migration_3_4)
    workDatabaseBuilder.addMigrations(Migration_4_5)
    workDatabaseBuilder.addMigrations(RescheduleMigration(applicationContext, 5, 6))
    workDatabaseBuilder.addMigrations(Migration_6_7)
    workDatabaseBuilder.addMigrations(Migration_7_8)
    workDatabaseBuilder.addMigrations(Migration_8_9)
    workDatabaseBuilder.addMigrations(WorkMigration9To10(applicationContext))
    workDatabaseBuilder.addMigrations(RescheduleMigration(applicationContext, 10, 11))
    workDatabaseBuilder.addMigrations(Migration_11_12)
    workDatabaseBuilder.addMigrations(Migration_12_13)
    workDatabaseBuilder.addMigrations(Migration_15_16)
    workDatabaseBuilder.addMigrations(Migration_16_17)
    // Any version change with no registered path makes Room drop and recreate the tables, losing
    // stored work.
    workDatabaseBuilder.fallbackToDestructiveMigration()
    val workDatabase = workDatabaseBuilder.build()

    // Trackers and Processor share the wrapped executor, and the processor uses the same database
    // the schedulers and manager get.
    val tracker = Trackers(context.applicationContext, androidBackgroundExecutor)
    val processor = Processor(
        context.applicationContext,
        configuration,
        androidBackgroundExecutor,
        workDatabase
    )

    val systemJobScheduler = SystemJobScheduler(context, workDatabase, configuration)
    // SystemJobService is enabled in the package manager when its scheduler is created.
    PackageManagerHelper.setComponentEnabled(context, SystemJobService::class.java, true)
    Logger.get().debug(Logger.tagWithPrefix("Schedulers"), "Created SystemJobScheduler and enabled SystemJobService")

    // The greedy scheduler starts work through a WorkLauncherImpl wrapping the shared processor.
    val list = listOf<Scheduler>(
        systemJobScheduler,
        GreedyScheduler(
            context,
            configuration,
            tracker,
            processor,
            WorkLauncherImpl(processor, androidBackgroundExecutor),
            androidBackgroundExecutor
        )
    )
    return WorkManagerImpl(
        context.applicationContext,
        configuration,
        androidBackgroundExecutor,
        workDatabase,
        list,
        processor,
        tracker
    )
}


/**
 * Shows a Scaffold whose top bar gets the back and reload callbacks and whose body gets the inner
 * padding plus each state flag paired with its content. ProfileBody receives the pairs in the
 * order error, loading, success, not logged in, profile, which differs from this function's
 * parameter order.
 */
@Composable
fun ProfileContent(
    canBak: Boolean,
    onBackClick: BackClickCallback,
    onReloadClick: ReloadClickCallback,
    loading_content: Boolean,
    loading_success: Boolean,
    loading_error: Boolean,
    show_user_not_login: Boolean,
    show_profile: Boolean,
    value: LoadingContent,
    successContent: SuccessContent,
    errorContent: ErrorContent,
    date2time: LoginPromptContent,
    imageLoader: ProfileDetailsContent
) {
    Scaffold(
        topBar = {
            ProfileTopBar(onBackClick, onReloadClick)
        },
        containerColor = screenContainerColor()
    ) { padding ->
        ProfileBody(
            padding,
            canBak,
            loading_error,
            errorContent,
            loading_content,
            value,
            loading_success,
            successContent,
            show_user_not_login,
            date2time,
            show_profile,
            imageLoader
        )
    }
}
