/*
 * Presses front-panel keys on a started two-channel harness and checks what reaches the simulated
 * instrument and what the app shows: counter focus, trigger, align, touch off, help and channel
 * copy. The instrument state is seeded before start(), so the app begins in that mode. Each check
 * uses sent(), which takes a line-count snapshot, runs one action and returns only the commands
 * sent after it. The steps build on each other: the counter is switched on, stepped and switched
 * off before the other keys.
 */
package com.galbero.afg

import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.dialog.startMenu.UserGuideDialog
import com.galbero.fgen.dialog.waveform.ChannelCopyQiqiuDialog
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Counter and counter on/off (K7), Align (K10), Trigger (K12), Touch off (K13), Help (K14), CH copy (K15). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class KeysMoreTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    /**
     * Lines are split at ";", so a line holding several commands yields each one separately; act
     * defaults to pressing key, and when it is replaced, key only labels the printout.
     */
    private fun sent(key: TUIKeyEnum, act: () -> Unit = { start.key(key) }): List<String> {
        val before = start.instrument.lines().size
        act()
        return start.instrument.lines().drop(before).flatMap { it.split(";") }.also { println("$key -> $it") }
    }

    @Test
    fun counterAlignTriggerTouchHelpAndCopyKeys() {
        // CH1 in burst mode with the manual (bus) trigger source, as the instrument reports it.
        start.instrument.state()["SOUR1:MODE"] = "BURS"
        start.instrument.state()["TRIG1:SOUR"] = "BUS"
        start.start()
        val utility = start.activity.utilityDataSource.param.value!!
        val counter = start.activity.counterDataSource.param.value!!
        // K7
        // The key sends the switch; the shown state follows the instrument's value update.
        assertTrue(sent(TUIKeyEnum.KEY_COUNTER_ON_OFF).contains(":COUN ON"))
        // The focus follows the instrument's value update after :COUN ON, not the key itself, so
        // it is awaited.
        start.waitUntil(5_000, "counter focus") { utility.menuFocus.value == E_SERVICE_ID_COUNTER }
        sent(TUIKeyEnum.KEY_CH1)
        sent(TUIKeyEnum.KEY_COUNTER)
        assertEquals(E_SERVICE_ID_COUNTER, utility.menuFocus.value)
        // Kept so the knob turn can be shown to move the counter's selected widget while the focus
        // stays on the counter.
        val widget = counter.selectedWidget.value
        sent(TUIKeyEnum.KEY_KNOB_TURN_RIGHT)
        assertEquals(E_SERVICE_ID_COUNTER, utility.menuFocus.value)
        assertNotEquals("counter widget stepped", widget, counter.selectedWidget.value)
        assertTrue(sent(TUIKeyEnum.KEY_COUNTER_ON_OFF).contains(":COUN OFF"))
        // After :COUN OFF the focus leaves the counter, again only once the instrument's update
        // arrives.
        start.waitUntil(5_000, "channel focus") { utility.menuFocus.value != E_SERVICE_ID_COUNTER }
        // K12, K10
        assertTrue(sent(TUIKeyEnum.KEY_TRIGGER).contains("*TRG"))
        assertTrue(sent(TUIKeyEnum.KEY_ALIGN).contains(":SOUR1:PHAS:SYNC"))
        // K13
        assertTrue(sent(TUIKeyEnum.KEY_TOUCH_OFF).any { it.startsWith(":SYST:TOUCH") })
        assertEquals(false, utility.touchState.value.value)
        // The second press's sent lines are not checked.
        sent(TUIKeyEnum.KEY_TOUCH_OFF)
        // K14
        start.key(TUIKeyEnum.KEY_HELP)
        assertTrue("user guide", PopupWindowManager.isShowing(UserGuideDialog::class.java))
        start.key(TUIKeyEnum.KEY_HELP)
        assertFalse("user guide closed", PopupWindowManager.isShowing(UserGuideDialog::class.java))
        // K15
        start.key(TUIKeyEnum.KEY_CH_COPY)
        assertTrue("channel copy", PopupWindowManager.isShowing(ChannelCopyQiqiuDialog::class.java))
        // Here act clicks Apply in the copy dialog opened above; KEY_CH_COPY only labels the
        // printout.
        assertTrue(sent(TUIKeyEnum.KEY_CH_COPY) { start.clickText("Apply") }.contains(":SOUR1:PAR:COPY CH2"))
    }
}
