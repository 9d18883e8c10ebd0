package com.galbero.afg.menu

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galbero.afg.StartHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.awt.Color
import java.io.File
import javax.imageio.ImageIO

/**
 * The two-pane view (2 channels, the default): CH1's Frequency/Period switch draws its marks;
 * CH1's Burst N Cycle page and its Channel page draw with every field inside the page and none
 * over another (the burst delay edit had no size and filled the pane, the cycles row lay past
 * it; the trigger-out slope lay under Invert).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ChannelPagesTwoPaneTest {
    private val start = StartHarness(2)
    private val touch = MenuTouches(start)

    @After
    fun stop() = start.stop()

    private fun ancestors(n: SemanticsNode) = generateSequence(n) { it.parent }.toList()

    private fun Rect.overlaps(o: Rect) = intersect(o).let { it.width > 1f && it.height > 1f }

    private fun Rect.inside(o: Rect) = left >= o.left - 1 && top >= o.top - 1 && right <= o.right + 1 && bottom <= o.bottom + 1

    private fun label(n: SemanticsNode): String =
        generateSequence(listOf(n)) { l -> l.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }.joinToString("/").ifEmpty { "(field)" }

    /** The page holding the titles [a] and [b] (their nearest common node): its fields lie inside it and apart. */
    private fun assertPageReadable(name: String, a: String, b: String) {
        assertTrue("$name drawn", start.writePng(File(start.workDir, "$name.png")))
        fun node(text: String) = touch.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        val page = ancestors(node(b)).map { it.id }.let { up -> ancestors(node(a)).first { it.id in up } }
        val fields = page.children.filter { it.boundsInRoot.width > 1f && it.boundsInRoot.height > 1f }
        val outside = fields.filter { !it.boundsInRoot.inside(page.boundsInRoot) }.map { "${label(it)} ${it.boundsInRoot}" }
        assertTrue("$name: fields past the page ${page.boundsInRoot}:\n${outside.joinToString("\n")}", outside.isEmpty())
        val overlaps = fields.flatMapIndexed { i, f -> fields.drop(i + 1).filter { g -> f.boundsInRoot.overlaps(g.boundsInRoot) }
            .map { g -> "${label(f)} ${f.boundsInRoot} / ${label(g)} ${g.boundsInRoot}" } }
        assertTrue("$name: fields over one another:\n${overlaps.joinToString("\n")}", overlaps.isEmpty())
    }

    @Test
    fun burstAndChannelPagesReadable() {
        start.start(240_000)
        // CH1's Frequency/Period switch (the vertical form) draws its two marks, a dash on the left and one on
        // the right, and no upright line in their colour.
        val img = ImageIO.read(File(start.workDir, "continuous.png").also { assertTrue(start.writePng(it)) })
        val sw = touch.clickableOf("Frequency").boundsInWindow
        fun mark(x: Int, y: Int) = Color(img.getRGB(x, y)).run { blue - green > 20 && green - red > 10 }
        fun dash(xs: IntRange, dx: Int, dy: Int) =
            xs.any { x -> (sw.top.toInt() until sw.bottom.toInt() - 4).any { y -> (0..3).all { mark(x + it * dx, y + it * dy) } } }
        val mid = sw.center.x.toInt()
        assertTrue("switch marks", dash(sw.left.toInt()..mid, 1, 0) && dash(mid..sw.right.toInt() - 4, 1, 0) &&
            !dash(sw.left.toInt()..sw.right.toInt(), 0, 1))
        touch.tap("Continuous"); touch.click("Burst")
        assertPageReadable("burst", "Delay", "Idle Level")
        touch.tap("Channel")
        assertPageReadable("channel", "Sync", "Load")
    }
}
