package com.galbero.afg.menu

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galbero.afg.StartHarness
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIStartMenuTypeEnum
import com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildActivity
import com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildDialog
import com.galbero.fgen.dialog.startMenu.arbBuild.CreateWaveFormDialog
import com.galbero.fgen.dialog.waveform.ArbSelectDialog
import com.galbero.fgen.dialog.waveform.SeqWaveFormDialog
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.getSeqDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The Advanced pages' settings dialogs (multi-pulse, multi-tone, pattern, IQ), the
 * sequence editor and its event dialog, the built-in waveform choice and the Arb editor's
 * new-waveform dialog, opened by touch in the started program at 1280x800: every shown view lies
 * inside the screen with a size, none over another, each label and button with its text
 * (popupFaults). A sequence step's event input chosen by touch is sent. -Dpng.dir=DIR draws each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class AdvancedDialogsLayoutTest {
    private val start = StartHarness(2)
    private val touch = MenuTouches(start)
    private val faults = ArrayList<String>()

    @After
    fun stop() = start.stop()

    /**
     * Keeps the faults of the shown popups (every window but the activities') under [name], those
     * still there once the values asked for have come (up to 5 s).
     */
    private fun look(name: String, close: Boolean = true) {
        start.idle(500)
        val popups = start.windows().filter { (it.layoutParams as WindowManager.LayoutParams).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }
        assertTrue("$name shown", popups.isNotEmpty())
        runCatching { start.waitUntil(5_000, name) { start.popupFaults(popups).isEmpty() } }
        start.popupFaults(popups).mapTo(faults) { "$name: $it" }
        System.getProperty("png.dir")?.let { start.writePng(File(it, "$name.png")) }
        if (close) { PopupWindowManager.dismissAll(); start.idle(500) }
    }

    /** A finger's tap at the middle of [v] where its window shows it: it reaches [v] only if nothing lies over it. */
    private fun tapAt(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f; val y = at[1] + v.height / 2f; val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        start.idle(1_000)
    }

    private fun shown(id: Int) = touch.views().last { it.id == id }

    private fun type(type: String) {
        touch.tap(listOf("Arb", "Sequence", "Multi-Pulse", "Multi-Tone", "Pattern", "IQ").first { it in start.shownTexts() })
        touch.click(type)
    }

    @Test
    fun dialogsShowEveryViewReadableAndTouchable() {
        val active = listOf("Pro-SEQ", "Pro-MPUL", "Pro-MTONE", "Pro-PJ", "Pro-IQ")
            .joinToString(",", "[", "]") { "{\"LicType\":\"$it\",\"ValidTime\":\"Permanent\"}" }
        start.instrument.state()["SOUR1:MODE"] = "ADV"
        start.instrument.state()["SOUR1:FUNC:ADV:TYPE"] = "ARB"
        // Values the instrument holds (the fields showing them are empty until set): pattern data
        // and file, four tones.
        start.instrument.state()["SOUR1:FUNC:ADV:PATT:DATA"] = "1011"
        start.instrument.state()["SOUR1:FUNC:ADV:PATT:FILE:PATH"] = "INT:/pattern.txt"
        start.instrument.state()["SOUR1:FUNC:ADV:MTON:NUMB"] = "4"
        start.start(240_000)
        start.activity.utilityDataSource.param.value!!.param!!.catOption.setValue(active)
        start.idle(1_000)

        // Arb: the waveform's diagram offers built-in or stored waveforms; built-in lists them.
        val clickables = touch.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        touch.tap(clickables.drop(clickables.indexOfFirst { n -> n.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Normal" } == true } } + 1).first())
        touch.click(id = R.id.builtIn)
        look("built-in")

        type("Multi-Pulse"); touch.tap("H-Width"); look("multi-pulse")
        type("Multi-Tone"); touch.tap("State"); look("multi-tone")
        type("Pattern"); touch.tap("NRZ"); look("pattern")
        type("IQ"); touch.tap("BPSK"); look("iq")

        // Sequence: the table opens the editor, a step's event cell its event dialog, where the
        // event input chosen by touch is sent.
        getSeqDataSource(start.activity).sequenceList.value!![0].param.name.setValue("Seq_1") // as a saved sequence's
        type("Sequence"); touch.tap("Tap to edit the table"); start.idle(3_000)
        look("sequence editor", close = false)
        val input = start.activity.getString(R.string.msg_fgen_seq_wave_event_input)
        touch.tap(touch.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(input) } == true })
        look("sequence event", close = false)
        val sent = touch.sentBy("EVEN") { tapAt(shown(R.id.eventInputSpinner)); runCatching { touch.click("Manual") } }
        if (sent.none { it.startsWith(":SOUR1:") }) faults.add("sequence event: the event input chosen by touch is not sent: $sent")
        PopupWindowManager.dismissAll(); start.idle(500)

        // Dialogs that nothing in the program opens, shown as PopupWindowManager would.
        PopupWindowManager.showSeqWave(SeqWaveFormDialog::class.java, 0, true); look("seq wave form (unused)")
        PopupWindowManager.show(ArbBuildDialog::class.java, true); look("arb build (unused)")
        PopupWindowManager.show(CreateWaveFormDialog::class.java, true); look("create wave form (unused)")
        ArbSelectDialog.create(0).setContext(start.activity).apply().showInCenter(); look("arb select (unused)")

        // Start menu → Arb build (as ArbBuildTest starts it); New Waveform opens its dialog.
        start.activity.utilityDataSource.param.value!!.param.startMenuType.setValue(TUIStartMenuTypeEnum.MENU_ARB_BUILD.value1)
        start.idle(500)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(start.activity).nextStartedActivity
        Robolectric.buildActivity(ArbBuildActivity::class.java, intent).setup()
        start.idle(1_000)
        // Its New Waveform key lies on the 800 px high screen (it stood below it).
        touch.clickableOf(start.activity.getString(R.string.msg_fgen_arbbuild_new_waveform)).boundsInRoot.let { if (it.bottom > 800f) faults.add("New Waveform below the screen: $it") }
        start.clickText(start.activity.getString(R.string.msg_fgen_arbbuild_new_waveform))
        look("new arb waveform")

        assertEquals("", faults.joinToString("\n"))
    }
}
