package com.galbero.fgen.data.led

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Same column naming as Key; every field is nullable, so readers must check each one.
 */
@Entity
data class Led(
    @ColumnInfo(name = "VALUE")
    val ledIndex: Int?,
    @ColumnInfo(name = "VALUE_com.galbero.fgen.views.overlapgroup1")
    val ledType: String?,
    @ColumnInfo(name = "VALUE_com.galbero.fgen.views.overlapgroup2")
    val groupId: Int?,
    @ColumnInfo(name = "VALUE_com.galbero.fgen.views.overlapgroup3")
    val bitIndex: Int?
)
