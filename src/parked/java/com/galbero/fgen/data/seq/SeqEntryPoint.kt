package com.galbero.fgen.data.seq

/**
 * Implemented by anything that hands out the sequence data source.
 */
interface SeqEntryPoint {
    val sequenceDataSource:SequenceDataSource
}
