/*
 * Draws a multitone table: a fixed header for serial number, state, power and phase, above a
 * lazily built list with one row per tone. MultitoneTableList reads the tone count and the tone
 * list from the SequenceParamWrapper. Each row passes one ToneParamWrapper to the cell
 * composables, which observe that tone's LiveData themselves, so a changed value recomposes only
 * its own cell. Taps on the state, power and phase cells reach the caller's callbacks as the row
 * index; serial-number and header cells ignore taps. Header and rows use the same column weights:
 * 0.8, 1, 2 and 2.
 */
package com.galbero.fgen.dialog.waveform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.ToneParamWrapper
import com.galbero.fgen.util.fakeSequenceParamWrapper
import com.galbero.fgen.util.pairToStringThree

/**
 * Stacks the header above the tone list. The default state is remembered inside this composable,
 * so scroll position survives recomposition; a caller that needs to read or drive scrolling can
 * pass its own LazyListState instead.
 */
@Composable
fun MultitoneTableList(
    sequenceParamWrapper: SequenceParamWrapper,
    state: LazyListState = rememberLazyListState(),
    onPowerClick: (Int) -> Unit,
    onPhaseClick: (Int) -> Unit,
    onStateClick: (Int) -> Unit
) {
    Column {
        Column(verticalArrangement = Arrangement.Top){
            Divider(color = Color.White, thickness = 1.dp)
            TopTitle()
            Divider(color = Color.White, thickness = 1.dp)
        }
        // observeAsState starts from the LiveData's current value, so count is null until a value
        // has been set, and the fallback below then applies.
        val count = sequenceParamWrapper.toneCount.value.observeAsState().value
        // Falls back to two tones when the count text cannot be parsed
        val mCount = count?.first?.replace(" ", "")?.toIntOrNull() ?: 2
        // take returns at most mCount entries. A count of 3 with five tones shows the first three.
        // A count larger than the list shows every tone. A count text of " 4" becomes 4 because
        // spaces are stripped before parsing.
        val dG = sequenceParamWrapper.mToneListData.take(mCount)
        // Passing the shared state here is what lets a hoisted LazyListState see and control this
        // list's scrolling.
        LazyColumn(modifier = Modifier.fillMaxWidth(),state = state) {
            // Keys are positions, not tones, so any state remembered inside a row follows its
            // index. When the count shrinks, the rows removed are always the last ones.
            itemsIndexed(dG, key = { index, _ -> index }) { index, any ->
                Row {
                    // The cells stand in the header's columns: serial number, state, power, phase.
                    // Every callback receives the zero-based row index.
                    Box(Modifier.weight(0.8f)) { SnTextButton(index) }
                    Box(Modifier.weight(1.0f)) { StateTextButton(onStateClick, index, any) }
                    Box(Modifier.weight(2.0f)) { PowerTextButton(onPowerClick,index, any) }
                    Box(Modifier.weight(2.0f)) { PhaseTextButton(onPhaseClick,index, any) }
                }
            }
        }
    }
}

/**
 * Builds the column header: four non-clickable labelled cells separated by 1dp white vertical
 * dividers, with the same weights as the data rows.
 */
@Composable
private fun TopTitle() {
    // IntrinsicSize.Min sizes the row to its tallest child, the 40dp buttons. This lets each
    // fillMaxHeight divider stretch to exactly that height rather than to unbounded height.
    Row(Modifier.height(IntrinsicSize.Min), horizontalArrangement = Arrangement.Start){
        Divider(
            color = Color.White,
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
        )
        // The empty onClick keeps header cells in the same TextButton styling as data cells while
        // making them ignore taps.
        Box(modifier = Modifier.weight(0.8f), contentAlignment = Alignment.TopStart) {
            TextButton(
                onClick = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black,
                ),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
            ) {
                Text(text = stringResource(R.string.api_fgen_source_sn), color = Color.White)
            }
        }
        Divider(
            color = Color.White,
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
        )
        Box(modifier = Modifier.weight(1.0f), contentAlignment = Alignment.TopStart) {
            TextButton(
                onClick = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black,
                ),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
            ) {
                Text(text = stringResource(R.string.api_fgen_source_advance_mtone_state), color = Color.White)
            }
        }
        Divider(
            color = Color.White,
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
        )
        Box(modifier = Modifier.weight(2.0f), contentAlignment = Alignment.TopStart) {
            TextButton(
                onClick = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black,
                ),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
            ) {
                Text(text = stringResource(R.string.api_fgen_source_advance_mtone_power), color = Color.White)
            }
        }
        Divider(
            color = Color.White,
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
        )
        Box(modifier = Modifier.weight(2.0f), contentAlignment = Alignment.TopStart) {
            TextButton(
                onClick = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black,
                ),
                contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
            ) {
                Text(text = stringResource(R.string.api_fgen_source_advance_mtone_phase), color = Color.White)
            }
        }
        // This closing divider draws the right border, so the header has five dividers around its
        // four columns.
        Divider(
            color = Color.White,
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
        )
    }
}

/**
 * Shows one tone's phase as a button. A tap reports the row index to onPhaseClick; the phase value
 * itself is not passed.
 */
@Composable
internal fun PhaseTextButton(
    onPhaseClick: (Int) -> Unit,
    index: Int,
    any: ToneParamWrapper
) {
    TextButton(
        onClick = remember(onPhaseClick, index) { { onPhaseClick(index) } },
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        shape = RoundedCornerShape(0),
        colors = ButtonDefaults.textButtonColors(
            contentColor = Color.Black,
        ),
        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
    ) {
        // A fixed 40dp height combined with wrapContentHeight(CenterVertically) centres the text
        // inside the button. Turning off includeFontPadding removes the extra platform font
        // padding that would otherwise push the glyphs off centre.
        Text(
            text = any.tonePhase.value.observeAsState().value.pairToStringThree(),
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * Shows the one-based row number: index 0 displays "1" and index 4 displays "5". Its onClick is
 * empty, so tapping it does nothing.
 */
@Composable
internal fun SnTextButton(index: Int) {
    TextButton(
        onClick = { },
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        shape = RoundedCornerShape(0),
        colors = ButtonDefaults.textButtonColors(
            contentColor = Color.Black,
        ),
        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
    ) {
        Text(
            text = (index + 1).toString(),
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * Shows one tone's power. It follows the same pattern as PhaseTextButton: a tap reports the row
 * index to onPowerClick.
 */
@Composable
internal fun PowerTextButton(
    onPowerClick: (Int) -> Unit,
    index: Int,
    any: ToneParamWrapper
) {
    TextButton(
        onClick = remember(onPowerClick, index) { { onPowerClick(index) } },
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        shape = RoundedCornerShape(0),
        colors = ButtonDefaults.textButtonColors(
            contentColor = Color.Black,
        ),
        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
    ) {
        Text(
            text = any.tonePower.value.observeAsState().value.pairToStringThree(),
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * Shows whether a tone is on or off. A tap reports the row index to onStateClick, and the caller
 * decides what the tap changes.
 */
@Composable
internal fun StateTextButton(
    onStateClick: (Int) -> Unit,
    index: Int,
    any: ToneParamWrapper
) {
    TextButton(
        onClick = remember(onStateClick, index) { { onStateClick(index) } },
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        shape = RoundedCornerShape(0),
        colors = ButtonDefaults.textButtonColors(
            contentColor = Color.Black,
        ),
        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
    ) {
        Text(
            text = if (any.toneState.value.observeAsState().value == true) "ON" else "OFF",
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}


/**
 * Renders the table in the IDE preview with a fake wrapper built from the preview's context and
 * callbacks that do nothing.
 */
@Preview
@Composable
fun MultitoneTableListPreview() {
    val mCo = LocalContext.current
    MultitoneTableList(
        sequenceParamWrapper = fakeSequenceParamWrapper(1, mCo),
        onPowerClick = {},
        onPhaseClick = {},
        onStateClick = {}
    )
}
