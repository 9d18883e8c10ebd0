/*
 * Holds three composable RowScope lambdas, each drawing one fixed header label from a string
 * resource as white 16 sp text. Because they are vals on an object, each lambda is created once,
 * and that same instance goes to every caller that uses it as row content.
 */
package com.galbero.fgen.main.menu.content.cont

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R

@Suppress("ClassName")
object ComposableSingletonsTableListKt {

    /**
     * Label from api_fgen_source_sequence_no. height(40.dp) fixes the slot, then wrapContentHeight
     * centres the text inside it. includeFontPadding = false drops the extra platform padding, so
     * the centring follows the glyphs.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {

        Text(
            text = stringResource(id = R.string.api_fgen_source_sequence_no),
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(align = Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
    }

    /**
     * Label from api_fgen_source_amplitude, with the same 40 dp slot, colour and size as lambda_1
     * so the header cells line up.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {

        Text(
            text = stringResource(id = R.string.api_fgen_source_amplitude),
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(align = Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
    }

    /**
     * Label from api_fgen_source_phase_phase, styled like the other two.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {

        Text(
            text = stringResource(id = R.string.api_fgen_source_phase_phase),
            modifier = Modifier
                .height(40.dp)
                .wrapContentHeight(align = Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
    }

}
