package com.galbero.fgen.data.key

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Column names must match the bundled asset table exactly; both fields may be null.
 */
@Entity
data class Key(
    @ColumnInfo(name = "VALUE")
    val keyCode: Int?,
    @ColumnInfo(name = "VALUE_com.galbero.fgen.views.overlapgroup1")
    val keyIndex: Int?
)
