package com.galbero.afg.menu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galbero.afg.StartHarness

/** Touches on the started program's channel menus: Compose nodes by text, popup views by text or id. */
class MenuTouches(private val start: StartHarness) {
    fun nodes(): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { all.add(n); n.children.forEach(::walk) }
        for (r in views()) if (r is ViewRootForTest) walk(r.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun clickable(n: SemanticsNode?) = n?.config?.getOrNull(SemanticsActions.OnClick) != null

    /** The clickable node of the first shown Compose text [text] (itself or its nearest clickable ancestor). */
    fun clickableOf(text: String): SemanticsNode {
        var n: SemanticsNode? = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: throw AssertionError("no node '$text' in ${start.shownTexts()}")
        while (n != null && !clickable(n)) n = n.parent
        return n ?: throw AssertionError("'$text' not clickable")
    }

    fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        start.idle(1_000)
    }

    fun tap(text: String) = tap(clickableOf(text))

    fun views(): List<View> {
        val all = ArrayList<View>()
        fun walk(v: View) { if (!v.isShown) return; all.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        start.windows().forEach(::walk)
        return all
    }

    /** Clicks a shown view (a popup's item or key) found by [text] or [id]. */
    fun click(text: String? = null, id: Int = 0) {
        var v: View? = views().lastOrNull { if (text != null) it is TextView && it.text.toString() == text else it.id == id }
            ?: throw AssertionError("no view '${text ?: id}' in ${start.shownTexts()}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        start.idle(1_000)
    }

    fun sent(prefix: String) = start.instrument.lines().lastOrNull { it.startsWith(prefix) }

    /** The lines the stand-in receives while [action] runs that contain [part]. */
    fun sentBy(part: String, action: () -> Unit): List<String> {
        val before = start.instrument.lines().size
        action()
        start.idle(500)
        return start.instrument.lines().drop(before).filter { it.contains(part) }
    }

    /** Runs the checks of one page; a failure is kept in [failures] so the other pages still run. */
    val failures = ArrayList<String>()
    fun page(name: String, checks: () -> Unit) = try { checks() } catch (e: Throwable) { failures.add("$name: ${e.message}") }
}
