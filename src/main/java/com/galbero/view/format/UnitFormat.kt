package com.galbero.view.format

/**
 * Unit formatting: the SI prefixes a value is scaled with.
 */
class UnitFormat {

    /**
     * An SI prefix. [scale] is the power of 1000 it stands for (KILO 1, MILLI -1, NONE 0) and
     * [prefixes] the symbol written before a unit ("k", "m", "" ...). The constants run from the
     * smallest to the largest, so comparing two of them compares their size.
     */
    enum class SI(@JvmField val scale: Int, @JvmField val prefixes: String) {
        YOCTO(-8, "y"),
        ZEPTO(-7, "z"),
        ATTO(-6, "a"),
        FEMTO(-5, "f"),
        PICO(-4, "p"),
        NANO(-3, "n"),
        MICRO(-2, "\u03bc"),
        MILLI(-1, "m"),
        NONE(0, ""),
        KILO(1, "k"),
        MEGA(2, "M"),
        GIGA(3, "G"),
        TERA(4, "T"),
        PETA(5, "P"),
        EXA(6, "E"),
        ZETTA(7, "Z"),
        YOTTA(8, "Y");

        companion object {
            /**
             * The prefix of [scale] (a power of 1000), e.g. 2 gives MEGA.
             */
            @JvmStatic
            fun get(scale: Int): SI = entries.first { it.scale == scale }

            /**
             * The prefix written [prefix], e.g. "k" gives KILO; "" gives NONE.
             */
            @JvmStatic
            fun get(prefix: String): SI = entries.first { it.prefixes == prefix }
        }
    }
}
