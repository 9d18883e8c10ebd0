/*
 * Drives CH1's mode pages by touch in the started harness, in an order where each step begins from
 * the state the one before left: the mode field tapped in each block shows the mode chosen in the
 * previous block. The sends helper checks that an action sent at least one line, and the failures
 * touch gathers are checked once at the end.
 */
package com.galbero.afg.menu

import com.galbero.afg.StartHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * M4–M7 by touch on CH1: the sweep page (spacing chosen → `SOUR1:SWE:SPAC`), its trigger
 * source and slope, the burst page (idle level, gated type), the advanced page (the arb page,
 * PRBS chosen; the option-gated types stay hidden while the licences are Inactive).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ChannelModePagesTest {
    private val start = StartHarness(2)
    private val touch = MenuTouches(start)

    @After
    fun stop() = start.stop()

    private fun shows(vararg texts: String) = start.shownTexts().let { assertTrue("shown: $it", it.containsAll(texts.toList())) }

    /**
     * Asserts that the lines touch.sentBy returned for the action are not empty; on failure the
     * message lists the last eight lines sent.
     */
    private fun sends(part: String, action: () -> Unit) = touch.sentBy(part, action).let { assertTrue("'$part' sent: ${start.instrument.lines().takeLast(8)}", it.isNotEmpty()) }

    @Test
    fun modePagesByTouch() {
        start.start(240_000)
        touch.page("M4 sweep") {
            sends(":SOUR1:MODE SWE") { touch.tap("Continuous"); touch.click("Sweep") }
            shows("Linear", "Start", "Stop", "Center", "Span", "Sweep Time", "Return Time", "Trigger Source")
            sends("SOUR1:SWE:SPAC LOG") { touch.tap("Linear"); touch.click("Log") }
            shows("Log")
        }
        touch.page("M6 trigger") {
            sends(":TRIG1:SOUR EXT") { touch.tap("Internal"); touch.click("Ext Falling") }
            // The slope is looked for as an exact line among every line sent so far, not only
            // those sent by the tap.
            assertTrue(":TRIG1:SLOP NEG", start.instrument.lines().contains(":TRIG1:SLOP NEG"))
            shows("Ext Falling")
        }
        touch.page("M5 burst") {
            // "Sweep" is tapped because the mode field still shows the mode that M4 chose.
            sends(":SOUR1:MODE BURS") { touch.tap("Sweep"); touch.click("Burst") }
            shows("N Cycle", "Burst Period", "Cycles", "Idle Level", "First Point")
            sends(":OUTP1:IDLE CENT") { touch.tap("First Point"); touch.click("Center") }
            sends("SOUR1:BURS:MODE GAT") { touch.tap("N Cycle"); touch.click("Gated") }
            shows("Gated")
        }
        touch.page("M7 advanced") {
            // Only the mode prefix is checked here, whatever value follows it.
            sends(":SOUR1:MODE") { touch.tap("Burst"); touch.click("Advanced") }
            shows("Arb", "Sample Rate", "Filter")
            touch.tap("Arb")
            start.shownTexts().let { assertTrue("gated types hidden: $it", "PRBS" in it && "Multi-Pulse" !in it && "IQ" !in it && "Multi-Tone" !in it) }
            sends(":SOUR1:FUNC:ADV:TYPE PRBS") { touch.click("PRBS") }
        }
        // Running this after every page lets each block run even when an earlier one went wrong.
        assertTrue(touch.failures.joinToString("\n"), touch.failures.isEmpty())
    }
}
