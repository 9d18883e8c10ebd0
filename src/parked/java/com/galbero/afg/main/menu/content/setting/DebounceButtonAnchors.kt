/*
 * Anchors a composable just before the debounce button: its end sits 5 dp from the button's start,
 * and linking both top and bottom centres it vertically on the button.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class DebounceButtonAnchors(
    private val debounceButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(debounceButton.start, margin = 5.dp)
            top.linkTo(debounceButton.top)
            bottom.linkTo(debounceButton.bottom)
        }
    }
}
