package com.galbero.fgen.data.seq

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hands out the sequence data source from the application component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SeqEntryPoint {
    val sequenceDataSource:SequenceDataSource
}
