/*
 * Enumerates interface languages with integer codes 0 through 13 in declaration order, so value1
 * equals each entry's ordinal; only English and the two Chinese entries carry a text code.
 */
package com.galbero.fgen.cil

enum class TUISystemLanguage(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    LANGUAGE_ENGLISH(0, "ENGL", "",""),

    LANGUAGE_SIMPLIFIED_CHINESE(1, "SCH", "",""),

    LANGUAGE_TRADITIONAL_CHINESE(2, "TCH", "",""),

    LANGUAGE_PORTUGAL(3, "", "",""),

    LANGUAGE_GERMAN(4, "", "",""),

    LANGUAGE_BORLAND(5, "", "",""),

    LANGUAGE_KOREAN(6, "", "",""),

    LANGUAGE_JAPAN(7, "", "",""),

    LANGUAGE_FRENCH(8, "", "",""),

    LANGUAGE_RUSSIA(9, "", "",""),

    LANGUAGE_SPANISH(10, "", "",""),

    LANGUAGE_THAILAND(11, "", "",""),

    LANGUAGE_INDONESIA(12, "", "",""),

    LANGUAGE_ITALY(13, "", "","")

}
