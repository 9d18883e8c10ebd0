/*
 * Lists IQ modulation types. Each has an integer value1 counting up from 0 in declaration order, a
 * text token value2 and pic strings, and pic2 is empty for every constant.
 */
package com.galbero.fgen.cil

enum class TApiIQModeTypeTypeEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
){
    API_BPSK(0, "BPSK", "ic_bpsk", ""),
    API_QPSK(1, "QPSK", "ic_qpsk", ""),
    API_8PSK(2, "8PSK", "ic_8psk", ""),
    API_16QAM(3, "16QAM", "ic_16qam", ""),
    API_32QAM(4, "32QAM", "ic_32qam", ""),
    API_64QAM(5, "64QAM", "ic_64qam", ""),
    API_128QAM(6, "128QAM", "ic_128qam", ""),
    API_256QAM(7, "256QAM", "ic_256qam", ""),

    /**
     * The FSK constants reuse the pic1 values of the PSK and QAM constants above, so pic1 is not
     * unique and only value1 or value2 identify a constant.
     */
    API_2FSK(8, "2FSK", "ic_bpsk", ""),
    API_4FSK(9, "4FSK", "ic_qpsk", ""),
    API_8FSK(10, "8FSK", "ic_8psk", ""),
    API_16FSK(11, "16FSK", "ic_16qam", ""),
    API_MFSK(12, "MFSK", "ic_32qam", "");
}
