/*
 * Lays out a wave-editing panel in a ConstraintLayout: two position readouts labelled X1 and X2,
 * ten action buttons, a tip text and a wave content area. Every child gets a fixed place from
 * createArbBuildConstraintSet, matched through the layoutId strings declared below. Each control
 * observes LiveData from the shared CreateWaveParamWrapper to decide whether it is enabled, and
 * its click hands off to an on…Click handler. During composition, the two readouts turn the shared
 * float offsets offsetX1 and offsetX2, together with gridWidth, into sample indices and write them
 * into param.param. show and dismiss manage one top-level dialog reference, opened on the current
 * top activity.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.main.theme.primaryBackground
import com.galbero.fgen.main.theme.secondaryBorder
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.main.theme.seqTableTextStyle
import com.galbero.fgen.main.theme.white
import com.galbero.fgen.view.DigitSelectionAndOperationText
import kotlin.math.roundToInt

/**
 * These strings are the only link between each composable's Modifier.layoutId and the createRefFor
 * call of the same name in createArbBuildConstraintSet. When renaming one, the other must change
 * with it.
 */
const val X1Text = "X1Text"
const val X2Text = "X2Text"
const val X1Edit = "X1Edit"
const val X2Edit = "X2Edit"
const val cutButton = "cutButton"
const val copyButton = "copyButton"
const val pasteButton = "pasteButton"
const val flipHoriButton = "flipHoriButton"
const val flipVerButton = "flipVerButton"
const val undoButton = "undoButton"
const val redoButton = "redoButton"
const val saveButton = "saveButton"
const val exitButton = "exitButton"
const val newWaveFormButton = "newWaveFormButton"
const val waveContent = "waveContent"
const val exitTip = "exitTip"

/**
 * The composable arranges every control of the panel around one CreateWaveParamWrapper, which all
 * children read from and pass to their click handlers. textStyle reaches only the wave content
 * area; the readouts and buttons use their own fixed styles.
 */
@Composable
fun ArbBuildContent(
    createWaveParamWrapper: CreateWaveParamWrapper,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = seqTableTextStyle,
) {
    // No remember wraps this call, so the set is rebuilt on each recomposition of this function.
    // Its numbers are all constants, so every build places the children the same way.
    val constraintSet = createArbBuildConstraintSet()
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier.background(secondaryBorder)
    ) {
        // The order of calls here does not decide positions, which come from the constraint set.
        // It only decides drawing order: later children, ending with the wave content, are drawn
        // over earlier ones wherever they overlap.
        X1TitleAndEdit(createWaveParamWrapper)
        X2TitleAndEdit(createWaveParamWrapper)

        CutButton(createWaveParamWrapper)
        CopyButton(createWaveParamWrapper)
        PasteButton(createWaveParamWrapper)
        FlipHoriButton(createWaveParamWrapper)
        FlipVerButton(createWaveParamWrapper)
        UndoButton(createWaveParamWrapper)
        RedoButton(createWaveParamWrapper)
        SaveButton(createWaveParamWrapper)
        ExitButton(createWaveParamWrapper)
        ExitTip()

        NewWaveFormButton()

        WaveFormContent(
            param = createWaveParamWrapper,
            style = textStyle
        )
    }
}

/**
 * The length LiveData is observed here, while the shared offset is read as state, so this readout
 * recomposes when either changes. Each composition recomputes the X1 sample index and stores it in
 * param.param.x1Position before showing it.
 */
@Composable
private fun X1TitleAndEdit(param: CreateWaveParamWrapper) {
    val lengthAllState = param.lengthAll.value.observeAsState()
    val lengthAll = x1LengthAll(lengthAllState)
    // The readout counts as usable only when the length parses to more than 1. For example, "1",
    // "", null or non-numeric text all give false, which dims the label and edit to half alpha,
    // blanks the text and disables the click.
    val canFront = (lengthAll?.toIntOrNull() ?: 0) > 1
    Text(
        text = "X1",
        modifier = Modifier
            .layoutId(X1Text)
            .alpha(if (canFront) 1f else 0.5f)
            .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
        color = Color.White,
        fontSize = 14.sp
    )

    // remember keeps the first reference to the shared offsetX1 state. Reading its floatValue
    // through x1OffsetX during composition subscribes this function to later offset changes.
    val x1OffsetState: MutableFloatState = remember { offsetX1 }
    // A null grid width falls back to 1 here, so the divisor below has a value even before the
    // grid has reported its width.
    val gridWidthF = gridWidth.value ?: 1f
    val x1OffsetXD = x1OffsetX(x1OffsetState)
    // Example: with a length of 1001 and a grid width of 500, the step is 2 samples per unit, so
    // an offset of 125 maps to sample 250. If the length is missing, it counts as 0 and the step
    // turns negative.
    // Map the cursor offset on the grid to a sample position
    val step = (lengthAll?.toIntOrNull() ?: 0).minus(1).div(gridWidthF.toDouble())
    (x1OffsetXD * step).roundToInt().apply {
        // Results at or below 0 are stored as 0. For example, an offset of -10 with a step of 2
        // gives -20, which is stored as 0. roundToInt rounds ties upward, so a product of 2.5 is
        // stored as 3.
        param.param.x1Position.setValue(if (this <= 0) 0 else this)
    }

    // The text shows the value just written above, so it always matches the offset of this
    // composition.
    DigitSelectionAndOperationText(
        text = if (canFront) param.param.x1Position.value.toString() else "",
        modifier = Modifier
            .layoutId(X1Edit)
            .alpha(if (canFront) 1f else 0.5f)
            .background(secondaryMenuWidgetBackground, shape = RoundedCornerShape(3.dp))
            .border(width = 1.dp, color = primaryBackground, shape = RoundedCornerShape(3.dp))
            .size(70.dp, 40.dp)
            .clickable(enabled = canFront) {
                // Both values are read when the click happens, not captured at composition time,
                // so the handler gets the current position and length. A length that is missing or
                // not numeric is passed as 0.
                val x1Pos = param.param.x1Position.value
                val length = x1LengthAll(lengthAllState)?.toIntOrNull() ?: 0
                onX1PositionClick(x1Pos, length)
            },
        style = seqTableTextStyle,
    )
}

/**
 * These one-line readers are called during composition, so the State reads they perform still
 * register with the caller and trigger its recomposition.
 */
private fun x1LengthAll(lengthAll: State<String?>) = lengthAll.value

private fun x1OffsetX(x1OffsetX: MutableFloatState) = x1OffsetX.floatValue.toDouble()

@Composable
private fun X2TitleAndEdit(param: CreateWaveParamWrapper) {
    val lengthAllState = param.lengthAll.value.observeAsState()
    val lengthAll = x2LengthAll(lengthAllState)
    val canFront = (lengthAll?.toIntOrNull() ?: 0) > 1

    val x2OffsetState: MutableFloatState = remember { offsetX2 }
    val gridWidthState = gridWidth.observeAsState()
    // A null grid width adds 0 to the offset here, while the divisor in the step uses 1 instead.
    val gridWidthF = x2GridWidth(gridWidthState) ?: 0f
    // Adding the grid width means an offsetX2 of 0 lands on the last sample. For example, with a
    // length of 1001 and a grid width of 500, (0 + 500) * 2 gives 1000, which is length minus 1.
    val x2OffsetXD = x2OffsetX(x2OffsetState) + gridWidthF
    // Example: with a length of 1001, a grid width of 500 and offsetX2 at -100, the position is
    // (-100 + 500) * 2 = 800. If the length is missing it counts as 1, which gives a step of 0 and
    // so position 0.
    // Map the cursor offset on the grid to a sample position
    val step = (lengthAll?.toIntOrNull() ?: 1).minus(1).div((x2GridWidth(gridWidthState) ?: 1f).toDouble())
    (x2OffsetXD * step).roundToInt().apply {
        // As with X1, negative products are stored as 0.
        param.param.x2Position.setValue(if (this <= 0) 0 else this)
    }

    Text(
        text = "X2",
        modifier = Modifier
            .layoutId(X2Text)
            .alpha(if (canFront) 1f else 0.5f)
            .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
        color = Color.White,
        fontSize = 14.sp
    )

    // The same enablement, dimming and click-time reads as the X1 edit, but for x2Position and
    // onX2PositionClick.
    DigitSelectionAndOperationText(
        text = if (canFront) param.param.x2Position.value.toString() else "",
        modifier = Modifier
            .layoutId(X2Edit)
            .alpha(if (canFront) 1f else 0.5f)
            .background(secondaryMenuWidgetBackground, shape = RoundedCornerShape(3.dp))
            .border(width = 1.dp, color = primaryBackground, shape = RoundedCornerShape(3.dp))
            .size(70.dp, 40.dp)
            .clickable(enabled = canFront) {
                val x2Pos = param.param.x2Position.value
                val length = x2LengthAll(lengthAllState)?.toIntOrNull() ?: 0
                onX2PositionClick(x2Pos, length)
            },
        style = seqTableTextStyle,
    )
}

private fun x2LengthAll(lengthAll: State<String?>) = lengthAll.value

private fun x2OffsetX(x2OffsetX: MutableFloatState) = x2OffsetX.floatValue.toDouble()

private fun x2GridWidth(gridWidth: State<Float?>) = gridWidth.value

@Composable
private fun CutButton(param: CreateWaveParamWrapper) {
    val lengthAll = cutLengthAll(param.lengthAll.value.observeAsState())
    val x1Position = cutX1(param.x1Position.value.observeAsState())
    val x2Position = cutX2(param.x2Position.value.observeAsState())
    val cutEnabled =
        (lengthAll?.toIntOrNull() ?: -1) != 0 && (x1Position?.third != x2Position?.third)
    // The same flag drives both the clickable modifier and ArbBuildButton's enable argument, so
    // the two always agree.
    ArbBuildButton(
        modifier = Modifier
            .layoutId(cutButton)
            .size(100.dp, 40.dp)
            .clickable(enabled = cutEnabled) {
                onCutClick(param)
            },
        buttonStr = stringResource(id = R.string.msg_fgen_mmemory_cut),
        buttonImg = R.drawable.ic_storage_cut,
        enable = cutEnabled,
    )
}

private fun cutLengthAll(lengthAll: State<String?>) = lengthAll.value

private fun cutX1(x1Position: State<Triple<Int, Int, Int>?>) = x1Position.value

private fun cutX2(x2Position: State<Triple<Int, Int, Int>?>) = x2Position.value

@Composable
private fun CopyButton(param: CreateWaveParamWrapper) {
    val lengthAll = copyLengthAll(param.lengthAll.value.observeAsState())
    val x1Position = copyX1(param.x1Position.value.observeAsState())
    val x2Position = copyX2(param.x2Position.value.observeAsState())

    val copyEnabled =
        (lengthAll?.toIntOrNull() ?: -1) != 0 && (x1Position?.third != x2Position?.third)
    ArbBuildButton(
        modifier = Modifier
            .layoutId(copyButton)
            .size(100.dp, 40.dp)
            .clickable(enabled = copyEnabled) {
                onCopyClick(param)
            },
        buttonStr = stringResource(id = R.string.msg_fgen_mmemory_copy),
        buttonImg = R.drawable.ic_storage_copy,
        enable = copyEnabled,
    )
}

private fun copyLengthAll(lengthAll: State<String?>) = lengthAll.value

private fun copyX1(x1Position: State<Triple<Int, Int, Int>?>) = x1Position.value

private fun copyX2(x2Position: State<Triple<Int, Int, Int>?>) = x2Position.value

@Composable
private fun PasteButton(param: CreateWaveParamWrapper) {
    val pasteEnabled = pasteEnabled(param.statePaste.value.observeAsState())
    ArbBuildButton(
        modifier = Modifier
            .layoutId(pasteButton)
            .size(100.dp, 40.dp)
            .clickable(enabled = pasteEnabled ?: false) {
                onPasteClick(param)
            },
        buttonStr = stringResource(id = R.string.msg_fgen_mmemory_paste),
        buttonImg = R.drawable.ic_paste,
        enable = pasteEnabled ?: false,
    )
}

private fun pasteEnabled(statePaste: State<Boolean?>) = statePaste.value

@Composable
private fun FlipHoriButton(param: CreateWaveParamWrapper) {
    val lengthAll = flipHoriLengthAll(param.lengthAll.value.observeAsState())
    val x1Position = flipHoriX1(param.x1Position.value.observeAsState())
    val x2Position = flipHoriX2(param.x2Position.value.observeAsState())
    val flipHoriEnabled =
        (lengthAll?.toIntOrNull() ?: 0) != 0 && (x1Position?.third != x2Position?.third)
    ArbBuildButton(
        modifier = Modifier
            .layoutId(flipHoriButton)
            .size(100.dp, 40.dp)
            .clickable(enabled = flipHoriEnabled) {
                onFlipHoriClick(param)
            },
        buttonStr = stringResource(id = R.string.msg_fgen_arbbuild_flip_hori),
        buttonImg = R.drawable.ic_flip_hori,
        enable = flipHoriEnabled,
    )
}

private fun flipHoriLengthAll(lengthAll: State<String?>) = lengthAll.value

private fun flipHoriX1(x1Position: State<Triple<Int, Int, Int>?>) = x1Position.value

private fun flipHoriX2(x2Position: State<Triple<Int, Int, Int>?>) = x2Position.value

@Composable
private fun FlipVerButton(param: CreateWaveParamWrapper) {
    val lengthAll = flipVerLengthAll(param.lengthAll.value.observeAsState())
    val x1Position = flipVerX1(param.x1Position.value.observeAsState())
    val x2Position = flipVerX2(param.x2Position.value.observeAsState())
    val flipVerEnabled =
        (lengthAll?.toIntOrNull() ?: -1) != 0 && (x1Position?.third != x2Position?.third)
    ArbBuildButton(
        modifier = Modifier
            .layoutId(flipVerButton)
            .size(100.dp, 40.dp)
            .clickable(enabled = flipVerEnabled) {
                onFlipVerClick(param)
            },
        buttonStr = stringResource(id = R.string.msg_fgen_arbbuild_flip_ver),
        buttonImg = R.drawable.ic_flip_ver,
        enable = flipVerEnabled,
    )
}

private fun flipVerLengthAll(lengthAll: State<String?>) = lengthAll.value

private fun flipVerX1(x1Position: State<Triple<Int, Int, Int>?>) = x1Position.value

private fun flipVerX2(x2Position: State<Triple<Int, Int, Int>?>) = x2Position.value

@Composable
private fun UndoButton(param: CreateWaveParamWrapper) {
    val undoEnabled = undoEnabled(param.stateUndo.value.observeAsState())
    ArbBuildButton(
        modifier = Modifier
            .layoutId(undoButton)
            .size(100.dp, 40.dp)
            .clickable(enabled = undoEnabled ?: false) {
                onUndoClick(param)
            },
        buttonStr = stringResource(id = R.string.msg_fgen_arbbuild_undo),
        buttonImg = R.drawable.ic_undo,
        enable = undoEnabled ?: false,
    )
}

private fun undoEnabled(stateUndo: State<Boolean?>) = stateUndo.value

@Composable
private fun RedoButton(param: CreateWaveParamWrapper) {
    val redoEnabled = redoEnabled(param.stateRedo.value.observeAsState())
    ArbBuildButton(
        modifier = Modifier
            .layoutId(redoButton)
            .size(100.dp, 40.dp)
            .clickable(enabled = redoEnabled ?: false) {
                onRedoClick(param)
            },
        buttonStr = stringResource(id = R.string.msg_fgen_arbbuild_redo),
        buttonImg = R.drawable.ic_redo,
        enable = redoEnabled ?: false,
    )
}

private fun redoEnabled(stateRedo: State<Boolean?>) = stateRedo.value

@Composable
private fun SaveButton(param: CreateWaveParamWrapper) {
    val lengthAll = saveLengthAll(param.lengthAll.value.observeAsState())
    val saveEnabled = (lengthAll?.toIntOrNull() ?: -1) != 0
    ArbBuildButton(
        modifier = Modifier
            .layoutId(saveButton)
            .size(100.dp, 40.dp)
            .clickable(enabled = saveEnabled) {
                onSaveClick()
            },
        buttonStr = stringResource(id = R.string.msg_afg_preset_save),
        buttonImg = R.drawable.ic_save,
        enable = saveEnabled,
    )
}

private fun saveLengthAll(lengthAll: State<String?>) = lengthAll.value

@Composable
private fun ExitButton(param: CreateWaveParamWrapper) {
    ArbBuildButton(
        modifier = Modifier
            .layoutId(exitButton)
            .size(100.dp, 40.dp)
            .clickable(enabled = true) {
                onExitClick(param)
            },
        buttonStr = stringResource(id = R.string.msg_fgen_arbbuild_exit),
        buttonImg = R.drawable.ic_exit,
        enable = true,
    )
}

@Composable
private fun ExitTip() {
    Box(
        modifier = Modifier.layoutId(exitTip)
    ) {
        Row(
            modifier = Modifier
                .height(30.dp)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Material3 Text uses the explicit color argument over the style's color.
            // align(Alignment.Top) overrides the Row's vertical centering for this child, so the
            // text sits at the top of the 30 dp row.
            Text(
                text = stringResource(id = R.string.tip_click_utility_out),
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                color = white,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

@Composable
private fun NewWaveFormButton() {
    ArbBuildButton(
        modifier = Modifier
            .layoutId(newWaveFormButton)
            .size(160.dp, 40.dp)
            .clickable {
                onNewWaveFormClick()
            },
        buttonStr = stringResource(id = R.string.msg_fgen_arbbuild_new_waveform),
        buttonImg = R.drawable.ic_waveform_new,
        enable = true
    )
}

/**
 * A single top-level reference shared by show and dismiss. It holds whichever dialog show created
 * last.
 */
var createArbWaveDialog: CreateArbWaveDialog? = null

/**
 * If there is no top activity, show returns without creating a dialog and leaves the reference
 * unchanged.
 */
fun show() {
    val topActivity = ActivityUtils.getTopActivity() ?: return
    createArbWaveDialog = CreateArbWaveDialog(topActivity)
    createArbWaveDialog?.show()
}

/**
 * Does nothing when show has never created a dialog.
 */
fun dismiss() {
    createArbWaveDialog?.dismiss()
}

@Composable
private fun WaveFormContent(
    param: CreateWaveParamWrapper,
    style: TextStyle = seqTableTextStyle
) {
    WaveContent(
        createWaveParamWrapper = param,
        modifier = Modifier.layoutId(waveContent),
        textStyle = style
    )
}

/**
 * All positions are fixed dp margins from the parent's top and start, or chained to the end of a
 * neighbour, so nothing adapts to the parent's real size. Derived values: mainWidth is 1108 and
 * rightWidth is 775.
 */
fun createArbBuildConstraintSet(): ConstraintSet {
    return ConstraintSet {
        val screenWidth = 1192 + 16
        val titleWidth = 100
        val mainWidth = screenWidth - titleWidth
        val dialogHeight = 549
        val leftWidth = 333
        val leftHeight = 398
        val rightWidth = mainWidth - leftWidth
        val minHGap = 30
        val iconButtonLeftGap = 15

        val x1Text = createRefFor(X1Text)
        constrain(x1Text) {
            // Integer division gives 274 - 199 = 75 as the wave area's top. This label then sits
            // at 75 - 40 - 13 = 22, and its start is 30 - 10 + 15 = 35.
            top.linkTo(parent.top, margin = (dialogHeight / 2 - leftHeight / 2 - 40 - 13).dp)
            start.linkTo(parent.start, margin = (minHGap - 10 + iconButtonLeftGap).dp)
            width = Dimension.value(34.dp)
            height = Dimension.value(15.dp)
        }

        val x1Edit = createRefFor(X1Edit)
        constrain(x1Edit) {
            // The top is 75 - 40 = 35. The start chains to the label's end at 35 + 34 = 69, so the
            // edit spans 69 to 139.
            top.linkTo(parent.top, margin = (dialogHeight / 2 - leftHeight / 2 - 40).dp)
            start.linkTo(x1Text.end)
            width = Dimension.value(70.dp)
            height = Dimension.value(40.dp)
        }

        val x2Text = createRefFor(X2Text)
        constrain(x2Text) {
            // The X2 label's top is 75 + 40 - 14 = 101, and its edit below starts at 115, so the
            // two edits (35 to 75 and 115 to 155) are 40 apart.
            top.linkTo(parent.top, margin = (dialogHeight / 2 - leftHeight / 2 + 40 - 14).dp)
            start.linkTo(parent.start, margin = (minHGap - 10 + iconButtonLeftGap).dp)
            width = Dimension.value(34.dp)
            height = Dimension.value(15.dp)
        }

        val x2Edit = createRefFor(X2Edit)
        constrain(x2Edit) {
            top.linkTo(parent.top, margin = (dialogHeight / 2 - leftHeight / 2 + 40).dp)
            start.linkTo(x2Text.end)
            width = Dimension.value(70.dp)
            height = Dimension.value(40.dp)
        }

        // Inside its own initializer, the local name still resolves to the top-level string id.
        // Only after this line does it mean the reference, which is why later links can use
        // members such as cutButton.end.
        val waveContent = createRefFor(waveContent)
        constrain(waveContent) {
            // The area spans x 775 to 1108 and y 75 to 473. Its right edge lands exactly on
            // mainWidth, because rightWidth is mainWidth minus this width.
            top.linkTo(parent.top, margin = (dialogHeight / 2 - leftHeight / 2).dp)
            start.linkTo(parent.start, margin = rightWidth.dp)
            width = Dimension.value(leftWidth.dp)
            height = Dimension.value(leftHeight.dp)
        }

        val cutButton = createRefFor(cutButton)
        constrain(cutButton) {
            // The first button row starts at the full dialogHeight, 549, below the wave area's
            // bottom at 473. The start margin reuses dialogHeight: 549 - 30 + 15 = 534.
            top.linkTo(parent.top, margin = dialogHeight.dp)
            start.linkTo(parent.start, margin = (dialogHeight - minHGap + iconButtonLeftGap).dp)
            width = Dimension.value(100.dp)
            height = Dimension.value(40.dp)
        }

        val copyButton = createRefFor(copyButton)
        constrain(copyButton) {
            top.linkTo(parent.top, margin = dialogHeight.dp)
            // Chaining each button to the previous one's end gives columns at 534, 634 and 734.
            // Every row below repeats these columns.
            start.linkTo(cutButton.end)
            width = Dimension.value(100.dp)
            height = Dimension.value(40.dp)
        }

        val pasteButton = createRefFor(pasteButton)
        constrain(pasteButton) {
            top.linkTo(parent.top, margin = dialogHeight.dp)
            start.linkTo(copyButton.end)
            width = Dimension.value(100.dp)
            height = Dimension.value(40.dp)
        }

        val flipHoriButton = createRefFor(flipHoriButton)
        constrain(flipHoriButton) {
            // The button rows are at 549, 624, 684 and 744; the new-waveform button ends this row.
            // Each gap is at least the 40 dp button height.
            top.linkTo(parent.top, margin = (dialogHeight + 60 + 15).dp)
            start.linkTo(parent.start, margin = (dialogHeight - minHGap + iconButtonLeftGap).dp)
            width = Dimension.value(100.dp)
            height = Dimension.value(40.dp)
        }

        val flipVerButton = createRefFor(flipVerButton)
        constrain(flipVerButton) {
            top.linkTo(parent.top, margin = (dialogHeight + 60 + 15).dp)
            start.linkTo(flipHoriButton.end)
            width = Dimension.value(100.dp)
            height = Dimension.value(40.dp)
        }

        val undoButton = createRefFor(undoButton)
        constrain(undoButton) {
            // The undo and redo row starts at 549 + 135 = 684.
            top.linkTo(parent.top, margin = (dialogHeight + 120 + 15).dp)
            start.linkTo(parent.start, margin = (dialogHeight - minHGap + iconButtonLeftGap).dp)
            width = Dimension.value(100.dp)
            height = Dimension.value(40.dp)
        }

        val redoButton = createRefFor(redoButton)
        constrain(redoButton) {
            top.linkTo(parent.top, margin = (dialogHeight + 120 + 15).dp)
            start.linkTo(undoButton.end)
            width = Dimension.value(100.dp)
            height = Dimension.value(40.dp)
        }

        val saveButton = createRefFor(saveButton)
        constrain(saveButton) {
            top.linkTo(parent.top, margin = (dialogHeight + 180 + 15).dp)
            start.linkTo(parent.start, margin = (dialogHeight - minHGap + iconButtonLeftGap).dp)
            width = Dimension.value(100.dp)
            height = Dimension.value(40.dp)
        }

        val exitButton = createRefFor(exitButton)
        constrain(exitButton) {
            top.linkTo(parent.top, margin = (dialogHeight + 180 + 15).dp)
            start.linkTo(saveButton.end)
            width = Dimension.value(100.dp)
            height = Dimension.value(40.dp)
        }

        val exitTip = createRefFor(exitTip)
        constrain(exitTip) {
            // With both top and bottom linked and a fixed height of 30, the tip is centered
            // between the two margins. 5 dp off each edge of the 40 dp exit button leaves exactly
            // 30.
            top.linkTo(exitButton.top, margin = 5.dp)
            start.linkTo(exitButton.end, margin = 0.dp)
            // Beside the exit button, in its row's free third column: 734 to 894, 749 to 779. Below
            // it, from 789 to 819, the tip would reach past the bottom of the 784 high popup and of
            // the 800 high screen.
            bottom.linkTo(exitButton.bottom, margin = 5.dp)
            width = Dimension.value(160.dp)
            height = Dimension.value(30.dp)
        }

        val newWaveFormButton = createRefFor(newWaveFormButton)
        constrain(newWaveFormButton) {
            // In the flip row's free third column: a fifth row at 804 would lie below the 800 high
            // screen.
            top.linkTo(parent.top, margin = (dialogHeight + 60 + 15).dp)
            // Chained after the vertical flip button, so it starts at 734 and runs 160 dp to 894.
            start.linkTo(flipVerButton.end)
            width = Dimension.value(160.dp)
            height = Dimension.value(40.dp)
        }
    }
}

@Composable
@Preview
fun ArbBuildContentPreview() {
    // The preview builds a fresh wrapper from the preview context instead of receiving one from a
    // caller.
    val context = LocalContext.current
    val param = CreateWaveParam(0)
    ArbBuildContent(
        createWaveParamWrapper = CreateWaveParamWrapper(context, param),
    )
}
