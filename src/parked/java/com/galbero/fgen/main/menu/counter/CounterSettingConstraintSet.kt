package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * Builds the counter settings layout. Each string given to createRefFor must match the layoutId of
 * its composable, or the constraints below never reach it. guideMid sits at half the parent width,
 * measured from the start edge, and only the second measurement field's helper receives it. Every
 * other helper is anchored to rows placed earlier, so the rows form chains. Moving or dropping an
 * anchor shifts everything linked beneath it. For example, counterCurrMeas2Edit anchors the third,
 * fourth and input impedance edits, and counterCurrMeas4Edit in turn anchors the fifth edit and
 * the divider. Most labels take two anchors: their own edit field and the label above, so label
 * columns follow both.
 */
val counterSettingConstraintSet: ConstraintSetScope.() -> Unit = {
    val counterCurrMeas1Text = createRefFor("counterCurrMeas1Text")
    val counterCurrMeas1Edit = createRefFor("counterCurrMeas1Edit")
    val counterCurrMeas2Text = createRefFor("counterCurrMeas2Text")
    val counterCurrMeas2Edit = createRefFor("counterCurrMeas2Edit")
    val counterCurrMeas3Text = createRefFor("counterCurrMeas3Text")
    val counterCurrMeas3Edit = createRefFor("counterCurrMeas3Edit")
    val counterCurrMeas4Text = createRefFor("counterCurrMeas4Text")
    val counterCurrMeas4Edit = createRefFor("counterCurrMeas4Edit")
    val counterCurrMeas5Text = createRefFor("counterCurrMeas5Text")
    val counterCurrMeas5Edit = createRefFor("counterCurrMeas5Edit")
    val counterInputImpeText = createRefFor("counterInputImpeText")
    val counterInputImpeEdit = createRefFor("counterInputImpeEdit")
    val counterStatistText = createRefFor("counterStatistText")
    val counterStatistEdit = createRefFor("counterStatistEdit")
    val counterCouplingText = createRefFor("counterCouplingText")
    val counterCouplingEdit = createRefFor("counterCouplingEdit")
    val counterHFsupperText = createRefFor("counterHFsupperText")
    val counterHFsupperEdit = createRefFor("counterHFsupperEdit")
    val counterFreqRangeText = createRefFor("counterFreqRangeText")
    val counterFreqRangeEdit = createRefFor("counterFreqRangeEdit")
    val counterDivider = createRefFor("counterDivider")
    val renderingTime = createRefFor("renderingTime")
    // Vertical guideline splitting the layout into two columns
    val guideMid = createGuidelineFromStart(0.5f)
    constrain(counterCurrMeas1Edit, counterSettingConstraint1())
    constrain(
        counterCurrMeas2Edit,
        counterSettingConstraint2(guideMid, counterCurrMeas1Edit)
    )
    constrain(
        counterCurrMeas2Text,
        counterSettingConstraint3(counterCurrMeas2Edit)
    )
    constrain(
        counterCurrMeas3Edit,
        counterSettingConstraint4(counterCurrMeas1Edit, counterCurrMeas2Edit)
    )
    constrain(
        counterCurrMeas3Text,
        counterSettingConstraint5(counterCurrMeas3Edit, counterCurrMeas2Edit)
    )
    constrain(
        counterCurrMeas4Edit,
        counterSettingConstraint6(counterCurrMeas2Edit)
    )
    constrain(
        counterCurrMeas4Text,
        counterSettingConstraint7(counterCurrMeas2Text, counterCurrMeas4Edit)
    )
    constrain(
        counterCurrMeas5Edit,
        counterSettingConstraint8(counterCurrMeas4Edit)
    )
    constrain(
        counterCurrMeas5Text,
        counterSettingConstraint9(counterCurrMeas3Text, counterCurrMeas4Edit)
    )
    constrain(
        counterInputImpeEdit,
        counterSettingConstraint10(counterCurrMeas2Edit, counterCurrMeas4Edit)
    )
    constrain(
        counterInputImpeText,
        counterSettingConstraint11(counterCurrMeas4Text, counterInputImpeEdit)
    )
    constrain(
        counterStatistEdit,
        counterSettingConstraint12(counterCurrMeas5Edit)
    )
    constrain(
        counterStatistText,
        counterSettingConstraint13(counterCurrMeas5Text, counterStatistEdit)
    )
    constrain(
        counterCouplingEdit,
        counterSettingConstraint14(counterInputImpeEdit)
    )
    constrain(
        counterCouplingText,
        counterSettingConstraint15(counterInputImpeText, counterCouplingEdit)
    )
    constrain(
        counterHFsupperEdit,
        counterSettingConstraint16(counterStatistEdit)
    )
    constrain(
        counterHFsupperText,
        counterSettingConstraint17(counterStatistText, counterHFsupperEdit)
    )
    constrain(
        counterFreqRangeEdit,
        counterSettingConstraint18(counterCouplingEdit)
    )
    constrain(
        counterFreqRangeText,
        counterSettingConstraint19(counterCouplingText, counterFreqRangeEdit)
    )
    constrain(
        counterDivider,
        counterSettingConstraint20(counterCurrMeas4Edit)
    )
    constrain(renderingTime, counterSettingConstraint21())
}
