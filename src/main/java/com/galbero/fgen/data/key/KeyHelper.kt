/*
 * Loads a bundled asset database into keyMap, mapping each key code to its TUIKeyEnum. initKeys
 * deletes the old file, opens a fresh copy, reads all rows once, closes the database and refills
 * the map.
 */
package com.galbero.fgen.data.key

import android.content.Context
import androidx.room.Room
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.cil.getTUIKeyEnumFromValue1
import com.galbero.util.LogUtil
import kotlinx.coroutines.flow.first

object KeyHelper {

    val keyMap = hashMapOf<Int, TUIKeyEnum>()

    suspend fun initKeys(context: Context, databaseName: String) {
        // Always rebuild the key table from the bundled asset
        val dbFile = context.getDatabasePath("key.db")
        // createFromAsset copies the asset only when no database file exists, so deleting it
        // forces a fresh copy.
        if (dbFile.exists()) {
            dbFile.delete()
        }
        val database = Room.databaseBuilder(
            context, KeyDatabase::class.java,
            "key.db"
        )
            .createFromAsset(databaseName)
            .build()

        val keyDao = database.keyDao()

        keyMap.clear()

        val items = try {
            keyDao.getAll().first()
        } finally {
            database.close()
        }
        // Rows with a null index, or an index with no matching enum, are skipped.
        items.forEach { item ->
            val keyIndex = item.keyIndex
            val keyCode = item.keyCode
            val keyEnum = if(keyIndex != null){
                getTUIKeyEnumFromValue1(keyIndex)
            } else {
                null
            }
            if(keyCode != null && keyEnum != null){
                LogUtil.TimberWrapper.e("KeyDatabase item: $item, enum: $keyEnum")
                keyMap.put(keyCode, keyEnum)
            }
        }

    }
}
