package com.galbero.afg

import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.dialog.SeqApplyWaitLoading
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With 8 channels, once the instrument reports the 8-channel display mode (a 202 value
 * update of `:DISP:VIEW`, API_CHANNEL_8), the 8-channel layout replaces the two-channel pages.
 * M9: switched by touch (Multi Window, eight channels), each preview card shows its number.
 * K6: the all-channels on/off key (in the 8-channel key table only) shows the wait dialog
 * and switches all outputs on, and once the instrument reports them on, off.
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
        // M9 by touch: Multi Window, eight channels; the instrument reports the view back.
        val touch = BarTouches(start)
        touch.click("Multi Window")
        touch.clickView(com.galbero.fgen.R.id.eightChannelMode)
        start.instrument.pushValue(0x0190, 1889, -1, "4")
        start.waitUntil(10_000, "8-channel display mode") {
            start.activity.utilityDataSource.param.value?.param?.channelDisplayMode?.value == 4
        }
        // Each preview card shows its channel number (its value is drawn on a canvas). The grid
        // composes its cards when measured, which Compose does at a draw: Robolectric draws none.
        start.waitUntil(5_000, "card numbers 1 to 8") {
            touch.nodes().map { it.first }.distinct().forEach { it.measureAndLayoutForTest() }
            start.shownTexts().containsAll((1..8).map { "$it" })
        }
        val texts = start.shownTexts()
        // The two-channel pages with their labelled fields are gone, the status bar stays.
        assertFalse("two-channel pages gone: $texts", texts.contains("Continuous"))
        assertTrue("status bar: $texts", texts.contains("Multi Window"))

        // K6: all on (every output off), with the wait dialog up meanwhile.
        val seen = start.instrument.lines().size
        fun sent() = start.instrument.lines().drop(seen).flatMap { it.split(";") }
        start.key(TUIKeyEnum.KEY_CH_ALL_ON_OFF, 300)
        assertTrue("wait dialog", PopupWindowManager.isShowing(SeqApplyWaitLoading::class.java))
        start.waitUntil(5_000, "all on sent") { sent().contains("ALL:STAT ON") }
        start.waitUntil(5_000, "wait dialog gone") { !PopupWindowManager.isShowing(SeqApplyWaitLoading::class.java) }
        // The instrument reports the outputs on (202 of ChannelState); the key again turns all off.
        val outputs = start.activity.outputDataSource.outputList.value!!
        outputs.forEach { start.instrument.pushValue(it.param.serviceID, 1537, -1, "ON") }
        start.waitUntil(5_000, "outputs on") { outputs.all { it.param.channelState.value } }
        start.key(TUIKeyEnum.KEY_CH_ALL_ON_OFF)
        start.waitUntil(5_000, "all off sent") { sent().contains("ALL:STAT OFF") }
    }
}
