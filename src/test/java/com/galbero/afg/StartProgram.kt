package com.galbero.afg

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the instrument stand-in with -Dstart.channels (2, 4 or 8;
 * default 2) channels, launches MainActivity under Robolectric, waits until the start has
 * finished, prints the texts of the main screen and writes it to -Dstart.png (default
 * app/target/start.png):
 *
 *     mvn -B -o -q -pl app test -Dtest=StartProgram -Dstart.channels=4
 *
 * Its name keeps it out of the normal test run (surefire runs *Test classes).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class StartProgram {

    @Test
    fun run() {
        val channels = System.getProperty("start.channels", "2").toInt()
        val png = File(System.getProperty("start.png", "target/start.png"))
        val start = StartHarness(channels)
        try {
            start.start()
            println("== start finished: ${start.instrument.lines().size} lines to the stand-in, " +
                    "progress ${start.activity.progressAndPrompt.value}")
            println("== texts on the main screen:")
            start.shownTexts().forEach { println(it) }
            if (start.writePng(png)) println("== picture: ${png.absolutePath}")
            else println("== no picture: Robolectric's native graphics could not draw the window here")
        } finally {
            start.stop()
        }
    }
}
