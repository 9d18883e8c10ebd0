package com.galbero.fgen.data.cont.arb

/**
 * Built-in standard test waves for the preview drawn by WaveUtil, indexed by the
 * wave code less the group base 0x5000.
 */
class ArbStandardData {
    companion object {
        private val waves: Array<Array<Int>> by lazy { arbGroupTables(0x5000) }

        fun getArbStandardWave(): Array<Array<Int>> = waves
    }
}
