/*
 * Three constants coded 0 to 2, so value1 equals the ordinal. Each of their string fields is
 * empty.
 */
package com.galbero.fgen.cil

enum class remoteStatusEu private constructor (
    val value1: Int,
    val value2: String,
    val pic1: String,
    val pic2: String
) {
    REMOTE_STATUS_LOCAL(0,"","",""),
    REMOTE_STATUS_REMOTE(1,"","",""),
    REMOTE_STATUS_REMOTE_LOCK(2,"","","")
}
