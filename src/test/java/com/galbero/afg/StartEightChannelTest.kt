package com.galbero.afg

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Issue 8: with 8 channels, once the instrument reports the 8-channel display mode (a 202 value
 * update of `:DISP:VIEW`, API_CHANNEL_8), the 8-channel layout replaces the two-channel pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class StartEightChannelTest {
    private val start = StartHarness(8)

    @After
    fun stop() = start.stop()

    @Test
    fun eightChannelLayoutShows() {
        start.start()
        assertTrue("UI:INIT:FINISH", start.instrument.lines().contains("UI:INIT:FINISH"))
        start.instrument.pushValue(0x0190, 1889, -1, "4")
        start.waitUntil(10_000, "8-channel display mode") {
            start.activity.utilityDataSource.param.value?.param?.channelDisplayMode?.value == 4
        }
        start.idle(1_000)
        val texts = start.shownTexts()
        // The 8-channel cards draw their values on a canvas; the two-channel pages with their
        // labelled fields are gone, the status bar stays.
        assertFalse("two-channel pages gone: $texts", texts.contains("Continuous"))
        assertTrue("status bar: $texts", texts.contains("Multi Window"))
    }
}
