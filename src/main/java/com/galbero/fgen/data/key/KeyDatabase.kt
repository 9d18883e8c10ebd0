/*
 * Room database holding only the Key table, at schema version 3.
 */
package com.galbero.fgen.data.key

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Key::class], version = 3)
abstract class KeyDatabase : RoomDatabase() {

    abstract fun keyDao(): KeyDao
}
