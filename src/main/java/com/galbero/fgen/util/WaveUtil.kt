/*
 * Builds preview waveforms as one y value per horizontal pixel across a strip whose size comes
 * from the system display density. guiGetBasicWave dispatches on a waveform ID to generators for
 * sine, square, ramp, pulse, noise and arb shapes. They write screen y values into the caller's
 * ShortArray, and all but noise also fill the shared af32WaveData buffer. guiModuWaveDot first
 * draws a modulation envelope into shapeWave and, for AM, combines it with the carrier samples
 * left in af32WaveData, so a basic wave must be drawn before the AM preview. Straight-line shapes
 * are built from guiGenerateLine segments, arb shapes read a table that getArbWaveData loads into
 * the shared arbWaveData field, and contStartPhase rotates a finished array to apply a start
 * phase. Because these buffers live in the companion object, calls share state and affect one
 * another.
 */
package com.galbero.fgen.util

import android.content.res.Resources
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiModShapeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.arb.ArbAntiTrigonomeData
import com.galbero.fgen.data.cont.arb.ArbBioelectData
import com.galbero.fgen.data.cont.arb.ArbCommonData
import com.galbero.fgen.data.cont.arb.ArbEngineData
import com.galbero.fgen.data.cont.arb.ArbMathsData
import com.galbero.fgen.data.cont.arb.ArbMedicalData
import com.galbero.fgen.data.cont.arb.ArbSegModData
import com.galbero.fgen.data.cont.arb.ArbStandardData
import com.galbero.fgen.data.cont.arb.ArbTrigonomeData
import com.galbero.fgen.data.cont.arb.ArbWindowFunctionData
import com.galbero.fgen.data.mod.ModParam
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.sweep.SweepParam
import kotlin.math.sin

class WaveUtil {
    companion object {
        /**
         * System resources supply the display density without needing a Context; every size below
         * is scaled from it, so the strip follows the device density rather than any view's
         * measured size.
         */
        val resources: Resources = Resources.getSystem()
        /**
         * Strip width in pixels: 110 dp rounded, so density 2.0 gives (220 + 0.5).toInt() = 220.
         * Every loop here runs over 0 until width, so every array passed in must hold at least
         * width elements.
         */
        val width = (resources.displayMetrics.density * 110 + 0.5).toInt()
        /**
         * Strip height: 48 dp rounded, 96 at density 2.0. Pixel levels in this file run from 0 at
         * one edge to height at the other, before the 10 dp offset is subtracted.
         */
        val height = (resources.displayMetrics.density * 48 + 0.5).toInt()

        /**
         * Integer half of height, 48 when height is 96; the sine, noise, ramp and line drawing
         * center on it.
         */
        private val waveCenter = height / 2
        /**
         * Shared per-pixel carrier buffer. Sine, square and arb store levels in -1..1 here, ramp
         * and pulse store their interpolated line values, and noise leaves it untouched;
         * guiAMWaveDot later reads it as the carrier.
         */
        private val af32WaveData = DoubleArray(width)
        /**
         * Current arb table. Both arb generators call getArbWaveData before reading it, so they
         * never read this one-element starting value.
         */
        private var arbWaveData = Array(1) { 0 }

        /**
         * Dispatches on waveformID and fills waveDot with one y value per pixel; an ID matching no
         * branch leaves waveDot and af32WaveData as they were. isBaseWave picks pixel coordinates
         * over normalized levels for ramp, pulse and noise, modeID only matters for pulse, and
         * arbwaveID only for arb.
         */
        fun guiGetBasicWave(
            modeID: Int,
            waveformID: Int,
            waveDot: ShortArray,
            contParam: ContParamWrapper,
            isBaseWave: Boolean,
            arbwaveID: Int
        ) {
            when (waveformID) {
                TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1 -> contSine(waveDot)
                TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> {
                    // Duty cycle is clamped to 5..98 percent before drawing, so 2 becomes 5 and 99
                    // becomes 98; at width 220 the narrowest level is then 11 high points or 4 low
                    // points.
                    var squDutyCycle = contParam.param.squDutyCycle.value.toDouble()
                    if (squDutyCycle < 5.0) {
                        squDutyCycle = 5.0
                    } else if (squDutyCycle > 98.0) {
                        squDutyCycle = 98.0
                    }
                    // Passing the shared buffer selects contSquare's first branch, which draws
                    // full-height levels, so the 0.0 depth and waveCenter arguments are not used
                    // there.
                    contSquare(squDutyCycle, waveDot, 0.0, waveCenter, af32WaveData)
                }
                TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> {
                    // Symmetry is passed on unclamped, and contRamp places its corner points from
                    // it.
                    contRamp(contParam.param.rampSymmetry.value.toDouble(), waveDot, isBaseWave)
                }
                TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
                    // In modulation mode both edge times are fixed at 0.1 instead of the
                    // configured leading and trailing values; frequency and duty still come from
                    // contParam.
                    if (modeID == MODE.MOD.value) {
                        contPulse(
                            0.1,
                            0.1,
                            contParam.param.freq.value.toDouble(),
                            contParam.param.pulseDutyCycle.value.toDouble(),
                            waveDot,
                            isBaseWave
                        )
                    } else {
                        contPulse(
                            contParam.param.pulseLeading.value.toDouble(),
                            contParam.param.pulseTrailing.value.toDouble(),
                            contParam.param.freq.value.toDouble(),
                            contParam.param.pulseDutyCycle.value.toDouble(),
                            waveDot,
                            isBaseWave
                        )
                    }
                }
                TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> {
                    // amDepth is the full height, so in the normalized path a noise level of 1 or
                    // -1 lands a whole height above or below waveCenter.
                    contNoise(waveDot, height.toDouble(), waveCenter, isBaseWave)
                }
                // Resolves to the Int-center overload with height/4 as center and height/2 as
                // span. At height 96 the center is 24 and the span 48, so waveDot = 48 - sample *
                // 48 stays in 0..48, while af32WaveData receives sample * 2 - 1. The MOD_NONE type
                // is not consulted because moduShape is false.
                TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 ->
                    guiGenerateArbWave(
                        waveCenter / 2,
                        height / 2,
                        arbwaveID,
                        waveDot,
                        af32WaveData,
                        MODTYPE.MOD_NONE.value,
                        false
                    )
            }
        }

        /**
         * Sine wave
         */
        private fun contSine(waveDot: ShortArray) {
            // One full period spans the strip. At width 220, i = 55 gives sin = 1 and y =
            // waveCenter - height/2 - offset, the top edge, while i = 0 and i = 110 sit on
            // waveCenter; positive samples produce smaller y.
            for (i in 0 until width) {
                af32WaveData[i] = sin(2 * Math.PI / width * i)
                waveDot[i] = (waveCenter - 0.5 * height * af32WaveData[i]
                        - (resources.displayMetrics.density * 10 + 0.5).toInt()).toInt().toShort()
            }
        }

        /**
         * Square wave
         * @param dutyCycleValue Duty cycle
         * @param waveDot        wave data
         * @param amDepth        AM amplitude
         * @param waveCenter     Average value
         * @param af32WaveData   Modulation wave shape data
         */
        private fun contSquare(
            dutyCycleValue: Double,
            waveDot: ShortArray,
            amDepth: Double, waveCenter: Int,
            af32WaveData: DoubleArray?
        ) {
            // High and low point counts are truncated separately, so together they never exceed
            // width but can fall one short: width 221 at 50 percent gives 110 + 110, and the final
            // copy fills the last index.
            val u16SqrWavePosNum = (width * dutyCycleValue * 0.01).toInt()
            val u16SqrWaveNegNum = (width * (1 - dutyCycleValue * 0.01)).toInt()
            // With a buffer, levels are fixed at y = -offset for the high part and height - offset
            // for the low part, and the buffer gets 1.0 or -1.0; amDepth and the waveCenter
            // parameter are ignored in this branch.
            if (af32WaveData != null) {
                for (i in 0 until u16SqrWavePosNum) {
                    af32WaveData[i] = 1.0f.toDouble()
                    waveDot[i] = (0 - (resources.displayMetrics.density * 10 + 0.5).toInt()).toShort()
                }
                for (i in 0 until u16SqrWaveNegNum) {
                    af32WaveData[i + u16SqrWavePosNum] = (-1.0).toDouble()
                    waveDot[i + u16SqrWavePosNum] = (height - (resources.displayMetrics.density * 10 + 0.5).toInt()).toShort()
                }
            } else {
                // Without a buffer the two levels sit amDepth above and below the given center;
                // guiModuShapeDot uses this for square envelopes, e.g. center 48 and depth 24 give
                // 24 and 72 before the offset.
                for (i in 0 until u16SqrWavePosNum) {
                    waveDot[i] = (waveCenter - amDepth - (resources.displayMetrics.density * 10 + 0.5)).toInt().toShort()
                }
                for (i in 0 until u16SqrWaveNegNum) {
                    waveDot[i + u16SqrWavePosNum] =
                        (waveCenter + amDepth - (resources.displayMetrics.density * 10 + 0.5)).toInt().toShort()
                }
            }
            // Copies the previous point into the last one, covering an index that truncated counts
            // may leave unwritten; width must be at least 2.
            waveDot[width - 1] = waveDot[width - 2]
        }

        /**
         * Ramp wave
         * @param symmetryValue Symmetry
         * @param waveDot       Wave data
         * @param isBaseWave    Base wave
         */
        private fun contRamp(symmetryValue: Double, waveDot: ShortArray, isBaseWave: Boolean) {
            // Corner positions: width/2 is integer division, so width 220 and symmetry 50 give 110
            // * 0.5 = 55, and the second corner sits at 220 - 55 = 165. Segments 0..55, 55..165
            // and 165..220 rise from center to top, fall to bottom, then return to center.
            // Symmetry 100 empties the middle segment; symmetry 0 empties the first.
            val dRampPosPtNum = width / 2 * symmetryValue * 0.01
            val dRampNegPtNum = width - dRampPosPtNum
            val dStartX = 0.0 + 0.0
            val dStartY: Double
            val dDotX1 = 0.0 + dRampPosPtNum
            val dDotY1: Double
            val dDotX2 = dRampNegPtNum + 0.0
            val dDotY2: Double
            val dEndX = width - 0 - 0.0
            val dEndY: Double
            // Base waves carry pixel y values through the segment ends; otherwise the ends are
            // normalized levels 0, 1, -1, 0, which the line drawer truncates to integers in
            // waveDot.
            if (isBaseWave) {
                dStartY = waveCenter - (resources.displayMetrics.density * 10 + 0.5)
                dDotY1 = 0.0 - (resources.displayMetrics.density * 10 + 0.5)
                dDotY2 = height - (resources.displayMetrics.density * 10 + 0.5)
                dEndY = waveCenter - (resources.displayMetrics.density * 10 + 0.5)
            } else {
                dStartY = 0.0
                dDotY1 = 1.0
                dDotY2 = -1.0
                dEndY = 0.0
            }
            // Each segment writes indices from its start x up to but not including its end x, so
            // consecutive segments do not overlap, and a zero-length segment writes nothing.
            guiGenerateLine(
                dStartX,
                dStartY,
                dDotX1,
                dDotY1,
                waveDot,
                af32WaveData,
                height.toDouble(),
                waveCenter
            )
            guiGenerateLine(
                dDotX1,
                dDotY1,
                dDotX2,
                dDotY2,
                waveDot,
                af32WaveData,
                height.toDouble(),
                waveCenter
            )
            guiGenerateLine(
                dDotX2,
                dDotY2,
                dEndX,
                dEndY,
                waveDot,
                af32WaveData,
                height.toDouble(),
                waveCenter
            )
            // The third segment stops short of width - 1 when its start is fractional: a start of
            // 164.5 at width 220 writes indices 164..218, so index 219 is copied from 218.
            waveDot[width - 1] = waveDot[width - 2]
        }

        /**
         * Pulse wave
         * @param leadingValue   Leading edge
         * @param trailingValue  Trailing edge
         * @param isFreqValue    Frequency
         * @param dutyCycleValue Duty cycle
         * @param waveDot        Wave data
         * @param isBaseWave     Base wave
         */
        private fun contPulse(
            leadingValue: Double,
            trailingValue: Double,
            isFreqValue: Double,
            dutyCycleValue: Double,
            waveDot: ShortArray,
            isBaseWave: Boolean
        ) {
            // Upper bound for the flat top width: width - 5, so 215 at width 220.
            val maxNum = width - 2 - 3
            // Period from frequency. A frequency of 0 makes it infinite, so every pixel width
            // computed from it becomes 0 and is lifted to its minimum below.
            val dTWidth = 1 / isFreqValue
            // Edge times scaled to pixels, at least 2 each. At width 220, freq 1, leading and
            // trailing 0.05 and duty 50: edges 11 and 11, pulse width 110, flat top 110 - 11 = 99,
            // low part 220 - 121 = 99, giving corners at 11, 110 and 121.
            var dPulseL1 = leadingValue * 1.0 / dTWidth * width
            if (dPulseL1 < 2) dPulseL1 = 2.0
            var dPulseL2 = trailingValue * 1.0 / dTWidth * width
            if (dPulseL2 < 2) dPulseL2 = 2.0
            val dPulseW = dutyCycleValue * 1.0 * 0.01 / dTWidth * width
            // Flat top width is the pulse width minus half of both edges, kept between 5 and
            // maxNum; the second corner repeats this expression to add the same width to the first
            // corner.
            var dPulseN = if (dPulseW - (dPulseL1 + dPulseL2) * 0.5 < 5) 5.0
            else (if (dPulseW - (dPulseL1 + dPulseL2) * 0.5 > maxNum) maxNum else dPulseW - (dPulseL1 + dPulseL2) * 0.5).toDouble()
            // dPulseN is reused for the low part left after both edges and the top, at least 3, so
            // the falling edge always ends at or before width - 3.
            dPulseN = width - (dPulseL1 + dPulseL2 + dPulseN)
            if (dPulseN < 3) dPulseN = 3.0
            // The first two corners are capped at width - 1, so long edges cannot push them past
            // the strip.
            val dPulseX1 = if (dPulseL1 > width - 1) width - 1.0 else dPulseL1
            var dPulseX2 = dPulseX1 + if (dPulseW - (dPulseL1 + dPulseL2) * 0.5 < 5) 5.0 else if (dPulseW - (dPulseL1 + dPulseL2) * 0.5 > maxNum) maxNum.toDouble() else (dPulseW - (dPulseL1 + dPulseL2) * 0.5)
            if (dPulseX2 > width - 1) dPulseX2 = width - 1.0
            val dPulseX3 =
                if (width - dPulseN > width - 1) width - 1.0 else width - dPulseN
            val dStartX = 0.0 + 0.0
            val dStartY: Double
            val dDotX1 = 0.0 + dPulseX1
            val dDotY1: Double
            val dDotX2 = 0.0 + dPulseX2
            val dDotY2: Double
            val dDotX3 = 0.0 + dPulseX3
            val dDotY3: Double
            val dEndX = width - 0 - 0.0
            val dEndY: Double
            // Base waves run from the bottom level height - offset up to -offset and back;
            // otherwise the ends are -1 and 1.
            if (isBaseWave) {
                dStartY = height - (resources.displayMetrics.density * 10 + 0.5)
                dDotY1 = 0.0 - (resources.displayMetrics.density * 10 + 0.5)
                dDotY2 = 0.0 - (resources.displayMetrics.density * 10 + 0.5)
                dDotY3 = height - (resources.displayMetrics.density * 10 + 0.5)
                dEndY = height - (resources.displayMetrics.density * 10 + 0.5)
            } else {
                dStartY = -1.0
                dDotY1 = 1.0
                dDotY2 = 1.0
                dDotY3 = -1.0
                dEndY = -1.0
            }
            // Four segments: rising edge, flat top, falling edge, then the low part up to width.
            guiGenerateLine(
                dStartX,
                dStartY,
                dDotX1,
                dDotY1,
                waveDot,
                af32WaveData,
                height.toDouble(),
                waveCenter
            )
            guiGenerateLine(
                dDotX1,
                dDotY1,
                dDotX2,
                dDotY2,
                waveDot,
                af32WaveData,
                height.toDouble(),
                waveCenter
            )
            guiGenerateLine(
                dDotX2,
                dDotY2,
                dDotX3,
                dDotY3,
                waveDot,
                af32WaveData,
                height.toDouble(),
                waveCenter
            )
            guiGenerateLine(
                dDotX3,
                dDotY3,
                dEndX,
                dEndY,
                waveDot,
                af32WaveData,
                height.toDouble(),
                waveCenter
            )
            waveDot[width - 1] = waveDot[width - 2]
        }

        /**
         * Noise wave
         * @param waveDot    Wave data
         * @param amDepth    Amplitude
         * @param waveCenter Average value
         * @param isBaseWave Base wave
         */
        private fun contNoise(
            waveDot: ShortArray,
            amDepth: Double,
            waveCenter: Int,
            isBaseWave: Boolean
        ) {
            // Temporary random levels. contNoise never writes af32WaveData, so the carrier buffer
            // keeps the previous wave.
            val u16NoiseWave = ShortArray(width)
            guiWaveNoiseInit(width, u16NoiseWave, height, isBaseWave)
            for (i in 0 until width) {
                // Base waves take the generated pixel levels directly; otherwise each level of -1,
                // 0 or 1 is scaled by amDepth around waveCenter, e.g. center 48 and depth 24 give
                // 24, 48 or 72 before the offset.
                if (isBaseWave) {
                    waveDot[i] = u16NoiseWave[i]
                } else {
                    waveDot[i] = (waveCenter - u16NoiseWave[i] * amDepth
                            - (resources.displayMetrics.density * 10 + 0.5)).toInt().toShort()
                }
            }
        }

        /**
         * Phase
         * @param phaseValue Phase
         * @param shapeData  Wave data
         */
        fun contStartPhase(phaseValue: Double, shapeData: ShortArray) {
            // The shift in points is phase / 360 of the width: phase 90 at width 220 gives 250 *
            // 0.001 * 220 = 55, while 360 gives 220, which the modulo in rotateArray reduces to no
            // shift.
            val u16length = (1000 * phaseValue / 360 * 0.001 * width).toInt()
            rotateArray(shapeData, width, u16length)
        }

        /**
         * Linear drawing
         * @param dStartX      X coordinate
         * @param dStartY      Y coordinate
         * @param dDotX1       X coordinate
         * @param dDotY1       Y coordinate
         * @param shapeData    Wave drawing data
         * @param af32WaveData Mod shape data
         * @param amDepth      AM depth
         * @param waveCenter   Average value
         */
        private fun guiGenerateLine(
            dStartX: Double,
            dStartY: Double,
            dDotX1: Double,
            dDotY1: Double,
            shapeData: ShortArray,
            af32WaveData: DoubleArray?,
            amDepth: Double,
            waveCenter: Int
        ) {
            // Each point is the straight line through both ends, evaluated at x = start + i. For
            // ends (0, -1) and (110, 1) the slope is 2/110 and the intercept -1, so i = 55 gives
            // 0. With a buffer the raw value is stored and then truncated into shapeData.
            if (af32WaveData != null) {
                val u16WaveNum = (dDotX1 - dStartX).toInt()
                for (i in 0 until u16WaveNum) {
                    af32WaveData[dStartX.toInt() + i] =
                        (dDotY1 - dStartY) / (dDotX1 - dStartX) * (i + dStartX) + (dDotX1 * dStartY - dStartX * dDotY1) / (dDotX1 - dStartX)
                    shapeData[(i + dStartX).toInt()] = af32WaveData[dStartX.toInt() + i].toInt().toShort()
                    // In this branch a truncated sample equal to 80 is lowered to 79 in shapeData
                    // only; the double buffer keeps the computed value.
                    if (shapeData[dStartX.toInt() + i] == 80.toShort()) {
                        shapeData[dStartX.toInt() + i] = (shapeData[dStartX.toInt() + i] - 1).toShort()
                    }
                }
            } else {
                val u16WaveNum = (dDotX1 - dStartX).toInt()
                for (i in 0 until u16WaveNum) {
                    // Without a buffer the line value is treated as a level: y = waveCenter -
                    // value * amDepth - offset.
                    shapeData[(i + dStartX).toInt()] = (waveCenter - (((dDotY1 - dStartY) / (dDotX1 - dStartX) * (i + dStartX) + (dDotX1 * dStartY - dStartX * dDotY1) / (dDotX1 - dStartX)) * amDepth) - (resources.displayMetrics.density * 10 + 0.5)).toInt().toShort()
                }
            }
        }

        /**
         * Noise
         * @param u16Width      Width
         * @param u16NoiseWave  Wave data
         * @param u16Height     Height
         * @param isBaseWave    Base wave
         */
        private fun guiWaveNoiseInit(
            u16Width: Int,
            u16NoiseWave: ShortArray,
            u16Height: Int,
            isBaseWave: Boolean
        ) {
            for (i in 0 until u16Width) {
                if (isBaseWave) {
                    // Base noise picks between two pixel levels, -offset and height - offset;
                    // otherwise each point is -1, 0 or 1.
                    u16NoiseWave[i] =
                        ((0..1).random() * u16Height - (resources.displayMetrics.density * 10 + 0.5).toInt()).toShort()
                } else {
                    u16NoiseWave[i] = (-1..1).random().toShort()
                }
            }
        }

        // Rotate the shape data by u16length points
        private fun rotateArray(data: ShortArray, u16Width: Int, u16length: Int) {
            // Left rotation by len: afterwards data[i] holds the old data[(i + len) % width]. A
            // shift of 0 leaves the data untouched, and the reversals expect 0 <= len < width.
            val len = u16length.toInt() % u16Width.toInt()
            if (len != 0) {
                // Three in-place reversals perform the rotation without another array: [a b c d e]
                // with len 2 becomes [b a c d e], then [b a e d c], then [c d e a b].
                reverse(data, 0, len - 1)
                reverse(data, len, u16Width.toInt() - 1)
                reverse(data, 0, u16Width.toInt() - 1)
            }
        }

        /**
         * Swaps inward from both ends of the inclusive range; a range with end <= start does
         * nothing.
         */
        private fun reverse(data: ShortArray, start: Int, end: Int) {
            var start = start
            var end = end
            while (start < end) {
                val temp = data[start].toInt()
                data[start] = data[end]
                data[end] = temp.toShort()
                start++
                end--
            }
        }

        /**
         * Convert mod waveform to wave dot
         * @param waveDot       Wave data
         * @param shapeWave     Modulation shape data
         * @param modParam      Mod
         * @param modParam2
         * @param contParam
         * @param modTypeID
         * @param shapeValueID  Mod shape
         */
        fun guiModuWaveDot(
            waveDot: ShortArray,
            shapeWave: ShortArray,
            modParam: ModParam,
            modParam2: ModParamWrapper,
            contParam: ContParamWrapper,
            modTypeID: Int,
            modeID: Int,
            shapeValueID: Int,
            sweepParam: SweepParam
        ) {
            // The envelope is drawn with arb ID -1. Since -1 and 0xF000 is 0xF000, which matches
            // no table type, an arb envelope uses the first common table.
            guiModuShapeDot(modTypeID, shapeWave, shapeValueID, modParam, modParam2, -1)
            // AM combines the envelope with the carrier in af32WaveData, which guiModuShapeDot
            // does not write. guiGetBasicWave must therefore have drawn the carrier first;
            // otherwise the buffer's earlier contents are used.
            if (modTypeID == MODTYPE.AM.value) {
                guiAMWaveDot(
                    modParam2,
                    contParam,
                    shapeWave,
                    af32WaveData,
                    waveDot,
                    modTypeID
                )
            } else if (modTypeID == MODTYPE.FM.value) {
                guiFMWaveDot(
                    modeID,
                    contParam,
                    modParam,
                    modParam2,
                    sweepParam,
                    shapeWave,
                    af32WaveData,
                    waveDot
                )
            } else if (modTypeID == MODTYPE.PM.value) {
                // PM, ASK, FSK, PSK and PWM draw no modulated wave here
            } else if (modTypeID == MODTYPE.ASK.value) {
            } else if (modTypeID == MODTYPE.FSK.value) {
            } else if (modTypeID == MODTYPE.PSK.value) {
            } else if (modTypeID == MODTYPE.PWM.value) {
            }
        }

        /**
         * AM
         * @param modParamWrapper
         * @param contParamWrapper
         * @param shapeWave      Mod shape data
         * @param af32WaveData   Modulation shape data
         * @param waveDot        Wave data
         * @param modTypeID      Modulation type
         */
        private fun guiAMWaveDot(
            modParamWrapper: ModParamWrapper,
            contParamWrapper: ContParamWrapper,
            shapeWave: ShortArray,
            af32WaveData: DoubleArray,
            waveDot: ShortArray,
            modTypeID: Int
        ) {
            // The envelope rate is askRate for ASK and amFreq otherwise; with the carrier
            // frequency it sets how many carrier cycles fit under one envelope period.
            val amFreq =
                if (modTypeID == MODTYPE.ASK.value) modParamWrapper.param.askRate.value
                    .toDouble() else modParamWrapper.param.amFreq.value.toDouble()
            val freq = contParamWrapper.param.freq.value.toDouble()
            // Carrier period in pixels, limited to width/18..width/2. At width 220, amFreq 100 and
            // freq 1000 give 22 pixels, so 10 carrier cycles span the strip against one envelope
            // cycle; freq 0 gives an infinite ratio, which is capped at 110.
            var u16DotWidthX = guiPerLimit(width * amFreq / freq, width, true)
            var u16DotWidthXVar = 0.0
            for (i in 0 until width) {
                // Wraps the running position back into 0 until one carrier period.
                while (u16DotWidthXVar >= u16DotWidthX) {
                    u16DotWidthXVar -= u16DotWidthX
                }
                // Maps the position within the period onto the stored carrier: with a 22-pixel
                // period, position 11 reads index 11 / 22 * 220 = 110.
                val index = (u16DotWidthXVar / u16DotWidthX * width).toInt()
                // Adding the offset back recovers the envelope y; its distance from waveCenter is
                // scaled by the carrier sample, and the offset is subtracted again. Envelope y 0
                // with carrier 1 gives -offset at the top; with carrier -1 it gives 2 * waveCenter
                // - offset.
                waveDot[i] = (waveCenter - (waveCenter - (shapeWave[i] + (10f * resources.displayMetrics.density + 0.5))) * af32WaveData[index] - (10f * resources.displayMetrics.density + 0.5)).toInt()
                    .toShort()
                u16DotWidthXVar++
            }
        }

        /**
         * return upper and lower limit
         */
        private fun guiPerLimit(perCarrierValue: Double, width: Int, bUpLimit: Boolean): Double {
            var perCarrierValue = perCarrierValue
            // The upper cap uses integer width / 2 in the test and width / 2.0 as the result, and
            // the lower bound width / 18.0 is applied afterwards. At width 220 values land in
            // 12.2..110. With bUpLimit false, only the upper cap is skipped.
            if (bUpLimit && perCarrierValue > width / 2) {
                perCarrierValue = width / 2.0
            }
            return if (perCarrierValue < width / 18.0) width / 18.toDouble() else perCarrierValue
        }

        /**
         * Mod shape
         * @param modTypeID       Modulation type
         * @param shapeWave       Mod shape data
         * @param shapeValueID    Mod shape value
         * @param modParam        Mod
         * @param modParamWrapper Mod
         * @param arbWaveID       Arb wave
         */
        private fun guiModuShapeDot(
            modTypeID: Int,
            shapeWave: ShortArray,
            shapeValueID: Int,
            modParam: ModParam,
            modParamWrapper: ModParamWrapper,
            arbWaveID: Int
        ) {
            var shapeValueID = shapeValueID
            // Default envelope: centered at height/2 with half the height as amplitude, used for
            // every type except AM.
            var dModStartY = height / 2
            var dModA = height.toDouble() / 2
            if (modTypeID == MODTYPE.AM.value) {
                // AM scales the amplitude by depth percent. With amDssc set, depth 100 at height
                // 96 gives amplitude 48 around 48, spanning 0..96; without it, amplitude 24 around
                // 24, keeping the envelope in 0..48.
                val dModDepth = modParamWrapper.param.amDepth.value.toDouble()
                if (modParam.amDssc.value) {
                    dModA = dModDepth * 0.01 * (height / 2)
                } else {
                    dModA = dModDepth * 0.01 * (height / 4)
                    dModStartY -= height / 4
                }
            } else if (modTypeID == MODTYPE.FM.value || modTypeID == MODTYPE.PM.value) {
            } else if (modTypeID == MODTYPE.PWM.value) {
            } else if (modTypeID == MODTYPE.PSK.value) {
                // PSK always draws a square envelope, whatever shape was selected.
                shapeValueID = TApiModShapeEnum.API_MODSHAPE_SQUARE.value1
            }
            if (shapeValueID == TApiModShapeEnum.API_MODSHAPE_SINE.value1) {
                for (i in 0 until width) {
                    // Values above the strip, meaning negative y, are clipped to 0 before the
                    // offset.
                    val dModY = dModStartY - dModA * sin(2 * Math.PI / width * i)
                    if (dModY < 0) {
                        shapeWave[i] =
                            (0 - (resources.displayMetrics.density * 10 + 0.5)).toInt().toShort()
                    } else {
                        shapeWave[i] =
                            (dModY - (resources.displayMetrics.density * 10 + 0.5)).toInt().toShort()
                    }
                }
            } else if (shapeValueID == TApiModShapeEnum.API_MODSHAPE_SQUARE.value1) {
                // Square envelope at 50 percent duty through contSquare's bufferless branch, with
                // levels at center minus and plus the amplitude.
                contSquare(50.0, shapeWave, dModA, dModStartY, null)
            } else if (shapeValueID == TApiModShapeEnum.API_MODSHAPE_TRIANGLE.value1) {
                // Symmetry 50 gives a triangle peaking mid-strip; 100 and 0 below give a rising
                // and a falling ramp.
                guiGenerateTriangle(50.0, shapeWave, dModA, dModStartY, null)
            } else if (shapeValueID == TApiModShapeEnum.API_MODSHAPE_UPRAMP.value1) {
                guiGenerateTriangle(100.0, shapeWave, dModA, dModStartY, null)
            } else if (shapeValueID == TApiModShapeEnum.API_MODSHAPE_DNRAMP.value1) {
                guiGenerateTriangle(0.0, shapeWave, dModA, dModStartY, null)
            } else if (shapeValueID == TApiModShapeEnum.API_MODSHAPE_NOISE.value1) {
                // Noise envelope uses the normalized -1, 0, 1 levels scaled by the amplitude.
                contNoise(shapeWave, dModA, dModStartY, false)
            } else if (shapeValueID == TApiModShapeEnum.API_MODSHAPE_ARB.value1) {
                // Arb envelope through the ShortArray overload. With no buffer and moduShape true,
                // only the AM, PM, FM and PWM types draw it; others leave shapeWave unchanged.
                guiGenerateArbWave(
                    shapeWave,
                    dModA,
                    dModStartY,
                    null,
                    arbWaveID,
                    modTypeID,
                    true
                )
            }
        }

        /**
         * Arb wave drawn from the built-in arb data; samples use the low 14 bits
         */
        private fun guiGenerateArbWave(
            waveCenter: Int, height: Int, arbwaveID: Int, waveDot: ShortArray, waveData: DoubleArray?, modTypeID: Int,
            moduShape: Boolean
        ) {
            var i: Int
            // The table is read at 75 evenly spaced positions: index (i * 75 / width).toInt()
            // stays in 0..74, so each table needs at least 75 samples. At width 220, pixels 0..2
            // all read index 0.
            val dArbWaveN: Double = 75.0 / width
            i = 0
            getArbWaveData(arbwaveID)
            if (moduShape) {
                if (modTypeID == MODTYPE.AM.value || modTypeID == MODTYPE.PM.value
                    || modTypeID == MODTYPE.FM.value || modTypeID == MODTYPE.PWM.value
                ) {
                    while (i < width) {
                        waveDot[i] =
                            (waveCenter + height - ((arbWaveData[(i * dArbWaveN).toInt()] and 0x3fff) * 2 / 16383.0) * height).toInt()
                                .toShort()
                        i++
                    }
                }
            } else {
                if (waveData != null) {
                    while (i < width) {
                        // Samples are masked and normalized to 0..1. Then y = 2 * waveCenter -
                        // sample * height, and the buffer gets sample * 2 - 1 in -1..1.
                        waveDot[i] =
                            (waveCenter * 2 - ((arbWaveData[(i * dArbWaveN).toInt()] and 0x3fff) / 16383.0) * height).toInt()
                                .toShort()
                        waveData[i] =
                            ((arbWaveData[(i * dArbWaveN).toInt()] and 0x3fff) / 16383.0) * 2 - 1
                        i++
                    }
                } else {
                    while (i < width) {
                        waveDot[i] =
                            (waveCenter * 2 - ((arbWaveData[(i * dArbWaveN).toInt()] and 0x3fff) / 16383.0) * height).toInt()
                                .toShort()
                        i++
                    }
                }
            }
        }

        /**
         * Triangle wave
         * @param symmetryValue  Symmetry
         * @param waveDot        Wave drawing data
         * @param amDepth        AM depth
         * @param waveCenter     Average value
         * @param af32WaveData   Modulation shape data
         */
        private fun guiGenerateTriangle(
            symmetryValue: Double,
            waveDot: ShortArray,
            amDepth: Double,
            waveCenter: Int,
            af32WaveData: DoubleArray?
        ) {
            // The peak position is symmetry percent of the full width: 50 at width 220 puts it at
            // 110. The line rises from -1 at 0 to 1 at the peak, then falls to -1 at width - 1,
            // drawn around waveCenter with amDepth as amplitude.
            val dTrianglePosPtNum = width * symmetryValue * 0.01
            val dStartX = 0.0
            val dStartY = -1f.toDouble()
            val dDotX = dTrianglePosPtNum
            val dDotY = 1f.toDouble()
            // The end is width - 1, so at symmetry 100 the second segment has negative length and
            // writes nothing, leaving a single rising ramp; at 0 the first segment is empty.
            val dDotX1 = (width - 1).toDouble()
            val dDotY1 = -1f.toDouble()
            guiGenerateLine(
                dStartX,
                dStartY,
                dDotX,
                dDotY,
                waveDot,
                af32WaveData,
                amDepth,
                waveCenter
            )
            guiGenerateLine(
                dDotX,
                dDotY,
                dDotX1,
                dDotY1,
                waveDot,
                af32WaveData,
                amDepth,
                waveCenter
            )
            // The last segment stops before width - 1, so that index is not written by the
            // segments and repeats width - 2.
            waveDot[width - 1] = waveDot[width - 2]
        }

        /**
         * FM wave
         * @param contParamWrapper
         * @param modParam
         * @param modParamWrapper
         * @param shapeWave        Mod shape data
         * @param waveData         Modulation shape data
         * @param waveDot          Wave data
         */
        private fun guiFMWaveDot(
            modeID: Int,
            contParamWrapper: ContParamWrapper,
            modParam: ModParam,
            modParamWrapper: ModParamWrapper,
            sweepParam: SweepParam,
            shapeWave: ShortArray,
            waveData: DoubleArray,
            waveDot: ShortArray
        ) {
        }

        /**
         * Arb mod shape drawn from the built-in arb data; samples use the low 14 bits
         */
        private fun guiGenerateArbWave(
            shapeWave: ShortArray,
            amDepth: Double,
            waveCenter: Int,
            af32WaveData: DoubleArray?,
            arbWaveID: Int,
            modTypeID: Int,
            moduShape: Boolean
        ) {
            // Float step of 75 / width, the same table sampling as the other overload.
            val dArbWaveN = 75f / width
            var i = 0
            getArbWaveData(arbWaveID)
            if (moduShape) {
                if (modTypeID == MODTYPE.AM.value || modTypeID == MODTYPE.PM.value
                    || modTypeID == MODTYPE.FM.value || modTypeID == MODTYPE.PWM.value
                ) {
                    i = 0
                    while (i < width) {
                        val index = (i * dArbWaveN + 0).toInt()
                        // The normalized sample times 2 times amDepth spans 0..2 * amDepth, so y
                        // runs from waveCenter + amDepth for a zero sample to waveCenter - amDepth
                        // for a full one; center 48 and amplitude 48 give 96 down to 0.
                        val value = ((arbWaveData[index] and 0x3fff) * 2 / 0x3fff.toDouble()) * amDepth
                        shapeWave[i] =
                            (waveCenter + amDepth - value).toInt().toShort()
                        i++
                    }
                }
            } else {
                if (af32WaveData != null) {
                    while (i < width) {
                        val index = (i * dArbWaveN + 0.0).toInt()
                        shapeWave[i] =
                            (waveCenter * 2 - ((arbWaveData[index] and 0x3fff) / 0x3fff.toDouble()) * amDepth).toInt()
                                .toShort()
                        af32WaveData[i] =
                            ((arbWaveData[index] and 0x3fff) / 0x3fff.toDouble()) * 2 - 1
                        i++
                    }
                } else {
                    while (i < width) {
                        val index = (i * dArbWaveN + 0).toInt()
                        shapeWave[i] =
                            (waveCenter * 2 - ((arbWaveData[index] and 0x3fff) / 0x3fff.toDouble()) * amDepth).toInt()
                                .toShort()
                        i++
                    }
                }
            }
        }

        // Selects the built-in arb table by the type bits (0xF000) of the ID
        private fun getArbWaveData(arbwaveID: Int) {
            // The top hex digit selects the table and the rest is the index: 0x3002 gives type
            // 0x3000 and index 2 in the bioelect table.
            val arbDataType: Int = arbwaveID and 0xF000
            if (arbDataType == ARBDATATYPE.ARB_TYPE_COMMON.value) {
                // The common type is 0, so the ID is used directly as the index.
                arbWaveData = ArbCommonData.getArbCommonWave()[arbwaveID]
            } else if (arbDataType == ARBDATATYPE.ARB_TYPE_ENGINE.value) {
                val index: Int = arbwaveID - ARBDATATYPE.ARB_TYPE_ENGINE.value
                arbWaveData = ArbEngineData.getArbEngineWave()[index]
            } else if (arbDataType == ARBDATATYPE.ARB_TYPE_SEGMOD.value) {
                val index: Int = arbwaveID - ARBDATATYPE.ARB_TYPE_SEGMOD.value
                arbWaveData = ArbSegModData.getArbSegModWave()[index]
            } else if (arbDataType == ARBDATATYPE.ARB_TYPE_BIOELECT.value) {
                val index: Int = arbwaveID - ARBDATATYPE.ARB_TYPE_BIOELECT.value
                arbWaveData = ArbBioelectData.getArbBioelectWave()[index]
            } else if (arbDataType == ARBDATATYPE.ARB_TYPE_MEDICAL.value) {
                val index: Int = arbwaveID - ARBDATATYPE.ARB_TYPE_MEDICAL.value
                arbWaveData = ArbMedicalData.getArbMedicalWave()[index]
            } else if (arbDataType == ARBDATATYPE.ARB_TYPE_STANDARD.value) {
                val index: Int = arbwaveID - ARBDATATYPE.ARB_TYPE_STANDARD.value
                arbWaveData = ArbStandardData.getArbStandardWave()[index]
            } else if (arbDataType == ARBDATATYPE.ARB_TYPE_MATHS.value) {
                val index: Int = arbwaveID - ARBDATATYPE.ARB_TYPE_MATHS.value
                arbWaveData = ArbMathsData.getArbMathsWave()[index]
            } else if (arbDataType == ARBDATATYPE.ARB_TYPE_TRIGONOME.value) {
                val index: Int = arbwaveID - ARBDATATYPE.ARB_TYPE_TRIGONOME.value
                arbWaveData = ArbTrigonomeData.getArbTrigonomeWave()[index]
            } else if (arbDataType == ARBDATATYPE.ARB_TYPE_ANTITRIGONOME.value) {
                val index: Int = arbwaveID - ARBDATATYPE.ARB_TYPE_ANTITRIGONOME.value
                arbWaveData = ArbAntiTrigonomeData.getArbAntiTrigonomeWave()[index]
            } else if (arbDataType == ARBDATATYPE.ARB_TYPE_WINDOWFUNCTION.value) {
                val index: Int = arbwaveID - ARBDATATYPE.ARB_TYPE_WINDOWFUNCTION.value
                arbWaveData = ArbWindowFunctionData.getArbWindowFunctionWave()[index]
            } else {
                // An ID whose type matches no table, such as -1, falls back to the first common
                // table.
                arbWaveData = ArbCommonData.getArbCommonWave()[0]
            }
        }
    }

    /**
     * 谐波类型
     */
    enum class HARMTYPE(val value: Int) {
        EVEN(0), ODD(1), BOTH(2), USER(3),
    }

    /**
     * Mod 类型
     */
    enum class MODTYPE(val value: Int) {
        /**
         * Integer IDs compared against modTypeID; MOD_NONE is passed when an arb basic wave is
         * drawn outside modulation.
         */
        AM(0), FM(1), PM(2), ASK(3), FSK(4), PSK(5), PWM(6), MOD_NONE(7)
    }

    enum class MODE(val value: Int) {
        /**
         * Integer IDs compared against modeID; in this class only MOD changes drawing, by fixing
         * the pulse edges.
         */
        CONT(0), MOD(1), SWEEP(2), BURST(3)
    }

    /**
     * Table types step by 0x1000, leaving the low 12 bits of an arb ID as the index within its
     * table.
     */
    enum class ARBDATATYPE(val value: Int) {
        ARB_TYPE_COMMON(0),
        ARB_TYPE_ENGINE(0x1000),
        ARB_TYPE_SEGMOD(0x2000),
        ARB_TYPE_BIOELECT(0x3000),
        ARB_TYPE_MEDICAL(0x4000),
        ARB_TYPE_STANDARD(0x5000),
        ARB_TYPE_MATHS(0x6000),
        ARB_TYPE_TRIGONOME(0x7000),
        ARB_TYPE_ANTITRIGONOME(0x8000),
        ARB_TYPE_WINDOWFUNCTION(0x9000),
    }
}
