package com.jaltaren.trading

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** What the user sees of an activity: its visible texts, printed, and a picture in target/<name>.png. */
object Screen {
    /**
     * A hidden view hides its whole subtree; texts are collected depth first, in child order, and
     * blank ones are dropped.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The compose semantics nodes of every compose root under [view], once the main looper is idle. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(view: View): List<SemanticsNode> {
        // A compose root can sit anywhere in the view tree, so every child is walked and nested
        // roots are found as well.
        fun roots(v: View): List<RootForTest> = listOfNotNull(v as? RootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // Idles first so pending recompositions and posted tasks are reflected in the nodes read
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        // as compose's test rule does: a change composed since the last frame is measured (lazy lists compose their items then)
        return roots(view).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /** Every window shown, topmost last: the activity, dialogs, popup menus. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).toList() }

    /**
     * Prints the visible texts and saves a PNG under target/, returning the same texts for
     * assertions.
     */
    fun show(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView
        val texts = texts(root)
        println("Screen ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
        // The size is at least 1x1, because createBitmap throws on a zero width or height, as
        // before the first layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts
    }
}

/** What the semantics node shows: its texts (a field's label) and its description, not what was typed into it. */
fun SemanticsNode.shown(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/**
 * The first (or [last]) node under this view with [action] that shows [text] (else a text starting with it), once
 * one shows: what a user's finger or keyboard reaches there.
 */
private fun <T> View.target(text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<T>, last: Boolean): T {
    // An exact match wins over a prefix match: a node showing "Save" is chosen before one showing
    // "Save all".
    fun find() = Screen.nodes(this).filter { action in it.config }.let { nodes ->
        listOf<(String) -> Boolean>({ it == text }, { it.startsWith(text) })
            .map { match -> nodes.filter { n -> n.shown().any(match) } }.firstOrNull { it.isNotEmpty() } }
        ?.let { if (last) it.last() else it.first() }
    // A timed-out wait becomes an assertion that lists every text on screen, to show what was
    // there instead.
    runCatching { waitUntil(step = Duration.ofMillis(20)) { find() != null } }
        .onFailure { throw AssertionError("no '$text' in ${Screen.nodes(this).flatMap { it.shown() }}") }
    // The node is looked up again after the wait, from the current semantics tree.
    return find()!!.config[action]
}

/** Taps the first (or [last]) clickable node under this view showing [text]. */
fun View.click(text: String, last: Boolean = false) {
    target(text, SemanticsActions.OnClick, last).action!!()
    shadowOf(Looper.getMainLooper()).idle()
}
fun Activity.click(text: String, last: Boolean = false) = window.decorView.click(text, last)

/** Taps the heart of the list row showing [text] (the first clickable node from it on): a series is added or removed by it. */
fun Activity.toggle(text: String) {
    waitUntil { Screen.nodes(window.decorView).any { text in it.shown() } }
    val nodes = Screen.nodes(window.decorView)
    // Takes the first clickable node at or after the row's text in semantics order, which is the
    // row's own control.
    nodes.drop(nodes.indexOfFirst { text in it.shown() }).first { SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [value] into the first (or [last]) field under this view labelled [label]. */
fun View.type(label: String, value: String, last: Boolean = false) {
    // SetText replaces the field's whole content with the value.
    target(label, SemanticsActions.SetText, last).action!!(AnnotatedString(value))
    shadowOf(Looper.getMainLooper()).idle()
}
