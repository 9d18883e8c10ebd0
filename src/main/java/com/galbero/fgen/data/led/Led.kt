package com.galbero.fgen.data.led

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Same column naming as Key; the LED index is the primary key, the other fields are nullable,
 * so readers must check each one.
 */
@Entity
data class Led(
    @PrimaryKey
    @ColumnInfo(name = "VALUE")
    val ledIndex: Int,
    @ColumnInfo(name = "VALUE_com_galbero_fgen_views_overlapgroup1")
    val ledType: String?,
    @ColumnInfo(name = "VALUE_com_galbero_fgen_views_overlapgroup2")
    val groupId: Int?,
    @ColumnInfo(name = "VALUE_com_galbero_fgen_views_overlapgroup3")
    val bitIndex: Int?
)
