/*
 * Lists the page states: default, selecting items, and pasting them.
 */
package com.galbero.afg.dialog.mmemory

/**
 * 页面状态类型
 */
enum class State {
    DEFAULT,
    SELECTING,
    PASTING
}
