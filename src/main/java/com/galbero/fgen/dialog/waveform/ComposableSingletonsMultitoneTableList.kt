/*
 * Supplies four header labels for the multitone table as RowScope composable lambdas. Each is
 * created once when the object initializes and is reused wherever it is referenced. All four read
 * their text from string resources, so they follow the device locale. They share one style: white
 * 16sp text, vertically centred in a fixed 40dp height, with font padding turned off.
 */
package com.galbero.fgen.dialog.waveform

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R

// Header button labels of the multitone table.
internal object ComposableSingletonsMultitoneTableListKt {

    /**
     * composableLambdaInstance receives the key and the false untracked flag and returns one
     * stable instance, so the slot that takes it sees the same object on each recomposition.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = composableLambdaInstance(
        890506790,
        false,
        @Composable
        fun RowScope.() {
            // Without includeFontPadding = false, Android adds extra space above and below the
            // glyphs, which would shift the text away from the centre of the 40dp height set by
            // the modifier.
            Text(
                text = stringResource(R.string.api_fgen_source_sn),
                color = Color.White,
                fontSize = 16.sp,
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    ) as @Composable RowScope.() -> Unit

    internal val lambda_2: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -793399153,
        false,
        @Composable
        fun RowScope.() {
            // The colour, size and style are repeated in each label rather than shared, so a
            // change to the header look must be made in all four blocks and in the multipulse
            // labels too.
            Text(
                text = stringResource(R.string.api_fgen_source_advance_mtone_state),
                color = Color.White,
                fontSize = 16.sp,
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    ) as @Composable RowScope.() -> Unit

    internal val lambda_3: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -1085784978,
        false,
        @Composable
        fun RowScope.() {
            Text(
                text = stringResource(R.string.api_fgen_source_advance_mtone_power),
                color = Color.White,
                fontSize = 16.sp,
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    ) as @Composable RowScope.() -> Unit

    /**
     * The cast back to the RowScope function type is needed because composableLambdaInstance
     * returns a ComposableLambda.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -1378170803,
        false,
        @Composable
        fun RowScope.() {
            Text(
                text = stringResource(R.string.api_fgen_source_advance_mtone_phase),
                color = Color.White,
                fontSize = 16.sp,
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    ) as @Composable RowScope.() -> Unit
}
