package com.galbero.afg

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Utility U5: the battery page (port 9999) and the engineering-mode Debug page, with
 * their titles. S3: the battery readings reach the status bar's battery state.
 * The floating log window's layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class UtilityPowerDebugTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    /** Clicks the first clickable Compose node inside the shown ComposeView [id]. */
    private fun clickCompose(id: Int) {
        val v = start.windows().reversed().firstNotNullOf { it.findViewById<ViewGroup>(id) }
        val root = (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<ViewRootForTest>().first()
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsActions.OnClick)) n else n.children.firstNotNullOfOrNull { find(it) }
        find(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action?.invoke()
        start.idle(800)
    }

    private fun sent(action: () -> Unit): List<String> {
        val before = start.instrument.lines().size
        action()
        start.idle(1000)
        return start.instrument.lines().drop(before).also { println("UTIL sent $it") }
    }

    @Test
    fun batteryAndDebugPages() {
        // The battery service reports power inserted, 80 % left and 135 minutes of endurance.
        start.instrument.state().putAll(mapOf("SYST:BATTERY:INSERT" to "1", "SYST:BATTERY:REAM" to "80",
            "SYST:BATTERY:REAM:TIME" to "135"))
        start.start()
        // S3: the readings reach the status bar's battery state (power inserted, 80 %).
        val utility = start.activity.utilityDataSource.param.value!!
        start.waitUntil(10_000, "status bar battery state") { utility.batteryState.value?.let { it.first && it.third == 80.0 } == true }
        assertTrue(start.instrument.batteryLines().toString(), start.instrument.batteryLines().contains("SYST:BATTERY:INSERT?"))
        val code = 0x40000000 + KeyHelper.keyMap.entries.first { it.value == TUIKeyEnum.KEY_UTILITY }.key
        start.activity.onKeyUp(code, KeyEvent(KeyEvent.ACTION_UP, code))
        start.idle(1500)
        // U5 battery: the entry shows with power inserted; the page shows the reported values.
        start.clickText("Battery", 1500)
        val texts = start.shownTexts().also { println("UTIL battery $it") }
        assertTrue(texts.toString(), texts.contains("2h 15m") && texts.any { it.startsWith("80") })
        assertTrue("battery titles: $texts", texts.containsAll(listOf("Remaining", "Endurance")))
        // U5 debug: three taps on About, then the Debug page; fan 2 set to 70 → :SYST:FAN:CONT 2~70
        repeat(3) { start.clickText("About", 800) }
        start.clickText("Debug", 1000)
        assertTrue("debug titles: ${start.shownTexts()}", start.shownTexts().containsAll(listOf("Log Window", "HDMI Resolution", "Fan Speed")))
        start.clickText("Fan 1", 800)
        start.clickText("Fan 2", 800)
        clickCompose(com.galbero.fgen.R.id.fan_speed_Edit)
        val lines = sent { for (k in listOf("Clr", "7", "0", "OK")) start.clickText(k, 300) }
        assertTrue(lines.contains(":SYST:FAN:CONT 2~70"))
        // U5 debug: the log window switch shows the floating debug window
        clickCompose(com.galbero.fgen.R.id.debug_dialog_switch)
        assertTrue(start.shownTexts().contains("clean"))
        // The floating log window shows its title, close button and content readable.
        assertEquals(emptyList<String>(), start.popupFaults(listOf(start.windows().last())))
    }
}
