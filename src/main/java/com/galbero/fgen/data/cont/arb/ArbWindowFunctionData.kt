package com.galbero.fgen.data.cont.arb

/**
 * Built-in window function waves for the preview drawn by WaveUtil, indexed by the
 * wave code less the group base 0x9000.
 */
class ArbWindowFunctionData {
    companion object {
        private val waves: Array<Array<Int>> by lazy { arbGroupTables(0x9000) }

        fun getArbWindowFunctionWave(): Array<Array<Int>> = waves
    }
}
