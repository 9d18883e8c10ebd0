/*
 * Waveform settings: fixed type, length and cycles, plus shape values defaulting to 0.5.
 */
package com.galbero.fgen.data.wave

class WaveParam(
    val waveType: Int,
    val length: Int,
    val cycles: Double = 1.0) {
    var squDuty:Double = 0.5 //占空比
    var rampSymmetry: Double = 0.5
    var phase:Double= 0.5
}
