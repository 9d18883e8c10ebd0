package com.galbero.afg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import android.widget.Space
import androidx.compose.ui.platform.ViewRootForTest
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.Guideline
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.keyboard.UartHandle
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import stubs.instrument.Instrument
import stubs.instrument.Settings
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The program's start under Robolectric, against the instrument stand-in: the stand-in serves
 * 127.0.0.1 with the given channel count, the panel UART is pointed at a stand-in file, then
 * MainActivity is launched and the main looper is run (its clock advanced with real time) until
 * the start has finished: progress 100 and UI:INIT:FINISH received by the stand-in.
 *
 * One start per test class: surefire gives each class its own JVM.
 */
class StartHarness(val channels: Int) {
    val workDir: File = Files.createTempDirectory("afg-start-").toFile()

    /** The panel's stand-in: a plain file that takes the frames the app writes to the UART. */
    val uartFile = File(workDir, "panel-uart")

    val instrument = Instrument(
        Settings().channels(channels)
            .intDisk(File(workDir, "int").toPath())
            .usbDisk(File(workDir, "usb").toPath())
    )

    lateinit var controller: ActivityController<MainActivity>

    val activity: MainActivity get() = controller.get()

    fun start(timeoutMs: Long = 90_000): StartHarness {
        uartFile.createNewFile()
        System.setProperty(UartHandle.PATH_PROPERTY, uartFile.path)
        instrument.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil(timeoutMs, "progress 100 and UI:INIT:FINISH") {
            (activity.progressAndPrompt.value?.first ?: 0) >= 100 &&
                instrument.lines().contains("UI:INIT:FINISH")
        }
        // Let the main screen settle (the last LiveData posts, recompositions) before it is read.
        idle(2_000)
        return this
    }

    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        instrument.stop()
    }

    /** Runs the main looper for [ms] of real time, its clock moving along. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) step()
    }

    fun waitUntil(timeoutMs: Long, what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) {
                throw AssertionError("timed out after $timeoutMs ms waiting for $what; " +
                        "progress ${activity.progressAndPrompt.value}, stand-in saw ${instrument.lines().size} lines")
            }
            step()
        }
    }

    private fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        try {
            // The next 10 ms of the main looper, its tasks one by one (a frame is one task); after each,
            // as a device's frame does after composing, every shown Compose root (activity and popups) is
            // measured and laid out, so what lists and layouts compose at measure time is composed too.
            repeat(10) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(1))
                while (!looper.isIdle) { looper.runOneTask(); for (root in windows()) measureAndLayout(root) }
            }
        } catch (e: IllegalStateException) {
            // Seen when several frames were composed before one measure (a frame moves Robolectric's
            // clock, so one idleFor ran many): a ConstraintLayout measured a child removed in between.
            // The measure is dropped; what it left half measured may stay unplaced.
            if (e.message != "LayoutNode should be attached to an owner") throw e
            e.printStackTrace()
        }
        Thread.sleep(10)
    }

    private fun measureAndLayout(view: View) {
        if (!view.isShown) return
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) measureAndLayout(view.getChildAt(i))
    }

    /**
     * Presses a front-panel key as the panel sends it: the scan code that the loaded key table
     * maps to [key], as Android key code 0x40000000 + scan code, down and up to the window that
     * has the input (the topmost focusable one: a popup that takes keys, else the activity's).
     */
    fun key(key: TUIKeyEnum, idleMs: Long = 500) {
        val code = 0x40000000 + KeyHelper.keyMap.entries.first { it.value == key }.key
        val top = windows().last { (it.layoutParams as WindowManager.LayoutParams).flags and
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idle(idleMs)
    }

    /** Clicks the first shown Compose node or View with [text] (or its clickable parent). */
    fun clickText(text: String, idleMs: Long = 500) {
        fun node(n: SemanticsNode, click: SemanticsNode?): SemanticsNode? {
            val c = if (n.config.contains(SemanticsActions.OnClick)) n else click
            val t = n.config.getOrNull(SemanticsProperties.Text)
            if (c != null && t != null && t.any { it.text == text }) return c
            return n.children.firstNotNullOfOrNull { node(it, c) }
        }
        fun view(v: View): Boolean {
            if (!v.isShown) return false
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode, null)?.let {
                it.config[SemanticsActions.OnClick].action?.invoke(); return true
            }
            if (v is TextView && v.text.toString() == text) {
                var p: View? = v
                while (p != null && !p.isClickable) p = p.parent as? View
                (p ?: v).performClick(); return true
            }
            return v is ViewGroup && (0 until v.childCount).any { view(v.getChildAt(it)) }
        }
        if (!windows().reversed().any { view(it) }) throw AssertionError("no shown \"$text\" in ${shownTexts()}")
        idle(idleMs)
    }

    /** Every window the app shows (the activity's and popups), topmost last. */
    fun windows(): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

    /** The texts shown: Compose text nodes and visible TextViews, in tree order, per window. */
    fun shownTexts(): List<String> {
        val texts = ArrayList<String>()
        for (root in windows()) collect(root, texts)
        return texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun collect(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotEmpty()) texts.add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) texts.add(it.text) }
        for (child in node.children) collect(child, texts)
    }

    /**
     * Where a window stands on the screen: the activity's fills it; a popup is placed as the window
     * manager places it, by its layout params' gravity and x/y within the activity's window, kept on it.
     */
    fun placeOf(window: View): Rect {
        val screen = activity.window.decorView
        val lp = window.layoutParams as WindowManager.LayoutParams
        if (window === screen) return Rect(0, 0, screen.width, screen.height)
        val gravity = if (lp.gravity == Gravity.NO_GRAVITY) Gravity.TOP or Gravity.START else lp.gravity
        val out = Rect()
        val display = Rect(0, 0, screen.width, screen.height)
        Gravity.apply(gravity, window.width, window.height, display, lp.x, lp.y, out, View.LAYOUT_DIRECTION_LTR)
        // A popup that clips (the default) is pushed back onto the display, as the window manager does.
        if (lp.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS == 0) Gravity.applyDisplay(gravity, display, out)
        return out
    }

    /**
     * Draws what the screen shows into [file] as PNG: the activity's window, then each shown popup
     * window at its place (topmost last). Needs Robolectric's native graphics (@GraphicsMode(NATIVE));
     * returns false where the bitmap could not be drawn or encoded.
     */
    fun writePng(file: File): Boolean {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return false
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows()) {
            if (!window.isShown || window.width == 0 || window.height == 0) continue
            val place = placeOf(window)
            canvas.save()
            canvas.translate(place.left.toFloat(), place.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        return file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * What a user could not read or touch in the shown popup windows (all windows but the
     * activity's), one line a fault: a shown view with no size or not wholly on the screen, two
     * views over one another where neither holds the other and neither is a background panel (a
     * plain, unclickable View), a clickable view under 32 px, a label or button with no text (a
     * hint counts: a key that the code blanks shows its word so).
     * A Compose view counts as one view; what a scrolled list clips away is not shown.
     */
    fun popupFaults(windows: List<View> = windows().drop(1)): List<String> {
        val screen = activity.window.decorView.let { Rect(0, 0, it.width, it.height) }
        val faults = ArrayList<String>()
        for (window in windows) {
            if (!window.isShown) continue
            val place = placeOf(window)
            val shown = ArrayList<Pair<View, Rect>>()
            fun walk(v: View) {
                if (!v.isShown || v.alpha == 0f || v is ConstraintHelper || v is Guideline || v is Space) return
                val r = Rect()
                if (v.width == 0 || v.height == 0) { faults.add("${name(v)}: no size"); return }
                if (!v.getGlobalVisibleRect(r)) return
                r.offset(place.left, place.top)
                if (!screen.contains(r)) faults.add("${name(v)}: $r not inside the screen $screen")
                shown.add(v to r)
                if (v is ViewGroup && v !is ViewRootForTest) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(window)
            for ((v, r) in shown) {
                if ((v.isClickable || v.hasOnClickListeners()) && (r.width() < 32 || r.height() < 32)) faults.add("${name(v)}: $r too small to touch")
                if (v is TextView && v !is EditText && v.text.isBlank() && v.hint.isNullOrBlank()) faults.add("${name(v)}: no text")
            }
            fun panel(v: View) = v.javaClass == View::class.java && !v.isClickable
            fun holds(a: View, b: View): Boolean { var p = b.parent; while (p != null) { if (p === a) return true; p = p.parent }; return false }
            for (i in shown.indices) for (j in i + 1 until shown.size) {
                val (a, ra) = shown[i]; val (b, rb) = shown[j]
                if (panel(a) || panel(b) || holds(a, b) || holds(b, a)) continue
                val both = Rect()
                if (both.setIntersect(ra, rb) && both.width() > 1 && both.height() > 1) faults.add("${name(a)} $ra over ${name(b)} $rb")
            }
        }
        return faults
    }

    private fun name(v: View): String {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("${v.id}") else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        return v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text
    }
}
