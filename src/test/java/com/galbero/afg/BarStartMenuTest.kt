package com.galbero.afg

import com.galbero.fgen.R
import com.galbero.fgen.cil.E_SERVICE_ID_MEMORY
import com.galbero.fgen.dialog.startMenu.StartMenuDialog
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B3: the start menu opened by touch; Output Type → :SYST:MODE; Preset save, apply, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class BarStartMenuTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    @Test
    fun outputTypeAndPresets() {
        start.start()
        // The app never queries preset names (queryEnable false): the instrument pushes them.
        start.instrument.pushValue(E_SERVICE_ID_MEMORY, 1476, 1, "\"USER1\"")
        val touch = BarTouches(start)
        val seen = start.instrument.lines().size
        fun sent() = start.instrument.lines().drop(seen)
        fun menu(entry: String) {
            touch.click("StartMenu")
            assertTrue("start menu", PopupWindowManager.isShowing(StartMenuDialog::class.java))
            touch.clickViewText(entry)
        }

        // Output Type: the HBW differential tile, confirmed, is sent as the system mode.
        menu("Output Type")
        touch.click("HBW Differential")
        touch.clickView(R.id.okButton)
        start.waitUntil(5_000, "system mode sent: ${sent()}") { sent().any { it.startsWith(":SYST:MODE ") } }

        // Preset: select the second slot, save it, apply it and delete it, each confirmed.
        menu("Preset")
        touch.click("USER1")
        touch.clickView(R.id.saveButton)
        start.waitUntil(5_000, "saved: ${sent()}") { sent().contains("*SAV 1") }
        start.waitUntil(5_000, "slot 1 valid") { start.activity.memoryDataSource.param.value!!.presetListData[1].valid.value.value == true }
        touch.clickView(R.id.apply_button)
        touch.clickView(R.id.okButton)
        start.waitUntil(5_000, "applied: ${sent()}") { sent().contains("*RCL 1") }
        // The recall's progress closes every popup (PresetProgressObserver): open the slot again.
        menu("Preset")
        touch.click("USER1")
        touch.clickView(R.id.deleteButton)
        touch.clickView(R.id.okButton)
        start.waitUntil(5_000, "deleted: ${sent()}") { sent().contains(":MEM:STAT:DEL 1") }
    }
}
