package com.galbero.afg

import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.dialog.keyboard.GalberoKeyboardView2
import com.galbero.fgen.dialog.utility.DateDialog
import com.galbero.fgen.dialog.utility.TimeDialog
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Utility popup on each page, and the date and time dialogs, show every view
 * inside the screen with its text, none over another, each control big enough to touch; the
 * beeper switch and a LAN field work by touch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class UtilityLayoutTest {
    private val start = StartHarness(2)
    private val faults = ArrayList<String>()

    @After
    fun stop() = start.stop()

    private fun check(page: String) {
        // While this machine's eth0 is up the I/O page shows its MAC in place of the instrument's;
        // Robolectric's network has none, so that value may be blank.
        faults += start.popupFaults().filterNot { it.endsWith("#mac: no text") }.map { "$page: $it" }
    }

    private fun shown(id: Int): View {
        fun find(v: View): View? = if (!v.isShown) null else if (v.id == id) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return start.windows().reversed().firstNotNullOf { find(it) }
    }

    /** A finger's tap at the middle of the shown view [id], sent to its window. */
    private fun touch(id: Int) {
        val v = shown(id)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
            v.rootView.dispatchTouchEvent(e)
            e.recycle()
        }
        start.idle(1000)
    }

    private fun sent(action: () -> Unit): List<String> {
        val before = start.instrument.lines().size
        action()
        start.idle(800)
        return start.instrument.lines().drop(before)
    }

    @Test
    fun pagesAndDialogs() {
        // The values the instrument reports (power inserted shows the Battery page; static IP makes
        // the LAN fields editable), and the web server app whose version About shows.
        start.instrument.state().putAll(mapOf("SYST:BATTERY:INSERT" to "1", "SYST:BATTERY:REAM" to "80",
            "SYST:BATTERY:REAM:TIME" to "135", "SYST:COMM:LAN:DHCP" to "0", "SYST:COMM:LAN:AUT" to "0",
            "SYST:COMM:LAN:STAT" to "1", "SYST:COMM:LAN:MAC" to "00:11:22:33:44:55", "SYST:COMM:LAN:HOST" to "afg",
            "LXI:MDNS:SNAM:DES" to "afg-test", "SYST:SER" to "SN0001", "SYST:CALT" to "2025-01-01",
            "SYST:HARD" to "1.0", "SYST:SOFT" to "1.0.0", "SYST:FPG" to "1.0,1.1,1.2,1.3,1.4"))
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
            PackageInfo().apply { packageName = "com.galbero.webcontrol"; versionName = "1.0" })
        start.start()
        start.key(TUIKeyEnum.KEY_UTILITY, 1500)
        check("I/O")
        for (page in listOf("LXI", "Setup", "About", "Print Screen", "Options", "Open Source", "Self Check", "Battery")) {
            start.clickText(page, 1000)
            check(page)
        }
        repeat(3) { start.clickText("About", 800) }
        start.clickText("Debug", 1000)
        check("Debug")
        start.clickText("Self Check", 1000)
        check("Self Check with Board Test")
        start.clickText("Setup", 1000)
        touch(R.id.date_layout)
        check("Date")
        PopupWindowManager.dismiss(DateDialog::class.java)
        touch(R.id.time_layout)
        check("Time")
        PopupWindowManager.dismiss(TimeDialog::class.java)
        start.idle(500)
        assertEquals(emptyList<String>(), faults)
        // By touch: the beeper switch sends its set; the IP address field opens the IP keyboard.
        assertTrue(sent { touch(R.id.beeperSwitch) }.any { it.startsWith(":SYST:BEEP:STAT ") })
        start.clickText("I/O", 1000)
        touch(R.id.ipAddressValue)
        assertTrue("the IP keyboard", PopupWindowManager.isShowing(GalberoKeyboardView2::class.java))
    }
}
