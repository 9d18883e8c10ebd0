/*
 * Reads every row of the Key table as a Flow.
 */
package com.galbero.fgen.data.key

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface KeyDao {

    @Query("SELECT * FROM Key")
    fun getAll(): Flow<List<Key>>
}
