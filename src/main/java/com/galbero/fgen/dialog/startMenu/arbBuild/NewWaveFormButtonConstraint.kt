package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Bottom row, as ExitButtonConstraint places the save button before the exit button: ends 35dp
 * before newWaveFormButton and is vertically centred on it.
 */
internal class NewWaveFormButtonConstraint(
    private val newWaveFormButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            end.linkTo(newWaveFormButton.start, margin = 35.dp)
            top.linkTo(newWaveFormButton.top)
            bottom.linkTo(newWaveFormButton.bottom)
        }
    }
}
