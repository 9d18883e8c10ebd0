package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * The string ids must match the layoutId given to each composable in the layout that uses this
 * set. x1Edit anchors the layout: the buttons form a chain from redo through cut, each placed by
 * its neighbour and by x1Edit, so moving one button shifts all those after it. waveContent sits
 * between redoButton and saveButton.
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

    constrain(x1Edit, x1EditConstraint)

    constrain(x1Text, x1TextConstraint(x1Edit))

    constrain(x2Edit, x2EditConstraint(x1Edit))

    constrain(x2Text, x2TextConstraint(x2Edit, x1Edit))

    constrain(redoButton, redoButtonConstraint(x1Edit))

    constrain(undoButton, undoButtonConstraint(redoButton, x1Edit))

    constrain(flipVerButton, flipVerButtonConstraint(undoButton, x1Edit))

    constrain(flipHoriButton, flipHoriButtonConstraint(flipVerButton, x1Edit))

    constrain(pasteButton, pasteButtonConstraint(flipHoriButton, x1Edit))

    constrain(copyButton, copyButtonConstraint(pasteButton, x1Edit))

    constrain(cutButton, cutButtonConstraint(copyButton, x1Edit))

    constrain(newWaveFormButton, newWaveFormButtonConstraint)

    constrain(exitButton, exitButtonConstraint(newWaveFormButton))

    constrain(exitTip, exitTipConstraint)

    constrain(saveButton, saveButtonConstraint(exitButton))

    constrain(waveContent, waveContentConstraint(redoButton, saveButton))

}
