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
 * M1/M7 behind the licence check: the stand-in reports every option Inactive, so CH1's sequence
 * type menu offers only the types no option gates (PRBS, Arb); Sequence, Multi-Pulse, Multi-Tone,
 * Pattern and IQ stay hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ChannelSequenceLicenceTest {
    private val start = StartHarness(2)
    private val touch = MenuTouches(start)

    @After
    fun stop() = start.stop()

    @Test
    fun optionGatedTypesHidden() {
        start.instrument.state()["SOUR1:MODE"] = "ADV"
        start.instrument.state()["SOUR1:FUNC:ADV:TYPE"] = "ARB"
        start.start(240_000)
        touch.tap("Arb")
        val texts = start.shownTexts()
        assertTrue("ungated types offered: $texts", texts.contains("PRBS") && texts.count { it == "Arb" } >= 2)
        assertEquals("gated types hidden", emptyList<String>(),
            listOf("Sequence", "Multi-Pulse", "Multi-Tone", "Pattern", "IQ").filter { it in texts })
        touch.click("PRBS")
        assertEquals(":SOUR1:FUNC:ADV:TYPE PRBS", touch.sent(":SOUR1:FUNC:ADV:TYPE"))
    }
}
