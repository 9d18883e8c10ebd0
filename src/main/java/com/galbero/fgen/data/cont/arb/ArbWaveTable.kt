/*
 * Builds the preview tables of the built-in arbitrary waves at run time. arbGroupTables picks the
 * TUIArbWaveEnum entries of one code group and asks arbTable for each slot; arbTable looks the
 * mnemonic up in arbShape, samples the shape over x = 0..1 and scales the samples to integers. The
 * shapes draw on the math helpers here: power series and midpoint-rule integrals for the special
 * functions, and two window generators, one of which (chebWindow) is computed once on first use
 * and then shared. Each table depends only on its mnemonic and its seeded generator, so rebuilding
 * it gives the same numbers.
 */
package com.galbero.fgen.data.cont.arb

import com.galbero.fgen.cil.TUIArbWaveEnum
import java.util.Random
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.cosh
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.sinh
import kotlin.math.sqrt
import kotlin.math.tan
import kotlin.math.tanh

/**
 * Points per built-in wave. WaveUtil draws only the first 75 entries of a table, stretched over
 * the preview width.
 */
internal const val ARB_TABLE_POINTS = 75

/**
 * The tables of one wave group, indexed by the low 12 bits of the TUIArbWaveEnum code: entry i is
 * the wave whose value1 is base + i. The group's entries in TUIArbWaveEnum give the size; a code
 * no wave uses (or a name with no shape below) gets a flat line at mid scale. Where two entries
 * share a code, the first one counts.
 */
internal fun arbGroupTables(base: Int): Array<Array<Int>> {
    // The mask keeps bits 12-15 of the code, so base must be a multiple of 0x1000 for anything to
    // match; base 0 takes codes 0 to 0xFFF.
    val waves = TUIArbWaveEnum.values().filter { (it.value1 and 0xF000) == base }
        .distinctBy { it.value1 }
    // The size is the highest offset plus one. With no matching code, maxOfOrNull gives null and
    // the size is 0, an empty array. Example: codes 0x3000 and 0x3002 give offsets 0 and 2 and
    // size 3, and slot 1 gets the empty name.
    val size = (waves.maxOfOrNull { it.value1 - base } ?: -1) + 1
    // Each slot searches the filtered list again for its offset. A slot with no wave passes the
    // empty name, which falls to arbShape's else branch and gives all zeros.
    return Array(size) { index ->
        arbTable(waves.firstOrNull { it.value1 - base == index }?.value2 ?: "")
    }
}

/**
 * One wave sampled at ARB_TABLE_POINTS points and scaled to the 14-bit sample range 0..16383 that
 * WaveUtil reads (value and 0x3fff). The scale spans the wave's own minimum and maximum, widened
 * to take in 0, so a positive-only wave rises from the bottom and a constant one fills the height.
 */
internal fun arbTable(name: String): Array<Int> {
    // The shape is looked up once per table, not once per sample.
    val shape = arbShape(name)
    // Each table gets a fresh generator seeded from String.hashCode, which Java defines, so it is
    // the same on every run; each noise table is therefore independent of the order in which
    // tables are built.
    val random = Random(name.hashCode().toLong())
    // Dividing by 74.0 puts the first sample at x = 0 and the last at exactly x = 1; an integer
    // divisor would truncate every x but the last to 0.
    val y = DoubleArray(ARB_TABLE_POINTS) { i ->
        shape(i / (ARB_TABLE_POINTS - 1.0), random)
    }
    // low is at most 0 and high is at least 0. Example: EXPFALL runs from 1 down to about 0.0067,
    // so low is 0 and high is 1.
    val low = min(y.minOrNull() ?: 0.0, 0.0)
    val high = max(y.maxOrNull() ?: 0.0, 0.0)
    // The range is zero only when every sample is 0, which gives 8192. Otherwise low maps to 0 and
    // high to 16383, truncated. Example: the SIN samples never land on a peak, so low and high are
    // about -0.9991 and 0.9991, and the sample 0 at i = 0 maps to 8191.
    return Array(ARB_TABLE_POINTS) { i ->
        if (high - low <= 0.0) 8192 else ((y[i] - low) / (high - low) * 16383).toInt()
    }
}

/** x runs over 0..1 across the table. */
private fun lerp(a: Double, b: Double, x: Double) = a + (b - a) * x

/**
 * The value is 1 at centre and falls to 1/e at centre ± width.
 */
private fun gauss(x: Double, centre: Double, width: Double) =
    exp(-((x - centre) / width).pow(2))

/** Chebyshev polynomial of the first kind, any real argument. */
private fun chebyshevT(n: Int, w: Double): Double = when {
    // Inside -1..1 the trigonometric form applies; for n = 4 and w = 0.5 it gives cos(4 · acos
    // 0.5) = -0.5.
    abs(w) <= 1 -> cos(n * acos(w))
    // ln(w + sqrt(w² - 1)) is acosh(w), so this is cosh(n · acosh w); for example T4(2) = 97.
    // Below -1, the else branch uses T_n(-w) = (-1)^n T_n(w).
    w > 1 -> cosh(n * ln(w + sqrt(w * w - 1)))
    else -> (if (n % 2 == 0) 1.0 else -1.0) * cosh(n * ln(-w + sqrt(w * w - 1)))
}

/** Abramowitz-Stegun 7.1.26. */
private fun erf(x: Double): Double {
    // t lies in (0, 1] for any x, because abs keeps the denominator at least 1.
    val t = 1 / (1 + 0.3275911 * abs(x))
    val poly = t * (0.254829592 + t * (-0.284496736 + t * (1.421413741 + t * (-1.453152027 + t * 1.061405429))))
    // sign makes the result odd, and sign(0) = 0 gives erf(0) = 0 exactly; as |x| grows the exp
    // term vanishes and the result tends to ±1.
    return sign(x) * (1 - poly * exp(-x * x))
}

/** Winitzki's approximation, |y| < 1. */
private fun erfInv(y: Double): Double {
    val a = 0.147
    // l is 0 at y = 0 and negative for 0 < |y| < 1; at |y| = 1 the log would be minus infinity, so
    // callers keep y within ±0.99.
    val l = ln(1 - y * y)
    val b = 2 / (PI * a) + l / 2
    // At y = 0, sqrt(b · b) - b is 0, so the result is 0; sign restores the sign of y that
    // squaring removed.
    return sign(y) * sqrt(sqrt(b * b - l / a) - b)
}

/** Midpoint rule of f over a..b. */
private fun integrate(a: Double, b: Double, steps: Int = 200, f: (Double) -> Double): Double {
    // h is negative when b < a, so the sum comes out as the signed integral from a to b; a == b
    // gives 0.
    val h = (b - a) / steps
    var sum = 0.0
    // The samples sit at the centres of the steps and never at a or b, so an integrand with a
    // removable 0/0 at an end point needs no guard. Example: integrate(0.0, 1.0, 2) { it } samples
    // 0.25 and 0.75, sums to 1.0 and returns 0.5.
    for (k in 0 until steps) sum += f(a + (k + 0.5) * h)
    return sum * h
}

/** Bessel function of the first kind, integral form. */
private fun besselJ(n: Int, t: Double) = integrate(0.0, PI) { cos(n * it - t * sin(it)) } / PI

/** Bessel function of the second kind of order 0, integral form, t > 0. */
private fun besselY0(t: Double) = integrate(0.0, PI) { sin(t * sin(it)) } / PI -
        2 / PI * integrate(0.0, 10.0, 1000) { exp(-t * sinh(it)) }

/** Modified Bessel function of the first kind of order 0, power series. */
private fun besselI0(t: Double): Double {
    var term = 1.0
    var sum = 1.0
    for (k in 1..30) {
        // Each term is the previous one times (t/2)²/k², so term k is (t/2)^(2k)/(k!)². KAISER
        // calls this with t up to 5, where I0(5) is about 27.24 and the terms become negligible
        // well before k = 30.
        term *= (t / 2) * (t / 2) / (k * k)
        sum += term
    }
    return sum
}

/** Airy function Ai, power series. */
private fun airy(t: Double): Double {
    // f and g sum two power series in t³, one starting from 1 and the other from t.
    var f = 1.0
    var g = t
    var termF = 1.0
    var termG = t
    for (k in 0 until 60) {
        // Each step multiplies by t³ over the next two factors of the series' denominators: termF
        // goes 1, t³/6, t⁶/180, and termG goes t, t⁴/12, t⁷/504.
        termF *= t * t * t / ((3 * k + 2) * (3 * k + 3))
        termG *= t * t * t / ((3 * k + 3) * (3 * k + 4))
        f += termF
        g += termG
    }
    // The two series are weighted by fixed coefficients and subtracted. For the caller's t = -10,
    // the early terms alternate in sign and grow large before the later ones shrink.
    return 0.355028053887817 * f - 0.258819403792807 * g
}

/** Dolph-Chebyshev window of ARB_TABLE_POINTS points, 100 dB side lobes. */
private val chebWindow: DoubleArray by lazy {
    // Computed on the first CHEBWIN sample and reused for every later one.
    val n = ARB_TABLE_POINTS
    // 100 dB expressed as a linear ratio, 10^5.
    val ripple = 10.0.pow(100.0 / 20)
    // cosh(acosh(ripple)/(n - 1)): the argument scale for the 74 intervals of the window.
    val beta = cosh(ln(ripple + sqrt(ripple * ripple - 1)) / (n - 1))
    val w = DoubleArray(n) { i ->
        val m = i - (n - 1) / 2.0
        var sum = ripple
        // (n - 1) / 2 is integer division, giving 37, so k runs 1..37 while m, computed in
        // doubles, runs -37..37 around the centre sample.
        for (k in 1..(n - 1) / 2) {
            sum += 2 * chebyshevT(n - 1, beta * cos(PI * k / n)) * cos(2 * PI * m * k / n)
        }
        sum
    }
    // Dividing by the largest sum makes the peak exactly 1; the fallback 1.0 applies only to an
    // empty array, which n = 75 never produces.
    val top = w.maxOrNull() ?: 1.0
    DoubleArray(n) { w[it] / top }
}

/** Taylor window of ARB_TABLE_POINTS points, nbar 4, side lobes 30 dB down. */
private fun taylor(x: Double): Double {
    val nbar = 4
    // With R = 10^(30/20), ln(R + sqrt(R² - 1)) is acosh R, and 10^(30/10) is R².
    val a = ln(10.0.pow(30.0 / 20) + sqrt(10.0.pow(30.0 / 10) - 1)) / PI
    val sigma2 = nbar * nbar / (a * a + (nbar - 0.5).pow(2))
    var w = 1.0
    // m runs 1..3, so w is 1 plus three cosine terms.
    for (m in 1 until nbar) {
        var num = 1.0
        var den = 1.0
        for (k in 1 until nbar) {
            num *= 1 - m * m / sigma2 / (a * a + (k - 0.5).pow(2))
            // k == m is skipped because 1 - m²/m² is 0 and would zero the denominator.
            if (k != m) den *= 1 - m.toDouble() * m / (k * k)
        }
        // The sign alternates with m: positive for m = 1 and 3, negative for m = 2.
        val f = (if (m % 2 == 1) 1.0 else -1.0) * num / (2 * den)
        // Subtracting 0.5 from x centres the cosines, so the window is symmetric about x = 0.5.
        w += 2 * f * cos(2 * PI * m * (x - 0.5))
    }
    return w
}

/**
 * The shape of a wave by its mnemonic (TUIArbWaveEnum.value2), as a function of x in 0..1. Each is
 * the function or signal the name stands for over a span that shows its form; noise-like waves
 * use the generator passed in, seeded from the name so a table is the same on every start.
 */
private fun arbShape(name: String): (Double, Random) -> Double = when (name) {
    // basic waves
    "SIN" -> { x, _ -> sin(2 * PI * x) }
    "SQU" -> { x, _ -> if (x < 0.5) 1.0 else -1.0 }
    "RAMP" -> { x, _ -> 2 * x - 1 }
    "NOIS" -> { _, r -> r.nextGaussian() }
    "HARM" -> { x, _ -> sin(2 * PI * x) + sin(6 * PI * x) / 3 }
    // common
    "ABSSINE" -> { x, _ -> abs(sin(2 * PI * x)) }
    "ABSSINEHALF" -> { x, _ -> max(sin(2 * PI * x), 0.0) }
    "AMPALT" -> { x, _ -> sin(8 * PI * x) * (if (x < 0.5) 1.0 else 0.5) }
    "ATTALT" -> { x, _ -> sin(8 * PI * x) * (1 - x) }
    "GAUSSPULSE" -> { x, _ -> gauss(x, 0.5, 0.15) * cos(10 * PI * (x - 0.5)) }
    "NEGRAMP" -> { x, _ -> 1 - 2 * x }
    "NPULSE" -> { x, _ -> if (x in 0.4..0.6) -1.0 else 0.0 }
    "PPULSE" -> { x, _ -> if (x in 0.4..0.6) 1.0 else 0.0 }
    "SINETRA" -> { x, _ -> sin(2 * PI * x).coerceIn(-0.5, 0.5) }
    "SINEVER" -> { x, _ -> if (x % 0.5 < 0.2) 0.0 else sin(2 * PI * x) }
    "STAIRDN" -> { x, _ -> 1 - floor(x * 5) / 5 }
    "STAIRUD" -> { x, _ -> floor((1 - abs(2 * x - 1)) * 4.99) / 4 }
    "STAIRUP" -> { x, _ -> floor(x * 5) / 5 }
    "TRAPEZIA" -> { x, _ -> min(1.0, 4 * (0.5 - abs(x - 0.5))) }
    // engineering
    "BANDLIMITED" -> { x, _ -> (1..7 step 2).sumOf { k -> sin(2 * PI * k * x) / k } }
    "BLASEIWAV" -> { x, _ -> exp(-4 * x) * sin(16 * PI * x) }
    "BUTTERWORTH" -> { x, _ -> 1 / sqrt(1 + (2 * x).pow(8)) }
    "CHEBYSHEV1" -> { x, _ -> 1 / sqrt(1 + 0.25 * chebyshevT(4, 2 * x).pow(2)) }
    "CHEBYSHEV2" -> { x, _ ->
        val w = max(2 * x, 1e-3)
        // w is kept at least 1e-3 so that 1/w stays finite at x = 0, where T4(1000) is huge and
        // the value is about 1. At x = 1, w = 2 and T4(0.5) = -0.5, giving 1/sqrt(1 + 400), about
        // 0.05.
        1 / sqrt(1 + 1 / (0.01 * chebyshevT(4, 1 / w).pow(2)))
    }
    "COMBIN" -> { x, _ -> sin(2 * PI * x) + 0.5 * sin(10 * PI * x) }
    "CPULSE" -> { x, _ -> if ((floor(x * 7.999).toInt()) in listOf(0, 2, 3, 6)) 1.0 else 0.0 }
    "PULSE" -> { x, _ -> if (x in 0.3..0.7) sin(20 * PI * x) else 0.0 }
    "DAMPEDOSC" -> { x, _ -> exp(-5 * x) * sin(12 * PI * x) }
    "DUALTONE" -> { x, _ -> sin(6 * PI * x) + sin(14 * PI * x) }
    "GAMMA" -> { x, _ -> 10 * x * exp(-10 * x) }
    "GATEVIBR" -> { x, _ -> if (x in 0.2..0.8) sin(12 * PI * x) else 0.0 }
    "LFMPULSE" -> { x, _ -> sin(2 * PI * (2 * x + 8 * x * x)) }
    "MCNOSIE" -> { _, r -> r.nextGaussian() }
    "NIMHDISCHARGE" -> { x, _ -> 1.3 - 0.1 * x - 0.5 * exp(30 * (x - 1)) }
    "PAHCUR" -> { x, _ -> (1.5 * sin(2 * PI * x)).coerceIn(-1.0, 1.0) }
    "QUAKE" -> { x, r -> r.nextGaussian() * exp(-4 * x) * (if (x < 0.1) 0.1 else 1.0) }
    "RADAR" -> { x, _ -> if (x < 0.2) sin(30 * PI * x) else 0.0 }
    "RIPPLE" -> { x, _ -> 1 - 0.2 * ((x * 4) % 1.0) }
    "ROUNDHALF" -> { x, _ -> sqrt(max(0.0, 1 - (2 * x - 1).pow(2))) }
    "ROUNDPM" -> { x, _ ->
        if (x < 0.5) sqrt(max(0.0, 1 - (4 * x - 1).pow(2)))
        else -sqrt(max(0.0, 1 - (4 * x - 3).pow(2)))
    }
    "STEPRESP" -> { x, _ -> 1 - exp(-5 * x) * cos(6 * PI * x) }
    "SWINGOSC" -> { x, _ -> sin(8 * PI * x) * sin(PI * x) }
    "TV" -> { x, _ ->
        when {
            // A dip to -0.4, then 0 up to x = 0.15, then a staircase whose floor runs 0..5, giving
            // six levels from 0.0 to 1.0 in steps of 0.2.
            x < 0.1 -> -0.4
            x < 0.15 -> 0.0
            else -> floor((x - 0.15) / 0.85 * 5.99) / 5
        }
    }
    "VOICE" -> { x, _ -> (sin(10 * PI * x) + 0.5 * sin(22 * PI * x) + 0.3 * sin(34 * PI * x)) * sin(PI * x) }
    // segment modulation
    "THREEAM" -> { x, _ -> (1 + 0.5 * sin(6 * PI * x)) * sin(20 * PI * x) }
    "THREEFM" -> { x, _ -> sin(12 * PI * x + 4 * sin(2 * PI * x)) }
    "THREEPFM" -> { x, _ -> sign(sin(12 * PI * x + 4 * sin(2 * PI * x))) }
    "THREEPM" -> { x, _ -> sin(12 * PI * x + 2 * sign(sin(6 * PI * x))) }
    "THREEPWM" -> { x, _ -> if ((x * 8) % 1.0 < 0.5 + 0.4 * sin(2 * PI * x)) 1.0 else -1.0 }
    // bioelectricity
    "CARDIAC" -> { x, _ ->
        0.15 * gauss(x, 0.2, 0.04) - 0.1 * gauss(x, 0.37, 0.01) + gauss(x, 0.4, 0.015) -
                0.2 * gauss(x, 0.43, 0.01) + 0.3 * gauss(x, 0.65, 0.06)
    }
    "EOG" -> { x, _ -> tanh(10 * sin(2 * PI * x)) }
    "EEG" -> { x, _ -> sin(20 * PI * x) + 0.5 * sin(8 * PI * x + 1) + 0.3 * sin(34 * PI * x) }
    "EMG" -> { x, r -> r.nextGaussian() * sin(PI * x).pow(2) }
    "PULSILOGRAM" -> { x, _ -> gauss(x, 0.2, 0.07) + 0.4 * gauss(x, 0.45, 0.1) }
    "RESSPEED" -> { x, _ -> if (x < 0.4) sin(PI * x / 0.4) else -0.6 * sin(PI * (x - 0.4) / 0.6) }
    // medical
    "LFPULSE" -> { x, _ -> if (x in 0.1..0.3) 1.0 else 0.0 }
    "TENS1" -> { x, _ -> if (x in 0.1..0.15) 1.0 else if (x > 0.15) -0.3 * exp(-10 * (x - 0.15)) else 0.0 }
    "TENS2" -> { x, _ -> if (x in 0.1..0.2) 1.0 else if (x > 0.2 && x <= 0.3) -1.0 else 0.0 }
    "TENS3" -> { x, _ -> if (x < 0.5 && (x * 10) % 1.0 < 0.4) 1.0 else 0.0 }
    // standards
    "IGNITION" -> { x, _ -> if (x < 0.1) 0.0 else exp(-10 * (x - 0.1)) * cos(20 * PI * (x - 0.1)) }
    "ISO167502SP" -> { x, _ ->
        when {
            // Branches are tried in order, so each bound is the upper end of its segment: 1, a dip
            // to 0.4, 0.6 with a small ripple, a linear climb back to 1 over 0.6..0.8, then 1.
            x < 0.1 -> 1.0
            x < 0.2 -> 0.4
            x < 0.6 -> 0.6 + 0.1 * sin(20 * PI * x)
            // lerp's x here is the fraction of the 0.6..0.8 segment covered; at x = 0.7 that
            // fraction is 0.5 and the value is 0.8.
            x < 0.8 -> lerp(0.6, 1.0, (x - 0.6) / 0.2)
            else -> 1.0
        }
    }
    "ISO167502VR" -> { x, _ ->
        when {
            // The same order rule applies: a linear fall from 1 to 0.6 over 0.1..0.2, a hold, then
            // a slower climb back to 1 over 0.4..0.8.
            x < 0.1 -> 1.0
            x < 0.2 -> lerp(1.0, 0.6, (x - 0.1) / 0.1)
            x < 0.4 -> 0.6
            x < 0.8 -> lerp(0.6, 1.0, (x - 0.4) / 0.4)
            else -> 1.0
        }
    }
    "ISO76372TP1" -> { x, _ -> if (x < 0.1) 0.0 else -exp(-8 * (x - 0.1)) }
    "ISO76372TP2A" -> { x, _ -> if (x < 0.1) 0.0 else exp(-8 * (x - 0.1)) }
    "ISO76372TP2B" -> { x, _ ->
        when {
            // 1, then 0 over 0.1..0.2, then an exponential recovery that reaches about 0.9997 at x
            // = 1.
            x < 0.1 -> 1.0
            x < 0.2 -> 0.0
            else -> 1 - exp(-10 * (x - 0.2))
        }
    }
    "ISO76372TP3A" -> { x, _ -> if ((x * 10) % 1.0 < 0.1) -1.0 else 0.0 }
    "ISO76372TP3B" -> { x, _ -> if ((x * 10) % 1.0 < 0.1) 1.0 else 0.0 }
    "ISO76372TP4" -> { x, _ ->
        when {
            // 1, a short drop to 0.2, a hold at 0.5, then a linear ramp to 1 over 0.7..0.9.
            x < 0.1 -> 1.0
            x < 0.15 -> 0.2
            x < 0.7 -> 0.5
            x < 0.9 -> lerp(0.5, 1.0, (x - 0.7) / 0.2)
            else -> 1.0
        }
    }
    "ISO76372TP5A" -> { x, _ -> if (x < 0.1) 0.0 else (1 - exp(-50 * (x - 0.1))) * exp(-4 * (x - 0.1)) }
    "ISO76372TP5B" -> { x, _ -> if (x < 0.1) 0.0 else min((1 - exp(-50 * (x - 0.1))) * exp(-4 * (x - 0.1)), 0.6) }
    "SCR" -> { x, _ -> if (x % 0.5 < 0.15) 0.0 else sin(2 * PI * x) }
    "SURGE" -> { x, _ -> exp(-3 * x) - exp(-30 * x) }
    // mathematics
    "AIRY" -> { x, _ -> airy(lerp(-10.0, 2.0, x)) }
    "BESSELJ" -> { x, _ -> besselJ(0, lerp(0.0, 20.0, x)) }
    "BESSELY" -> { x, _ -> besselY0(lerp(0.8, 20.0, x)) }
    "CAUCHY" -> { x, _ -> 1 / (1 + lerp(-5.0, 5.0, x).pow(2)) }
    "CUBIC" -> { x, _ -> lerp(-1.0, 1.0, x).pow(3) }
    "DIRICHLET" -> { x, _ ->
        val t = lerp(-PI, PI, x)
        // At the centre sample (i = 37), t is exactly 0 and sin(t/2) is 0; the limit there, 2 ·
        // 5.5 = 11, replaces the 0/0.
        if (abs(sin(t / 2)) < 1e-9) 11.0 else sin(5.5 * t) / sin(t / 2)
    }
    "ERF" -> { x, _ -> erf(lerp(-3.0, 3.0, x)) }
    "ERFC" -> { x, _ -> 1 - erf(lerp(-3.0, 3.0, x)) }
    "ERFCINV" -> { x, _ -> erfInv(1 - lerp(0.01, 1.99, x)) }
    "ERFINV" -> { x, _ -> erfInv(lerp(-0.99, 0.99, x)) }
    "EXPFALL" -> { x, _ -> exp(-5 * x) }
    "EXPRISE" -> { x, _ -> 1 - exp(-5 * x) }
    "GAUSS" -> { x, _ -> exp(-lerp(-4.0, 4.0, x).pow(2) / 2) }
    "HAVERSINE" -> { x, _ -> (1 - cos(2 * PI * x)) / 2 }
    "LAGUERRE" -> { x, _ ->
        val t = lerp(0.0, 10.0, x)
        (t.pow(4) - 16 * t.pow(3) + 72 * t * t - 96 * t + 24) / 24
    }
    "LAPLACE" -> { x, _ -> exp(-abs(lerp(-5.0, 5.0, x))) }
    "LEGEND" -> { x, _ ->
        val t = lerp(-1.0, 1.0, x)
        (63 * t.pow(5) - 70 * t.pow(3) + 15 * t) / 8
    }
    "LOG" -> { x, _ -> ln(lerp(0.1, 10.0, x)) }
    "LOGNORMAL" -> { x, _ ->
        val t = lerp(0.05, 5.0, x)
        // The standard lognormal density; t starts at 0.05 so that ln(t) stays finite.
        exp(-ln(t).pow(2) / 2) / (t * sqrt(2 * PI))
    }
    "LORENTZ" -> { x, _ -> 1 / (1 + lerp(-10.0, 10.0, x).pow(2)) }
    "MAXWELL" -> { x, _ ->
        val t = lerp(0.0, 5.0, x)
        // Peaks at t = sqrt 2, about x = 0.28.
        t * t * exp(-t * t / 2)
    }
    "RAYLEIGH" -> { x, _ ->
        val t = lerp(0.0, 5.0, x)
        // Peaks at t = 1 (x = 0.2), where the value is e^-0.5, about 0.61.
        t * exp(-t * t / 2)
    }
    "VERSIERA" -> { x, _ -> 1 / (1 + lerp(-4.0, 4.0, x).pow(2)) }
    "WEIBULL" -> { x, _ ->
        val t = lerp(0.0, 3.0, x)
        // t.pow(0.5) is 0 at t = 0, so the curve starts at 0.
        1.5 * t.pow(0.5) * exp(-t.pow(1.5))
    }
    "X2" -> { x, _ -> lerp(-1.0, 1.0, x).pow(2) }
    // trigonometric ("PRO": the branch of positive values, "CON": the negative one)
    "COSH" -> { x, _ -> cosh(lerp(-3.0, 3.0, x)) }
    "COSINT" -> { x, _ ->
        val t = lerp(0.2, 20.0, x)
        // The integrand has a 0/0 form at u = 0, which the midpoint rule never samples; t starts
        // at 0.2 so that ln(t) is finite.
        0.5772156649 + ln(t) + integrate(0.0, t) { u -> (cos(u) - 1) / u }
    }
    "COT" -> { x, _ -> 1 / tan(lerp(0.1, PI - 0.1, x)) }
    "COTHCON" -> { x, _ -> 1 / tanh(lerp(-3.0, -0.1, x)) }
    "COTHPRO" -> { x, _ -> 1 / tanh(lerp(0.1, 3.0, x)) }
    "CSCCON" -> { x, _ -> 1 / sin(lerp(PI + 0.1, 2 * PI - 0.1, x)) }
    "CSCPRO" -> { x, _ -> 1 / sin(lerp(0.1, PI - 0.1, x)) }
    "CSCHCON" -> { x, _ -> 1 / sinh(lerp(-3.0, -0.1, x)) }
    "CSCHPRO" -> { x, _ -> 1 / sinh(lerp(0.1, 3.0, x)) }
    "RECIPCON" -> { x, _ -> 1 / lerp(-10.0, -0.1, x) }
    "RECIPPRO" -> { x, _ -> 1 / lerp(0.1, 10.0, x) }
    "SECCON" -> { x, _ -> 1 / cos(lerp(PI / 2 + 0.1, 3 * PI / 2 - 0.1, x)) }
    "SECPRO" -> { x, _ -> 1 / cos(lerp(-PI / 2 + 0.1, PI / 2 - 0.1, x)) }
    "SECH" -> { x, _ -> 1 / cosh(lerp(-5.0, 5.0, x)) }
    "SINC" -> { x, _ ->
        val t = lerp(-4 * PI, 4 * PI, x)
        // At the centre sample (i = 37), t is exactly 0 and the limit 1 replaces sin(0)/0.
        if (abs(t) < 1e-9) 1.0 else sin(t) / t
    }
    "SINH" -> { x, _ -> sinh(lerp(-3.0, 3.0, x)) }
    "SININT" -> { x, _ ->
        val t = lerp(-20.0, 20.0, x)
        // For t < 0 the step is negative and the result is the signed integral, so the curve is
        // odd; at the centre, t = 0 gives a step of 0 and a result of 0.
        integrate(0.0, t) { u -> if (abs(u) < 1e-12) 1.0 else sin(u) / u }
    }
    "SQRT" -> { x, _ -> sqrt(x) }
    "TAN" -> { x, _ -> tan(lerp(-1.4, 1.4, x)) }
    "TANH" -> { x, _ -> tanh(lerp(-3.0, 3.0, x)) }
    // inverse trigonometric
    "ACOS" -> { x, _ -> acos(lerp(-1.0, 1.0, x)) }
    "ACOSH" -> { x, _ ->
        val t = lerp(1.0, 10.0, x)
        // t ≥ 1 keeps t² - 1 non-negative; t = 1 gives 0.
        ln(t + sqrt(t * t - 1))
    }
    "ACOTCON" -> { x, _ -> atan(1 / lerp(-10.0, -0.1, x)) }
    "ACOTPRO" -> { x, _ -> atan(1 / lerp(0.1, 10.0, x)) }
    "ACOTHCON" -> { x, _ ->
        val t = lerp(-10.0, -1.05, x)
        // Staying below -1.05 keeps (t + 1)/(t - 1) positive and away from the pole at -1; t = -10
        // gives 0.5 · ln(9/11), about -0.10.
        0.5 * ln((t + 1) / (t - 1))
    }
    "ACOTHPRO" -> { x, _ ->
        val t = lerp(1.05, 10.0, x)
        // At t = 1.05 the ratio is 41 and the value about 1.86, the largest in the table.
        0.5 * ln((t + 1) / (t - 1))
    }
    "ACSCCON" -> { x, _ -> asin(1 / lerp(-10.0, -1.0, x)) }
    "ACSCPRO" -> { x, _ -> asin(1 / lerp(1.0, 10.0, x)) }
    "ACSCHCON" -> { x, _ ->
        val t = 1 / lerp(-10.0, -0.1, x)
        // The inverse hyperbolic sine of the reciprocal; sqrt(t² + 1) > |t| keeps the log argument
        // positive for negative t. It runs from about -0.0998 at x = 0 (t = -0.1) to about -3.00
        // at x = 1 (t = -10).
        ln(t + sqrt(t * t + 1))
    }
    "ACSCHPRO" -> { x, _ ->
        val t = 1 / lerp(0.1, 10.0, x)
        // The mirror of the branch above: from about 3.00 at x = 0 down to about 0.0998 at x = 1.
        ln(t + sqrt(t * t + 1))
    }
    "ASECCON" -> { x, _ -> acos(1 / lerp(-10.0, -1.0, x)) }
    "ASECPRO" -> { x, _ -> acos(1 / lerp(1.0, 10.0, x)) }
    "ASECH" -> { x, _ ->
        val t = lerp(0.01, 1.0, x)
        // Starting at 0.01 avoids dividing by 0; t = 1 gives ln 1 = 0.
        ln((1 + sqrt(1 - t * t)) / t)
    }
    "ASIN" -> { x, _ -> asin(lerp(-1.0, 1.0, x)) }
    "ASINH" -> { x, _ ->
        val t = lerp(-10.0, 10.0, x)
        // The centre sample has t = 0, which gives ln 1 = 0.
        ln(t + sqrt(t * t + 1))
    }
    "ATAN" -> { x, _ -> atan(lerp(-10.0, 10.0, x)) }
    "ATANH" -> { x, _ ->
        val t = lerp(-0.99, 0.99, x)
        // Staying within ±0.99 keeps both factors positive; the ends reach ±0.5 · ln 199, about
        // ±2.65.
        0.5 * ln((1 + t) / (1 - t))
    }
    // window functions
    "BARLETT" -> { x, _ -> 1 - abs(2 * x - 1) }
    "BARTHANNWIN" -> { x, _ -> 0.62 - 0.48 * abs(x - 0.5) + 0.38 * cos(2 * PI * (x - 0.5)) }
    "BLACKMAN" -> { x, _ -> 0.42 - 0.5 * cos(2 * PI * x) + 0.08 * cos(4 * PI * x) }
    "BLACKMANH" -> { x, _ ->
        0.35875 - 0.48829 * cos(2 * PI * x) + 0.14128 * cos(4 * PI * x) - 0.01168 * cos(6 * PI * x)
    }
    "BOHMANWIN" -> { x, _ ->
        val t = abs(2 * x - 1)
        (1 - t) * cos(PI * t) + sin(PI * t) / PI
    }
    "BOXCAR" -> { _, _ -> 1.0 }
    "CHEBWIN" -> { x, _ -> chebWindow[(x * (ARB_TABLE_POINTS - 1) + 0.5).toInt()] }
    "FLATTOPWIN" -> { x, _ ->
        0.21557895 - 0.41663158 * cos(2 * PI * x) + 0.277263158 * cos(4 * PI * x) -
                0.083578947 * cos(6 * PI * x) + 0.006947368 * cos(8 * PI * x)
    }
    "HAMMING" -> { x, _ -> 0.54 - 0.46 * cos(2 * PI * x) }
    "HANNING" -> { x, _ -> 0.5 - 0.5 * cos(2 * PI * x) }
    "KAISER" -> { x, _ -> besselI0(5 * sqrt(max(0.0, 1 - (2 * x - 1).pow(2)))) / besselI0(5.0) }
    "NUTTALLWIN" -> { x, _ ->
        0.3635819 - 0.4891775 * cos(2 * PI * x) + 0.1365995 * cos(4 * PI * x) - 0.0106411 * cos(6 * PI * x)
    }
    "PARZENWIN" -> { x, _ ->
        val t = abs(2 * x - 1)
        // t is the distance from the centre, 0..1; both pieces give 0.25 at t = 0.5, so the curve
        // is continuous there.
        if (t <= 0.5) 1 - 6 * t * t + 6 * t * t * t else 2 * (1 - t).pow(3)
    }
    "TAYLORWIN" -> { x, _ -> taylor(x) }
    "TRIANG" -> { x, _ ->
        val n = ARB_TABLE_POINTS
        // With n = 75, the ends are 1 - 74/76, about 0.026 rather than 0, and the centre x = 0.5
        // is 1.
        1 - abs((2 * x * (n - 1) - (n - 1)) / (n + 1))
    }
    "TUKEYWIN" -> { x, _ ->
        when {
            // A cosine taper over the first quarter, from 0 at x = 0 to 1 at x = 0.25, meeting the
            // flat top without a step.
            x < 0.25 -> 0.5 * (1 - cos(4 * PI * x))
            // The mirror taper over the last quarter, with 1 - x in place of x.
            x > 0.75 -> 0.5 * (1 - cos(4 * PI * (1 - x)))
            else -> 1.0
        }
    }
    else -> { _, _ -> 0.0 }
}
