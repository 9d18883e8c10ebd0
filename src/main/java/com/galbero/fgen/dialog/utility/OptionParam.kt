/*
 * Holds an option's licence type and validity time, read by Gson from JSON keys.
 */
package com.galbero.fgen.dialog.utility

import com.google.gson.annotations.SerializedName

data class OptionParam(
        @SerializedName("LicType")
        val licType: String,
        @SerializedName("ValidTime")
        val validTime: String
)
