package com.galbero.fgen.data.cont.arb

/**
 * Built-in bioelectricity waves for the preview drawn by WaveUtil, indexed by the
 * wave code less the group base 0x3000.
 */
class ArbBioelectData {
    companion object {
        private val waves: Array<Array<Int>> by lazy { arbGroupTables(0x3000) }

        fun getArbBioelectWave(): Array<Array<Int>> = waves
    }
}
