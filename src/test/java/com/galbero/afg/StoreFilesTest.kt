package com.galbero.afg

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.dialog.CommonDialog
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * F1: the file operations of the store/recall dialog opened by the Save/Recall key, on
 * the stand-in's internal disk (a temp folder): new folder, rename, copy + paste, cut + paste,
 * delete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class StoreFilesTest {
    private val start = StartHarness(2)
    private val int = File(start.workDir, "int")

    @After
    fun stop() = start.stop()

    private fun dialog() = PopupWindowManager.getDialog(StoreDialog::class.java) as StoreDialog

    private fun rows(): Map<String, View> {
        val recycler: RecyclerView = dialog().mBinding.fileRecycler
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.fileName)!!.text.toString() }
    }

    /**
     * The failure message also names the shown rows; runCatching keeps building it from throwing
     * when the dialog's list can't be read.
     */
    private fun waitRows(vararg names: String, gone: String? = null) =
        start.waitUntil(20_000, "rows ${names.toList()} without $gone (shown ${runCatching { rows().keys }.getOrNull()})") {
            rows().keys.containsAll(names.toList()) && (gone == null || gone !in rows().keys)
        }

    /** The app writes paths with doubled slashes (`INT://A/`); they are compared with single ones. */
    private fun waitLine(line: String) =
        start.waitUntil(20_000, "stand-in receives $line (got ${start.instrument.lines().filter { "MMEM" in it && "?" !in it }})") {
            start.instrument.lines().any { it.replace(Regex("/+"), "/") == line }
        }

    private fun click(view: View) {
        assertEquals("shown: $view", View.VISIBLE, view.visibility)
        view.performClick(); start.idle(500)
    }

    private fun open(name: String) = click(rows().getValue(name).findViewById(R.id.bgView)!!)
    /**
     * The status view toggles a row's selection, while bgView, used by open, enters a folder.
     */
    private fun select(name: String) = click(rows().getValue(name).findViewById(R.id.status)!!)

    /** Types [text] into the shown on-screen keyboard's field and presses its Enter key. */
    private fun type(text: String) {
        // Searches depth-first for the first shown EditText. Windows are taken topmost first, so
        // the keyboard's field wins over any field beneath it.
        fun edit(v: View): EditText? = if (v is EditText && v.isShown) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        // firstNotNullOf throws if no window shows a field, so the step fails at once.
        val field = start.windows().reversed().firstNotNullOf { edit(it) }
        field.setText(text)
        start.clickText("Enter")
    }

    @Test
    fun fileOperationsOnTheInternalDisk() {
        File(int, "A").mkdirs()
        File(int, "A/inner.seq").writeText("inner")
        File(int, "s1.seq").writeText("seq")
        File(int, "w.arb").writeText("arb")
        start.start()
        start.key(TUIKeyEnum.KEY_SAVE_RECALL, 1_000)
        assertTrue("store dialog shown", PopupWindowManager.isShowing(StoreDialog::class.java))
        waitRows("A", "s1.seq", "w.arb")
        val b = dialog().mBinding

        // New folder.
        click(b.createFolder); type("NF")
        waitLine(":MMEM:MDIR INT:/NF")
        waitRows("NF")
        assertTrue(File(int, "NF").isDirectory)

        // Rename a file (its suffix kept).
        select("s1.seq"); click(b.rename); type("s2")
        // Only the base name s2 was typed; the command carries the kept .seq suffix.
        waitLine(":MMEM:MOVE INT:/s1.seq,INT:/s2.seq")
        waitRows("s2.seq", gone = "s1.seq")
        assertTrue(File(int, "s2.seq").isFile)

        // Copy, into folder A, paste.
        select("s2.seq"); click(b.copy); open("A"); waitRows("inner.seq"); click(b.paste)
        // Pasted while inside A, so the target is the folder A/ and not a file path.
        waitLine(":MMEM:COPY INT:/s2.seq,INT:/A/")
        waitRows("inner.seq", "s2.seq")
        assertEquals("seq", File(int, "A/s2.seq").readText())

        // Cut in A, back to the top, paste.
        select("inner.seq"); click(b.cut); click(b.backward); waitRows("A", "s2.seq"); click(b.paste)
        // The cut source keeps its folder path; pasting at the top level moves it to INT:/.
        waitLine(":MMEM:MOVE INT:/A/inner.seq,INT:/")
        waitRows("inner.seq")
        assertFalse(File(int, "A/inner.seq").exists())

        // Delete a folder and a file: the confirmation's OK sends them.
        select("NF"); select("w.arb"); click(b.delete)
        // Delete only opens a CommonDialog; the commands are waited for after its OK is pressed.
        click((PopupWindowManager.getDialog(CommonDialog::class.java) as CommonDialog).mBinding.okButton)
        // The folder is removed with RDIR and a trailing slash, the file with DEL.
        waitLine(":MMEM:RDIR INT:/NF/")
        waitLine(":MMEM:DEL INT:/w.arb")
        waitRows("A", "inner.seq", gone = "w.arb")
        assertFalse(File(int, "NF").exists() || File(int, "w.arb").exists())
    }
}
