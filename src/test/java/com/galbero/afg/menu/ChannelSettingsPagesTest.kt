package com.galbero.afg.menu

import com.galbero.afg.StartHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * M8–M9 by touch: CH1's channel settings tab (sync, marker, trigger out, invert, load; sync
 * switched → `:OUTP1:SYNC`), the display mode dialog (→ `:DISP:VIEW`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ChannelSettingsPagesTest {
    private val start = StartHarness(2)
    private val touch = MenuTouches(start)

    @After
    fun stop() = start.stop()

    private fun shows(vararg texts: String) = start.shownTexts().let { assertTrue("shown: $it", it.containsAll(texts.toList())) }

    private fun sends(part: String, action: () -> Unit) = touch.sentBy(part, action).let { assertTrue("'$part' sent: ${start.instrument.lines().takeLast(8)}", it.isNotEmpty()) }

    @Test
    fun settingsPagesByTouch() {
        start.start(240_000)
        touch.page("M8 channel settings") {
            touch.tap("Channel")
            shows("Sync", "Sync Mode", "Sync Polarity", "Marker Freq", "Trigger Out", "Invert", "Load")
            sends(":OUTP1:SYNC") { touch.tap("ON") }
        }
        touch.page("M9 display mode") {
            start.clickText("Multi Window", 1_000)
            shows("1 CH", "2 CH") // Auto, 4 CH and 8 CH only show on 4- and 8-channel models
            sends(":DISP:VIEW") { touch.click(id = com.galbero.fgen.R.id.singleChannelMode) }
        }
        assertTrue(touch.failures.joinToString("\n"), touch.failures.isEmpty())
    }
}
