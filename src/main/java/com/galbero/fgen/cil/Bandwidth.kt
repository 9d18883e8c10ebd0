package com.galbero.fgen.cil

/**
 * value1 counts up from 0 with no gaps, so it equals the ordinal. BW_FULL and BW_OFF come before
 * the numeric limits.
 */
enum class Bandwidth(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    BW_FULL(0,"","",""),// f
    BW_OFF(1,"","",""), // off
    BW_20M(2,"","",""),// 20M
    BW_25M(3,"","",""),// 25M
    BW_50M(4,"","",""),// 50M
    BW_70M(5,"","",""),//70M
    BW_100M(6,"","",""),// 100M
    BW_150M(7,"","",""),//150M
    BW_200M(8,"","",""),//200M
    BW_250M(9,"","",""),//250M
    BW_300M(10,"","",""),//300M
    BW_350M(11,"","",""),//350M
    BW_400M(12,"","",""),//400M
    BW_500M(13,"","",""),//500M
    BW_600M(14,"","",""),//600M
    BW_750M(15,"","",""),//750M
    BW_800M(16,"","",""),//800M
    /**
     * The labels switch from M to G here, but the codes keep counting in sequence.
     */
    BW_1G(17,"","",""),// 1G
    BW_2G(18,"","",""),// 2G
    BW_3G(19,"","",""),//3G
    BW_4G(20,"","",""),//4G
    BW_5G(21,"","",""),// 5G
    BW_6G(22,"","",""),// 6G
    BW_7G(23,"","",""),// 7G
    BW_8G(24,"","",""),// 8G
    BW_9G(25,"","",""),// 9G
    BW_10G(26,"","",""),//10G
    BW_20G(27,"","",""),//20G
}
