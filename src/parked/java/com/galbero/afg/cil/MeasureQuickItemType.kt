/*
 * Five item actions, coded 0 to 4 in value1 to match their declaration order.
 */
package com.galbero.afg.cil

enum class MeasureQuickItemType (val value1: Int,val value2: String,val pic1: String, val pic2: String){
INDICATOR(0,"","","") ,
RESET(1,"","",""),
REMOVE(2,"","",""),
SETTING(3,"","",""),
REMOVE_ALL(4,"","","")
}
