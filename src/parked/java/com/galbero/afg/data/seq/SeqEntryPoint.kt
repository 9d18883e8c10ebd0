/*
 * Requires implementers to expose one read-only member, a sequenceDataSource.
 */
package com.galbero.afg.data.seq

interface SeqEntryPoint {
    val sequenceDataSource: SequenceDataSource
}
