package com.galbero.afg

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.dialog.utility.ActivityGalberoLcdTest
import com.galbero.fgen.dialog.utility.ActivityGalberoProjectKeyTest
import com.galbero.fgen.dialog.utility.ActivityGalberoQiQiuKeyTest
import com.galbero.fgen.dialog.utility.ActivityGalberoTouchTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Utility self check (U4): key, touch and LCD test activities, board test; the
 * key and screen test screens and the board test dialog show their views readable and touchable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class UtilitySelfCheckTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    private fun views(v: View, out: MutableList<View> = ArrayList()): List<View> {
        if (v.isShown) { out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out) }
        return out
    }

    private fun click(text: String) {
        val v = start.windows().reversed().flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no view '$text' in ${start.shownTexts()}")
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        (c ?: v).performClick()
        start.idle(800)
    }

    /** Starts the screen [intent] names and lists what a user could not read or touch in it. */
    @Suppress("UNCHECKED_CAST")
    private fun faults(intent: Intent?): List<String> {
        val c = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup()
        start.idle(500)
        return start.popupFaults(listOf(c.get().window.decorView)).also { c.pause().stop().destroy() }
    }

    @Test
    fun selfTestActivitiesAndBoardTest() {
        start.start()
        val code = 0x40000000 + KeyHelper.keyMap.entries.first { it.value == TUIKeyEnum.KEY_UTILITY }.key
        start.activity.onKeyUp(code, KeyEvent(KeyEvent.ACTION_UP, code))
        start.idle(1500)
        click("Self Check")
        val app = shadowOf(start.activity.application)
        // The key test screen follows the app type: either key test activity.
        click("Key Test")
        val keyTest = app.nextStartedActivity
        assertTrue(keyTest?.component?.className in
                listOf(ActivityGalberoProjectKeyTest::class.java.name, ActivityGalberoQiQiuKeyTest::class.java.name))
        assertEquals(emptyList<String>(), faults(keyTest))
        for ((text, activity) in listOf("Touch Test" to ActivityGalberoTouchTest::class.java, "Screen Test" to ActivityGalberoLcdTest::class.java)) {
            click(text)
            val next = app.nextStartedActivity
            assertEquals(text, activity.name, next?.component?.className)
            // The touch test draws its edge blocks and fingers over the whole screen, under its texts.
            if (activity == ActivityGalberoLcdTest::class.java) assertEquals(emptyList<String>(), faults(next))
        }
        // The board test shows in engineering mode only (three taps on About).
        repeat(3) { click("About") }
        click("Self Check")
        val before = start.instrument.lines().size
        click("Board Test")
        start.idle(1500)
        assertTrue(start.instrument.lines().drop(before).any { it.endsWith(":SYST:XADC?") })
        assertEquals(emptyList<String>(), start.popupFaults(listOf(start.windows().last())))
        // A result of a single entry (the next poll reads it) is shown in one row.
        start.instrument.state()["SYST:XADC"] = "FPGA-V-PASS-0~1"
        start.idle(4000)
        assertTrue(start.shownTexts().toString(), "FPGA" in start.shownTexts())
    }
}
