/*
 * Three speed levels coded 1 to 3, so value1 equals ordinal plus one.
 */
package com.galbero.afg.cil

enum class NavigatePlayingSpeed(val value1: Int,val value2: String,val pic1: String, val pic2: String){
    high(1,"","",""),
    normal(2,"","","") ,
    low(3,"","","")
}
