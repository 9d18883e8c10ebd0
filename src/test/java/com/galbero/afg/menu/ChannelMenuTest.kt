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
import com.galbero.fgen.R
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIKeyEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Issues 7 and 10: the channel menus of a 2-channel instrument by touch. ChannelMenuList shows
 * CH1's continuous page; the navigation bar changes the mode (→ `:SOUR1:MODE`, the modulation page shows); the frequency field opens the number keyboard and
 * the value entered is sent (→ `:SOUR1:FREQ`); PWM left on when the wave turns from pulse to sine
 * keeps its second row under the first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ChannelMenuTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    private fun nodes(): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { all.add(n); n.children.forEach(::walk) }
        for (r in views()) if (r is ViewRootForTest) walk(r.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun clickable(n: SemanticsNode?) = n?.config?.getOrNull(SemanticsActions.OnClick) != null

    /** The clickable node of the first shown Compose text [text] (itself or its nearest clickable ancestor). */
    private fun clickableOf(text: String): SemanticsNode {
        var n: SemanticsNode? = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: throw AssertionError("no node '$text' in ${start.shownTexts()}")
        while (n != null && !clickable(n)) n = n.parent
        return n ?: throw AssertionError("'$text' not clickable")
    }

    private fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        start.idle(1_000)
    }

    private fun tap(text: String) = tap(clickableOf(text))

    /** Taps the value field that the label [text] names: the nearest other clickable node to its right. */
    private fun tapFieldOf(text: String) {
        var field: SemanticsNode? = null
        // The page may not be laid out yet (Robolectric draws no frame): measure it, then look again.
        start.waitUntil(5_000, "a field right of '$text'") {
            views().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            val label = clickableOf(text).boundsInRoot
            field = nodes().filter { clickable(it) && it.boundsInRoot.left >= label.right - 1 && it.boundsInRoot.top < label.bottom && it.boundsInRoot.bottom > label.top }
                .minByOrNull { it.boundsInRoot.left - label.right }
            field != null
        }
        tap(field!!)
    }

    private fun views(): List<View> {
        val all = ArrayList<View>()
        fun walk(v: View) { if (!v.isShown) return; all.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        start.windows().forEach(::walk)
        return all
    }

    /** Clicks a shown view (a popup's item or key) found by [text] or [id]. */
    private fun click(text: String? = null, id: Int = 0) {
        var v: View? = views().lastOrNull { if (text != null) it is TextView && it.text.toString() == text else it.id == id }
            ?: throw AssertionError("no view '${text ?: id}' in ${start.shownTexts()}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        start.idle(1_000)
    }

    private fun sent(prefix: String) = start.instrument.lines().lastOrNull { it.startsWith(prefix) }

    @Test
    fun channelMenusByTouch() {
        start.start(240_000)
        val ch1 = start.activity.channelDataSource.getParamWrapper(E_SERVICE_ID_CH1)!!
        // CH1's continuous page with its fields.
        val texts = start.shownTexts()
        assertTrue("continuous page: $texts", texts.containsAll(listOf("CH1", "1", "2", "Continuous", "Frequency", "Amplitude", "Offset", "Phase")))

        // M2: frequency field → number keyboard → 25 entered → sent and shown.
        tapFieldOf("Frequency")
        click(id = R.id.btn_two); click(id = R.id.btn_five); click(id = R.id.btn_enter)
        val freq = sent(":SOUR1:FREQ ")
        assertTrue("freq sent: $freq", freq != null && freq.substringAfter(' ').toDouble() == 25.0)

        // M1 mode: Continuous → Modulation, the modulation page shows.
        tap("Continuous")
        click("Modulation")
        assertEquals(":SOUR1:MODE MOD", sent(":SOUR1:MODE"))
        assertEquals(TApiSysModeEnum.API_MODE_MOD.value1, ch1.param.modeType.value)
        assertTrue("modulation page: ${start.shownTexts()}", start.shownTexts().containsAll(listOf("Modulation", "AM")))

        // M3: PWM chosen on a pulse, then the Sine key: PWM's second row keeps its place under the first.
        start.key(TUIKeyEnum.KEY_PULSE, 1_000)
        tap("AM"); click("PWM")
        start.key(TUIKeyEnum.KEY_SINE, 1_000)
        views().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        fun bounds(t: String) = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == t } == true }.boundsInRoot
        val shown = start.shownTexts()
        assertTrue("PWM rows on a sine: $shown", "Width Deviation" in shown && bounds("Width Deviation").top >= bounds("PWM Freq").bottom)
    }
}
