/*
 * Shows a fixed 65 dp image inside a box sized by the caller's modifier, with a preview that
 * renders it using the default modifier.
 */
package com.galbero.afg.main.settingbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galbero.afg.R

@Composable
fun StartMenu(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The image's own align(Center) overrides the box's TopStart alignment, so it sits centred
        // whenever the box is larger than 65 dp.
        Image(
            painter = painterResource(id = R.drawable.system),
            contentDescription = "StartMenu",
            modifier = Modifier
                .size(65.dp)
                .align(Alignment.Center)
        )
    }
}

@Preview
@Composable
fun StartMenuPreview() {
    // With no modifier, the box wraps its child, so the preview is 65 dp square.
    StartMenu()
}
