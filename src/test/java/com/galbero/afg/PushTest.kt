package com.galbero.afg

import android.os.Handler
import android.os.Looper
import android.view.InputEvent
import android.view.KeyEvent
import android.view.WindowManager
import android.view.WindowManagerGlobal
import com.galbero.fgen.cil.TApiPanelKeyEnum
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputManagerGlobal
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** S2: what the instrument pushes on port 8888 is applied (value update, clicked key, range, menu availability, warning, limit). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = [PushTest.InputDispatch::class])
class PushTest {
    /** The system's input dispatcher, which Robolectric lacks: an injected key goes to the focused window. */
    @Implements(className = "android.hardware.input.InputManagerGlobal", isInAndroidSdk = false)
    class InputDispatch : ShadowInputManagerGlobal() {
        @Implementation
        protected fun injectInputEvent(event: InputEvent, mode: Int, targetUid: Int): Boolean {
            Handler(Looper.getMainLooper()).post {
                ReflectionHelpers.getField<List<android.view.View>>(WindowManagerGlobal.getInstance(), "mViews")
                    .last { (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
                    .dispatchKeyEvent(event as KeyEvent)
            }
            return true
        }
    }

    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    @Test
    fun instrumentPushesAreApplied() {
        start.instrument.state()["SYST:BEEP:STAT"] = "ON" // the beeper setting as the instrument reports it
        start.start()
        val seen = start.instrument.lines().size
        fun sent() = start.instrument.lines().drop(seen)

        // 202: CH1 frequency (sid 1, mid 1286, extra 0 as the property is keyed) becomes 1.5 kHz on screen.
        start.instrument.pushValue(1, 1286, 0, "1.5E+03")
        start.waitUntil(5_000, "frequency 1.5 kHz shown") { start.shownTexts().contains("Frequency:1.500kHz") }

        // A key clicked remotely (Square) is replayed as a key press: CH1 turns to square.
        start.instrument.clickKey(TApiPanelKeyEnum.API_KEY_SQUARE.value1)
        start.waitUntil(5_000, "square set, sent: ${sent()}") { sent().any { it.startsWith(":SOUR1:FUNC SQU") } }

        // 203: CH1 frequency's range (extra 0, value, min, max) becomes up to 1.5 kHz: a knob step above it is refused with a warning beep.
        val freq = start.activity.contDataSource.getParamWrapper(1)!!.freq.property
        start.instrument.push("""["203","1","1286","0","1.5E+03","1E-06","1.5E+03"]""")
        start.waitUntil(5_000, "range pushed") { freq.maxValue == 1500.0 }
        start.key(TUIKeyEnum.KEY_FREQ_PERIOD)
        start.key(TUIKeyEnum.KEY_KNOB_PRESS)
        assertTrue("freq in digit edit", start.activity.channelDataSource.getParamWrapper(1)!!.isInDigitEditMode(TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT))
        val (lines, beeps) = start.instrument.lines().size to start.instrument.beeps().size
        start.key(TUIKeyEnum.KEY_KNOB_TURN_RIGHT)
        assertTrue("no set beyond the range", start.instrument.lines().drop(lines).none { it.contains(":SOUR1:FREQ ") })
        start.waitUntil(3_000, "warning beep") { start.instrument.beeps().drop(beeps).contains(1) }
        // A knob turned left remotely is replayed as that knob turn: the digit steps down within the range.
        val turned = start.instrument.lines().size
        start.instrument.clickKey(TApiPanelKeyEnum.API_KEY_LEFT_ROTATION.value1)
        start.waitUntil(5_000, "frequency stepped down") { start.instrument.lines().drop(turned).any { it.startsWith(":SOUR1:FREQ ") } }

        // 201: CH1 marker frequency (extra -1, as menu updates are keyed) is made available, then unavailable: the flag its channel-tab row observes to dim and disable itself.
        val marker = start.activity.channelDataSource.getParamWrapper(1)!!.markerFreq.available
        start.instrument.push("""["201","1","1377","1"]""")
        start.waitUntil(5_000, "marker freq available") { marker.value == true }
        start.instrument.push("""["201","1","1377","0"]""")
        start.waitUntil(5_000, "marker freq unavailable") { marker.value == false }

        // 301: a warning by message id shows its text as a toast.
        start.instrument.push("""["301","2841"]""")
        start.waitUntil(5_000, "warning toast") { ShadowToast.getTextOfLatestToast() == "File name already exists" }

        // 302: a limit (CH1 phase, message LIM_PHASE_UP, extra 0) sets the value, toasts the limit and beeps a warning.
        val phase = start.activity.contDataSource.getParamWrapper(1)!!.phase.property
        val beeped = start.instrument.beeps().size
        start.instrument.push("""["302","1","1299","2918","0","360"]""")
        start.waitUntil(5_000, "limit toast") { ShadowToast.getTextOfLatestToast()?.startsWith("Phase must be at most 360") == true }
        assertEquals(360.0, phase.value, 0.0)
        start.waitUntil(2_000, "warning beep") { start.instrument.beeps().drop(beeped).contains(1) }

        // A line the app cannot read is skipped, not the end of the pushes: no JSON array, then a warning id that names no message.
        start.instrument.push("not a json array")
        start.instrument.push("""["301","1"]""")
        start.instrument.push("""["201","1","1377","1"]""")
        start.waitUntil(5_000, "marker freq available after unreadable lines") { marker.value == true }
    }
}
