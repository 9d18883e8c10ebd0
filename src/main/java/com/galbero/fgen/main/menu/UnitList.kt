/*
 * Fixed lists of (SI prefix, unit) pairs, one list per kind of instrument parameter, such as
 * frequency, period, amplitude, offset, phase, sample rate and baud. Each list is read-only and
 * keeps its pairs in a set order. Several lists repeat the same pairs. Each Common list holds the
 * same or fewer pairs than its full list.
 */
package com.galbero.fgen.main.menu

import com.galbero.fgen.cil.Unit
import com.galbero.view.format.UnitFormat.SI

/**
 * Runs from the largest prefix, giga, down to micro, while periodUnitList runs the other way, from
 * nano up to mega.
 */
val freqUnitList =
	listOf(Pair(SI.GIGA, Unit.Hz), Pair(SI.MEGA, Unit.Hz), Pair(SI.KILO, Unit.Hz), Pair(SI.NONE, Unit.Hz), Pair(SI.MILLI, Unit.Hz), Pair(SI.MICRO, Unit.Hz))
/**
 * Here Unit is the imported com.galbero.fgen.cil.Unit, not kotlin.Unit.
 */
val periodUnitList =
	listOf(Pair(SI.NANO, Unit.s), Pair(SI.MICRO, Unit.s), Pair(SI.MILLI, Unit.s), Pair(SI.NONE, Unit.s), Pair(SI.KILO, Unit.s), Pair(SI.MEGA, Unit.s))
/**
 * Mixes three units, Vpp, Vrms and dBm, each with no prefix and with milli. ampVppUnitList keeps
 * only the two Vpp pairs.
 */
val ampUnitList = listOf(Pair(SI.NONE, Unit.Vpp), Pair(SI.MILLI, Unit.Vpp), Pair(SI.NONE, Unit.Vrms), Pair(SI.MILLI, Unit.Vrms), Pair(SI.NONE, Unit.dBm), Pair(SI.MILLI, Unit.dBm))
val ampVppUnitList = listOf(Pair(SI.NONE, Unit.Vpp), Pair(SI.MILLI, Unit.Vpp))
val offsetUnitList = listOf(Pair(SI.NONE, Unit.Vdc), Pair(SI.MILLI, Unit.Vdc))
val levelUnitList = listOf(Pair(SI.NONE, Unit.V), Pair(SI.MILLI, Unit.V))
val phaseUnitList = listOf(Pair(SI.NONE, Unit.deg2))
val dutyCycleUnitList = listOf(Pair(SI.NONE, Unit.percent))
/**
 * Holds only nano and pico seconds, finer steps than the other second-based lists here.
 */
val squTranTimeUnitList = listOf(Pair(SI.NANO, Unit.s), Pair(SI.PICO, Unit.s))
val sampleUnitList =
	listOf(Pair(SI.GIGA, Unit.SaS), Pair(SI.MEGA, Unit.SaS), Pair(SI.KILO, Unit.SaS), Pair(SI.NONE, Unit.SaS), Pair(SI.MILLI, Unit.SaS), Pair(SI.MICRO, Unit.SaS))
val impedUnitList = listOf(Pair(SI.NONE, Unit.Oum))
val timeUnitList = listOf(Pair(SI.NONE, Unit.s), Pair(SI.MILLI, Unit.s))
val freqCommonUnitList = listOf(Pair(SI.MEGA, Unit.Hz), Pair(SI.KILO, Unit.Hz), Pair(SI.NONE, Unit.Hz), Pair(SI.MILLI, Unit.Hz))
val secondCommonUnitList = listOf(Pair(SI.NANO, Unit.s), Pair(SI.MICRO, Unit.s), Pair(SI.MILLI, Unit.s), Pair(SI.NONE, Unit.s))
val ampCommonUnitList = listOf(Pair(SI.NONE, Unit.Vpp), Pair(SI.MILLI, Unit.Vpp), Pair(SI.NONE, Unit.Vrms), Pair(SI.MILLI, Unit.Vrms))
val ampVppCommonUnitList = listOf(Pair(SI.NONE, Unit.Vpp), Pair(SI.MILLI, Unit.Vpp))

val baudUnitList = listOf(Pair(SI.MEGA, Unit.Bps), Pair(SI.KILO, Unit.Bps), Pair(SI.NONE, Unit.Bps), Pair(SI.MILLI, Unit.Bps), Pair(SI.MICRO, Unit.Bps))
/**
 * Same Bps unit as baudUnitList, but without the milli and micro pairs.
 */
val bitUnitList = listOf(Pair(SI.MEGA, Unit.Bps), Pair(SI.KILO, Unit.Bps), Pair(SI.NONE, Unit.Bps))
val numUnitList = listOf(Pair(SI.MEGA, Unit.none), Pair(SI.KILO, Unit.none), Pair(SI.NONE, Unit.none))
/**
 * Uses the SaS unit of sampleUnitList, but only with mega, kilo and no prefix.
 */
val symbolRateUnitList = listOf(Pair(SI.MEGA, Unit.SaS), Pair(SI.KILO, Unit.SaS), Pair(SI.NONE, Unit.SaS))
val tonePowerList = listOf(Pair(SI.NONE, Unit.dB))
val skewUnitList = listOf(Pair(SI.NONE, Unit.ns))
