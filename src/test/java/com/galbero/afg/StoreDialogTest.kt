package com.galbero.afg

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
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
 * F1: the store/recall dialog opened by the Save/Recall key browses the stand-in's
 * internal disk (a temp folder): into a folder and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class StoreDialogTest {
    private val start = StartHarness(2)
    private val int = File(start.workDir, "int")

    @After
    fun stop() = start.stop()

    private fun dialog() = PopupWindowManager.getDialog(StoreDialog::class.java) as StoreDialog

    /** The file names the dialog's list shows, with their row views. */
    private fun rows(): Map<String, View> {
        val recycler: RecyclerView = dialog().mBinding.fileRecycler
        // Only rows attached to the RecyclerView are seen; a name listed twice keeps the last row,
        // and a row without a fileName view throws.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.fileName)!!.text.toString() }
    }

    private fun waitRows(vararg names: String, gone: String? = null) =
        start.waitUntil(20_000, "rows ${names.toList()} (shown ${runCatching { rows().keys }.getOrNull()})") {
            // A null gone skips the absence check, so the wait is only for the names to appear.
            rows().keys.containsAll(names.toList()) && (gone == null || gone !in rows().keys)
        }

    /** A touch on a row (its background view takes the clicks): a folder opens. */
    private fun open(name: String) = click(rows().getValue(name).findViewById(R.id.bgView)!!)

    private fun click(view: View) {
        // performClick fires even on a hidden view, so visibility is asserted first; a hidden
        // button then fails the test instead of acting.
        assertEquals("shown: $view", View.VISIBLE, view.visibility)
        view.performClick(); start.idle(500)
    }

    @Test
    fun fileManagerOnTheInternalDisk() {
        File(int, "A").mkdirs()
        File(int, "A/inner.seq").writeText("x")
        File(int, "s1.seq").writeText("seq")
        start.start()
        // The Save/Recall key's code is looked up in KeyHelper.keyMap by its enum value and offset
        // by 0x40000000 before it is passed to onKeyUp.
        val key = KeyHelper.keyMap.entries.first { it.value == TUIKeyEnum.KEY_SAVE_RECALL }.key + 0x40000000
        start.activity.onKeyUp(key, KeyEvent(KeyEvent.ACTION_UP, key))
        start.idle(1_000)
        assertTrue("store dialog shown", PopupWindowManager.isShowing(StoreDialog::class.java))
        waitRows("A", "s1.seq")

        // Browse into A and back.
        open("A")
        // Matched by prefix and suffix, so doubled slashes in the path still count.
        start.waitUntil(20_000, "CDIR into A") { start.instrument.lines().any { it.startsWith(":MMEM:CDIR INT:") && it.endsWith("/A/") } }
        waitRows("inner.seq")
        click(dialog().mBinding.backward)
        waitRows("A", "s1.seq")
        // The latest CDIR must no longer end in A, which shows that backward sent a directory
        // change and did not only redraw the list.
        assertFalse(start.instrument.lines().last { it.startsWith(":MMEM:CDIR") }.endsWith("/A/"))
    }
}
