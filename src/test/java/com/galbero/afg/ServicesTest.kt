package com.galbero.afg

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.E_SERVICE_ID_DISPLAY
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.dialog.DisplayDialog
import com.galbero.fgen.dialog.SourceModeTypeLoading
import com.galbero.fgen.util.PopupWindowManager
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** S3: mDNS registration, LED states at resume, display-off overlay, a loading overlay. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ServicesTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    private fun shown(c: Class<out com.galbero.fgen.dialog.BasePopup<*>>) = PopupWindowManager.isShowing(c)

    @Test
    fun applicationServices() {
        // The LAN and mDNS settings as the instrument reports them.
        start.instrument.state().putAll(mapOf("LXI:MDNS:STAT" to "ON", "LXI:MDNS:SNAM:DES" to "afg-test",
            "SYST:COMM:LAN:IPAD" to "127.0.0.1", "SYST:COMM:LAN:HOST" to "afg"))
        start.start()

        // mDNS: the service is registered with the system's NSD service.
        val nsd = start.activity.getSystemService(Context.NSD_SERVICE) as NsdManager
        val service = NsdServiceInfo().apply { serviceName = "afg-test"; serviceType = "_http._tcp." }
        start.waitUntil(5_000, "mDNS registered") { shadowOf(nsd).getRegistrationListener(service) != null }

        // LED states at resume: the four LED groups go to the panel UART (frames FA 01 <group> <bits> crc AF).
        val before = start.uartFile.length().toInt()
        start.controller.pause().resume()
        start.waitUntil(5_000, "LED frames") { start.uartFile.length() >= before + 24 }
        val groups = start.uartFile.readBytes().drop(before).chunked(6).filter { it[0] == 0xFA.toByte() && it[1] == 1.toByte() }
        assertTrue("LED groups: $groups", groups.map { it[2].toInt() }.containsAll(listOf(1, 2, 3, 4)))

        // Display off (as the instrument reports it) shows the overlay; Utility turns the display on.
        start.instrument.pushValue(E_SERVICE_ID_DISPLAY, 1457, -1, "OFF")
        start.waitUntil(5_000, "display-off overlay") { shown(DisplayDialog::class.java) }
        val seen = start.instrument.lines().size
        start.key(TUIKeyEnum.KEY_UTILITY)
        assertTrue(start.instrument.lines().drop(seen).flatMap { it.split(";") }.contains(":DISP ON"))

        // Loading overlay: the instrument's mode-change wait shows it and its end hides it.
        start.instrument.pushValue(E_SERVICE_ID_CH1, 1732, -1, "1")
        start.waitUntil(5_000, "mode loading shown") { shown(SourceModeTypeLoading::class.java) }
        start.instrument.pushValue(E_SERVICE_ID_CH1, 1732, -1, "0")
        start.waitUntil(5_000, "mode loading gone") { !shown(SourceModeTypeLoading::class.java) }
    }
}
