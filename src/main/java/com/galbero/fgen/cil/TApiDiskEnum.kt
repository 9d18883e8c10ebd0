/*
 * Storage locations, each with a path prefix in value2 and a readable name in pic1.
 */
package com.galbero.fgen.cil

enum class TApiDiskEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {

    API_DISK_LOCAL(0, "INT:/", "Local Disk (C)", ""),
    API_DISK_REMOVABLE(1, "USB:/", "USB Disk (D)", ""),

}
