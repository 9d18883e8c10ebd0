/*
 * Describes where each child of the counter settings screen goes, as a ConstraintSetScope lambda
 * handed to a ConstraintLayout. It first turns each string id into a reference and adds a
 * guideline. It then gives each element a ConstrainScope block built by one of the
 * CounterSettingConstraint helpers. Most helpers receive references to elements constrained before
 * them, so placement chains outward from counterCurrMeas1Edit and guideMid. The chain runs through
 * the measurement rows, then the InputImpe, Statist, Coupling, HFsupper and FreqRange rows, and
 * then the divider. Changing one element's block can move every element whose helper was given its
 * reference.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * Each string passed to createRefFor has to match the layoutId of the composable it stands for; a
 * child whose id matches no reference here gets no constraints from this set. All references are
 * created before any constrain call because later calls take them as arguments. The guideline sits
 * at half the parent's width, so on a 360dp-wide layout it lies 180dp from the start edge.
 * CounterSettingConstraint1 is called with no arguments and CounterSettingConstraint21 is passed
 * without being called, so neither is tied to another element here.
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
    constrain(counterCurrMeas1Edit, CounterSettingConstraint1())
    constrain(
        counterCurrMeas2Edit,
        CounterSettingConstraint2(guideMid, counterCurrMeas1Edit)
    )
    constrain(
        counterCurrMeas2Text,
        CounterSettingConstraint3(counterCurrMeas2Edit)
    )
    constrain(
        counterCurrMeas3Edit,
        CounterSettingConstraint4(counterCurrMeas1Edit, counterCurrMeas2Edit)
    )
    constrain(
        counterCurrMeas3Text,
        CounterSettingConstraint5(counterCurrMeas3Edit, counterCurrMeas2Edit)
    )
    constrain(
        counterCurrMeas4Edit,
        CounterSettingConstraint6(counterCurrMeas2Edit)
    )
    constrain(
        counterCurrMeas4Text,
        CounterSettingConstraint7(counterCurrMeas2Text, counterCurrMeas4Edit)
    )
    constrain(
        counterCurrMeas5Edit,
        CounterSettingConstraint8(counterCurrMeas4Edit)
    )
    constrain(
        counterCurrMeas5Text,
        CounterSettingConstraint9(counterCurrMeas3Text, counterCurrMeas4Edit)
    )
    constrain(
        counterInputImpeEdit,
        CounterSettingConstraint10(counterCurrMeas2Edit, counterCurrMeas4Edit)
    )
    constrain(
        counterInputImpeText,
        CounterSettingConstraint11(counterCurrMeas4Text, counterInputImpeEdit)
    )
    constrain(
        counterStatistEdit,
        CounterSettingConstraint12(counterCurrMeas5Edit)
    )
    constrain(
        counterStatistText,
        CounterSettingConstraint13(counterCurrMeas5Text, counterStatistEdit)
    )
    constrain(
        counterCouplingEdit,
        CounterSettingConstraint14(counterInputImpeEdit)
    )
    constrain(
        counterCouplingText,
        CounterSettingConstraint15(counterInputImpeText, counterCouplingEdit)
    )
    constrain(
        counterHFsupperEdit,
        CounterSettingConstraint16(counterStatistEdit)
    )
    constrain(
        counterHFsupperText,
        CounterSettingConstraint17(counterStatistText, counterHFsupperEdit)
    )
    constrain(
        counterFreqRangeEdit,
        CounterSettingConstraint18(counterCouplingEdit)
    )
    constrain(
        counterFreqRangeText,
        CounterSettingConstraint19(counterCouplingText, counterFreqRangeEdit)
    )
    constrain(
        counterDivider,
        CounterSettingConstraint20(counterCurrMeas4Edit)
    )
    constrain(renderingTime, CounterSettingConstraint21)
}
