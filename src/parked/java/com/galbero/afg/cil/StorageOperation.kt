/*
 * Storage actions for save, load and upgrade, coded 0 to 2 in declaration order.
 */
package com.galbero.afg.cil

enum class StorageOperation(val value1: Int,val value2: String,val pic1: String, val pic2: String){
    SAVE(0,"","",""),
    LOAD(1,"","",""),
    UPGRADE(2,"","","")
}
