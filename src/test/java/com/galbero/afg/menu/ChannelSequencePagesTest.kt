package com.galbero.afg.menu

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galbero.afg.StartHarness
import com.galbero.fgen.R
import com.galbero.fgen.dialog.waveform.IQSettingsDialog
import com.galbero.fgen.dialog.waveform.PatternSettingsDialog
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.instrument.Instrument

/**
 * M7: CH1 in sequence mode (:SOUR1:MODE? ADV, :SOUR1:FUNC:ADV:TYPE? ARB), beginning behind the
 * licence check: the stand-in reports every option Inactive, and the test itself then sets the
 * app's licence list with every option active.
 * Each sequence type is chosen in the navigation bar (→ :SOUR1:FUNC:ADV:TYPE), its page shows its
 * fields, its settings dialog (or spinner) opens by touch and one value changed there reaches the
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ChannelSequencePagesTest {
    private val start = StartHarness(2)
    private val touch = MenuTouches(start)
    private val types = listOf("Arb", "PRBS", "Sequence", "Multi-Pulse", "Multi-Tone", "Pattern", "IQ")

    @After
    fun stop() = start.stop()

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    /** Chooses [type] in CH1's sequence type menu; asserts the choice is sent and [fields] show. */
    private fun page(type: String, token: String, vararg fields: String) {
        touch.tap(types.first { it in start.shownTexts() })
        touch.click(type)
        assertEquals(":SOUR1:FUNC:ADV:TYPE $token", touch.sent(":SOUR1:FUNC:ADV:TYPE"))
        assertTrue("$type page: ${start.shownTexts()}", start.shownTexts().containsAll(fields.toList()))
    }

    /** The sets (no queries) the stand-in receives while [action] runs. */
    private fun sets(action: () -> Unit): List<String> {
        val before = start.instrument.lines().size
        action()
        return start.instrument.lines().drop(before).filter { !it.contains('?') }
    }

    private fun assertSent(what: String, part: String, sets: List<String>) =
        assertTrue("$what: $sets", sets.any { it.startsWith(":SOUR1:") && it.contains(part) })

    /** The text of the topmost shown view [id]. */
    private fun text(id: Int) = (touch.views().last { it.id == id } as TextView).text.toString()

    /** The shown clickable [offset] places after the last one showing [text] only: a table row's cell by its number. */
    private fun cell(text: String, offset: Int) =
        touch.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.let { c -> c[c.indexOfLast { texts(it) == listOf(text) } + offset] }

    @Test
    fun sequencePagesAndDialogs() {
        val active = listOf("Pro-SEQ", "Pro-MPUL", "Pro-MTONE", "Pro-PJ", "Pro-IQ")
            .joinToString(",", "[", "]") { "{\"LicType\":\"$it\",\"ValidTime\":\"Permanent\"}" }
        start.instrument.state()["SOUR1:MODE"] = "ADV"
        start.instrument.state()["SOUR1:FUNC:ADV:TYPE"] = "ARB"
        start.start(240_000)
        start.activity.utilityDataSource.param.value!!.param!!.catOption.setValue(active)
        start.idle(1_000)
        assertTrue("arb page at start: ${start.shownTexts()}", start.shownTexts().containsAll(listOf("Advanced", "Arb", "Sample Rate", "Filter", "Shape")))
        // The licensed types are all offered.
        touch.tap("Arb")
        assertTrue("all types offered: ${start.shownTexts()}", start.shownTexts().containsAll(types))
        PopupWindowManager.dismissAll(); start.idle(500)

        // PRBS: its type spinner.
        page("PRBS", "PRBS", "Bit Rate", "PRBS Type", "Edge Time")
        assertSent("prbs type", "PRBS:TYPE PRBS7", sets { touch.tap("PRBS3"); touch.click("PRBS7") })

        // SEQ: the table opens the sequence editor; apply marks the sequence applied.
        page("Sequence", "SEQ", "Sample Rate", "Trigger", "Timer", "Waveform", "Loop")
        touch.tap("Tap to edit the table")
        assertTrue("seq editor: ${start.shownTexts()}", start.shownTexts().contains("CH1"))
        assertSent("seq apply", "SEQ:APPL", sets { touch.click(id = R.id.apply_button) })
        PopupWindowManager.dismissAll(); start.idle(500)

        // Multi-pulse: the table opens its settings dialog; the trigger delay entered is sent.
        page("Multi-Pulse", "MPUL", "Trigger Delay", "Trigger Source", "Idle Level", "H-Width", "L-Width")
        // The table's rows show their pulse numbers under the header (the rows threw at the first frame).
        start.shownTexts().let { assertEquals("mpul rows: $it", listOf("1", "2"), it.drop(it.indexOf("L-Width") + 1).take(2)) }
        touch.tap("H-Width")
        assertTrue("mpul dialog: ${start.shownTexts()}", start.shownTexts().contains("Multi-Pulse Settings — CH1"))
        assertSent("mpul count", "MPUL", sets { touch.click(id = R.id.pulseCountEdit); touch.click(id = R.id.btn_three); touch.click(id = R.id.btn_enter) })
        // A width entered in the table shows in its cell, in the dialog and on the page.
        touch.tap(cell("1", 1)); touch.click(id = R.id.btn_two); touch.click(id = R.id.btn_enter)
        assertEquals("mpul width", listOf("2ns"), texts(cell("1", 1)))
        PopupWindowManager.dismissAll(); start.idle(500)
        assertEquals("mpul page width", listOf("2ns"), texts(cell("1", 1)))

        // Multi-tone: the table opens its settings dialog; the tone spacing entered is sent.
        page("Multi-Tone", "MTON", "Start Freq", "State", "Power")
        touch.tap("State")
        assertSent("mtone spacing", "MTON:SPAC 2.0", sets { touch.click(id = R.id.spacingEdit); touch.click(id = R.id.btn_two); touch.click(id = R.id.btn_enter) })
        // A tone's power entered shows in its cell (the row's cells: number, state, power, phase),
        // in the dialog and on the page.
        touch.click(id = R.id.toneCountEdit); touch.click(id = R.id.btn_two); touch.click(id = R.id.btn_enter)
        touch.tap(cell("1", 2)); touch.click(id = R.id.btn_five); touch.click(id = R.id.btn_enter)
        assertEquals("mtone power", listOf("-5.000,0dB"), texts(cell("1", 2)))
        PopupWindowManager.dismissAll(); start.idle(500)
        assertEquals("mtone page power", listOf("-5.000,0dB"), texts(cell("1", 2)))

        // Pattern: the table opens its settings dialog, its data field the binary keypad; the data typed is sent.
        page("Pattern", "PATT", "Baud Rate", "Amplitude Format", "NRZ", "Binary")
        touch.tap("NRZ")
        touch.click(id = R.id.dataValue)
        assertSent("pattern data", "PATT:UID 101", sets {
            touch.click(id = R.id.btnOne); touch.click(id = R.id.btnZero); touch.click(id = R.id.btnOne); touch.click(id = R.id.btnEnter)
        })
        assertSent("pattern apply", "PATT:APPL", sets { touch.click(id = R.id.applyButton) })
        // The dialog's own keypad enters data too.
        touch.click(id = R.id.btn_cls); touch.click(id = R.id.btn_one); touch.click(id = R.id.btn_zero)
        assertEquals("pattern keypad", "10", text(R.id.dataValue))
        // Hex data: the hex keypad's A, F, 3 are sent.
        assertSent("pattern hex type", "PATT:UID:TYPE HEX", sets { touch.click(id = R.id.patternDataTypeSpinner); touch.click("Hex") })
        touch.click(id = R.id.dataValue)
        assertSent("pattern hex data", "PATT:UID AF3", sets {
            touch.click(id = R.id.btnCls); touch.click(id = R.id.btnA); touch.click(id = R.id.btnF); touch.click(id = R.id.btn_three); touch.click(id = R.id.btnEnter)
        })
        // Reopened for CH2, it no longer takes CH1's pattern data.
        PopupWindowManager.show(PatternSettingsDialog::class.java, 2); start.idle(1_000)
        val ch2Data = text(R.id.dataValue)
        start.instrument.pushValue(1, 1786, -1, "1111"); start.idle(1_000)
        assertEquals("pattern CH2 data", ch2Data, text(R.id.dataValue))
        PopupWindowManager.dismissAll(); start.idle(500)

        // IQ: the table opens its settings dialog; the modulation chosen is sent.
        page("IQ", "IQ", "Center Freq", "Power", "Modulation", "BPSK")
        touch.tap("BPSK")
        assertSent("iq modulation", "IQ:SOUR:TYPE QPSK", sets { touch.click(id = R.id.modTypeSpinner); touch.click("QPSK") })
        // Once CH2 is selected the dialog shows CH2's length, not CH1's.
        start.instrument.pushValue(Instrument.SID_UTILITY, 1585, -1, "CH2"); start.idle(1_000)
        val ch2Length = text(R.id.lengthEdit)
        start.instrument.pushValue(1, 1814, -1, "500"); start.idle(1_000)
        assertEquals("iq CH2 length", ch2Length, text(R.id.lengthEdit))
        start.instrument.pushValue(Instrument.SID_UTILITY, 1585, -1, "CH1"); start.idle(1_000)
        PopupWindowManager.dismissAll(); start.idle(500)
        // Once closed it follows no channel.
        val iqLength = PopupWindowManager.getDialog(IQSettingsDialog::class.java)!!.contentView.findViewById<TextView>(R.id.lengthEdit)!!
        val closedLength = iqLength.text.toString()
        start.instrument.pushValue(1, 1814, -1, "600"); start.idle(1_000)
        assertEquals("iq closed length", closedLength, iqLength.text.toString())

        // Arb: the waveform opens the built-in/stored choice; the filter spinner sets the filter.
        page("Arb", "ARB", "Sample Rate", "Filter", "Shape")
        val clickables = touch.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        touch.tap(clickables.drop(clickables.indexOfFirst { texts(it) == listOf("Normal") } + 1).first { texts(it).isEmpty() })
        assertTrue("arb choice: ${start.shownTexts()}", start.shownTexts().contains(start.activity.getString(R.string.api_fgen_source_built_in_wforms)))
        PopupWindowManager.dismissAll(); start.idle(500)
        val step = start.activity.getString(R.string.api_fgen_source_advance_list_filter_step)
        assertSent("arb filter", "ARB:FILT", sets { touch.tap("Normal"); touch.click(step) })
    }
}
