/*
 * Reads every row of the Led table as a Flow.
 */
package com.galbero.fgen.data.led

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LedDao {

    @Query("SELECT * FROM Led")
    fun getAll(): Flow<List<Led>>
}
