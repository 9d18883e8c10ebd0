package com.galbero.fgen.data.cont.arb

/**
 * Built-in segment modulation waves for the preview drawn by WaveUtil, indexed by the
 * wave code less the group base 0x2000.
 */
class ArbSegModData {
    companion object {
        private val waves: Array<Array<Int>> by lazy { arbGroupTables(0x2000) }

        fun getArbSegModWave(): Array<Array<Int>> = waves
    }
}
