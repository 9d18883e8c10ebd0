package com.galbero.fgen.view

/**
 * 文本所在位置
 * */
enum class Direction {
    /**
     * 当在开头位置
     * */
    Start,

    /**
     * 当在顶部位置
     * */
    Top,

    /**
     * 当在结尾位置
     * */
    End,

    /**
     * 当在底部位置
     * */
    Bottom
}
