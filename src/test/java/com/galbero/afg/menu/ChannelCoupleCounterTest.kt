package com.galbero.afg.menu

import com.galbero.afg.BarTouches
import com.galbero.afg.StartHarness
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.E_SERVICE_ID_DISPLAY
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.dialog.startMenu.ChannelBundle2Dialog
import com.galbero.fgen.util.PopupWindowManager
import android.view.WindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * M11: with the counter on (as the instrument pushes it) its page shows beside the selected
 * channel's (even in the single-channel display) with its settings; the Counter key gives it the
 * focus, the knob picks its gate-time item and a press opens the gate-time choice at that item
 * (→ `:COUN:GAT`); a pushed reading is converted and shown; the channel's page stays live beside
 * it. M10: start menu →
 * Channel Bundle, CH2's frequency coupling switched (→ `:SOUR2:FREQ:COUP:STAT ON`) and tracking
 * turned on (→ `:SOUR2:TRAC ON`); once the instrument confirms it, CH2 takes CH1's values and
 * follows CH1's frequency.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ChannelCoupleCounterTest {
    private val start = StartHarness(2)
    private val touch = MenuTouches(start)

    @After
    fun stop() = start.stop()

    private fun sends(part: String, action: () -> Unit) = touch.sentBy(part, action).let { assertTrue("'$part' sent: ${start.instrument.lines().takeLast(8)}", it.isNotEmpty()) }

    @Test
    fun couplingTrackingAndCounter() {
        start.instrument.state()["SOUR1:FREQ"] = "2.5E+03"
        start.start(240_000)
        val bar = BarTouches(start)
        val cont = start.activity.contDataSource
        fun freq(ch: Int) = cont.getParamWrapper(ch)!!.param.freq.value
        touch.page("M11 counter") {
            val utility = start.activity.utilityDataSource.param.value!!
            val counter = start.activity.counterDataSource.param.value!!
            start.instrument.pushValue(E_SERVICE_ID_DISPLAY, 1889, -1, "1") // single-channel display
            start.waitUntil(5_000, "single display") { utility.channelDisplayMode.value.value?.third == 1 }
            start.instrument.pushValue(E_SERVICE_ID_COUNTER, 1695, -1, "1")
            start.waitUntil(5_000, "counter focus") { utility.menuFocus.value == E_SERVICE_ID_COUNTER }
            start.waitUntil(5_000, "counter page: ${start.shownTexts()}") { start.shownTexts().containsAll(listOf("Impedance", "Freq Range", "Statistics")) }
            start.key(TUIKeyEnum.KEY_COUNTER)
            repeat(12) { if (counter.selectedWidget.value != TUIWidgetTypeEnum.MENU_NAV_ITEM2) start.key(TUIKeyEnum.KEY_KNOB_TURN_RIGHT) }
            // A device draws every frame; drawn, the page lays out and records where its widgets are.
            start.writePng(File(start.workDir, "counter.png"))
            start.key(TUIKeyEnum.KEY_KNOB_PRESS)
            // The gate-time list opens at its widget on the counter page.
            val gate = counter.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM2]!!
            val list = start.windows().last().layoutParams as WindowManager.LayoutParams
            assertEquals(gate.left.toInt() to gate.bottom.toInt(), list.x to list.y)
            sends(":COUN:GAT") { touch.click("1 s") }
            start.instrument.pushValue(E_SERVICE_ID_COUNTER, 1696, -1, "1.0E+03,1.0E-03,5.0E+01,5.0E-04,5.0E-04")
            start.waitUntil(5_000, "reading: ${counter.freqMeasureValue.value}") { counter.freqMeasureValue.value?.third == "1.000,000kHz" }
            start.waitUntil(5_000, "reading shown: ${start.shownTexts()}") { start.shownTexts().contains("1.000,000ms") }
            start.instrument.pushValue(1, 1286, 0, "1.5E+03")
            start.waitUntil(5_000, "CH1's page live under counter focus") { start.shownTexts().contains("Frequency:1.500kHz") }
            start.instrument.pushValue(1, 1286, 0, "2.5E+03")
            start.instrument.pushValue(E_SERVICE_ID_COUNTER, 1695, -1, "0")
            start.waitUntil(5_000, "channel focus") { utility.menuFocus.value != E_SERVICE_ID_COUNTER }
            start.instrument.pushValue(E_SERVICE_ID_DISPLAY, 1889, -1, "2")
            start.waitUntil(5_000, "two-channel display") { utility.channelDisplayMode.value.value?.third == 2 }
        }
        touch.page("M10 coupling and tracking") {
            bar.click("StartMenu")
            bar.clickViewText("Channel Bundle")
            assertTrue("channel bundle", PopupWindowManager.isShowing(ChannelBundle2Dialog::class.java))
            sends(":SOUR2:FREQ:COUP:STAT ON") { bar.click("F") }
            sends(":SOUR2:TRAC ON") { bar.click("Off"); touch.click("On") }
            start.waitUntil(5_000, "CH2 takes CH1's values: ${freq(2)}") { freq(2) == 2500.0 }
            start.instrument.pushValue(1, 1286, 0, "3.0E+03")
            start.waitUntil(5_000, "CH2 follows CH1: ${freq(1)} ${freq(2)}") { freq(1) == 3000.0 && freq(2) == 3000.0 }
            touch.click(id = com.galbero.fgen.R.id.close)
            val shown = start.shownTexts()
            assertEquals("both channels show 3 kHz: $shown", 2, shown.count { it == "Frequency:3.000kHz" })
        }
        assertTrue(touch.failures.joinToString("\n"), touch.failures.isEmpty())
    }
}
