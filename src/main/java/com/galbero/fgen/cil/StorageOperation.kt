/*
 * Storage actions coded 0 to 2 in declaration order, with empty strings.
 */
package com.galbero.fgen.cil

enum class StorageOperation(val value1: Int,val value2: String,val pic1: String,val pic2: String){
    SAVE(0,"","",""),
    LOAD(1,"","",""),
    UPGRADE(2,"","","")
}
