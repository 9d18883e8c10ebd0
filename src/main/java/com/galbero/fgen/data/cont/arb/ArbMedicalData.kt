package com.galbero.fgen.data.cont.arb

/**
 * Built-in medical waves for the preview drawn by WaveUtil, indexed by the
 * wave code less the group base 0x4000.
 */
class ArbMedicalData {
    companion object {
        private val waves: Array<Array<Int>> by lazy { arbGroupTables(0x4000) }

        fun getArbMedicalWave(): Array<Array<Int>> = waves
    }
}
