package com.galbero.afg

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galbero.fgen.R
import com.galbero.fgen.cil.E_SERVICE_ID_MEMORY
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.cil.TUIStartMenuTypeEnum
import com.galbero.fgen.dialog.mmemory.ImportType
import com.galbero.fgen.dialog.startMenu.ChannelBundleDialog
import com.galbero.fgen.dialog.startMenu.CouplingAndTrackDialog
import com.galbero.fgen.dialog.startMenu.arbBuild.PasteOptionsDialog
import com.galbero.fgen.dialog.waveform.ChannelCopyDialog
import com.galbero.fgen.dialog.waveform.TxtFileSettingDialog
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The status-bar and start-menu dialogs, opened as users open them, show every view
 * readable and touchable (popupFaults empty); 1 CH in Multi Window, a channel copy, a preset save
 * and a file listing on the internal disk work by touch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarDialogsLayoutTest {
    private val start = StartHarness(2)
    private val faults = ArrayList<String>()

    @After
    fun stop() = start.stop()

    private fun check(name: String) {
        start.idle(800)
        faults += start.popupFaults().map { "$name: $it" }
        PopupWindowManager.dismissAll()
        start.idle(300)
    }

    @Test
    fun dialogsReadableAndTouchable() {
        File(start.workDir, "int").mkdirs()
        File(start.workDir, "int/s1.seq").writeText("seq")
        start.start()
        // The app never queries preset names: the instrument pushes them.
        for (slot in 0..9) start.instrument.pushValue(E_SERVICE_ID_MEMORY, 1476, slot, "\"USER$slot\"")
        val touch = BarTouches(start)
        val utility = start.activity.utilityDataSource.param.value!!
        val seen = start.instrument.lines().size
        fun sent() = start.instrument.lines().drop(seen).flatMap { it.split(";") }
        fun menu(entry: String) { touch.click("StartMenu"); touch.clickViewText(entry) }
        fun byTouch(what: String, act: () -> Unit, done: () -> Boolean) =
            runCatching { act(); start.waitUntil(20_000, what, done) }.onFailure { faults += "by touch: ${it.message}" }

        touch.click("Multi Window")
        check("multi_window")
        byTouch("1 CH", { touch.click("Multi Window"); touch.clickViewText("1 CH") }) { sent().contains(":DISP:VIEW SING") }

        touch.click("Channel Copy")
        check("channel_copy")
        byTouch("copy", { start.key(TUIKeyEnum.KEY_CH_COPY); touch.clickViewText("Apply") }) { sent().contains(":SOUR1:PAR:COPY CH2") }
        check("channel_copy_key")

        byTouch("file listing", { touch.click("Store/Recall") }) { start.shownTexts().contains("s1.seq") }
        check("store")
        start.key(TUIKeyEnum.KEY_SAVE_RECALL, 1_000)
        touch.clickView(R.id.status) // s1.seq selected: its buttons show
        check("store_key_selected")

        touch.click("StartMenu")
        check("start_menu")
        menu("Preset")
        touch.click("USER1")
        check("preset")
        byTouch("preset save", { menu("Preset"); touch.click("USER1"); touch.clickViewText("Save") }) { sent().contains("*SAV 1") }
        PopupWindowManager.dismissAll()
        menu("Channel Bundle")
        start.idle(800)
        // Its rows are Compose content, one view to popupFaults: no two texts or touch targets over one another.
        val bundle = touch.nodes().filter { (it.first as View).rootView === start.windows().last() }.map { it.second }
            .filter { it.config.contains(SemanticsProperties.Text) || it.config.contains(SemanticsActions.OnClick) }
        fun SemanticsNode.under(o: SemanticsNode): Boolean = parent?.let { it.id == o.id || it.under(o) } ?: false
        bundle.forEachIndexed { i, a -> bundle.drop(i + 1).filter { b -> !a.under(b) && !b.under(a) && a.boundsInRoot.intersect(b.boundsInRoot).let { it.width > 1 && it.height > 1 } }
            .forEach { b -> faults += "channel_bundle2: ${a.config.getOrNull(SemanticsProperties.Text)} ${a.boundsInRoot} over ${b.config.getOrNull(SemanticsProperties.Text)} ${b.boundsInRoot}" } }
        check("channel_bundle2")
        menu("Output Type")
        check("output_type")

        // Coupling: no start-menu entry offers it (StatusBar filters it out); its type is set as an entry's click would.
        utility.param.startMenuType.setValue(TUIStartMenuTypeEnum.MENU_COUPLING.value1)
        check("coupling")
        // Opened through PopupWindowManager as their callers would: the store's txt import, the arb
        // editor's Paste, ChannelBundleDialog (CouplingAndTrackDialog); it and ChannelCopyDialog have no live caller.
        PopupWindowManager.show(ChannelBundleDialog::class.java, true)
        check("channel_bundle")
        PopupWindowManager.show(CouplingAndTrackDialog::class.java, 1)
        check("coupling_and_track")
        PopupWindowManager.show(ChannelCopyDialog::class.java, Offset(400f, 60f))
        check("channel_copy_dropdown")
        PopupWindowManager.show(TxtFileSettingDialog::class.java, ImportType.CONT_ARB, 1, 0, true)
        check("txt_file_setting")
        PopupWindowManager.show(PasteOptionsDialog::class.java)
        check("paste_options")

        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
