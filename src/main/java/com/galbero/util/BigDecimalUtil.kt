package com.galbero.util

import java.math.BigDecimal
import java.math.MathContext

/*
 * Double arithmetic done in BigDecimal on the decimal text of the operands, so that steps such as
 * 0.1 + 0.2 give 0.3 and not 0.30000000000000004. Each helper exists as a plain function and as
 * an extension of the first operand.
 */

private fun Double.toBig(): BigDecimal = BigDecimal(this.toString())

fun plusByBigDecimal(a: Double, b: Double): Double = a.toBig().add(b.toBig()).toDouble()

fun minusByBigDecimal(a: Double, b: Double): Double = a.toBig().subtract(b.toBig()).toDouble()

fun multiplyByBigDecimal(a: Double, b: Double): Double = a.toBig().multiply(b.toBig()).toDouble()

/**
 * a / b to 34 significant digits (a zero b throws ArithmeticException).
 */
fun divideByBigDecimal(a: Double, b: Double): Double = a.toBig().divide(b.toBig(), MathContext.DECIMAL128).toDouble()

/**
 * The remainder of a / b, with the sign of a.
 */
fun remainderByBigDecimal(a: Double, b: Double): Double = a.toBig().remainder(b.toBig()).toDouble()

/**
 * base to the power n; a negative n gives 1 / base^-n (10.0, -3 gives 0.001).
 */
fun powByBigDecimal(base: Double, n: Int): Double = base.toBig().pow(n, MathContext.DECIMAL128).toDouble()

/**
 * base to the power n for a whole n; other exponents fall back to Math.pow.
 */
fun powByBigDecimal(base: Double, n: Double): Double =
    if (n % 1.0 == 0.0) powByBigDecimal(base, n.toInt()) else Math.pow(base, n)

@JvmName("plusByBigDecimalExt")
fun Double.plusByBigDecimal(b: Double): Double = plusByBigDecimal(this, b)

@JvmName("minusByBigDecimalExt")
fun Double.minusByBigDecimal(b: Double): Double = minusByBigDecimal(this, b)

@JvmName("multiplyByBigDecimalExt")
fun Double.multiplyByBigDecimal(b: Double): Double = multiplyByBigDecimal(this, b)

@JvmName("divideByBigDecimalExt")
fun Double.divideByBigDecimal(b: Double): Double = divideByBigDecimal(this, b)

@JvmName("remainderByBigDecimalExt")
fun Double.remainderByBigDecimal(b: Double): Double = remainderByBigDecimal(this, b)

@JvmName("powByBigDecimalExt")
fun Double.powByBigDecimal(n: Int): Double = powByBigDecimal(this, n)
