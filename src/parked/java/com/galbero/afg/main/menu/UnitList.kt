package com.galbero.afg.main.menu

import com.galbero.afg.cil.Unit
import com.galbero.view.format.UnitFormat.SI

//频率单位优先级列表
val freqUnitList = listOf(
    Pair(SI.MEGA, Unit.Hz),
    Pair(SI.KILO, Unit.Hz),
    Pair(SI.NONE, Unit.Hz),
    Pair(SI.MILLI, Unit.Hz),
    Pair(SI.MICRO, Unit.Hz)
)

//周期单位优先级列表
val periodUnitList = listOf(
    Pair(SI.NANO, Unit.s),
    Pair(SI.MICRO, Unit.s),
    Pair(SI.MILLI, Unit.s),
    Pair(SI.NONE, Unit.s),
    Pair(SI.KILO, Unit.s),
    Pair(SI.MEGA, Unit.s)
)

//幅度单位优先级列表
val ampUnitList = listOf(
    Pair(SI.NONE, Unit.Vpp),
    Pair(SI.MILLI, Unit.Vpp),
    Pair(SI.NONE, Unit.Vrms),
    Pair(SI.MILLI, Unit.Vrms),
    Pair(SI.NONE, Unit.dBm)
)

//幅度 Vpp 单位优先级列表
val ampVppUnitList = listOf(
    Pair(SI.NONE, Unit.Vpp),
    Pair(SI.MILLI, Unit.Vpp)
)

//offset 单位优先级列表
val offsetUnitList = listOf(
    Pair(SI.NONE, Unit.Vdc),
    Pair(SI.MILLI, Unit.Vdc)
)

//level 单位优先级列表
val levelUnitList = listOf(
    Pair(SI.NONE, Unit.V),
    Pair(SI.MILLI, Unit.V)
)

//相位单位优先级列表
val phaseUnitList = listOf(
    Pair(SI.NONE, Unit.deg2)
)

//占空比单位优先级列表
val dutyCycleUnitList = listOf(
    Pair(SI.NONE, Unit.percent)
)

/**
 * 采样率单位优先级列表
 */
val sampleUnitList = listOf(
    Pair(SI.MEGA, Unit.SaS),
    Pair(SI.KILO, Unit.SaS),
    Pair(SI.NONE, Unit.SaS),
    Pair(SI.MILLI, Unit.SaS),
    Pair(SI.MICRO, Unit.SaS)
)

/**
 * 阻抗单位优先级列表
 */
val impedUnitList = listOf(
    Pair(SI.NONE, Unit.Oum),
)

/**
 * 时间间隔单位优先级列表
 */
val timeUnitList = listOf(
    Pair(SI.NONE, Unit.s),
    Pair(SI.MILLI, Unit.s)
)

//频率单位列表，常用单位模式下
val freqCommonUnitList = listOf(
    Pair(SI.MEGA, Unit.Hz),
    Pair(SI.KILO, Unit.Hz),
    Pair(SI.NONE, Unit.Hz),
    Pair(SI.MILLI, Unit.Hz)
)

//秒单位列表，常用单位模式下
val secondCommonUnitList = listOf(
    Pair(SI.NANO, Unit.s),
    Pair(SI.MICRO, Unit.s),
    Pair(SI.MILLI, Unit.s),
    Pair(SI.NONE, Unit.s)
)

//幅度单位列表，常用单位模式下
val ampCommonUnitList = listOf(
    Pair(SI.NONE, Unit.Vpp),
    Pair(SI.MILLI, Unit.Vpp),
    Pair(SI.NONE, Unit.Vrms),
    Pair(SI.MILLI, Unit.Vrms)
)

//幅度 Vpp 单位优先级列表，常用单位模式下
val ampVppCommonUnitList = listOf(
    Pair(SI.NONE, Unit.Vpp),
    Pair(SI.MILLI, Unit.Vpp)
)
