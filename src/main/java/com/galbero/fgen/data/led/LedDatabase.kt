/*
 * Room database holding only the Led table, at schema version 3.
 */
package com.galbero.fgen.data.led

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Led::class], version = 3)
abstract class LedDatabase : RoomDatabase() {

    abstract fun ledDao(): LedDao
}
