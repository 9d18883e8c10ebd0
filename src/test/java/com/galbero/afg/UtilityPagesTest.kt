package com.galbero.afg

import android.content.pm.ApplicationInfo
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.github.barteksc.pdfviewer.PDFView
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Utility popup pages: LAN reset (U1), power-on state, beeper and time (U2), About taps,
 * options, print screen format and open source (U3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class UtilityPagesTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    private fun views(v: View, out: MutableList<View> = ArrayList()): List<View> {
        if (v.isShown) { out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out) }
        return out
    }

    /** Clicks the topmost shown view with [text] (or its clickable parent). */
    private fun click(text: String) {
        val v = start.windows().reversed().flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no view '$text' in ${start.shownTexts()}")
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        (c ?: v).performClick()
        start.idle(800)
    }

    private fun clickId(id: Int) {
        start.windows().reversed().firstNotNullOf { it.findViewById<View>(id) }.performClick()
        start.idle(800)
    }

    /** Clicks the first clickable Compose node inside the shown ComposeView [id]. */
    private fun clickCompose(id: Int) {
        val v = start.windows().reversed().firstNotNullOf { it.findViewById<ViewGroup>(id) }
        val root = (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<ViewRootForTest>().first()
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsActions.OnClick)) n else n.children.firstNotNullOfOrNull { find(it) }
        find(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action?.invoke()
        start.idle(800)
    }

    private fun sent(action: () -> Unit): List<String> {
        val before = start.instrument.lines().size
        action()
        start.idle(1000)
        return start.instrument.lines().drop(before).also { println("UTIL sent $it") }
    }

    @Test
    fun lanSetupAboutOptions() {
        // The instrument reports DHCP off, auto IP and manual on: the reset turns DHCP back on.
        start.instrument.state().putAll(mapOf("SYST:COMM:LAN:DHCP" to "0", "SYST:COMM:LAN:AUT" to "1", "SYST:COMM:LAN:MAN" to "1"))
        start.start()
        val code = 0x40000000 + KeyHelper.keyMap.entries.first { it.value == TUIKeyEnum.KEY_UTILITY }.key
        start.activity.onKeyUp(code, KeyEvent(KeyEvent.ACTION_UP, code))
        start.idle(1500)
        // U1: LAN reset
        assertTrue(sent { click("Reset") }.contains(":SYST:COMM:LAN:DHCP ON"))
        // U2: power-on state
        click("Setup")
        clickId(com.galbero.fgen.R.id.powerSetSpinner)
        assertTrue(sent { click("Manual") }.any { it.startsWith(":SYST:PST ") })
        // U2: beeper switch
        assertTrue(sent { clickCompose(com.galbero.fgen.R.id.beeperSwitch) }.any { it.startsWith(":SYST:BEEP:STAT ") })
        // U2: time dialog; the instrument's app is a system app, which the time setting requires
        start.activity.applicationInfo.flags = start.activity.applicationInfo.flags or ApplicationInfo.FLAG_SYSTEM
        clickId(com.galbero.fgen.R.id.time_layout)
        start.windows().reversed().firstNotNullOf { it.findViewById<TimePicker>(com.galbero.fgen.R.id.timePicker) }
            .apply { hour = 9; minute = 30 }
        assertTrue(sent { click("Confirm") }.any { it.endsWith("SYST:TIME 9,30,00") })
        // U3: three taps on About toggle engineering mode, the Debug entry shows
        val param = start.activity.utilityDataSource.param.value!!.param
        assertEquals(false, param.isEngineeringMode.value)
        repeat(3) { click("About") }
        assertEquals(true, param.isEngineeringMode.value)
        assertTrue(start.shownTexts().contains("Debug"))
        // U3: options list: the licences the instrument reports, each Inactive (this model lists only the header)
        click("Options")
        assertTrue(start.shownTexts().containsAll(listOf("Type", "State")))
        assertEquals("Inactive", start.activity.utilityDataSource.param.value!!.optionsMap["Pro-SEQ"])
        // U3: print screen format
        click("Print Screen")
        // the item's click listener sits on its background view, a sibling of the label
        val bmp = start.windows().reversed().flatMap { views(it) }.first { it is TextView && it.text.toString() == "BMP" }
        assertTrue(sent { (bmp.parent as View).findViewById<View>(com.galbero.fgen.R.id.bgView)!!.performClick() }
            .contains(":HCOP:SDUM:DATA:FORM BMP"))
        // U3: open source: the PDF viewer shows the device file (absent here: the viewer stays empty)
        click("Open Source")
        start.idle(1500)
        assertTrue(start.windows().flatMap { views(it) }.any { it is PDFView })
    }
}
