package com.galbero.afg

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galbero.afg.menu.MenuTouches
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIStartMenuTypeEnum
import com.galbero.fgen.dialog.keyboard.GalberoKeyboardView2
import com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildActivity
import com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildDialog
import com.galbero.fgen.dialog.startMenu.arbBuild.PasteOptionsDialog
import com.galbero.fgen.dialog.startMenu.arbBuild.onX1PositionClick
import com.galbero.fgen.dialog.startMenu.arbBuild.onX2PositionClick
import com.galbero.fgen.dialog.startMenu.arbBuild.createArbWaveDialog
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.util.GL2JNILib
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * Start menu → Arb build; a new waveform of 200 points, cursors X1/X2 through their
 * keypads, cut, paste (at end), undo and redo. The points are edited by the gl2jni stand-in
 * (stubs/gl2jni); its point count is read back through GL2JNILib.init().
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ArbBuildTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Types [digits] on the shown number keypad and presses Enter. */
    private fun keypad(digits: String) {
        val pad = PopupWindowManager.getDialog(GalberoKeyboardView2::class.java)!!.contentView
        val keys = listOf(R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
            R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine)
        for (d in digits) { pad!!.findViewById<View>(keys[d - '0'])!!.performClick(); start.idle(100) }
        pad!!.findViewById<View>(R.id.btn_enter)!!.performClick()
        start.idle(500)
    }

    /** The X1 and X2 fields' clicks (their keypads), as the shown fields call them. */
    private fun cursors(x1: Int, x2: Int) {
        val length = param().lengthAll.value!!.toInt()
        onX1PositionClick(param().x1Position.value, length); start.idle(300); keypad("$x1")
        onX2PositionClick(param().x2Position.value, length); start.idle(300); keypad("$x2")
        assertEquals(x1 to x2, param().x1Position.value to param().x2Position.value)
    }

    private lateinit var editor: ArbBuildActivity
    private fun param() = editor.waveFormDataSource.param.value!![1].param

    @Test
    fun arbEditorEditsAndSaves() {
        start.start()
        // The editor popup, once dismissed, is no longer among the selected channel's watchers.
        val selected = start.activity.utilityDataSource.param.value!!.param.selectedChannel
        fun watchers() = ReflectionHelpers.getField<Any?>(selected, "mCallbacks")
            ?.let { ReflectionHelpers.getField<List<*>>(it, "mCallbacks").size } ?: 0
        val watching = watchers()
        PopupWindowManager.show(ArbBuildDialog::class.java, true); start.idle(500)
        PopupWindowManager.dismissAll(); start.idle(500)
        assertEquals(watching, watchers())

        // The start menu's Arb build entry (as its item click sets it) starts the editor.
        start.activity.utilityDataSource.param.value!!.param.startMenuType
            .setValue(TUIStartMenuTypeEnum.MENU_ARB_BUILD.value1)
        start.idle(500)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(start.activity).nextStartedActivity
        assertEquals(ArbBuildActivity::class.java.name, intent.component!!.className)
        editor = Robolectric.buildActivity(ArbBuildActivity::class.java, intent).setup().get()
        start.idle(1_000)
        val param = param()
        // The tip "Press Utility to exit" stands beside the Exit key, on the screen.
        val touch = MenuTouches(start)
        val exit = touch.clickableOf(text(R.string.msg_fgen_arbbuild_exit)).boundsInRoot
        val tip = touch.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text(R.string.tip_click_utility_out) } == true }
        assertTrue("tip at ${tip.positionInRoot}, Exit at $exit", tip.positionInRoot.x >= exit.right &&
            tip.positionInRoot.y in exit.top..exit.bottom && tip.positionInRoot.y + tip.size.height <= 800)

        // New waveform: length 200 through its keypad, 1 cycle → 200 points.
        start.clickText(text(R.string.msg_fgen_arbbuild_new_waveform))
        val dialog = createArbWaveDialog!!
        dialog.mBinding.lengthEdit.performClick(); start.idle(500)
        keypad("200")
        dialog.mBinding.applyButton.performClick(); start.idle(1_000)
        assertEquals("200", param.lengthAll.value)
        assertEquals(200, GL2JNILib.init())

        // Cursors X1 = 50, X2 = 99 through their keypads; cut removes 50 points.
        cursors(50, 99)
        start.clickText(text(R.string.msg_fgen_mmemory_cut))
        assertEquals("150" to 150, param.lengthAll.value to GL2JNILib.init())

        // Paste at the end puts them back; undo goes back to 150, redo to 200.
        start.clickText(text(R.string.msg_fgen_mmemory_paste))
        start.clickText(text(R.string.api_fgen_source_arb_build_paste_options_type_end))
        (PopupWindowManager.getDialog(PasteOptionsDialog::class.java) as PasteOptionsDialog).mBinding.applyButton.performClick()
        start.idle(500)
        assertEquals("200" to 200, param.lengthAll.value to GL2JNILib.init())
        start.clickText(text(R.string.msg_fgen_arbbuild_undo))
        assertEquals("150" to 150, param.lengthAll.value to GL2JNILib.init())
        start.clickText(text(R.string.msg_fgen_arbbuild_redo))
        assertEquals("200" to 200, param.lengthAll.value to GL2JNILib.init())

        // Save: the file dialog's Save offers "Arb_1"; Enter writes the points to the stand-in's
        // internal disk. Cursors X1 = 20, X2 = 59, flip H and flip V, then the second save
        // ("Arb_2") holds points 20..59 reversed and negated.
        val int = File(start.workDir, "int")
        System.setProperty("gl2jni.intDisk", int.path)
        save()
        val before = File(int, "Arb_1.arb").readLines()
        cursors(20, 59)
        start.clickText(text(R.string.msg_fgen_arbbuild_flip_hori))
        start.clickText(text(R.string.msg_fgen_arbbuild_flip_ver))
        save()
        val after = File(int, "Arb_2.arb").readLines()
        val flipped = before.slice(20..59).reversed().map { (-it.toInt()).toString() }
        assertEquals(before.take(20) + flipped + before.drop(60), after)
        assertNotEquals(before, after)
    }

    /** The editor's Save, then the file dialog's Save with its default name and Enter. */
    private fun save() {
        start.clickText(text(R.string.msg_afg_preset_save))
        val store = PopupWindowManager.getDialog(StoreDialog::class.java) as StoreDialog
        start.waitUntil(10_000, "file dialog listed") { store.fileList.isNotEmpty() || store.mBinding.empty.isShown }
        store.mBinding.save.performClick(); start.idle(500)
        start.clickText("Enter", 1_000)
        start.waitUntil(10_000, "file dialog closes") { !PopupWindowManager.isShowing(StoreDialog::class.java) }
    }
}
