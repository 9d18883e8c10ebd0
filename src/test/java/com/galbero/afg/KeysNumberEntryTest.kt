package com.galbero.afg

import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.dialog.keyboard.NumDialog
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Digits and a unit key into the number dialog (K16); knob press and turn on a field (K3); ± as the first key (K16). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class KeysNumberEntryTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    private fun sent(vararg keys: TUIKeyEnum): List<String> {
        val before = start.instrument.lines().size
        keys.forEach { start.key(it) }
        return start.instrument.lines().drop(before).flatMap { it.split(";") }.also { println("${keys.toList()} -> $it") }
    }

    @Test
    fun digitsWithUnitSetTheValueAndKnobStepsIt() {
        start.start()
        val ch1 = start.activity.channelDataSource.getParamWrapper(E_SERVICE_ID_CH1)!!
        start.key(TUIKeyEnum.KEY_FREQ_PERIOD)
        assertEquals(TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT, ch1.selectedWidget.value)
        // K16: "1" opens the number dialog, "2" goes into it, kHz finishes it.
        start.key(TUIKeyEnum.KEY_1)
        assertTrue("number dialog", PopupWindowManager.isShowing(NumDialog::class.java))
        val set = sent(TUIKeyEnum.KEY_2, TUIKeyEnum.KEY_K_M)
        assertFalse("number dialog closed", PopupWindowManager.isShowing(NumDialog::class.java))
        assertTrue(set.toString(), set.any { it.startsWith(":SOUR1:FREQ") && it.contains("12000") })
        // K3: knob press enters digit edit, a knob turn steps the value.
        start.key(TUIKeyEnum.KEY_KNOB_PRESS)
        assertTrue("digit edit", ch1.isInDigitEditMode(TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT))
        val step = sent(TUIKeyEnum.KEY_KNOB_TURN_RIGHT)
        assertTrue(step.toString(), step.any { it.startsWith(":SOUR1:FREQ") })
        // K16: "±" as the first key opens the dialog empty; ± and "1" go into it, x1 finishes it.
        start.key(TUIKeyEnum.KEY_OFFSET_LOW)
        start.key(TUIKeyEnum.KEY_PLUS_MINUS)
        assertTrue("number dialog on ±", PopupWindowManager.isShowing(NumDialog::class.java))
        val offset = sent(TUIKeyEnum.KEY_PLUS_MINUS, TUIKeyEnum.KEY_1, TUIKeyEnum.KEY_X1)
        assertFalse("number dialog closed after ±", PopupWindowManager.isShowing(NumDialog::class.java))
        assertTrue(offset.toString(), offset.any { it.startsWith(":SOUR1:VOLT:OFFS -1") })
    }
}
