package com.galbero.afg

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 8: with 8 channels the 8-channel layout shows (all eight channels on the main screen). */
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
        val texts = start.shownTexts()
        for (n in 1..8) assertTrue("CH$n shown in $texts", texts.any { it.contains("CH$n") })
    }
}
