/*
 * Routes start-menu selections to UI actions. Each time the observed triple changes, its third
 * element is compared against the start-menu type codes, and the match shows a popup, toggles the
 * utility popup, or launches a separate activity. Only one branch can run per change, and a code
 * that matches no branch does nothing.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.cil.TUIStartMenuTypeEnum
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.dialog.memory.OutputSettingDialog
import com.galbero.fgen.dialog.memory.PresetDialog
import com.galbero.fgen.dialog.startMenu.ChannelBundle2Dialog
import com.galbero.fgen.dialog.startMenu.CouplingDialog
import com.galbero.fgen.dialog.startMenu.ShutDownDialog
import com.galbero.fgen.dialog.startMenu.UserGuideDialog
import com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildActivity
import com.galbero.fgen.util.PopupWindowManager

/**
 * Registered as an observer of a Triple of Ints, it reads only the third element; the first two
 * play no part in the choice.
 */
class StartMenuTypeObserver(val utilityDataSource: UtilityDataSource) : Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        val startType = value.third
        when {
            startType == TUIStartMenuTypeEnum.MENU_UTILITY.value1 -> {
                // Unlike the other popup branches, this one goes through toggleUtilityPop instead
                // of show.
                PopupWindowManager.toggleUtilityPop(UtilityPopupWindow::class.java)
            }
            startType == TUIStartMenuTypeEnum.MENU_PRESET.value1 -> {
                PopupWindowManager.show(PresetDialog::class.java, true)
            }
            startType == TUIStartMenuTypeEnum.MENU_COUPLING.value1 -> {
                PopupWindowManager.show(CouplingDialog::class.java, true)
            }
            startType == TUIStartMenuTypeEnum.MENU_HELP.value1 -> {
                PopupWindowManager.show(UserGuideDialog::class.java, true)
            }
            startType == TUIStartMenuTypeEnum.MENU_CHANNEL_BUNDLE.value1 -> {
                PopupWindowManager.show(ChannelBundle2Dialog::class.java, true)
            }
            startType == TUIStartMenuTypeEnum.MENU_ARB_BUILD.value1 -> {
                // This entry starts an activity instead of opening a popup window.
                ActivityUtils.startActivity(ArbBuildActivity::class.java)
            }
            startType == TUIStartMenuTypeEnum.MENU_OUTP_TYPE.value1 -> {
                PopupWindowManager.show(OutputSettingDialog::class.java, true)
            }
            startType == TUIStartMenuTypeEnum.MENU_SHUT_DOWN.value1 -> {
                PopupWindowManager.show(ShutDownDialog::class.java, true)
            }
        }
    }

}
