package com.galbero.fgen.data.cont.arb

/**
 * Built-in engineering waves for the preview drawn by WaveUtil, indexed by the
 * wave code less the group base 0x1000.
 */
class ArbEngineData {
    companion object {
        private val waves: Array<Array<Int>> by lazy { arbGroupTables(0x1000) }

        fun getArbEngineWave(): Array<Array<Int>> = waves
    }
}
