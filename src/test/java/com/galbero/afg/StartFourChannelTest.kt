package com.galbero.afg

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.cil.TUIKeyEnum
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * M9 four panes: with CH2 on Ramp and CH3 on Square, switched to 4 CH by touch, the
 * screen draws (a constraint cycle on the continuous page spun at the first draw; the test stops
 * its JVM if the draw doesn't return) and no two texts of a pane lie over one another.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class StartFourChannelTest {
    private val start = StartHarness(4)

    @After
    fun stop() = start.stop()

    @Test
    fun fourPanesDrawReadably() {
        start.start()
        start.key(TUIKeyEnum.KEY_CH2); start.key(TUIKeyEnum.KEY_RAMP)
        start.key(TUIKeyEnum.KEY_CH3); start.key(TUIKeyEnum.KEY_SQUARE)
        // A layout loop spins the main thread for ever at the draw: the run must fail, not wait.
        val drawn = CountDownLatch(1)
        thread(isDaemon = true) {
            if (!drawn.await(120, TimeUnit.SECONDS)) { System.err.println("four panes not drawn in 120 s"); Runtime.getRuntime().halt(1) }
        }
        val touch = BarTouches(start)
        touch.click("Multi Window")
        touch.clickView(com.galbero.fgen.R.id.fourChannelMode)
        start.waitUntil(10_000, "4-channel display mode") {
            start.activity.utilityDataSource.param.value?.param?.channelDisplayMode?.value == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1
        }
        assertTrue("drawn", start.writePng(File(start.workDir, "four.png")))
        drawn.countDown()
        // Each shown text with its place on the screen; the status bar's texts are left out.
        val texts = touch.nodes().mapNotNull { (_, n) ->
            n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }?.takeIf { it.isNotBlank() }?.let { it to n.boundsInRoot }
        }
        assertTrue("ramp and square pages: ${texts.map { it.first }}", texts.map { it.first }.containsAll(listOf("Symmetry", "Duty")))
        val overlaps = texts.flatMapIndexed { i, a -> texts.drop(i + 1).filter { b -> a.second.overlaps(b.second) }.map { b -> "${a.first} ${a.second} / ${b.first} ${b.second}" } }
        assertTrue("texts over one another:\n${overlaps.joinToString("\n")}", overlaps.isEmpty())
    }

    private fun Rect.overlaps(o: Rect) = intersect(o).let { it.width > 1f && it.height > 1f }
}
