package com.galbero.afg

import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.TApiSysModeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The program starts against the stand-in with 2 channels and shows CH1's continuous
 * page; the stand-in saw the handshake, the queries and UI:INIT:FINISH; the panel UART got frames.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class StartTest {
    private val start = StartHarness(2)

    @After
    fun stop() = start.stop()

    @Test
    fun startsWithTwoChannelsOnChannelOnesContinuousPage() {
        start.start()
        val lines = start.instrument.lines()
        for (q in listOf(":SYST:CHAN:NUMB?", ":MEM:NST?", ":SYST:MOD?")) assertTrue("handshake $q", lines.contains(q))
        // Keyed queries "<key>,<header>?": every property is read at the start.
        assertTrue("queries", lines.count { Regex("^-?\\d+,.*\\?").containsMatchIn(it) } > 100)
        assertTrue("UI:INIT:FINISH", lines.contains("UI:INIT:FINISH"))
        assertEquals(E_SERVICE_ID_CH1, start.activity.utilityDataSource.getCurrentSelectChannel())
        val ch1 = start.activity.channelDataSource.getParamWrapper(E_SERVICE_ID_CH1)!!
        assertEquals(TApiSysModeEnum.API_MODE_CONT.value1, ch1.param.modeType.value)
        val texts = start.shownTexts()
        assertTrue("continuous page shown: $texts", texts.containsAll(listOf("Continuous", "Frequency", "Amplitude", "Offset")))
        // The start's dispose detaches its observers, also the output type, counter statistics and sequence ones.
        val a = start.activity
        ObserverRemovalEffect(a, a.contDataSource, a.modDataSource, a.sweepDataSource, a.burstDataSource, a.sequenceDataSource, a.channelDataSource,
            a.outputDataSource, a.coupleDataSource, a.triggerDataSource, a.counterDataSource, a.memoryDataSource, a.mMemoryDataSource,
            a.utilityDataSource, a.displayDataSource).dispose()
        assertFalse("output type", a.utilityDataSource.param.value!!.outputType.value.hasObservers())
        assertFalse("statistics result", a.counterDataSource.param.value!!.statMeasResult.value.hasObservers())
        for (s in a.sequenceDataSource.sequenceList.value!!)
            for (h in listOf(s.waitAll, s.eventAll, s.jumpToAll, s.goToAll)) assertFalse("sequence ${h.value}", h.value.hasObservers())
        assertTrue("UART frames to the panel", start.uartFile.length() > 0)
    }
}
