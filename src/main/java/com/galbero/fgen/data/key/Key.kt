package com.galbero.fgen.data.key

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names must match the bundled asset table exactly; the key code is the primary key,
 * the index may be null.
 */
@Entity
data class Key(
    @PrimaryKey
    @ColumnInfo(name = "VALUE")
    val keyCode: Int,
    @ColumnInfo(name = "VALUE_com_galbero_fgen_views_overlapgroup1")
    val keyIndex: Int?
)
