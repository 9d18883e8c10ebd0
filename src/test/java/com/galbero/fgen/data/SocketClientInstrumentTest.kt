package com.galbero.fgen.data

import androidx.test.core.app.ApplicationProvider
import com.galbero.fgen.cil.TSocketPortEnum
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.fgen.data.battery.BatteryParam
import com.galbero.fgen.data.cont.ContParam
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.util.BatteryHelper
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.SocketServerThread
import com.galbero.fgen.util.putProperty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.instrument.Instrument
import stubs.instrument.Settings
import java.net.ServerSocket
import java.nio.file.Files

/**
 * The data layer against the instrument stand-in on loopback: a property set and queried through
 * SocketClient (the reply reaches the property through SCPIResultHandleThread and the keys
 * ContParamWrapper registers), and a value push from the instrument to the app's own server (SocketServerThread).
 * Free ports are used, so the test runs beside a stand-in or app on the usual ports.
 */
@RunWith(RobolectricTestRunner::class)
class SocketClientInstrumentTest {
    private lateinit var instrument: Instrument
    private val uiPort = freePort()

    @Before
    fun setUp() {
        val dir = Files.createTempDirectory("data-instrument-")
        instrument = Instrument(
            Settings().scpiPort(freePort()).uiPort(uiPort).beeperPort(freePort()).batteryPort(freePort())
                .intDisk(dir.resolve("int")).usbDisk(dir.resolve("usb"))
        )
        instrument.start()
        SocketClient.setup("127.0.0.1", instrument.settings().scpiPort)
    }

    @After
    fun tearDown() {
        SocketClient.close()
        BeeperHelper.close()
        BatteryHelper.close()
        instrument.stop()
    }

    @Test
    fun setAndQueryOfAPropertyThroughSocketClient() {
        // The wrapper registers its properties (and the range keys of ranged doubles) by key.
        val param = ContParamWrapper(ApplicationProvider.getApplicationContext(), ContParam(1), emptyList()).param

        // The range is still 0..0 here, so the save is sent but not shown: only the query's
        // reply can bring 1000 into the property.
        param.freq.save(1000.0)
        assertNotNull(instrument.waitForLine({ it == ":SOUR1:FREQ 1000.0" }, 5_000))
        assertEquals(0.0, param.freq.value, 0.0)

        param.freq.querySync()
        waitUntil("frequency read back") { param.freq.value == 1000.0 }
        // The stand-in knows no limits: its MAX/MIN replies are the infinity value.
        waitUntil("range read back") { param.freq.maxValue == INF && param.freq.minValue == -INF }

        // A setting nothing has set is answered "unknown", read as the default.
        param.phase.checkAndSetValue(param.phase.valueKey, "90")
        param.phase.querySync()
        waitUntil("phase reset to its default") { param.phase.value == param.phase.default }
    }

    @Test
    fun pushOnTheUiPortChangesAProperty() {
        SocketServerThread(uiPort).apply { isDaemon = true }.start()
        waitUntil("stand-in connected to the app's server") { instrument.pushConnected() }
        val param = ContParamWrapper(ApplicationProvider.getApplicationContext(), ContParam(2), emptyList()).param

        instrument.pushValue(2, param.freq.messageID, param.freq.extra, "2500")
        waitUntil("pushed frequency applied") { param.freq.value == 2500.0 }

        // A range push: [203, sid, mid, extra, -, min, max].
        instrument.push("[\"203\",\"2\",\"${param.freq.messageID}\",\"${param.freq.extra}\",\"\",\"1.0E-06\",\"2.0E+07\"]")
        waitUntil("pushed range applied") { param.freq.minValue == 1.0E-6 && param.freq.maxValue == 2.0E7 }
    }

    @Test
    fun beepsReachTheBeeperPortAsOneByteEach() {
        BeeperHelper.setup("127.0.0.1", instrument.settings().beeperPort)
        BeeperHelper.state = true
        try {
            BeeperHelper.warningBeep()
            waitUntil("warning beep") { instrument.beeps() == listOf(1) }
            BeeperHelper.errorBeep()
            waitUntil("error beep") { instrument.beeps() == listOf(1, 2) }
        } finally {
            BeeperHelper.state = false
        }
        // With the beeper off nothing is sent.
        BeeperHelper.normalBeep()
        Thread.sleep(300)
        assertEquals(listOf(1, 2), instrument.beeps())
    }

    @Test
    fun batteryQueryIsAnsweredOnTheBatteryPort() {
        BatteryHelper.setup("127.0.0.1", instrument.settings().batteryPort)
        val param = BatteryParam()
        // As the battery wrapper registers it: under its fixed key (the hash of the reply key).
        putProperty(param.reaming.valueKey, PropertyWrapper(param.reaming))
        instrument.state()["SYST:BATTERY:REAM"] = "75"

        param.reaming.querySync(TSocketPortEnum.BATTERY_PORT.value1)
        waitUntil("remaining capacity read") { param.reaming.value == 75.0 }
        assertEquals("SYST:BATTERY:REAM?", instrument.batteryLines().single())
    }

    private fun waitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    // Below Linux's ephemeral range, so that no outgoing connection (the clients of an earlier test
    // still reconnecting) takes the port between this check and the stand-in's bind.
    private fun freePort(): Int = generateSequence { nextPort++ }.first { runCatching { ServerSocket(it).close() }.isSuccess }

    companion object {
        private var nextPort = 20_000 + kotlin.random.Random.nextInt(10_000)
    }
}
