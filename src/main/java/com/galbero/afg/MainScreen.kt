/*
 * Builds the main screen as a ConstraintLayout: a channel menu list above a status bar of fixed
 * height, both fed from one set of view model instances. Those shared instances are the only state
 * link between the two parts, since outputViewModel, utilityViewModel, channelViewModel and
 * contViewModel go to both. A preview composes the screen from fake view models. A separate
 * board-version composable lists FPGA version strings read from the utility data source. Placement
 * rules sit in ConstrainScope extension helpers that the layout calls inside constrainAs.
 */
package com.galbero.afg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galbero.afg.menu.ChannelMenuList
import com.galbero.afg.settingbar.StatusBar
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.statusHeight
import com.galbero.fgen.dialog.utility.UtilityViewModel2
import com.galbero.fgen.main.menu.content.burst.BurstViewModel2
import com.galbero.fgen.main.menu.content.cont.ContViewModel2
import com.galbero.fgen.main.menu.content.couple.CoupleViewModel2
import com.galbero.fgen.main.menu.content.display.DisplayViewModel
import com.galbero.fgen.main.menu.content.mod.ModViewModel2
import com.galbero.fgen.main.menu.content.seq.SequenceViewModel2
import com.galbero.fgen.main.menu.content.setting.ChannelViewModel2
import com.galbero.fgen.main.menu.content.setting.OutputViewModel2
import com.galbero.fgen.main.menu.content.sweep.SweepViewModel2
import com.galbero.fgen.main.menu.content.trigger.TriggerViewModel
import com.galbero.fgen.main.menu.counter.CounterViewModel2
import com.galbero.fgen.main.theme.applicationBackground
import com.galbero.fgen.util.fakeBurstViewModel
import com.galbero.fgen.util.fakeChannelViewModel
import com.galbero.fgen.util.fakeContViewModel
import com.galbero.fgen.util.fakeCounterViewModel
import com.galbero.fgen.util.fakeModViewModel
import com.galbero.fgen.util.fakeOutputViewModel
import com.galbero.fgen.util.fakeSequenceViewModel
import com.galbero.fgen.util.fakeSweepViewModel
import com.galbero.fgen.util.fakeTriggerViewModel
import com.galbero.fgen.util.fakeUtilityViewModel
import com.galbero.util.LogUtil
import timber.log.Timber

/**
 * Each parameter defaults to viewModel(), so a caller that passes nothing gets the instances
 * scoped to the current ViewModelStoreOwner, and the menu and status bar share them.
 */
@Composable
fun MainScreen(
    contViewModel: ContViewModel2 = viewModel(),
    modViewModel: ModViewModel2 = viewModel(),
    sweepViewModel: SweepViewModel2 = viewModel(),
    burstViewModel: BurstViewModel2 = viewModel(),
    sequenceViewModel: SequenceViewModel2 = viewModel(),
    channelViewModel: ChannelViewModel2 = viewModel(),
    outputViewModel: OutputViewModel2 = viewModel(),
    triggerViewModel: TriggerViewModel = viewModel(),
    coupleViewModel: CoupleViewModel2 = viewModel(),
    utilityViewModel: UtilityViewModel2 = viewModel(),
    counterViewModel: CounterViewModel2 = viewModel(),
    displayViewModel: DisplayViewModel = viewModel()
) {
    // This is read again on every composition, so the value used as the effect key changes
    // whenever recomposition lands on a new millisecond.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.d(TAG, "startTimeMillis: $startTimeMillis")
    // The effect body runs after the composition is applied, so the logged difference is the time
    // from composing this function to the effect starting. A changed key restarts it, so later
    // recompositions log again.
    LaunchedEffect(startTimeMillis) {
        val spendTimeMillis = System.currentTimeMillis() - startTimeMillis
        LogUtil.d(TAG, "spendTimeMillis: $spendTimeMillis")
    }

    ConstraintLayout(
        modifier = Modifier
            .background(applicationBackground)
            .padding(menuItemSpace)
    ) {
        // createRefs hands out handles before any child is placed, which lets the menu constrain
        // against statusBar before StatusBar itself is composed.
        val (channelMenu, statusBar, boardVersion) = createRefs()

        //Content
        ChannelMenuList(
            modifier = Modifier.constrainAs(channelMenu) {
                ChannelMenuConstraint(statusBar)
            },
            contViewModel = contViewModel,
            modViewModel = modViewModel,
            sweepViewModel = sweepViewModel,
            burstViewModel = burstViewModel,
            sequenceViewModel = sequenceViewModel,
            channelViewModel = channelViewModel,
            outputViewModel = outputViewModel,
            triggerViewModel = triggerViewModel,
            coupleViewModel = coupleViewModel,
            utilityViewModel = utilityViewModel,
            displayViewModel = displayViewModel,
            counterViewModel = counterViewModel
        )

        //StatusBar
        StatusBar(
            modifier = Modifier
                .constrainAs(statusBar) {
                    StatusBarConstraint()
                }
                .height(statusHeight),
            outputViewModel = outputViewModel,
            utilityViewModel = utilityViewModel,
            channelViewModel = channelViewModel,
            contViewModel2 = contViewModel
        )
    }
}

/**
 * Shows nothing until the utility param LiveData holds a value, because the elvis returns early on
 * null.
 */
@Composable
private fun BoardVersion(modifier: Modifier = Modifier, utilityViewModel: UtilityViewModel2 = viewModel()) {
    //-------------------------userData--------------:-------------
    //用户数据
    val utilityParamWrapper =
        utilityViewModel.utilityDataSource.param.observeAsState().value ?: return
    // selectedChannel.value is itself observed here, and Timber logs it at error level on every
    // recomposition of this function.
    val selectedChannel by utilityParamWrapper.selectedChannel.value.observeAsState()
    Timber.e("selectedChannel: $selectedChannel")
    val fpgaVersions by utilityParamWrapper.fpgaVersions.observeAsState()
    // Only a non-null empty set shows the "Debug" label. A null value falls through to the list
    // branch, which renders an empty list because of the emptyList fallback.
    if (fpgaVersions?.isEmpty() == true) {
        Text(
            "Debug", modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            color = Color.Yellow,
            textAlign = TextAlign.Center,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
    } else {
        LazyColumn(
            modifier = modifier
        ) {
            // For example, versions "A" and "B" yield two rows with indexes 0 and 1, in the
            // iteration order of toList.
            itemsIndexed(fpgaVersions?.toList() ?: emptyList()) { index, item ->
                boardVersionItem(index = index, item = item)
            }
        }
    }
}

private const val TAG = "MainScreen"

/**
 * The preview renders a 512 by 512 dp area with a dark background colour set as an ARGB literal.
 */
@Preview(
    showBackground = true, widthDp = 512, heightDp = 512,
    backgroundColor = 0xFF16213E, showSystemUi = false
)
@Composable
fun MainScreenPreview() {
    val context = LocalContext.current
    // coupleViewModel and displayViewModel are not passed, so the preview falls back to the
    // viewModel() defaults for those two.
    MainScreen(
        contViewModel = fakeContViewModel(context),
        modViewModel = fakeModViewModel(context),
        sweepViewModel = fakeSweepViewModel(context),
        burstViewModel = fakeBurstViewModel(context),
        sequenceViewModel = fakeSequenceViewModel(context),
        channelViewModel = fakeChannelViewModel(context),
        outputViewModel = fakeOutputViewModel(context),
        triggerViewModel = fakeTriggerViewModel(context),
        utilityViewModel = fakeUtilityViewModel(context),
        counterViewModel = fakeCounterViewModel(context)
    )
}

// The menu list fills the space above the status bar, 5 dp clear of it, and the status bar sits at
// the bottom edge (as the older main screen placed them).
private fun ConstrainScope.ChannelMenuConstraint(statusBar: ConstrainedLayoutReference) {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(statusBar.top, margin = 5.dp)
    // fillToConstraints stretches the height to the gap between the parent top and the 5 dp margin
    // above the status bar, so the menu shrinks or grows with the screen and the status bar
    // height.
    height = Dimension.fillToConstraints
}

/**
 * Pins the bar to the parent bottom and stretches it across the full width. Its height is not set
 * here but by the height(statusHeight) modifier at the call site.
 */
private fun ConstrainScope.StatusBarConstraint() {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
    // Without fillToConstraints the width would wrap its content, and the bar would sit centred
    // between the start and end links instead of spanning them.
    width = Dimension.fillToConstraints
}

// One FPGA version line of the board-version list.
@Composable
private fun boardVersionItem(index: Int, item: String) {
    Text(
        item,
        color = Color.Yellow,
        fontSize = 18.sp
    )
}
