package com.galbero.afg

import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.dialog.memory.DefaultDialog
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.startMenu.ShutDownDialog
import com.galbero.fgen.dialog.utility.UtilityPopupWindow
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 9: Default twice (K11), Utility (K8), Save/Recall (K9), Power (K1), remote lock refuses other keys and Utility releases it (K2). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class KeysDialogsAndLocksTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    private fun shown(c: Class<out com.galbero.fgen.dialog.BasePopup<*>>) = PopupWindowManager.isShowing(c)

    @Test
    fun dialogKeysAndLocks() {
        start.start()
        // K11
        start.key(TUIKeyEnum.KEY_DEFAULT)
        assertTrue("default dialog", shown(DefaultDialog::class.java))
        start.key(TUIKeyEnum.KEY_DEFAULT)
        assertFalse("default dialog closed", shown(DefaultDialog::class.java))
        assertTrue("*RST", start.instrument.lines().any { it.split(";").contains("*RST") })
        PopupWindowManager.dismissAll(); start.idle(1_000)
        // K8
        start.key(TUIKeyEnum.KEY_UTILITY)
        assertTrue("utility popup", shown(UtilityPopupWindow::class.java))
        PopupWindowManager.dismiss(UtilityPopupWindow::class.java); start.idle(300)
        // K9
        start.key(TUIKeyEnum.KEY_SAVE_RECALL)
        assertTrue("store dialog", shown(StoreDialog::class.java))
        PopupWindowManager.dismiss(StoreDialog::class.java); start.idle(300)
        // K1
        start.key(TUIKeyEnum.KEY_POWER)
        assertTrue("shutdown dialog", shown(ShutDownDialog::class.java))
        PopupWindowManager.dismiss(ShutDownDialog::class.java); start.idle(300)
        // K2
        start.instrument.remoteLock(true)
        start.waitUntil(10_000, "remote lock") { start.activity.utilityDataSource.param.value?.remoteState?.value?.value == true }
        val lines = start.instrument.lines().size
        start.key(TUIKeyEnum.KEY_SQUARE)
        println("beeps: ${start.instrument.beeps()}")
        assertFalse("refused", start.instrument.lines().drop(lines).any { it.contains(":FUNC") })
        start.key(TUIKeyEnum.KEY_UTILITY)
        assertFalse("released", start.activity.utilityDataSource.param.value?.remoteState?.value?.value == true)
    }
}
