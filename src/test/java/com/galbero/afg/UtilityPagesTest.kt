package com.galbero.afg

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 13: Utility popup pages: LAN reset (U1), power-on state (U2), About taps and options (U3). */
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
    }
}
