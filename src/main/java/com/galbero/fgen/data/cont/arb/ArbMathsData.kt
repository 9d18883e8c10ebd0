package com.galbero.fgen.data.cont.arb

/**
 * Built-in mathematics waves for the preview drawn by WaveUtil, indexed by the
 * wave code less the group base 0x6000.
 */
class ArbMathsData {
    companion object {
        private val waves: Array<Array<Int>> by lazy { arbGroupTables(0x6000) }

        fun getArbMathsWave(): Array<Array<Int>> = waves
    }
}
