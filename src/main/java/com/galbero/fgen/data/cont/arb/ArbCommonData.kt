package com.galbero.fgen.data.cont.arb

/**
 * Built-in common waves for the preview drawn by WaveUtil. The group has base 0, so the whole code
 * is the index: the basic waves at 0-5 (entry 0, the sine, is WaveUtil's fallback) and the common
 * arb waves at 100-113.
 */
class ArbCommonData {
    companion object {
        private val waves: Array<Array<Int>> by lazy { arbGroupTables(0) }

        fun getArbCommonWave(): Array<Array<Int>> = waves
    }
}
