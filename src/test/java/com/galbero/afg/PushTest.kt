package com.galbero.afg

import android.os.Handler
import android.os.Looper
import android.view.InputEvent
import android.view.KeyEvent
import android.view.WindowManager
import android.view.WindowManagerGlobal
import com.galbero.fgen.cil.TApiPanelKeyEnum
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputManagerGlobal
import org.robolectric.util.ReflectionHelpers

/** Issue 11, S2: what the instrument pushes on port 8888 is applied (value update, clicked key). */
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
    fun valueUpdateAndClickedKeyPushes() {
        start.start()
        val seen = start.instrument.lines().size
        fun sent() = start.instrument.lines().drop(seen)

        // 202: CH1 frequency (sid 1, mid 1286, extra 0 as the property is keyed) becomes 1.5 kHz on screen.
        start.instrument.pushValue(1, 1286, 0, "1.5E+03")
        start.waitUntil(5_000, "frequency 1.5 kHz shown") { start.shownTexts().contains("Frequency:1.500kHz") }

        // A key clicked remotely (Square) is replayed as a key press: CH1 turns to square.
        start.instrument.clickKey(TApiPanelKeyEnum.API_KEY_SQUARE.value1)
        start.waitUntil(5_000, "square set, sent: ${sent()}") { sent().any { it.startsWith(":SOUR1:FUNC SQU") } }
    }
}
