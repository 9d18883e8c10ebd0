package com.galbero.afg

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Touches on the shown Compose screens of a started program (status bar, start menu, pushes tests). */
internal class BarTouches(private val start: StartHarness) {

    /** Every shown semantics node with its Compose view, in tree order. */
    fun nodes(): List<Pair<ViewRootForTest, SemanticsNode>> {
        val out = ArrayList<Pair<ViewRootForTest, SemanticsNode>>()
        fun walk(root: ViewRootForTest, n: SemanticsNode) { out.add(root to n); n.children.forEach { walk(root, it) } }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) walk(v, v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        start.windows().forEach { walk(it) }
        return out
    }

    private fun label(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: "") +
            (n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() ?: "")

    /** The last shown node whose text or description is [text] (topmost window wins). */
    fun find(text: String): Pair<ViewRootForTest, SemanticsNode> =
        nodes().lastOrNull { label(it.second) == text }
            ?: throw AssertionError("no node '$text' in ${start.shownTexts()}")

    /** Clicks the nearest clickable node at or above the node shown as [text]. */
    fun click(text: String) {
        var n: SemanticsNode? = find(text).second
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        val action = n?.config?.get(SemanticsActions.OnClick)?.action ?: throw AssertionError("'$text' is not clickable")
        action.invoke()
        start.idle(800)
    }

    /** Every shown view of the app's windows, topmost window last. */
    fun views(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        start.windows().forEach { walk(it) }
        return out
    }

    /** Clicks the topmost shown view with [id]. */
    fun clickView(id: Int) {
        (views().lastOrNull { it.id == id } ?: throw AssertionError("no view $id in ${start.shownTexts()}")).performClick()
        start.idle(800)
    }

    /** Clicks the nearest view with a click listener in or around the shown TextView reading [text] (list items put it on a sibling). */
    fun clickViewText(text: String) {
        var v: View? = views().lastOrNull { it is android.widget.TextView && it.text.toString() == text }
            ?: throw AssertionError("no view '$text' in ${start.shownTexts()}")
        fun clickable(x: View): View? = if (x.hasOnClickListeners()) x
            else (x as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        var hit: View? = null
        while (v != null && hit == null) { hit = clickable(v); v = v.parent as? View }
        (hit ?: throw AssertionError("'$text' is not clickable")).performClick()
        start.idle(800)
    }

    /** A vertical finger drag by [dy] px on the node shown as [text], in small steps. */
    fun drag(text: String, dy: Float) {
        val (root, node) = find(text)
        val view = root as View
        val c = node.boundsInRoot.center
        val t0 = SystemClock.uptimeMillis()
        fun send(action: Int, t: Long, y: Float) {
            val e = MotionEvent.obtain(t0, t, action, c.x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
            start.idle(30)
        }
        send(MotionEvent.ACTION_DOWN, t0, c.y)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, t0 + i * 16L, c.y + dy * i / 10)
        send(MotionEvent.ACTION_UP, t0 + 200, c.y + dy)
        start.idle(800)
    }
}
