package com.galbero.fgen.dialog.keyboard

import androidx.databinding.BaseObservable
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat.SI
import java.math.BigDecimal

/**
 * The unit state of a number keyboard, bound to its layout as `param`: the unit typed values are
 * in, the SI prefix the machine value is expressed in ([baseSi]), the unit keys offered
 * ([unitSiList], one (prefix, unit) pair per key) and the format that shows a default value.
 */
class KeyboardParam(val unit: Unit) : BaseObservable() {

    var baseSi: SI = SI.NONE

    var unitSiList: List<Pair<SI, Unit>> = emptyList()
        private set

    val format = NumberFormat()

    /**
     * Values reach and leave the keyboard in the unit itself (Hz, s, V ...), without a prefix.
     */
    fun setupBaseSi(unit: Unit) {
        baseSi = SI.NONE
        format.setSIRefer(baseSi)
    }

    /**
     * The unit keys for [unit]: the prefixes the menus offer for it, largest first for
     * frequencies and rates, smallest first for times (as the menus' unit lists run). Units
     * without prefixes get one key; Number, Ip and the other plain inputs get none.
     */
    fun setUnitSi() {
        unitSiList = when (unit) {
            Unit.Hz -> listOf(SI.MEGA, SI.KILO, SI.NONE, SI.MILLI)
            Unit.s -> listOf(SI.NANO, SI.MICRO, SI.MILLI, SI.NONE)
            Unit.SaS, Unit.Bps, Unit.Baud -> listOf(SI.MEGA, SI.KILO, SI.NONE)
            Unit.Vpp, Unit.Vrms, Unit.Vdc, Unit.V, Unit.Volts, Unit.A -> listOf(SI.NONE, SI.MILLI)
            Unit.dB, Unit.dBm, Unit.dBmV, Unit.dBuV, Unit.deg, Unit.deg2, Unit.percent,
            Unit.Oum, Unit.Watts, Unit.ns, Unit.TonePower -> listOf(SI.NONE)
            else -> emptyList()
        }.map { Pair(it, unit) }
    }

    /**
     * [number] typed with the prefix [si], expressed in [baseSi]: 5 with MILLI gives "0.005" when
     * [baseSi] is NONE. Plain decimal text, no exponent.
     */
    fun getValue(number: Double, si: SI): String {
        return BigDecimal(number.toString())
            .movePointRight((si.scale - baseSi.scale) * 3)
            .stripTrailingZeros()
            .toPlainString()
    }
}
