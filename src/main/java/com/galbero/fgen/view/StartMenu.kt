/*
 * Draws the start-menu icon as a square image of the given size inside a Box that takes the
 * caller's modifier. Two preview functions render the icon at 65 dp and at 52 dp.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galbero.fgen.R

@Composable
fun StartMenu(modifier: Modifier = Modifier, iconSize: Dp) {
    // The Box's TopStart alignment is the default for its children, but the image's own
    // align(Center) overrides it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(R.drawable.ic_start_menu),
            contentDescription = "StartMenu",
            modifier = Modifier
                .size(iconSize, iconSize)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun StartMenuPreview() {
    StartMenu(iconSize = 65.dp)
}

@Composable
fun StartMenuPreview2() {
    StartMenu(iconSize = 52.dp)
}
