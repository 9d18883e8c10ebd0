package com.galbero.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One item of a string array read by MappingHelper: the shown text, its string resource, the
 * value the instrument uses for it, a picture and the item's raw `pi` text (a drawable name or a
 * code such as a licence name). Resource ids are 0 when the item names none.
 */
data class Mapping(
    val str: String?,
    @StringRes val strResId: Int,
    val value: Int,
    @DrawableRes val picResId: Int = 0,
    val pi: String? = null,
)
