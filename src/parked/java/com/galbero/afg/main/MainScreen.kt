/*
 * Builds the main Compose screen as a ConstraintLayout with a channel menu list stacked above a
 * status bar pinned to the bottom, and the menu stretched to fill the space left over. MainScreen
 * obtains eleven view models and passes them down, so the menu and the status bar work on the same
 * instances; StatusBar receives only five of them. The file also has a black full-screen layer
 * with a centred title and a corner logo, previews that swap in fake view models built from the
 * preview Context, and an animated loading image drawn through Coil.
 */
package com.galbero.afg.main

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.galbero.afg.R
import com.galbero.afg.dialog.utility.UtilityViewModel2
import com.galbero.afg.main.menu.ChannelMenuList
import com.galbero.afg.main.menu.content.burst.BurstViewModel2
import com.galbero.afg.main.menu.content.cont.ContViewModel2
import com.galbero.afg.main.menu.content.display.DisplayViewModel
import com.galbero.afg.main.menu.content.mod.ModViewModel2
import com.galbero.afg.main.menu.content.seq.SequenceViewModel2
import com.galbero.afg.main.menu.content.setting.ChannelViewModel2
import com.galbero.afg.main.menu.content.setting.OutputViewModel2
import com.galbero.afg.main.menu.content.sweep.SweepViewModel2
import com.galbero.afg.main.menu.content.trigger.TriggerViewModel
import com.galbero.afg.main.menu.counter.CounterViewModel2
import com.galbero.afg.main.settingbar.StatusBar
import com.galbero.afg.main.theme.applicationBackground
import com.galbero.afg.main.theme.menuItemHeight
import com.galbero.afg.main.theme.statusHeight
import com.galbero.afg.util.fakeBurstViewModel
import com.galbero.afg.util.fakeChannelViewModel
import com.galbero.afg.util.fakeContViewModel
import com.galbero.afg.util.fakeCounterViewModel
import com.galbero.afg.util.fakeDisplayViewModel
import com.galbero.afg.util.fakeModViewModel
import com.galbero.afg.util.fakeOutputViewModel
import com.galbero.afg.util.fakeSequenceViewModel
import com.galbero.afg.util.fakeSweepViewModel
import com.galbero.afg.util.fakeTriggerViewModel
import com.galbero.afg.util.fakeUtilityViewModel
import com.galbero.afg.util.noRippleClickable
import com.galbero.util.LogUtil

/**
 * Each default comes from viewModel(), which returns the instance scoped to the current
 * ViewModelStoreOwner, so recomposition reuses the same objects instead of creating new ones;
 * callers such as the preview can override any of them.
 */
@Composable
fun MainScreen(
    contViewModel: ContViewModel2=viewModel(),
    modViewModel: ModViewModel2=viewModel(),
    sweepViewModel: SweepViewModel2=viewModel(),
    burstViewModel: BurstViewModel2=viewModel(),
    sequenceViewModel: SequenceViewModel2=viewModel(),
    channelViewModel: ChannelViewModel2=viewModel(),
    outputViewModel: OutputViewModel2=viewModel(),
    triggerViewModel: TriggerViewModel=viewModel(),
    utilityViewModel: UtilityViewModel2=viewModel(),
    counterViewModel: CounterViewModel2=viewModel(),
    displayViewModel: DisplayViewModel=viewModel(),
) {
    // The timestamp is taken on every composition, so the LaunchedEffect key changes each time and
    // the effect is relaunched. The logged span runs from composition to the moment the effect
    // starts: composed at 1000 ms and launched at 1016 ms logs 16.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.d("MainScreen", "startTimeMillis: $startTimeMillis")
    LaunchedEffect(key1 = startTimeMillis) {
        val spendTimeMillis = System.currentTimeMillis() - startTimeMillis
        LogUtil.d("MainScreen", "spendTimeMillis: $spendTimeMillis")
    }

    ConstraintLayout(
        modifier = Modifier
            .background(applicationBackground)
            .padding(5.dp,5.dp)
    ) {
        // One reference per child, because the menu's bottom constraint needs the status bar's
        // reference.
        val (menuList,statusBar) = createRefs()
        ChannelMenuList(
            Modifier
                .constrainAs(menuList) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // The 5 dp margin keeps a gap between the menu and the status bar;
                    // fillToConstraints sets the menu's height to the span between the parent's
                    // top and that margin.
                    bottom.linkTo(statusBar.top, margin = 5.dp)
                    height = Dimension.fillToConstraints
                }
                .height(menuItemHeight),
            contViewModel,
            modViewModel,
            sweepViewModel,
            burstViewModel,
            sequenceViewModel,
            channelViewModel,
            outputViewModel,
            triggerViewModel,
            utilityViewModel,
            counterViewModel,
            displayViewModel
        )
        StatusBar(
            Modifier
                .constrainAs(statusBar) {
                    // The status bar is tied only to the parent's sides and bottom and gets its
                    // height from statusHeight, so its top edge decides where the menu ends.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .height(statusHeight),
            outputViewModel,
            utilityViewModel,
            channelViewModel,
            contViewModel,
            counterViewModel
        )

    }
}

@Composable
fun FullScreen() {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .noRippleClickable { }
    ) {
        val (logo, title) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = "GALBERO",
            modifier = Modifier
                .width(120.dp)
                .height(40.dp)
                .constrainAs(logo) {
                    // The logo sits in the bottom-left corner. The padding comes after
                    // constrainAs, so it insets the picture inside the 120 by 40 dp box and does
                    // not move the box.
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
                .padding(10.dp)
        )
        Text(
            text = remember { "FullScreen" },
            modifier = Modifier.constrainAs(title) {
                // Linking all four sides to the parent centres the title both horizontally and
                // vertically.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            color = Color.White,
            fontSize = 20.sp
        )


    }
}

@Composable
@Preview
fun FullScreenPreView() {
    FullScreen()
}

@Composable
@Preview
fun MainScreenPreview() {
    // The fakes are built from the preview's Context and replace every viewModel() default, so the
    // preview does not depend on those defaults.
    val context = LocalContext.current
    MainScreen(contViewModel=fakeContViewModel(context), modViewModel = fakeModViewModel(context),
        sweepViewModel = fakeSweepViewModel(context),
        burstViewModel = fakeBurstViewModel(context),
        sequenceViewModel  = fakeSequenceViewModel(context),
        channelViewModel = fakeChannelViewModel(context),
        outputViewModel  = fakeOutputViewModel(context),
        triggerViewModel = fakeTriggerViewModel(context),
        utilityViewModel =fakeUtilityViewModel(context),
        counterViewModel = fakeCounterViewModel(context),
        displayViewModel = fakeDisplayViewModel(context),
    )

}

@Composable
fun GifImage(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // On API 28 (P) and above, Coil decodes the animated drawable with the platform
            // ImageDecoder; older versions fall back to Coil's GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    // The painter loads the drawable asynchronously through the custom loader, so the GIF decoder
    // chosen above is the one that handles R.drawable.loading.
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context).data(data = R.drawable.loading).apply(block = {
                size(Size.ORIGINAL)
            }).build(), imageLoader
        ),
        contentDescription = null,
        modifier = modifier.fillMaxWidth()
    )
}
