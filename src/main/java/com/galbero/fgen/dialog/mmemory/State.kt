package com.galbero.fgen.dialog.mmemory

/**
 * description:空闲状态、选择文件状态,粘贴文件夹状态
 **/

enum class State {
    DEFAULT,//空闲
    SELECTING,//可能选择按钮
    PASTING//可能是粘贴按钮
}
