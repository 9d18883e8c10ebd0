package com.galbero.fgen.data.cont.arb

/**
 * Built-in trigonometric waves for the preview drawn by WaveUtil, indexed by the
 * wave code less the group base 0x7000.
 */
class ArbTrigonomeData {
    companion object {
        private val waves: Array<Array<Int>> by lazy { arbGroupTables(0x7000) }

        fun getArbTrigonomeWave(): Array<Array<Int>> = waves
    }
}
