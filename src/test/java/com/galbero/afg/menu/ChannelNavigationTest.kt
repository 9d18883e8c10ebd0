package com.galbero.afg.menu

import com.galbero.afg.StartHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * M1: the navigation bar's wave type shows the type the program holds from the start (sine) and
 * the type the instrument reports (square), and choosing another type by touch sends
 * `:SOUR1:FUNC`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ChannelNavigationTest {
    private val start = StartHarness(2)
    private val touch = MenuTouches(start)

    @After
    fun stop() = start.stop()

    @Test
    fun waveTypeByTouch() {
        start.start(240_000)
        assertTrue("wave type shown at start: ${start.shownTexts()}", start.shownTexts().contains("Sine"))
        start.instrument.pushValue(1, 1304, -1, "1")
        start.waitUntil(10_000, "square shown") { start.shownTexts().contains("Square") }
        touch.tap("Square")
        touch.click("Ramp")
        assertEquals(":SOUR1:FUNC RAMP", touch.sent(":SOUR1:FUNC"))
        assertTrue("ramp shown: ${start.shownTexts()}", start.shownTexts().contains("Ramp"))
    }
}
