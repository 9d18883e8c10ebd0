/*
 * Positions the controls of a wave-editing screen in a ConstraintLayout, using reference IDs that
 * each composable must match through its layoutId. The X1 and X2 fields hang from X1Edit at the
 * top start. The toolbar chains inward from redoButton at the end to cutButton, each button also
 * taking X1Edit. The bottom row runs from newWaveFormButton through exitButton to saveButton, with
 * exitTip at the bottom start. waveContent fills the space between redoButton and saveButton.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * Each reference is created before any constrain call, so a helper can take a reference that is
 * constrained later on.
 */
internal val arbBuildConstraintSet: ConstraintSetScope.() -> Unit = {

    val x1Text = createRefFor("X1Text")
    val x1Edit = createRefFor("X1Edit")
    val x2Text = createRefFor("X2Text")
    val x2Edit = createRefFor("X2Edit")
    val cutButton = createRefFor("cutButton")
    val copyButton = createRefFor("copyButton")
    val pasteButton = createRefFor("pasteButton")
    val flipHoriButton = createRefFor("flipHoriButton")
    val flipVerButton = createRefFor("flipVerButton")
    val undoButton = createRefFor("undoButton")
    val redoButton = createRefFor("redoButton")
    val waveContent = createRefFor("waveContent")
    val saveButton = createRefFor("saveButton")
    val exitButton = createRefFor("exitButton")
    val exitTip = createRefFor("exitTip")
    val newWaveFormButton = createRefFor("newWaveFormButton")

    constrain(x1Edit, ParentStartTopConstraint())

    constrain(x1Text, X1EditEndConstraint(x1Edit))

    constrain(x2Edit, X1EditStartConstraint(x1Edit))

    constrain(x2Text, X2EditConstraint(x2Edit, x1Edit))

    constrain(redoButton, X1EditParentEndConstraint(x1Edit))

    constrain(undoButton, RedoButtonConstraint(redoButton, x1Edit))

    constrain(flipVerButton, UndoButtonConstraint(undoButton, x1Edit))

    constrain(flipHoriButton, FlipVerButtonConstraint(flipVerButton, x1Edit))

    constrain(pasteButton, FlipHoriButtonConstraint(flipHoriButton, x1Edit))

    constrain(copyButton, PasteButtonConstraint(pasteButton, x1Edit))

    constrain(cutButton, CopyButtonConstraint(copyButton, x1Edit))

    constrain(newWaveFormButton, ParentEndBottomConstraint())

    constrain(exitButton, NewWaveFormButtonConstraint(newWaveFormButton))

    constrain(exitTip, ParentStartBottomConstraint())

    constrain(saveButton, ExitButtonConstraint(exitButton))

    constrain(waveContent, RedoSaveConstraint(redoButton, saveButton))

}
