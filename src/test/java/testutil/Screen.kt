/*
 * Test helper: reads and drives a Compose screen and its dialogs through their semantics trees
 * (texts, clicks, typing), running the main looper after each action.
 */
package testutil

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Runs the main looper, with its clock 100 ms on, so that frames and recompositions happen. */
fun idle() {
    resumeComposeDispatcher()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/**
 * Robolectric empties the main looper between tests: a Compose dispatch still queued then is lost,
 * and AndroidUiDispatcher.Main, which thinks it is scheduled, never runs again. This posts it anew.
 */
private fun resumeComposeDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = ReflectionHelpers.getField<Any>(main, "dispatchCallback")
    val handler = ReflectionHelpers.getField<Handler>(main, "handler")
    if (ReflectionHelpers.getField<Boolean>(main, "scheduledTrampolineDispatch") && !handler.hasCallbacks(callback as Runnable)) {
        handler.post(callback)
    }
    if (ReflectionHelpers.getField<Boolean>(main, "scheduledFrameDispatch")) {
        main.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }
}

private fun View.composeRoot(): ViewRootForTest? =
    this as? ViewRootForTest ?: (this as? ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() }
    }

/** Every merged semantics node of the activity's Compose content and its open dialogs, root first. */
fun Activity.nodes(): List<SemanticsNode> {
    idle()
    val windows = listOf(window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
    return windows.mapNotNull { it.decorView.composeRoot()?.semanticsOwner?.rootSemanticsNode }.flatMap { walk(it) }
}

/** The texts a node shows: its text, its field text and its content descriptions. */
fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty() +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
        .map(AnnotatedString::text) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** All texts the screen shows, in tree order. */
fun Activity.texts(): List<String> = nodes().flatMap { it.texts() }.distinct()

/** The deepest node that shows [label] exactly and has [action], waiting a little for it to appear. */
fun Activity.node(label: String, action: Any = SemanticsActions.OnClick): SemanticsNode {
    repeat(50) {
        nodes().lastOrNull { n -> label in n.texts() && n.config.any { it.key == action } }?.let { return it }
        Thread.sleep(20)
    }
    error("no \"$label\" to act on in ${texts()}")
}

fun SemanticsNode.isEnabled() = SemanticsProperties.Disabled !in config

fun Activity.click(label: String) {
    node(label).config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Types [text] into the field labelled [label]. */
fun Activity.type(label: String, text: String) {
    node(label, SemanticsActions.SetText)
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    idle()
}
