package com.galbero.util

/*
 * Checks on the model string the instrument reports (:SYST:MOD?). A model names its series by the
 * first digit after the letters ("DG5..." for the DG5000 series, "DG6..." for DG6000) and ends
 * with its channel digit. Each check exists as a plain function and as an extension of the model
 * string; a null model passes none.
 */

private fun String?.isSeries(series: Char): Boolean =
    this != null && trim().uppercase().startsWith("DG$series")

/**
 * The model's last character as a number, e.g. 4 for a model ending in 4; 0 when it is no digit.
 */
fun String?.getLastDigit(): Int = this?.trim()?.lastOrNull()?.digitToIntOrNull() ?: 0

fun isDG5000(model: String?): Boolean = model.isSeries('5')

fun isDG6000(model: String?): Boolean = model.isSeries('6')

fun isDG5000And6000(model: String?): Boolean = isDG5000(model) || isDG6000(model)

/**
 * A DG6000 with two channel pairs (last digit 2).
 */
fun isDG6000TwoChan(model: String?): Boolean = isDG6000(model) && model.getLastDigit() == 2

/**
 * A DG6000 with four channel pairs (last digit 4).
 */
fun isDG6000FourChan(model: String?): Boolean = isDG6000(model) && model.getLastDigit() == 4

/**
 * A firmware (.GEL) file named for the DG5000 series: its name starts with the series, e.g.
 * "DG5xxx_update.GEL", so a renamed file is refused.
 */
fun isDG5000ValidGel(fileName: String?): Boolean = fileName.isSeries('5') && fileName.isGel()

fun isDG6000ValidGel(fileName: String?): Boolean = fileName.isSeries('6') && fileName.isGel()

private fun String?.isGel(): Boolean = this != null && trim().endsWith(".GEL", ignoreCase = true)

@JvmName("isDG5000Ext")
fun String?.isDG5000(): Boolean = isDG5000(this)

@JvmName("isDG6000Ext")
fun String?.isDG6000(): Boolean = isDG6000(this)

@JvmName("isDG5000And6000Ext")
fun String?.isDG5000And6000(): Boolean = isDG5000And6000(this)

@JvmName("isDG6000TwoChanExt")
fun String?.isDG6000TwoChan(): Boolean = isDG6000TwoChan(this)

@JvmName("isDG6000FourChanExt")
fun String?.isDG6000FourChan(): Boolean = isDG6000FourChan(this)

@JvmName("isDG5000ValidGelExt")
fun String?.isDG5000ValidGel(): Boolean = isDG5000ValidGel(this)

@JvmName("isDG6000ValidGelExt")
fun String?.isDG6000ValidGel(): Boolean = isDG6000ValidGel(this)
