/*
 * Builds a waveform preview panel in a ConstraintLayout: a black grid fills the middle, a
 * horizontal ruler labelled from the wrapper's lengthAll sits above it, a fixed amplitude ruler
 * sits to its left, a WaveView lies over the grid, and two draggable X1 and X2 indicators sit
 * below it. The grid writes its measured pixel width into gridWidth, and that value bounds both
 * indicator drags. Indicator positions live in the top-level offsetX1 and offsetX2 states, so
 * every composition of these indicators shares them. Each child finds its place only through its
 * layoutId matching a reference in createWaveContentConstraintSet.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.main.theme.primaryBorder
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.main.theme.seqTableClickTextStyle
import com.galbero.fgen.main.theme.seqTableTextStyle
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.view.Direction
import com.galbero.fgen.view.Grid
import com.galbero.fgen.view.Indicator
import com.galbero.fgen.view.Ruler
import com.galbero.util.LogUtil
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import kotlin.text.toIntOrNull

/**
 * Pixel width of the grid as last laid out outside create mode; starts at 1f until the grid is
 * first positioned, and it is the drag limit for both indicators.
 */
val gridWidth = MutableLiveData(1f)

/**
 * X1's pixel offset rightwards from the grid's start edge, kept within 0..gridWidth by the drag
 * handler.
 */
val offsetX1 = mutableFloatStateOf(0f)

/**
 * X2's pixel offset from the grid's end edge, so it is never positive, kept within -gridWidth..0.
 */
val offsetX2 = mutableFloatStateOf(0f)

/**
 * With isInCreate true, the indicators are not composed and the grid leaves gridWidth unchanged,
 * so a preview in the create flow cannot move the drag limits.
 */
@Composable
fun WaveContent(
    createWaveParamWrapper: CreateWaveParamWrapper,
    modifier: Modifier = Modifier,
    horizontalData: List<Float> = listOf(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f),
    verticalData: List<Float> = listOf(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f),
    textStyle: TextStyle = seqTableTextStyle,
    startSpace: Dp = 40.dp,
    topSpace: Dp = 40.dp,
    endSpace: Dp = 40.dp,
    bottomSpace: Dp = 40.dp,
    isInCreate: Boolean = false// 是否是创建序列中波形预览使用
) {
    // The 40dp default margins leave room outside the grid for the rulers above and to the left
    // and for the indicators below.
    val constraintSet = createWaveContentConstraintSet(
        startSpace = startSpace,
        topSpace = topSpace,
        endSpace = endSpace,
        bottomSpace = bottomSpace
    )

    val layoutModifier = modifier
        .background(secondaryMenuWidgetBackground)
        .border(0.5.dp, secondaryMenuWidgetBackground, RoundedCornerShape(3.dp))
        .noRippleClickable { }

    // Children are placed only through their layoutId, so each id used below must have a matching
    // createRefFor in the constraint set or that child is left unconstrained.
    ConstraintLayout(
        constraintSet,
        layoutModifier
    ) {
        // grid
        WaveGrid(
            horizontalData = horizontalData,
            verticalData = verticalData,
            isInCreate = isInCreate
        )

        // horizontal Ruler
        HorizontalRuler(
            createWaveParamWrapper = createWaveParamWrapper,
            textStyle = seqTableClickTextStyle
        )

        // vertical Ruler
        VerticalRuler(
            textStyle = textStyle
        )

        // 展示波形的 View
        AndroidView(
            factory = { context ->
                WaveView(
                    context,
                    null
                )
            },
            modifier = Modifier.layoutId(wave),
        )

        // the indicators are hidden while creating
        if (!isInCreate) {
            // X1 indicator
            X1Indicator(createWaveParamWrapper = createWaveParamWrapper)

            // X2 indicator
            X2Indicator(createWaveParamWrapper = createWaveParamWrapper)
        }
    }
}

@Composable
fun WaveGrid(
    horizontalData: List<Float> = emptyList(),
    verticalData: List<Float> = emptyList(),
    isInCreate: Boolean = false
) {
    val modifier = Modifier
        .layoutId(grid)
        .background(Color.Black)
        .border(1.dp, Color.White)

    // Keyed on isInCreate, so the callback is rebuilt when the mode flips and the new flag is the
    // one it checks.
    val onPositioned = remember(isInCreate) {
        { coordinates: LayoutCoordinates ->
            val bounds = coordinates.boundsInParent()
            // Skipping the write in create mode keeps a smaller preview grid from shrinking the
            // bounds used by the indicators of the full panel.
            if (!isInCreate) {
                // For example, bounds from left 40 to right 600 give a width of 560 pixels.
                gridWidth.value = bounds.right - bounds.left
            }
            LogUtil.w("waveContent gridWidth.value = ${gridWidth.value}")
        }
    }

    Grid(
        modifier = modifier.onGloballyPositioned(onPositioned),
        color = primaryBorder,
        horizontalData = horizontalData,
        verticalData = verticalData
    )
}

@Composable
private fun HorizontalRuler(
    createWaveParamWrapper: CreateWaveParamWrapper,
    data: List<Pair<Float, String>> = listOf(
        Pair(0.1f, "20"),
        Pair(0.3f, "60"),
        Pair(0.5f, "80"),
        Pair(0.7f, "100"),
        Pair(0.9f, "120")
    ),
    textStyle: TextStyle = seqTableTextStyle
) {
    // lengthAll is read as text; a null or non-numeric value becomes 0, which makes
    // getHorizontalData return no labels.
    val lengthAll by createWaveParamWrapper.lengthAll.value.observeAsState()

    Ruler(
        modifier = Modifier.layoutId(horRuler),
        orientation = Orientation.Horizontal,
        textStyle = textStyle,
        data = getHorizontalData(lengthAll?.toIntOrNull() ?: 0)
    )
}

/**
 * Labels run from 35K at the top to -35K at the bottom in steps of 7K per tenth of the height,
 * with 0 at the midpoint.
 */
@Composable
private fun VerticalRuler(
    data: List<Pair<Float, String>> = listOf(
        Pair(0.0f, "35K"),
        Pair(0.1f, "28K"),
        Pair(0.2f, "21K"),
        Pair(0.3f, "14K"),
        Pair(0.4f, "7K"),
        Pair(0.5f, "0"),
        Pair(0.6f, "-7K"),
        Pair(0.7f, "-14K"),
        Pair(0.8f, "-21K"),
        Pair(0.9f, "-28K"),
        Pair(1.0f, "-35K")
    ),
    textStyle: TextStyle = seqTableTextStyle
) {
    Ruler(
        modifier = Modifier.layoutId(verRuler),
        orientation = Orientation.Vertical,
        textStyle = textStyle,
        data = data
    )
}

@Composable
fun X1Indicator(
    modifier: Modifier = Modifier,
    createWaveParamWrapper: CreateWaveParamWrapper
) {
    // remember returns the shared top-level state, so the offset survives this indicator leaving
    // and re-entering composition.
    val state = remember { offsetX1 }
    val end by gridWidth.observeAsState()
    val draggableState = rememberDraggableState {
        // end is nullable, so the generic coerceIn is used, and a null bound means no upper limit;
        // for example, offset 500 plus a delta of 100 with end 560 stops at 560.
        val offset = (state.floatValue + it).coerceIn(0f, end)
        state.floatValue = offset
        LogUtil.w("waveContent offsetX1 = ${state.floatValue}")
    }
    val lengthAll by createWaveParamWrapper.lengthAll.value.observeAsState()
    val wavePoints = lengthAll?.toIntOrNull() ?: 0
    // Dragging needs at least two wave points; otherwise the drag is disabled and the indicator is
    // drawn at half opacity.
    val enable = wavePoints > 1
    Indicator(
        modifier = modifier
            .layoutId(X1Indicator)
            .alpha(
                if (enable) 1f else 0.5f
            )
            .offset {
                // The offset is read inside the placement lambda, so each drag step moves the
                // indicator without recomposing; the offset is rounded to whole pixels.
                IntOffset(
                    x = state.floatValue.roundToInt(),
                    y = 0
                )
            }
            .padding()
            .draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                enabled = enable,
                onDragStopped = {
                    onX1DragStopped(
                        paramWrapper = createWaveParamWrapper
                    )
                }
            ),
        width = 20.dp,
        30.dp,
        Direction.Top,
        Color(0xFF1FC980),
        "X1"
    )
}

/**
 * Anchored to the grid's end edge, so its offset is negative when it moves left.
 */
@Composable
fun X2Indicator(
    modifier: Modifier = Modifier,
    createWaveParamWrapper: CreateWaveParamWrapper
) {
    val state = remember { offsetX2 }
    val end by gridWidth.observeAsState()
    val draggableState = rememberDraggableState {
        // The lower bound is the negated grid width, so X2 can reach the grid start but not pass
        // it; for example, with width 560 an offset of -100 plus a delta of -500 stops at -560,
        // and a null width leaves no lower limit.
        val offset = (state.floatValue + it).coerceIn(end?.times(-1f), 0f)
        state.floatValue = offset
        LogUtil.w("waveContent offsetX2 = ${state.floatValue}")
    }
    val lengthAll by createWaveParamWrapper.lengthAll.value.observeAsState()
    val wavePoints = lengthAll?.toIntOrNull() ?: 0
    val enable = wavePoints > 1
    Indicator(
        modifier = modifier
            .layoutId(X2Indicator)
            .alpha(
                if (enable) 1f else 0.5f
            )
            .offset {
                IntOffset(
                    x = state.floatValue.roundToInt(),
                    y = 0
                )
            }
            .draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                enabled = enable,
                onDragStopped = {
                    onX2DragStopped(
                        paramWrapper = createWaveParamWrapper
                    )
                }
            ),
        width = 20.dp,
        30.dp,
        Direction.Top,
        Color(0xFF1FC980),
        "X2"
    )
}

fun createWaveContentConstraintSet(
    startSpace: Dp = 40.dp,
    topSpace: Dp = 40.dp,
    endSpace: Dp = 40.dp,
    bottomSpace: Dp = 40.dp
) = ConstraintSet {
    val gridRef = createRefFor(grid)
    val waveRef = createRefFor(wave)
    // The grid stretches between the parent edges minus the four margins, and every other child is
    // positioned relative to it.
    constrain(gridRef) {
        start.linkTo(parent.start, margin = startSpace)
        end.linkTo(parent.end, margin = endSpace)
        top.linkTo(parent.top, margin = topSpace)
        bottom.linkTo(parent.bottom, margin = bottomSpace)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
    // The wave view is centred between the grid's edges; no Dimension is set, so its size comes
    // from the view's own measurement.
    constrain(waveRef) {
        top.linkTo(gridRef.top)
        bottom.linkTo(gridRef.bottom)
        start.linkTo(gridRef.start)
        end.linkTo(gridRef.end)
    }
    // The horizontal ruler sits directly above the grid and spans its width.
    constrain(createRefFor(horRuler)) {
        bottom.linkTo(gridRef.top)
        start.linkTo(gridRef.start)
        end.linkTo(gridRef.end)
    }
    // The vertical ruler ends at the grid's start edge and spans its height.
    constrain(createRefFor(verRuler)) {
        top.linkTo(gridRef.top)
        bottom.linkTo(gridRef.bottom)
        end.linkTo(gridRef.start)
    }
    // The indicators hang just below the grid, X1 from its start corner and X2 from its end
    // corner; their drag offsets are measured from these anchors.
    constrain(createRefFor(X1Indicator)) {
        start.linkTo(gridRef.start)
        top.linkTo(gridRef.bottom)
    }
    constrain(createRefFor(X2Indicator)) {
        end.linkTo(gridRef.end)
        top.linkTo(gridRef.bottom)
    }
}

/**
 * Returns ticks at 10, 30, 50, 70 and 90 percent of the width, each labelled with that fraction of
 * lengthAll, truncated toward zero. For example, 1000 gives 100, 300, 500, 700 and 900, and 15
 * gives 1, 4, 7, 10 and 13. An input of zero gives an empty list.
 */
fun getHorizontalData(lengthAll: Int): List<Pair<Float, String>> {
    if (lengthAll == 0) {
        return emptyList()
    }
    return listOf(
        Pair(0.1f, (lengthAll * 0.1).toInt().toString()),
        Pair(0.3f, (lengthAll * 0.3).toInt().toString()),
        Pair(0.5f, (lengthAll * 0.5).toInt().toString()),
        Pair(0.7f, (lengthAll * 0.7).toInt().toString()),
        Pair(0.9f, (lengthAll * 0.9).toInt().toString())
    )
}

@Preview(widthDp = 640, heightDp = 960, showBackground = true)
@Composable
fun WaveContentPreview() {
    // The preview builds its wrapper from the preview's own context and a CreateWaveParam built
    // from 0.
    val wrapper =
        CreateWaveParamWrapper(LocalContext.current, CreateWaveParam(0))

    WaveContent(
        createWaveParamWrapper = wrapper
    )
}

// indicator id
const val X1Indicator = "X1Indicator"
const val X2Indicator = "X2Indicator"

// grid id
const val grid = "grid"
/**
 * Layout id of the AndroidView that hosts WaveView.
 */
const val wave = "wave"

// ruler id
const val horRuler = "horRuler"
const val verRuler = "verRuler"
