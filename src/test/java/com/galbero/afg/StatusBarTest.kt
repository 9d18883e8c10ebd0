package com.galbero.afg

import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.waveform.ChannelCopyQiqiuDialog
import com.galbero.fgen.dialog.waveform.ChannelDisplayModeDialog
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.storage.StorageVolume
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.dialog.SystemUpgradeConfirmationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** B1/B2/B4: the status bar's channel tiles, buttons and notification area, touched; S3: the USB update offer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatusBarTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    @Test
    fun tilesButtonsAndNotificationArea() {
        start.start()
        val touch = BarTouches(start)
        val seen = start.instrument.lines().size
        fun sent() = start.instrument.lines().drop(seen)

        // B1: a tap on the CH2 tile selects CH2.
        touch.click("CH2")
        assertTrue("select sent: ${sent()}", sent().contains(":SYST:CHAN:CURR CH2"))
        // The instrument reports the new selection back (a 202 of SelectedChannel).
        start.waitUntil(5_000, "CH2 selected, sent: ${sent()}") {
            start.activity.utilityDataSource.param.value!!.param.selectedChannel.value == "CH2"
        }
        // A second tap on the selected CH2 tile (menu focus on CH2) opens its channel tab.
        start.waitUntil(5_000, "focus on CH2") { start.activity.utilityDataSource.param.value!!.menuFocus.value == 2 }
        touch.click("CH2")
        assertEquals(TUIWidgetTypeEnum.MENU_TAB_ITEM3, start.activity.channelDataSource.getParamWrapper(2)!!.currentTab.value)
        // A drag up on the (off) CH1 tile turns its output on.
        touch.drag("CH1", -40f)
        start.waitUntil(5_000, "output 1 on, sent: ${sent()}") { sent().any { it.contains(":OUTP1:STAT ON") } }

        // B2: Multi Window opens the display-mode dialog, Channel Copy the copy dialog, Store/Recall the file dialog.
        touch.click("Multi Window")
        assertTrue("display mode dialog", PopupWindowManager.isShowing(ChannelDisplayModeDialog::class.java))
        PopupWindowManager.dismissAll()
        touch.click("Channel Copy")
        assertTrue("channel copy dialog", PopupWindowManager.isShowing(ChannelCopyQiqiuDialog::class.java))
        PopupWindowManager.dismissAll()
        touch.click("Store/Recall")
        assertTrue("store dialog", PopupWindowManager.isShowing(StoreDialog::class.java))
        PopupWindowManager.dismissAll()
        // Screenshot (after those dialogs): the screen is saved as a PNG under the device
        // path the code names (encoding it needs native graphics, hence @GraphicsMode(NATIVE)).
        val shots = { File("/data/UserData").listFiles { f -> f.name.startsWith("screenshot_") }.orEmpty().toSet() }
        val before = shots()
        touch.click("Screenshot")
        start.waitUntil(10_000, "screenshot saved") { (shots() - before).any { it.name.endsWith(".png") && it.length() > 0 } }
        (shots() - before).forEach { it.delete() }
        start.waitUntil(6_000, "screenshot enabled again") { start.activity.utilityDataSource.param.value!!.isScreenshotEnable.value == true }

        // S3: a USB disk mounted with an update package offers the system upgrade.
        val usb = File(start.workDir, "usb-disk").apply { mkdirs() }
        File(usb, "update.zip").writeText("package")
        val volume = StorageVolumeBuilder("usb", usb, "USB", android.os.Process.myUserHandle(), Environment.MEDIA_MOUNTED)
            .setIsRemovable(true).build()
        start.activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(usb)).putExtra(StorageVolume.EXTRA_STORAGE_VOLUME, volume))
        start.waitUntil(5_000, "upgrade offered") { PopupWindowManager.isShowing(SystemUpgradeConfirmationDialog::class.java) }
        PopupWindowManager.dismissAll()

        // B4: the notification area (clock and date shown) toggles the Utility popup.
        val texts = start.shownTexts()
        val time = texts.first { Regex("\\d\\d:\\d\\d").matches(it) }
        assertTrue("date shown: $texts", texts.any { Regex("\\d{4}-\\d\\d-\\d\\d").matches(it) })
        touch.click(time)
        assertTrue("utility popup", PopupWindowManager.isShowing(com.galbero.fgen.dialog.utility.UtilityPopupWindow::class.java))
        touch.click(time)
    }
}
