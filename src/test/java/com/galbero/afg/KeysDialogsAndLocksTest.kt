package com.galbero.afg

import com.galbero.fgen.cil.E_SERVICE_ID_UTILITY
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.dialog.PresetLoading
import com.galbero.fgen.dialog.memory.DefaultDialog
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.startMenu.ShutDownDialog
import com.galbero.fgen.dialog.utility.UtilityPopupWindow
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Default twice (K11), Utility (K8), Save/Recall (K9), Power (K1), remote lock and key lock refuse other keys with a warning beep, Utility releases them (K2). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class KeysDialogsAndLocksTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    private fun shown(c: Class<out com.galbero.fgen.dialog.BasePopup<*>>) = PopupWindowManager.isShowing(c)

    @Test
    fun dialogKeysAndLocks() {
        start.instrument.state()["SYST:BEEP:STAT"] = "ON" // the beeper setting as the instrument reports it
        start.start()
        // K11
        start.key(TUIKeyEnum.KEY_DEFAULT)
        assertTrue("default dialog", shown(DefaultDialog::class.java))
        start.key(TUIKeyEnum.KEY_DEFAULT)
        assertFalse("default dialog closed", shown(DefaultDialog::class.java))
        assertTrue("*RST", start.instrument.lines().any { it.split(";").contains("*RST") })
        // The second press reaches the shown DefaultDialog (its onPanelKeyUp confirms); the preset
        // loading overlay closes after the instrument's progress 100 and the dialog stays closed.
        start.waitUntil(10_000, "preset loading closed") { !shown(PresetLoading::class.java) }
        assertFalse("default dialog stays closed", shown(DefaultDialog::class.java))
        // K8
        start.key(TUIKeyEnum.KEY_UTILITY)
        assertTrue("utility popup", shown(UtilityPopupWindow::class.java))
        PopupWindowManager.dismiss(UtilityPopupWindow::class.java); start.idle(300)
        // K9
        start.key(TUIKeyEnum.KEY_SAVE_RECALL)
        assertTrue("store dialog", shown(StoreDialog::class.java))
        PopupWindowManager.dismiss(StoreDialog::class.java); start.idle(300)
        // K1
        // K1: Cancel and Shut Down each send a power frame to the panel controller (the UART).
        fun uartFrame(button: String): List<Byte> {
            start.key(TUIKeyEnum.KEY_POWER)
            assertTrue("shutdown dialog", shown(ShutDownDialog::class.java))
            val before = start.uartFile.length().toInt()
            start.clickText(button)
            assertFalse("shutdown dialog closed", shown(ShutDownDialog::class.java))
            start.waitUntil(5_000, "power frame") { start.uartFile.length() > before }
            return start.uartFile.readBytes().drop(before)
        }
        assertNotEquals(uartFrame("Cancel"), uartFrame("Shut Down"))
        // K2
        start.instrument.remoteLock(true)
        start.waitUntil(10_000, "remote lock") { start.activity.utilityDataSource.param.value?.remoteState?.value?.value == true }
        val lines = start.instrument.lines().size
        val beeps = start.instrument.beeps().size
        start.key(TUIKeyEnum.KEY_SQUARE)
        start.waitUntil(5_000, "warning beep") { start.instrument.beeps().drop(beeps).contains(1) }
        assertFalse("refused", start.instrument.lines().drop(lines).any { it.contains(":FUNC") })
        start.key(TUIKeyEnum.KEY_UTILITY)
        assertFalse("released", start.activity.utilityDataSource.param.value?.remoteState?.value?.value == true)
        // K2 key lock: refused keys warn; Utility only clears the lock (the popup needs a second press).
        val utility = start.activity.utilityDataSource.param.value!!
        start.instrument.pushValue(E_SERVICE_ID_UTILITY, 1598, -1, "1")
        start.waitUntil(10_000, "key lock") { utility.param.kLockSwitch.value }
        val beeps2 = start.instrument.beeps().size
        val lines2 = start.instrument.lines().size
        start.key(TUIKeyEnum.KEY_SINE)
        start.waitUntil(5_000, "warning beep") { start.instrument.beeps().drop(beeps2).contains(1) }
        start.key(TUIKeyEnum.KEY_UTILITY)
        val sent = start.instrument.lines().drop(lines2).flatMap { it.split(";") }
        assertFalse("refused", sent.any { it.contains(":FUNC") })
        assertTrue(sent.toString(), sent.contains(":SYST:KLOC OFF"))
        assertFalse("no utility popup", shown(UtilityPopupWindow::class.java))
    }
}
