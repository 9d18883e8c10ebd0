/*
 * Drives the arbitrary-waveform editor's actions: typed cursor positions, cut, copy, paste, the
 * two flips, undo/redo, save, new waveform and exit. Most handlers read and write the shared
 * Property fields in CreateWaveParamWrapper.param, call GL2JNILib to change the waveform natively,
 * then move the cursor sliders through onX1DragStopped/onX2DragStopped. Those two functions turn a
 * point index into the pixel offsets offsetX1/offsetX2. Cut, copy and paste record x1Previous,
 * x2Previous, deltaPrevious and operateType before their native call, so undo and redo can later
 * put the cursors back. lengthAll holds the point count as a string and is rewritten from the
 * return value of cut, paste, undo and redo.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiArbBuildPasteTypeEnum
import com.galbero.fgen.cil.TApiOperateTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.wave.WaveParam
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.GL2JNILib
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.util.ToastUtil
import kotlin.math.abs

/**
 * Opens the numeric keyboard with the current index as its starting text, along with the values
 * lengthAll - 1 and "0". The listener checks the typed value again and turns the final index into
 * a pixel offset for the X1 slider.
 */
fun onX1PositionClick(position: Int, lengthAll: Int) {
    ViewUtil.showIpKeyboard(R.string.msg_fgen_counter_setting,
        Unit.Number,
        (lengthAll - 1).toString(),
        "0",
        "0",
        position.toString(),
        true, object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                // Input that does not parse as an integer becomes 0, the first point.
                var value = (machineValue.toString()).toIntOrNull() ?: 0
                // Keeps the index within 0..lengthAll-1, with a beep and a toast when it is out of
                // range. Example: lengthAll 100 and input 150 gives 99, and 99 is shown in the
                // toast.
                if (value < 0) {
                    BeeperHelper.warningBeep()
                    ToastUtil.showShort(R.string.lim_arb_edit_move_low, 0)
                    value = 0
                } else if (value > (lengthAll - 1)) {
                    value = lengthAll - 1
                    BeeperHelper.warningBeep()
                    ToastUtil.showShort(R.string.lim_arb_edit_move_up, value)
                }
                // A null grid width falls back to 0, which puts the slider at offset 0.
                val gridWidth:Float = gridWidth.value ?: 0f
                // The offset is proportional across the grid. Example: value 50, lengthAll 101 and
                // gridWidth 800 give 50 * 800 / 100 = 400.
                offsetX1.floatValue = value * gridWidth / (lengthAll - 1)
            }
        })
}

/**
 * Same flow as onX1PositionClick, but for the X2 cursor, whose offset is measured back from the
 * right edge of the grid.
 */
fun onX2PositionClick(position: Int, lengthAll: Int) {
    ViewUtil.showIpKeyboard(R.string.msg_fgen_counter_setting,
        Unit.Number,
        (lengthAll - 1).toString(),
        "0",
        (lengthAll - 1).toString(),
        position.toString(),
        true, object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                // Input that does not parse becomes 16384. The clamp below then lowers it to
                // lengthAll - 1 whenever the waveform is shorter.
                var value = (machineValue.toString()).toIntOrNull() ?: 16384
                if (value < 0) {
                    BeeperHelper.warningBeep()
                    ToastUtil.showShort(R.string.lim_arb_edit_move_low, 0)
                    value = 0
                } else if (value > (lengthAll - 1)) {
                    value = lengthAll - 1
                    BeeperHelper.warningBeep()
                    ToastUtil.showShort(R.string.lim_arb_edit_move_up, value)
                }

                val gridWidth:Float = gridWidth.value ?: 0f
                // Subtracting gridWidth makes the last index sit at 0 and index 0 sit at
                // -gridWidth. Example: value 25, lengthAll 101 and gridWidth 800 give 200 - 800 =
                // -600.
                offsetX2.floatValue = value * gridWidth / (lengthAll - 1) - gridWidth
            }
        })
}

/**
 * Removes the inclusive range between the two cursors, then collapses both cursors onto one point
 * next to the cut.
 */
fun onCutClick(createWaveParamWrapper: CreateWaveParamWrapper) {

    // The cut removes |x1 - x2| + 1 points. Example: lengthAll 100, x1 10 and x2 19 remove 10
    // points and leave 90. The cut is refused if fewer than ARB_BUILD_MIN_POINTS would remain.
    if (((createWaveParamWrapper.param.lengthAll.value.toString()).toIntOrNull()
            ?: 0) - (abs(createWaveParamWrapper.param.x1Position.value - createWaveParamWrapper.param.x2Position.value) + 1) < ARB_BUILD_MIN_POINTS
    ) {
        BeeperHelper.warningBeep()
        ToastUtil.showShort(R.string.error_arb_build_cut, ARB_BUILD_MIN_POINTS)
        return
    }

    // Saves the cursors and their span before the native call, so onUndoClick/onRedoClick can
    // rebuild the selection.
    createWaveParamWrapper.param.x1Previous.setValue(
        createWaveParamWrapper.param.x1Position.value)
    createWaveParamWrapper.param.x2Previous.setValue(
        createWaveParamWrapper.param.x2Position.value)
    createWaveParamWrapper.param.deltaPrevious.setValue(abs(createWaveParamWrapper.param.x1Position.value
            - createWaveParamWrapper.param.x2Position.value))
    // operateType picks which branch undo and redo use to restore the cursors.
    createWaveParamWrapper.param.operateType.setValue(TApiOperateTypeEnum.API_CUT.value1)
    // A cut makes the buffer available to paste, enables undo and clears any pending redo.
    createWaveParamWrapper.param.statePaste.setValue(true)
    createWaveParamWrapper.param.stateUndo.setValue(true)
    createWaveParamWrapper.param.stateRedo.setValue(false)

    // Cut, copy, paste and flipVer all pass each cursor index multiplied by 3 to the native side.
    val result = GL2JNILib.cut(
        createWaveParamWrapper.param.x1Position.value * 3,
        createWaveParamWrapper.param.x2Position.value * 3
    )
    // Length and cursors change only when the native cut reports success. On failure, only the
    // flags and previous values set above are changed.
    if (result) {
        // The new length is the old length minus the removed count, the same count used in the
        // check above.
        createWaveParamWrapper.param.lengthAll.setValue((((createWaveParamWrapper.param.lengthAll.value.toString()).toIntOrNull()
            ?: 0) - (abs(createWaveParamWrapper.param.x1Position.value - createWaveParamWrapper.param.x2Position.value) + 1)).toString())
        val lengthAll = (createWaveParamWrapper.param.lengthAll.value.toString()).toIntOrNull()
            ?: 0
        // When X1 is the left cursor, it goes one point before where the cut started, or stays at
        // 0, capped at the last index. X2 then joins it. Example: x1Previous 10 and a new length
        // 90 put both cursors at 9.
        if (createWaveParamWrapper.param.x1Position.value <= createWaveParamWrapper.param.x2Position.value) {
            createWaveParamWrapper.param.x1Position.setValue(
                if (lengthAll > createWaveParamWrapper.param.x1Previous.value) {
                    if (createWaveParamWrapper.param.x1Previous.value == 0) {
                        createWaveParamWrapper.param.x1Previous.value
                    } else {
                        createWaveParamWrapper.param.x1Previous.value - 1
                    }
                } else {
                    lengthAll - 1
                })
            // Each setValue is followed by its DragStopped call, so the slider offset matches the
            // new index before the other cursor is set.
            onX1DragStopped(createWaveParamWrapper)
            createWaveParamWrapper.param.x2Position.setValue(
                createWaveParamWrapper.param.x1Position.value)
            onX2DragStopped(createWaveParamWrapper)
        } else {
            createWaveParamWrapper.param.x2Position.setValue(
                if (lengthAll > createWaveParamWrapper.param.x2Previous.value) {
                    if (createWaveParamWrapper.param.x2Previous.value == 0) {
                        createWaveParamWrapper.param.x2Previous.value
                    } else {
                        createWaveParamWrapper.param.x2Previous.value - 1
                    }
                } else {
                    lengthAll - 1
                })
            onX2DragStopped(createWaveParamWrapper)
            createWaveParamWrapper.param.x1Position.setValue(
                createWaveParamWrapper.param.x2Position.value)
            onX1DragStopped(createWaveParamWrapper)
        }
    }
}

/**
 * Records the same previous positions and span as a cut. The undo/redo flags stay untouched
 * because the waveform does not change.
 */
fun onCopyClick(createWaveParamWrapper: CreateWaveParamWrapper) {
    createWaveParamWrapper.param.x1Previous.setValue(createWaveParamWrapper.param.x1Position.value)
    createWaveParamWrapper.param.x2Previous.setValue(createWaveParamWrapper.param.x2Position.value)
    createWaveParamWrapper.param.deltaPrevious.setValue(abs(createWaveParamWrapper.param.x1Position.value - createWaveParamWrapper.param.x2Position.value))
    createWaveParamWrapper.param.operateType.setValue(TApiOperateTypeEnum.API_COPY.value1)
    createWaveParamWrapper.param.statePaste.setValue(true)

    val result = GL2JNILib.copy(
        createWaveParamWrapper.param.x1Position.value * 3,
        createWaveParamWrapper.param.x2Position.value * 3
    )
    // The confirmation toast appears only when the native copy succeeds.
    if (result) {
        ToastUtil.showShort(R.string.msg_wave_copy_success)
    }
}

/**
 * Resets the paste mode to the END value before the options dialog opens. The paste itself is
 * carried out by onPasteApply.
 */
fun onPasteClick(createWaveParamWrapper: CreateWaveParamWrapper) {

    createWaveParamWrapper.param.pasteType.setValue(TApiArbBuildPasteTypeEnum.API_END.value1)
    PopupWindowManager.show(PasteOptionsDialog::class.java)
}

fun onPasteApply(createWaveParamWrapper: CreateWaveParamWrapper) {
    createWaveParamWrapper.param.operateType.setValue(TApiOperateTypeEnum.API_PASTE.value1)
    createWaveParamWrapper.param.stateUndo.setValue(true)
    createWaveParamWrapper.param.stateRedo.setValue(false)

    // The native paste returns the new total point count, which becomes lengthAll.
    val pasteLength = GL2JNILib.paste(
        createWaveParamWrapper.param.pasteType.value,
        createWaveParamWrapper.param.x1Position.value * 3,
        createWaveParamWrapper.param.x2Position.value * 3
    ).toInt()
    createWaveParamWrapper.param.lengthAll.setValue(pasteLength.toString())

    //跳转x1、x2的位置
    when (createWaveParamWrapper.param.pasteType.value) {
        // For these modes the cursor indices are left as they are. Only their pixel offsets are
        // recomputed, because the total length has changed.
        TApiArbBuildPasteTypeEnum.API_END.value1,
        TApiArbBuildPasteTypeEnum.API_BEGIN.value1,
        TApiArbBuildPasteTypeEnum.API_X1_CURSOR.value1,
        TApiArbBuildPasteTypeEnum.API_X2_CURSOR.value1 -> {
            onX1DragStopped(createWaveParamWrapper)
            onX2DragStopped(createWaveParamWrapper)
        }

        // Between-cursors mode rebuilds the selection around the pasted block. It uses
        // deltaPrevious, the span recorded by the last cut or copy, and caps every index at
        // pasteLength - 1.
        TApiArbBuildPasteTypeEnum.API_BETWEEN_CURSORS.value1 -> {
            // If the cursors coincide, X1 moves one point right and X2 lands at X1 + 1 +
            // deltaPrevious. Example: x1 = x2 = 10, deltaPrevious 4 and pasteLength 50 give x1 11
            // and x2 16.
            if (createWaveParamWrapper.param.x1Position.value == createWaveParamWrapper.param.x2Position.value) {
                createWaveParamWrapper.param.x1Position.setValue(
                    if (pasteLength > (createWaveParamWrapper.param.x1Position.value + 1)) createWaveParamWrapper.param.x1Position.value + 1 else pasteLength - 1)
                onX1DragStopped(createWaveParamWrapper)
                createWaveParamWrapper.param.x2Position.setValue(
                    if (pasteLength > ((createWaveParamWrapper.param.x1Position.value as Int) + 1 + (createWaveParamWrapper.param.deltaPrevious.value as Int))) ((createWaveParamWrapper.param.x1Position.value as Int) + 1 + (createWaveParamWrapper.param.deltaPrevious.value as Int)) else pasteLength - 1)
                onX2DragStopped(createWaveParamWrapper)
            } else if (createWaveParamWrapper.param.x1Position.value < createWaveParamWrapper.param.x2Position.value) {
                createWaveParamWrapper.param.x1Position.setValue(
                    if (pasteLength > createWaveParamWrapper.param.x1Position.value) createWaveParamWrapper.param.x1Position.value else pasteLength - 1)
                onX1DragStopped(createWaveParamWrapper)
                createWaveParamWrapper.param.x2Position.setValue(
                    if (pasteLength > (createWaveParamWrapper.param.x1Position.value + createWaveParamWrapper.param.deltaPrevious.value)) createWaveParamWrapper.param.x1Position.value + createWaveParamWrapper.param.deltaPrevious.value else pasteLength - 1)
                onX2DragStopped(createWaveParamWrapper)
            } else {
                createWaveParamWrapper.param.x2Position.setValue(
                    if (pasteLength > createWaveParamWrapper.param.x2Position.value) createWaveParamWrapper.param.x2Position.value else pasteLength - 1)
                onX2DragStopped(createWaveParamWrapper)
                createWaveParamWrapper.param.x1Position.setValue(
                    if (pasteLength > (createWaveParamWrapper.param.x2Position.value + createWaveParamWrapper.param.deltaPrevious.value)) createWaveParamWrapper.param.x2Position.value + createWaveParamWrapper.param.deltaPrevious.value else pasteLength - 1)
                onX1DragStopped(createWaveParamWrapper)
            }
        }
    }

    // Stores the cursor positions after the paste, so a later undo or redo of this paste restores
    // these values.
    createWaveParamWrapper.param.x1Previous.setValue(
        createWaveParamWrapper.param.x1Position.value)
    createWaveParamWrapper.param.x2Previous.setValue(
        createWaveParamWrapper.param.x2Position.value)
}

/**
 * Passes the two cursor indices as they are to the native flipHori. No undo/redo flags or cursor
 * positions are touched.
 */
fun onFlipHoriClick(createWaveParamWrapper: CreateWaveParamWrapper) {
    GL2JNILib.flipHori(
        createWaveParamWrapper.param.x1Position.value,
        createWaveParamWrapper.param.x2Position.value
    )
}

/**
 * Passes the cursor indices times 3 to the native flipVer. Like the horizontal flip, it leaves
 * flags and cursors unchanged.
 */
fun onFlipVerClick(createWaveParamWrapper: CreateWaveParamWrapper) {
    GL2JNILib.flipVer(
        createWaveParamWrapper.param.x1Position.value * 3,
        createWaveParamWrapper.param.x2Position.value * 3
    );
}

/**
 * Turns undo off and redo on, so only one step can be undone before a redo is needed.
 */
fun onUndoClick(createWaveParamWrapper: CreateWaveParamWrapper) {
    createWaveParamWrapper.param.stateUndo.setValue(false)
    createWaveParamWrapper.param.stateRedo.setValue(true)

    // The native undo returns the restored point count, which replaces lengthAll.
    val undoLength = GL2JNILib.undo()
    createWaveParamWrapper.param.lengthAll.setValue(undoLength.toString())

    val lengthAll = (createWaveParamWrapper.param.lengthAll.value.toString()).toIntOrNull() ?: 0

    // Cursor restoration depends on the last recorded operation. For any other operateType value,
    // such as copy, only the length changes.
    when (createWaveParamWrapper.param.operateType.value) {
        TApiOperateTypeEnum.API_PASTE.value1 -> {
            when (createWaveParamWrapper.param.pasteType.value) {

                // After undoing a paste in these modes, the cursors go back to
                // x1Previous/x2Previous, each capped at lengthAll - 1. When X1 sits right of X2,
                // the two previous values are swapped. Example: lengthAll 40 and x1Previous 50
                // give 39.
                TApiArbBuildPasteTypeEnum.API_END.value1, TApiArbBuildPasteTypeEnum.API_BEGIN.value1, TApiArbBuildPasteTypeEnum.API_X1_CURSOR.value1, TApiArbBuildPasteTypeEnum.API_X2_CURSOR.value1 -> {
                    if (createWaveParamWrapper.param.x1Position.value <= createWaveParamWrapper.param.x2Position.value) {
                        createWaveParamWrapper.param.x1Position.setValue(if (lengthAll > createWaveParamWrapper.param.x1Previous.value) createWaveParamWrapper.param.x1Previous.value else lengthAll - 1)
                        onX1DragStopped(createWaveParamWrapper)
                        createWaveParamWrapper.param.x2Position.setValue(if (lengthAll > createWaveParamWrapper.param.x2Previous.value) createWaveParamWrapper.param.x2Previous.value else lengthAll - 1)
                        onX2DragStopped(createWaveParamWrapper)
                    } else {
                        createWaveParamWrapper.param.x1Position.setValue(if (lengthAll > createWaveParamWrapper.param.x2Previous.value) createWaveParamWrapper.param.x2Previous.value else lengthAll - 1)
                        onX1DragStopped(createWaveParamWrapper)
                        createWaveParamWrapper.param.x2Position.setValue(if (lengthAll > createWaveParamWrapper.param.x1Previous.value) createWaveParamWrapper.param.x1Previous.value else lengthAll - 1)
                        onX2DragStopped(createWaveParamWrapper)
                    }
                }

                TApiArbBuildPasteTypeEnum.API_BETWEEN_CURSORS.value1 -> {
                    // With an empty waveform the capping would produce -1, so it returns before
                    // any cursor moves.
                    if (lengthAll == 0) return
                    if (createWaveParamWrapper.param.x1Position.value <= createWaveParamWrapper.param.x2Position.value) {
                        createWaveParamWrapper.param.x1Position.setValue(if (lengthAll > createWaveParamWrapper.param.x1Previous.value) createWaveParamWrapper.param.x1Previous.value else lengthAll - 1)
                        onX1DragStopped(createWaveParamWrapper)
                        createWaveParamWrapper.param.x2Position.setValue(if (lengthAll > createWaveParamWrapper.param.x2Previous.value) createWaveParamWrapper.param.x2Previous.value else lengthAll - 1)
                        onX2DragStopped(createWaveParamWrapper)
                    } else {
                        createWaveParamWrapper.param.x1Position.setValue(if (lengthAll > createWaveParamWrapper.param.x2Previous.value) createWaveParamWrapper.param.x2Previous.value else lengthAll - 1)
                        onX1DragStopped(createWaveParamWrapper)
                        createWaveParamWrapper.param.x2Position.setValue(if (lengthAll > createWaveParamWrapper.param.x1Previous.value) createWaveParamWrapper.param.x1Previous.value else lengthAll - 1)
                        onX2DragStopped(createWaveParamWrapper)
                    }
                }
            }
        }

        // Undoing a cut puts the left cursor back at its previous index and the other at left +
        // deltaPrevious, which restores the cut selection. Example: x1Previous 10, deltaPrevious 9
        // and lengthAll 100 give 10 and 19.
        TApiOperateTypeEnum.API_CUT.value1 -> {
            if (lengthAll == 0) return
            if (createWaveParamWrapper.param.x1Position.value <= createWaveParamWrapper.param.x2Position.value) {
                createWaveParamWrapper.param.x1Position.setValue(if (lengthAll > createWaveParamWrapper.param.x1Previous.value) createWaveParamWrapper.param.x1Previous.value else lengthAll - 1)
                onX1DragStopped(createWaveParamWrapper)
                createWaveParamWrapper.param.x2Position.setValue(if (lengthAll > (createWaveParamWrapper.param.x1Position.value + createWaveParamWrapper.param.deltaPrevious.value)) createWaveParamWrapper.param.x1Position.value + createWaveParamWrapper.param.deltaPrevious.value else lengthAll - 1)
                onX2DragStopped(createWaveParamWrapper)
            } else {
                createWaveParamWrapper.param.x2Position.setValue(if (lengthAll > createWaveParamWrapper.param.x1Previous.value) createWaveParamWrapper.param.x1Previous.value else lengthAll - 1)
                onX2DragStopped(createWaveParamWrapper)
                createWaveParamWrapper.param.x1Position.setValue(if (lengthAll > (createWaveParamWrapper.param.x2Position.value + createWaveParamWrapper.param.deltaPrevious.value)) createWaveParamWrapper.param.x2Position.value + createWaveParamWrapper.param.deltaPrevious.value else lengthAll - 1)
                onX1DragStopped(createWaveParamWrapper)
            }
        }
    }
}

/**
 * Reverses the flags set by undo, so undo becomes available again and redo does not.
 */
fun onRedoClick(createWaveParamWrapper: CreateWaveParamWrapper) {
    createWaveParamWrapper.param.stateUndo.setValue(true)
    createWaveParamWrapper.param.stateRedo.setValue(false)

    // The native redo returns the point count after redoing, which replaces lengthAll.
    val redoLength = GL2JNILib.redo()
    createWaveParamWrapper.param.lengthAll.setValue(redoLength.toString())

    val lengthAll = (createWaveParamWrapper.param.lengthAll.value.toString()).toIntOrNull() ?: 0

    when (createWaveParamWrapper.param.operateType.value) {
        TApiOperateTypeEnum.API_PASTE.value1 -> {
            when (createWaveParamWrapper.param.pasteType.value) {

                // For these paste modes only the slider offsets move, computed from
                // x1Previous/x2Previous. x1Position and x2Position keep their values.
                TApiArbBuildPasteTypeEnum.API_END.value1, TApiArbBuildPasteTypeEnum.API_BEGIN.value1, TApiArbBuildPasteTypeEnum.API_X1_CURSOR.value1, TApiArbBuildPasteTypeEnum.API_X2_CURSOR.value1 -> {
                    setX1Offset(createWaveParamWrapper)
                    setX2Offset(createWaveParamWrapper)
                }

                // Between-cursors redo restores both cursors from their previous values, capped at
                // lengthAll - 1, and returns early on an empty waveform.
                TApiArbBuildPasteTypeEnum.API_BETWEEN_CURSORS.value1 -> {
                    if (lengthAll == 0) return
                    if (createWaveParamWrapper.param.x1Position.value <= createWaveParamWrapper.param.x2Position.value) {
                        createWaveParamWrapper.param.x1Position.setValue(if (lengthAll > createWaveParamWrapper.param.x1Previous.value) createWaveParamWrapper.param.x1Previous.value else lengthAll - 1)
                        onX1DragStopped(createWaveParamWrapper)
                        createWaveParamWrapper.param.x2Position.setValue(if (lengthAll > createWaveParamWrapper.param.x2Previous.value) createWaveParamWrapper.param.x2Previous.value else lengthAll - 1)
                        onX2DragStopped(createWaveParamWrapper)
                    } else {
                        createWaveParamWrapper.param.x1Position.setValue(if (lengthAll > createWaveParamWrapper.param.x1Previous.value) createWaveParamWrapper.param.x1Previous.value else lengthAll - 1)
                        onX1DragStopped(createWaveParamWrapper)
                        createWaveParamWrapper.param.x2Position.setValue(if (lengthAll > createWaveParamWrapper.param.x2Previous.value) createWaveParamWrapper.param.x2Previous.value else lengthAll - 1)
                        onX2DragStopped(createWaveParamWrapper)
                    }
                }
            }
        }

        // Same restoration as the cut branch of onUndoClick: the left cursor goes to its previous
        // index and the other to left + deltaPrevious.
        TApiOperateTypeEnum.API_CUT.value1 -> {
            if (lengthAll == 0) return
            if (createWaveParamWrapper.param.x1Position.value <= createWaveParamWrapper.param.x2Position.value) {
                createWaveParamWrapper.param.x1Position.setValue(if (lengthAll > createWaveParamWrapper.param.x1Previous.value) createWaveParamWrapper.param.x1Previous.value else lengthAll - 1)
                onX1DragStopped(createWaveParamWrapper)
                createWaveParamWrapper.param.x2Position.setValue(if (lengthAll > (createWaveParamWrapper.param.x1Position.value + createWaveParamWrapper.param.deltaPrevious.value)) createWaveParamWrapper.param.x1Position.value + createWaveParamWrapper.param.deltaPrevious.value else lengthAll - 1)
                onX2DragStopped(createWaveParamWrapper)
            } else {
                createWaveParamWrapper.param.x2Position.setValue(if (lengthAll > createWaveParamWrapper.param.x1Previous.value) createWaveParamWrapper.param.x1Previous.value else lengthAll - 1)
                onX2DragStopped(createWaveParamWrapper)
                createWaveParamWrapper.param.x1Position.setValue(if (lengthAll > (createWaveParamWrapper.param.x2Position.value + createWaveParamWrapper.param.deltaPrevious.value)) createWaveParamWrapper.param.x2Position.value + createWaveParamWrapper.param.deltaPrevious.value else lengthAll - 1)
                onX1DragStopped(createWaveParamWrapper)
            }
        }
    }
}

/**
 * Opens the dialog that builds a new waveform (2..16384 points per cycle) over the current one.
 */
fun onNewWaveFormClick() {
    show()
}

fun onSaveClick() {
    // Opens the store dialog with the arguments true, "Arb" and -1.
    PopupWindowManager.show(StoreDialog::class.java, true, "Arb", -1)
}

/**
 * Leaves the editor. It resets every property and the three action flags, calls waveGenerate with
 * WaveParam(0, 0, 0.0), zeroes both slider offsets and dismisses ArbBuildDialog.
 */
fun onExitClick(paramWrapper: CreateWaveParamWrapper) {

    paramWrapper.initAllProperty()

    paramWrapper.param.statePaste.setValue(false)
    paramWrapper.param.stateUndo.setValue(false)
    paramWrapper.param.stateRedo.setValue(false)

    GL2JNILib.waveGenerate(WaveParam(0, 0, 0.0))

    offsetX1.floatValue = 0f
    offsetX2.floatValue = 0f
    //退出编辑任意波
    PopupWindowManager.dismiss(ArbBuildDialog::class.java)
    // The activity is finished only when the top activity's local class name equals that string.
    // Otherwise, dismissing the dialog is the whole exit.
    if (ActivityUtils.getTopActivity().localClassName == "com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildActivity") {
        ActivityUtils.getTopActivity().finish()
    }
}

/**
 * 滑块移动到x1的位置
 */
fun onX1DragStopped(paramWrapper: CreateWaveParamWrapper) {
    // A missing or non-numeric length defaults to 2, giving a divisor of 1.
    val lengthAll = (paramWrapper.param.lengthAll.value.toString()).toIntOrNull() ?: 2
    val gridWidth:Float = gridWidth.value ?: 0f

    // Skips the update when there is a single point, since the divisor lengthAll - 1 would be
    // zero.
    if (lengthAll - 1 != 0) {
        // The grid width is truncated to an integer before scaling. Example: x1Position 25,
        // gridWidth 800.7 and lengthAll 101 give 25 * 800 / 100 = 200.
        offsetX1.floatValue =
            (paramWrapper.param.x1Position.value * gridWidth.toInt()) * 1f / ((paramWrapper.param.lengthAll.value.toString()).toIntOrNull()
                ?: 2).minus(1)
    }
}

/**
 * 滑块移动到x2的位置
 */
fun onX2DragStopped(paramWrapper: CreateWaveParamWrapper) {
    // Same calculation as onX1DragStopped, with the truncated grid width subtracted so the offset
    // counts back from the right edge. Example: x2Position 100, lengthAll 101 and gridWidth 800
    // give 800 - 800 = 0.
    val lengthAll = (paramWrapper.param.lengthAll.value.toString()).toIntOrNull() ?: 2
    val gridWidth:Float = gridWidth.value ?: 0f

    if (lengthAll - 1 != 0) {
        offsetX2.floatValue =
            ((paramWrapper.param.x2Position.value * gridWidth.toInt()) * 1f / ((paramWrapper.param.lengthAll.value.toString()).toIntOrNull()
                ?: 2).minus(1)) - gridWidth.toInt()
    }
}


/**
 * Same as onX1DragStopped, but it positions the slider from x1Previous. The slider can move while
 * x1Position keeps its value.
 */
fun setX1Offset(paramWrapper: CreateWaveParamWrapper) {
    val lengthAll = (paramWrapper.param.lengthAll.value.toString()).toIntOrNull() ?: 2
    val gridWidth:Float = gridWidth.value ?: 0f

    if (lengthAll - 1 != 0) {
        offsetX1.floatValue =
            (paramWrapper.param.x1Previous.value * gridWidth.toInt()) * 1f / ((paramWrapper.param.lengthAll.value.toString()).toIntOrNull()
                ?: 2).minus(1)
    }
}

/**
 * 滑块移动到x2的位置
 */
fun setX2Offset(paramWrapper: CreateWaveParamWrapper) {
    // Mirrors setX1Offset for X2: the offset comes from x2Previous and the truncated grid width is
    // subtracted, so the last index maps to 0.
    val lengthAll = (paramWrapper.param.lengthAll.value.toString()).toIntOrNull() ?: 2
    val gridWidth:Float = gridWidth.value ?: 0f

    if (lengthAll - 1 != 0) {
        offsetX2.floatValue =
            ((paramWrapper.param.x2Previous.value * gridWidth.toInt()) * 1f / ((paramWrapper.param.lengthAll.value.toString()).toIntOrNull()
                ?: 2).minus(1)) - gridWidth.toInt()
    }
}
