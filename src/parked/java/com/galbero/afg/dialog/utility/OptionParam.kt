/*
 * Gson-mapped license type and valid time strings.
 */
package com.galbero.afg.dialog.utility

import com.google.gson.annotations.SerializedName

data class OptionParam(
    @SerializedName("LicType")
    val licType: String,
    @SerializedName("ValidTime")
    val validTime: String
)
