/*
 * Shares one lambda that pins a view to the parent's top, indented 95 dp from its start.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private val parentStartTopAnchors: (ConstrainScope) -> Unit = { constrain ->
    with(constrain) {
        start.linkTo(parent.start, margin = 95.dp)
        top.linkTo(parent.top)
    }
}
