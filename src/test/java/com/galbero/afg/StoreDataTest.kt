package com.galbero.afg

import android.content.Context
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.mmemory.UpgradeQiqiuDialog
import com.galbero.fgen.dialog.startMenu.LicenseRebootDialog
import com.galbero.fgen.dialog.waveform.SeqQiqiuWaveFormDialog
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.getMMemoryDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File

/**
 * F1–F3: the store/recall dialog's file jobs beyond folder work: a refused licence
 * install, the firmware file offer, and browsing a mounted USB disk.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class StoreDataTest {
    private val start = StartHarness(2)
    private val int = File(start.workDir, "int")
    private val usb = File(start.workDir, "usb")

    @After
    fun stop() = start.stop()

    private fun dialog() = PopupWindowManager.getDialog(StoreDialog::class.java) as StoreDialog

    private fun rows(): Map<String, View> {
        val recycler: RecyclerView = dialog().mBinding.fileRecycler
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.fileName)!!.text.toString() }
    }

    private fun waitRows(vararg names: String) =
        start.waitUntil(20_000, "rows ${names.toList()} (shown ${runCatching { rows().keys }.getOrNull()})") {
            rows().keys.containsAll(names.toList())
        }

    /** The app writes paths with doubled slashes (`INT://A/`); they are compared with single ones. */
    private fun waitLine(line: String) =
        start.waitUntil(20_000, "stand-in receives $line (got ${start.instrument.lines().filter { ("MMEM" in it || "LIC" in it) && "?" !in it }})") {
            start.instrument.lines().any { it.replace(Regex("/+"), "/") == line }
        }

    private fun click(view: View) {
        assertEquals("shown: $view", View.VISIBLE, view.visibility)
        view.performClick(); start.idle(500)
    }

    private fun open(name: String) = click(rows().getValue(name).findViewById(R.id.bgView)!!)
    private fun select(name: String) = click(rows().getValue(name).findViewById(R.id.status)!!)

    /** The shown view with [id], topmost window first. */
    private fun shown(id: Int): View = start.windows().reversed()
        .firstNotNullOf { w -> w.findViewById<View>(id)?.takeIf { it.isShown } }

    /** Presses Enter on the shown on-screen keyboard, its field holding [text] (or its default). */
    private fun enter(text: String? = null) {
        fun edit(v: View): EditText? = if (v is EditText && v.isShown) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        if (text != null) start.windows().reversed().firstNotNullOf { edit(it) }.setText(text)
        start.clickText("Enter")
    }

    @Test
    fun licenceFirmwareSaveLoadAndUsbDisk() {
        int.mkdirs(); File(int, "key.lic").writeText("lic")
        File(int, "fw.GEL").writeText("gel")
        File(usb, "U").mkdirs()
        File(usb, "U/u.seq").writeText("u")
        File(usb, "top.arb").writeText("a")
        File(int, "Seq_20250101120000.seq").writeText("seq")
        start.instrument.state()["SOUR1:FREQ"] = "2.5E+03"
        start.start()
        start.key(TUIKeyEnum.KEY_SAVE_RECALL, 1_000)
        waitRows("key.lic", "fw.GEL")
        val b = dialog().mBinding

        // Licence file: installed by the instrument, which refuses it (result 0): no reboot offer.
        select("key.lic"); click(b.lic)
        waitLine(":SYST:LIC:INST:UDIS INT:/key.lic")
        val result = getMMemoryDataSource(start.activity).param.value!!.licenseSuccess.value
        start.waitUntil(10_000, "licence result 0 applied") { result.value?.third == 0 }
        start.idle(500)
        assertFalse(PopupWindowManager.isShowing(LicenseRebootDialog::class.java))
        select("key.lic")

        // Firmware file: the update is offered.
        select("fw.GEL"); click(b.update)
        assertTrue("upgrade offered", PopupWindowManager.isShowing(UpgradeQiqiuDialog::class.java))
        PopupWindowManager.dismiss(UpgradeQiqiuDialog::class.java)
        click(b.close)

        // USB disk: a mounted removable volume is offered beside the internal disk and browsed.
        val sm = start.activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        shadowOf(sm).addStorageVolume(StorageVolumeBuilder("usb", usb, "USB", Process.myUserHandle(),
            Environment.MEDIA_MOUNTED).setIsRemovable(true).build())
        start.key(TUIKeyEnum.KEY_SAVE_RECALL, 1_000)
        click(dialog().mBinding.currentPath)
        start.clickText("USB Disk (D)", 2_000)
        waitRows("U", "top.arb")
        open("U")
        waitRows("u.seq")
        waitLine(":MMEM:CDIR USB:/U/")
        click(dialog().mBinding.currentPath)
        start.clickText("Local Disk (C)", 2_000)
        waitRows("key.lic")
        click(dialog().mBinding.close)

        // Sequence file: the sequence dialog's Save opens the file dialog, whose Save offers the
        // default name; Enter stores channel 1's settings, then its Load reads them back.
        PopupWindowManager.showSeqWave(SeqQiqiuWaveFormDialog::class.java, 0, false); start.idle(1_000)
        val seq = PopupWindowManager.getDialog(SeqQiqiuWaveFormDialog::class.java) as SeqQiqiuWaveFormDialog
        click(seq.mBinding.saveButton)
        waitRows("Seq_20250101120000.seq") // a timestamp-named file beside it still gives Seq_1
        click(dialog().mBinding.save)
        enter()
        waitLine(":MMEM:STOR:DATA 1,INT:/Seq_1.seq")
        start.waitUntil(10_000, "file dialog closes after the save") { !PopupWindowManager.isShowing(StoreDialog::class.java) }
        assertTrue(File(int, "Seq_1.seq").readText().contains("FREQ\t2.5E+03"))
        start.instrument.state()["SOUR1:FREQ"] = "1.0E+03"
        click(seq.mBinding.loadButton)
        waitRows("Seq_1.seq"); select("Seq_1.seq"); click(dialog().mBinding.load)
        waitLine(":MMEM:LOAD:DATA 1,INT:/Seq_1.seq")
        start.waitUntil(10_000, "setting loaded") { start.instrument.state()["SOUR1:FREQ"] == "2.5E+03" }
    }
}
