package com.galbero.fgen.data.cont.arb

/**
 * Built-in inverse trigonometric waves for the preview drawn by WaveUtil, indexed by the
 * wave code less the group base 0x8000.
 */
class ArbAntiTrigonomeData {
    companion object {
        private val waves: Array<Array<Int>> by lazy { arbGroupTables(0x8000) }

        fun getArbAntiTrigonomeWave(): Array<Array<Int>> = waves
    }
}
