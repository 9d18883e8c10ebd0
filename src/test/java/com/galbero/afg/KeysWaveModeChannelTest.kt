package com.galbero.afg

import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Wave keys (K4, refused in sequence mode), mode keys (K5), channel keys (K6), field keys (K17). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class KeysWaveModeChannelTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    private fun sent(key: TUIKeyEnum): List<String> {
        val before = start.instrument.lines().size
        start.key(key)
        // Dropping the earlier lines leaves only this key's traffic, and splitting on ";" turns a
        // line of joined commands into single ones that contains can match whole.
        return start.instrument.lines().drop(before).flatMap { it.split(";") }.also { println("$key -> $it") }
    }

    @Test
    fun waveModeChannelAndFieldKeys() {
        start.start()
        val ch1 = start.activity.channelDataSource.getParamWrapper(E_SERVICE_ID_CH1)!!
        // K4
        assertTrue(sent(TUIKeyEnum.KEY_SQUARE).contains(":SOUR1:FUNC SQU"))
        // K17
        sent(TUIKeyEnum.KEY_AMPL_HIGH)
        assertEquals(TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT, ch1.selectedWidget.value)
        sent(TUIKeyEnum.KEY_FREQ_PERIOD)
        assertEquals(TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT, ch1.selectedWidget.value)
        // K6
        assertTrue(sent(TUIKeyEnum.KEY_CH1_ON_OFF).contains(":OUTP1:STAT ON"))
        assertTrue(sent(TUIKeyEnum.KEY_CH2).contains(":SYST:CHAN:CURR CH2"))
        val ch2 = start.activity.channelDataSource.getParamWrapper(2)!!
        // Without this wait the later keys could still act on CH1.
        start.waitUntil(5_000, "CH2 selected") { start.activity.utilityDataSource.getCurrentSelectChannel() == 2 }
        // K5 (on the selected CH2)
        assertTrue(sent(TUIKeyEnum.KEY_SWEEP).any { it.startsWith(":SOUR2:MODE") })
        // K4 in sequence mode (as the instrument then reports the mode): wave keys are refused.
        assertTrue(sent(TUIKeyEnum.KEY_SEQ).contains(":SOUR2:MODE ADV"))
        start.instrument.pushValue(ch2.param.channelID, 1281, -1, "4")
        // The sine key must come after this point, since the refusal depends on the mode the
        // instrument reports.
        start.waitUntil(5_000, "sequence mode") { ch2.param.modeType.value == 4 }
        // Any ":FUNC" line fails the check, whichever channel it names.
        assertFalse(sent(TUIKeyEnum.KEY_SINE).any { it.contains(":FUNC") })
    }
}
