package com.galbero.afg

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galbero.afg.menu.MenuTouches
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.keyboard.GalberoKeyboardView
import com.galbero.fgen.dialog.keyboard.GalberoKeyboardView2
import com.galbero.fgen.dialog.keyboard.NumDialog
import com.galbero.fgen.dialog.memory.DefaultDialog
import com.galbero.fgen.dialog.startMenu.ShutDownDialog
import com.galbero.fgen.dialog.startMenu.UserGuideDialog
import com.galbero.fgen.dialog.waveform.HarmTableEditDialog
import com.galbero.fgen.dialog.waveform.PatternDataKeyBoard
import com.galbero.fgen.dialog.waveform.SelectWaveTipDialog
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
 * The keypads and small dialogs, each opened by the touch or key a user uses, show
 * every key, field and label readable and touchable (StartHarness.popupFaults finds nothing;
 * pictures in -Dkeypad.png.dir, else the start's work folder), and a value typed on the unit
 * keypad by finger taps is sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class KeypadDialogsLayoutTest {
    private val start = StartHarness(2)
    private val touch = MenuTouches(start)
    private val faults = ArrayList<String>()

    @After
    fun stop() = start.stop()

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    private fun clickables() = touch.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Draws the screen and keeps what popupFaults finds in the window of the shown [popup]. */
    private fun check(name: String, popup: Class<out BasePopup<*>>) {
        if (!PopupWindowManager.isShowing(popup)) { faults.add("$name: not shown"); return }
        start.writePng(File(System.getProperty("keypad.png.dir") ?: start.workDir.path, "$name.png"))
        val window = PopupWindowManager.getDialog(popup)!!.contentView.rootView
        faults += start.popupFaults(listOf(window)).map { "$name: $it" }
    }

    /** A finger's tap on the middle of the topmost shown view [id], given to its window. */
    private fun tap(id: Int) {
        val v = touch.views().lastOrNull { it.id == id } ?: run { faults.add("no shown view $id to tap"); return }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        start.idle(500)
    }

    @Test
    fun keypadsAndDialogsReadable() {
        start.start(240_000)
        // The unit keypad from CH1's Frequency value (the textless field right of its label); 2, 5, OK typed by taps.
        start.waitUntil(5_000, "CH1's frequency field") {
            touch.views().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            val label = touch.clickableOf("Frequency").boundsInRoot
            clickables().firstOrNull { texts(it).isEmpty() && it.boundsInRoot.left >= label.right - 1 && it.boundsInRoot.top < label.bottom }
                ?.also { touch.tap(it) } != null
        }
        check("keypad", GalberoKeyboardView::class.java)
        listOf(R.id.btn_two, R.id.btn_five, R.id.btn_enter).forEach(::tap)
        val freq = touch.sent(":SOUR1:FREQ ")
        // The arb waveform choice from CH1's waveform picture (the first textless field under the Phase row).
        val phase = touch.nodes().first { "Phase" in texts(it) && it.children.isEmpty() }.boundsInRoot
        touch.tap(clickables().first { texts(it).isEmpty() && it.boundsInRoot.top > phase.bottom })
        check("arb choice", SelectWaveTipDialog::class.java)
        PopupWindowManager.dismissAll(); start.idle(500)
        // The number dialog from a digit key on the selected Frequency.
        start.key(TUIKeyEnum.KEY_FREQ_PERIOD); start.key(TUIKeyEnum.KEY_1)
        check("number dialog", NumDialog::class.java)
        PopupWindowManager.dismissAll(); start.idle(500)
        // Default, Power and Help.
        start.key(TUIKeyEnum.KEY_DEFAULT)
        check("default", DefaultDialog::class.java)
        tap(R.id.cancelButton)
        start.key(TUIKeyEnum.KEY_POWER)
        check("power", ShutDownDialog::class.java)
        tap(R.id.cancelButton)
        start.key(TUIKeyEnum.KEY_HELP)
        check("help", UserGuideDialog::class.java)
        start.key(TUIKeyEnum.KEY_HELP)
        // Harmonic wave, combination type (as the instrument reports them): the table from its preview, the number keypad from its No. value.
        start.instrument.pushValue(1, 1304, -1, "6"); start.instrument.pushValue(1, 1314, -1, "1"); start.idle(1_000)
        touch.tap("No.")
        check("harmonic table", HarmTableEditDialog::class.java)
        tap(R.id.snEdit)
        check("number keypad", GalberoKeyboardView2::class.java)
        PopupWindowManager.dismissAll(); start.idle(500)
        // Sequence mode (as the instrument reports it), the pattern option licensed: Pattern chosen, its settings, the data field's keypad.
        start.instrument.pushValue(1, 1281, -1, "4")
        start.activity.utilityDataSource.param.value!!.param!!.catOption.setValue("[{\"LicType\":\"Pro-PJ\",\"ValidTime\":\"Permanent\"}]")
        start.idle(1_000)
        touch.tap("Arb"); touch.click("Pattern"); touch.tap("NRZ")
        touch.click(id = R.id.dataValue) // the settings dialog's field (its layout is another issue's)
        check("pattern keypad", PatternDataKeyBoard::class.java)
        assertTrue("faults:\n" + faults.joinToString("\n"), faults.isEmpty())
        assertTrue("freq sent: $freq", freq != null && freq.substringAfter(' ').toDouble() == 25.0)
    }
}
