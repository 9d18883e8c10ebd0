package com.galbero.fgen.dialog.mmemory

/**
 * The comments mark the SEQ_ entries as sequence imports and the other non-default entries as
 * waveform imports.
 */
enum class ImportType {
    DEFAULT,
    SEQ_LOAD,//序列
    SEQ_ARB,//序列
    CONT_ARB,//波形
    PATTERN,//波形
    ADV_ARB,//波形
}
