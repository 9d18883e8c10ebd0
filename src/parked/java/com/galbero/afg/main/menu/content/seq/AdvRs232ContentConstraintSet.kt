/*
 * Builds the constraint set for the RS232 panel of the sequence submenu. It creates a reference
 * for each of seventeen layout IDs, then attaches placement rules to each one inside the scope.
 * Most rules come from the advRs232Constraint helpers, while the stop-bit and parity rows are
 * written inline. The rules are collected and solved together, so a call may point at a reference
 * that is constrained later, as the bit-rate spinner does with amplEdit.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * 序列参数子菜单RS232分栏内容约束配置集
 */
internal object AdvRs232ContentConstraintSet : ConstraintSetScope.() -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        // Each ID string has to match the layoutId of a child in the layout; a child with a
        // different ID receives none of these rules.
        val rs232BitRateValueTitle = scope.createRefFor("rs232BitRateValueTitle")
        val rs232BitRateValueEdit = scope.createRefFor("rs232BitRateValueEdit")
        val amplSwitch = scope.createRefFor("amplSwitch")
        val amplEdit = scope.createRefFor("amplEdit")
        val offsetSwitch = scope.createRefFor("offsetSwitch")
        val offsetEdit = scope.createRefFor("offsetEdit")
        val rs232BitRateTitle = scope.createRefFor("rs232BitRateTitle")
        val rs232BitRateSpinner = scope.createRefFor("rs232BitRateSpinner")
        val rs232DataBitTitle = scope.createRefFor("rs232DataBitTitle")
        val rs232DataBitSpinner = scope.createRefFor("rs232DataBitSpinner")
        val rs232StopBitTitle = scope.createRefFor("rs232StopBitTitle")
        val rs232StopBitSpinner = scope.createRefFor("rs232StopBitSpinner")
        val rs232ParityBitTitle = scope.createRefFor("rs232ParityBitTitle")
        val rs232ParityBitSpinner = scope.createRefFor("rs232ParityBitSpinner")
        val rs232DataTitle = scope.createRefFor("rs232DataTitle")
        val rs232DataEdit = scope.createRefFor("rs232DataEdit")
        val renderingTime = scope.createRefFor("renderingTime")
        // Gap between neighbouring controls, the same 5 dp that the helper constraint classes in
        // this package hard-code.
        val itemSpace = 5.dp  //控件之间的边距

        with(scope) {
            constrain(rs232BitRateValueTitle, (advRs232Constraint1()))
            constrain(rs232BitRateValueEdit, (advRs232Constraint2(rs232BitRateValueTitle, itemSpace)))
            constrain(rs232BitRateSpinner, (advRs232Constraint3(amplEdit)))
            constrain(rs232BitRateTitle, (advRs232Constraint4(rs232BitRateSpinner, itemSpace)))
            constrain(rs232DataBitSpinner, advRs232Constraint5(rs232BitRateSpinner, itemSpace))
            constrain(rs232DataBitTitle, advRs232Constraint6(rs232DataBitSpinner, itemSpace))
            // Linking both top and bottom to the bit-rate spinner centres the stop-bit spinner
            // vertically on that row, while its end lines up with offsetEdit to form a right-hand
            // column.
            constrain(rs232StopBitSpinner){
                end.linkTo(offsetEdit.end)
                top.linkTo(rs232BitRateSpinner.top)
                bottom.linkTo(rs232BitRateSpinner.bottom)
            }
            constrain(rs232StopBitTitle){
                end.linkTo(rs232StopBitSpinner.start, margin = itemSpace)
                top.linkTo(rs232StopBitSpinner.top)
                bottom.linkTo(rs232StopBitSpinner.bottom)
            }
            // Same pattern one row down: the parity spinner shares the end edge of offsetEdit and
            // is centred on the data-bit spinner.
            constrain(rs232ParityBitSpinner){
                end.linkTo(offsetEdit.end)
                top.linkTo(rs232DataBitSpinner.top)
                bottom.linkTo(rs232DataBitSpinner.bottom)
            }
            constrain(rs232ParityBitTitle, advRs232Constraint10(rs232StopBitSpinner, itemSpace, rs232ParityBitSpinner))
            constrain(
                rs232DataEdit, (advRs232Constraint11(offsetEdit, rs232ParityBitSpinner, itemSpace))
            )

            constrain(rs232DataTitle, (advRs232Constraint12(rs232DataEdit, itemSpace)))
            constrain(amplSwitch, (advRs232Constraint13(rs232BitRateValueTitle, itemSpace)))
            constrain(amplEdit, (advRs232Constraint14(amplSwitch, itemSpace)))
            constrain(offsetSwitch, (advRs232Constraint15(amplEdit, itemSpace)))
            constrain(offsetEdit, (advRs232Constraint16(offsetSwitch, itemSpace)))
            constrain(renderingTime, (advRs232Constraint17()))
        }
    }
}
