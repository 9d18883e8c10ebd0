package com.galbero.fgen.dialog.startMenu

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogChannelBundle2Binding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getChannelDataSource
import com.galbero.fgen.util.getContDataSource
import com.galbero.fgen.util.getCoupleDataSource
import com.galbero.fgen.util.getUtilityDataSource
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.geometry.Rect
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.MutableLiveData
import java.util.HashMap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.galbero.fgen.data.utility.getBaseChannelID
import com.galbero.fgen.data.utility.getRealChanNum
import com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildButton
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.util.LogUtil
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.secondaryBackground
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.SpinnerStyleText
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.util.noRippleClickable
import androidx.compose.ui.layout.LayoutCoordinates
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.util.MappingHelper
import androidx.compose.ui.draw.alpha
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.main.menu.ampVppCommonUnitList
import com.galbero.fgen.main.menu.ampVppUnitList
import com.galbero.fgen.main.theme.navigationMenuWidgetBackground
import com.galbero.fgen.main.menu.phaseUnitList
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.composed
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.data.Mapping
import com.galbero.fgen.dialog.BaseChanConfirmDialog
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import androidx.compose.runtime.State
import com.galbero.data.Fourth
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.freqUnitList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galbero.fgen.cil.TApiCoupleModeEnum
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.util.fakeChannelDataSource
import com.galbero.fgen.util.fakeContDataSource
import com.galbero.fgen.util.fakeCoupleDataSource
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.view.format.UnitFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Popup shell around the Compose content. initAttributes inflates the binding and makes its root
 * the content view, and initViews runs init, which wires the Compose content and the close button.
 * The composable tree lives in the file-level functions below and reaches the dialog only through
 * the context and the ComposeView passed as anchor.
 */
class ChannelBundle2Dialog : BasePopup<ChannelBundle2Dialog>() {

    /**
     * Current value of the utility data source's param LiveData, captured once in init rather than
     * observed, so the composed content keeps using this wrapper instance. The content appears
     * only when this is non-null.
     */
    private var utilityParamWrapper: UtilityParamWrapper? = null

    companion object {
        /**
         * Returns a new dialog each time. Fields such as mBinding and utilityParamWrapper belong
         * to that instance, while selectChannel and widgetBounds are file-level and shared by all
         * instances.
         */
        fun create(): ChannelBundle2Dialog {
            return ChannelBundle2Dialog()
        }
    }

    /**
     * Forces the popup window to 1264 by 706 and calls update() so that a window already showing
     * takes the new size. These are the PopupWindow's pixel values, whereas init gives the Compose
     * content a width of 1264.dp. Returns this for chaining.
     */
    fun update(): ChannelBundle2Dialog {
        popupWindow.width = 1264
        popupWindow.height = 706
        popupWindow.update()
        return this
    }

    /**
     * Null until initAttributes inflates the layout; every later access uses ?., so calls made
     * before inflation do nothing.
     */
    private var mBinding: DialogChannelBundle2Binding? = null

    override fun initAttributes() {
        // Inflated without a parent view; its root becomes the popup's contentView.
        mBinding = DialogChannelBundle2Binding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding?.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: ChannelBundle2Dialog) {
        init()
    }

    private fun init() {
        // Each source is looked up from mContext and may be null. The couple, cont and channel
        // sources only gate composition below, so a missing one leaves the ComposeView empty
        // instead of failing.
        val coupleDataSource: CoupleDataSource? = getCoupleDataSource(mContext)
        val channelDataSource: ChannelDataSource? = getChannelDataSource(mContext)
        val utilityDataSource: UtilityDataSource? = getUtilityDataSource(mContext)
        val contDataSource: ContDataSource? = getContDataSource(mContext)
        // Unlike the other three, the utility source is dereferenced with !!, so init throws a
        // NullPointerException when it is missing. The wrapper is read once as the LiveData's
        // current value and may itself be null.
        utilityParamWrapper = utilityDataSource!!.param.value

        // The binding gets the top activity as lifecycle owner only when that activity implements
        // LifecycleOwner. Without an owner, data binding does not observe LiveData used in the
        // layout's expressions.
        ActivityUtils.getTopActivity()?.let { topActivity ->
            if (topActivity is LifecycleOwner) {
                mBinding?.lifecycleOwner = topActivity
            }
        }

        // The lambda runs in composition. The nested lets compose ChannelBundleContent only when
        // all three sources and the wrapper are non-null; otherwise the ComposeView shows nothing.
        // The ComposeView itself is passed as anchorView, so the popup spinners below take their
        // position from its screen location plus a widget's root bounds.
        mBinding?.channelBundleContent?.setContent {

            mBinding?.channelBundleContent?.let { channelBundleContent: ComposeView ->
                coupleDataSource?.let {
                    contDataSource?.let {
                        channelDataSource?.let {
                            utilityParamWrapper?.let { wrapper ->
                                ChannelBundleContent(
                                    Modifier
                                        .width(1264.dp)
                                        .background(Color(0xFF2D393E)),
                                    mContext,
                                    channelBundleContent,
                                    coupleDataSource,
                                    contDataSource,
                                    channelDataSource,
                                    wrapper
                                )
                            }
                        }
                    }
                }
            }
        }

        // The close button only dismisses; the shared selection is reset in onDismiss.
        mBinding?.close?.setOnClickListener {
            dismiss()
        }
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()

        // Re-reads the title from resources so that it follows the new locale; mContext is
        // dereferenced with !!.
        mBinding?.title?.text = mContext!!.getString(R.string.api_fgen_chan_bundle)
    }

    override fun onDismiss() {
        super.onDismiss()
        // selectChannel is file-level and outlives this popup, so it is set back to -1 here.
        // Without this reset, the next opening would still highlight the last tapped row.
        selectChannel.value = -1
    }

    // Only a few panel keys are passed on; all others are consumed while the dialog is shown.
    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // keyMap turns the raw key code into a TUIKeyEnum. A code with no entry gives null and
        // ends in the else branch.
        when (KeyHelper.keyMap[keyCode]) {
            // The utility key closes the dialog and is reported as handled, so it never reaches
            // BasePopup.
            TUIKeyEnum.KEY_UTILITY -> {
                dismiss()
                return true
            }

            // DEFAULT, POWER and CH_ALL_ON_OFF have empty branches. They leave the when and fall
            // through to super.onPanelKeyUp, so these three keys are the only ones that get the
            // base handling.
            TUIKeyEnum.KEY_DEFAULT -> {

            }

            TUIKeyEnum.KEY_POWER -> {

            }

            TUIKeyEnum.KEY_CH_ALL_ON_OFF -> {

            }

            else -> {
                // Returning true reports the key as handled, including codes that keyMap does not
                // know.
                return true
            }
        }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }

    fun showInCenterHorizontal(): ChannelBundle2Dialog {
        val decorView: View? = ActivityUtils.getTopActivity().window.decorView
        // Shows the popup near the top of the top activity's window, centred horizontally and 8
        // pixels below the top edge, with the decor view as parent. Returns self() for chaining.
        showAtLocation(decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 8)
        return self()
    }
}

/**
 * Widget names used as suffixes of widgetBounds keys. The composables and popups below spell the
 * same text directly in templates such as "$channelID,TRACK_TYPE", so renaming a constant changes
 * no key.
 */
private const val AML_COUPLE_TYPE = "AML_COUPLE_TYPE"
private const val CHANNEL = "CHANNEL"
private const val CHOOSE_CHANNEL = "CHOOSE_CHANNEL"
private const val FREQ_COUPLE_TYPE = "FREQ_COUPLE_TYPE"
private const val MULTI_TYPE = "MULTI_TYPE"
private const val PHASE_COUPLE_TYPE = "PHASE_COUPLE_TYPE"
private const val TRACK_TYPE = "TRACK_TYPE"

/**
 * Channel selected in this dialog (a tapped row, a track widget, a channel spinner choice); -1,
 * the starting value, clears the choice. One LiveData for the whole dialog.
 */
private val selectChannel = MutableLiveData(-1)

// Root bounds of the positioned widgets, keyed by widget name or "<channelID>,<widget>", used to
// place the popups
internal val widgetBounds = HashMap<String, Rect>()

/**
 * Channel bundle content: base channel area on top, the global button list beside it and the
 * coupling/track settings below both (the rows are as wide as the dialog).
 */
@Composable
internal fun ChannelBundleContent(modifier: Modifier = Modifier,context: Context, anchorView: View
                                 ,coupleDataSource: CoupleDataSource,contDataSource: ContDataSource
                                 ,channelDataSource: ChannelDataSource,utilityParamWrapper: UtilityParamWrapper
                                 ){
    // Each of the three parts is placed by constraints inside the 15dp padded parent. The buttons
    // column is composed last, but the couple/track constraints can still refer to it because
    // createRefs makes all refs up front.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp, vertical = 15.dp)
    ){
        val (baseChannelTitle,buttons,coupleAndTrack) = createRefs()

        // The base channel area is pinned to the top with a fixed height of 65dp. The buttons
        // column goes to its right, and the couple/track part goes below the buttons.
        BaseChannelArea(modifier = Modifier.constrainAs(baseChannelTitle){
            top.linkTo(parent.top)
        }
            .height(65.dp),context, anchorView, channelDataSource, contDataSource, utilityParamWrapper)

        // channelNum's third component selects the layout. A value of 2 shows one fixed
        // configuration for the other channel; any other value, or null, shows the scrolling list.
        val channelNum by utilityParamWrapper.channelNum.value.observeAsState()

        // The run block always evaluates to Unit, because it ends in an if without else, and Unit
        // is non-null. So the ?: run list branch runs only when takeIf yields null, that is when
        // the count is not 2. If a wrapper is missing in the two-channel branch, nothing is shown
        // instead of falling back to the list.
        channelNum.takeIf {
            it?.third == 2
        }?.run {

            val baseChannel by utilityParamWrapper.baseChannel.value.observeAsState()

            baseChannel.run {
                // baseChannel's third component is zero-based, so 1 is added to get a channel ID,
                // and a null base counts as channel 1. Example: third 1 gives base 2 and minor 1;
                // third 0 gives base 1 and minor 2.
                val baseChannelId = (this?.third?:0) + 1
                val minorChannelId = if(baseChannelId == 1){2}else{1}

                // The fixed configuration edits the minor channel, so its couple wrapper is
                // fetched with the minor ID. The base channel's wrapper is passed along for the
                // sequence-mode check in TrackIconAndSpinner.
                val cur = channelDataSource.getParamWrapper(baseChannelId)
                val minor = channelDataSource.getParamWrapper(minorChannelId)
                val coup = coupleDataSource.getParamWrapper(minorChannelId)

                if(cur != null && minor != null && coup != null){

                    // The constraint lambda is remembered with the title ref as key, so each
                    // recomposition passes the same lambda instance. It places the config under
                    // the buttons column and, with bias 0, flush with the parent's start.
                    val constraint = remember<ConstrainScope.() -> Unit>(baseChannelTitle){
                        {
                            this.top.linkTo(buttons.bottom)
                            this.linkTo(parent.start,parent.end,0.dp,0.dp,bias = 0f)
                        }
                    }

                    // The arguments are positional: cur becomes baseParamWrapper, and minor is the
                    // channel whose coupling and tracking are edited.
                    ChannelCoupAndTrackConfig(Modifier.constrainAs(coupleAndTrack, constraint),context,anchorView
                        ,cur,minor
                        ,coup,utilityParamWrapper)
                }
            }

        }?:run {

            // For any channel count other than 2, the list is stretched between the buttons'
            // bottom and the parent's bottom and between both parent edges.
            val constraint = remember<ConstrainScope.() -> Unit>(baseChannelTitle){
                {
                    this.top.linkTo(buttons.bottom)
                    this.bottom.linkTo(parent.bottom)
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                    // Up to the dialog's bottom; more rows scroll.
                    height = Dimension.fillToConstraints
                }
            }
            CoupAndTrackListArea(modifier = Modifier.constrainAs(coupleAndTrack, constraint)
                ,context,anchorView,channelDataSource,coupleDataSource,utilityParamWrapper)

        }

        // Vertical bias 0 between parent top and bottom pins the column to the top. Horizontal
        // bias 0 between the base area's end and the parent's end places it directly right of the
        // base area.
        val buttonsConstraint = remember<ConstrainScope.() -> Unit>(baseChannelTitle){
            {
                this.linkTo(parent.top,parent.bottom,0.dp,0.dp,bias = 0f)
                this.linkTo(baseChannelTitle.end,parent.end,0.dp,0.dp,bias = 0f)
            }
        }

        // The 150dp width equals the width of each button inside GlobalButtonList.
        GlobalButtonList(modifier = Modifier
            .constrainAs(buttons, buttonsConstraint)
            .width(150.dp),context,anchorView
            ,channelDataSource,utilityParamWrapper)
    }
}

/**
 * Draws the vertical connector hanging from the base channel area. When the real channel count is
 * not 2, it adds three buttons: add a channel to the group, put all channels in it, and take all
 * of them out. Their enabled states are derived from bundleChannelSize, the number of non-base
 * channels already grouped.
 */
@Composable
fun GlobalButtonList(
    modifier: Modifier = Modifier,
    context: Context,
    anchorView: View,
    channelDataSource: ChannelDataSource,
    utilityParamWrapper: UtilityParamWrapper
) {
    // channelGroup and channelNum are observed so that a change of either recomposes this column.
    // The channel list and inChannelGroup values read below are plain reads, not subscriptions, so
    // they are re-read only on such a recomposition.
    val channelGroup = utilityParamWrapper.channelGroup.observeAsState()
    LogUtil.TimberWrapper.d("GlobalButtonList channelGroup ${channelGroup.value}")
    val channelNum = utilityParamWrapper.channelNum.value.observeAsState()
    // Falls back to 2, which hides the buttons, while channelNum has no value. Otherwise the count
    // comes from getRealChanNum on the param, not from the observed triple.
    val realChanNum =
        channelNum.value?.let { utilityParamWrapper.param.getRealChanNum() } ?: 2
    val baseChannelID = utilityParamWrapper.getBaseChannelID()
    // Counts the channels among the first realChanNum entries that are not the base and are in the
    // group. Example: 4 real channels, base 1, channels 2 and 4 grouped gives 2. A null list gives
    // 0.
    val bundleChannelSize =
        channelDataSource.channelList.value?.run {
            take(realChanNum)
                .filter {
                    it.param.channelID != baseChannelID
                }
                .filter { it.param.inChannelGroup.value == true }.size
        } ?: 0
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 68dp line is always drawn; with two channels it is the only content of the column.
        Divider(
            modifier = Modifier.size(width = 1.dp, height = 68.dp),
            color = Color.White
        )
        // With two channels the buttons are left out, which matches the fixed two-channel layout
        // chosen in ChannelBundleContent.
        if(realChanNum != 2) {
            Divider(
                modifier = Modifier.size(width = 1.dp, height = 37.dp),
                color = Color.White
            )
            // A right-pointing arrow rotated by 90 degrees, so it points down at the buttons.
            Image(
                modifier = Modifier
                    .size(width = 10.dp, height = 10.dp)
                    .rotate(90f),
                painter = painterResource(id = R.drawable.ic_right_icon),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(Color.White)
            )
            // Shared look of the three buttons. Each button appends its own clickable to this
            // chain, so padding, size, background, border and then click come in the same order
            // for all of them.
            val btnModifier = Modifier
                .padding(top = 10.dp)
                .size(
                    width = 150.dp, height = 45.dp
                )
                .background(
                    color = secondaryMenuWidgetBackground,
                    shape = RoundedCornerShape(6.dp)
                )
                .border(
                    width = 1.dp,
                    color = Color.Black,
                    shape = RoundedCornerShape(6.dp)
                )

            // Adding needs at least one channel besides the base that is not grouped yet. Example:
            // 4 real channels with 2 grouped gives 4 - 2 = 2 > 1, so the button is enabled; with 3
            // grouped, 4 - 3 = 1 and it is disabled.
            val addBtnEnabled = (realChanNum - bundleChannelSize) > 1
            ArbBuildButton(
                modifier = btnModifier.onGloballyPositioned {
                    // The button stores its root bounds under CHOOSE_CHANNEL on every layout, so
                    // the later click can place the spinner right under it.
                    widgetBounds["CHOOSE_CHANNEL"] = it.boundsInRoot()
                }
                    .clickable(enabled = addBtnEnabled) {
                        // The bounds are read at click time. If no layout has stored them yet, the
                        // value is null and the spinner falls back to the anchor's own location
                        // with zero width.
                        showChooseChannelSpinner(
                            context,
                            anchorView,
                            utilityParamWrapper,
                            channelDataSource,
                            widgetBounds["CHOOSE_CHANNEL"]
                        )
                    },
                buttonStr = stringResource(R.string.api_fgen_channel_add),
                buttonImg = R.drawable.ic_waveform_new,
                enable = addBtnEnabled,
                textSize = 16.sp
            )
            // Disabled once every non-base channel is grouped. Example: 4 real channels with 3
            // grouped gives 4 == 3 + 1.
            val allOnBtnEnabled = realChanNum != bundleChannelSize + 1
            ArbBuildButton(
                modifier = btnModifier.clickable(enabled = allOnBtnEnabled) {
                    // This click only sets channelGroupApply to true; it writes no channel's
                    // inChannelGroup itself.
                    utilityParamWrapper.param.channelGroupApply.setValue(true)
                },
                buttonStr = stringResource(R.string.api_fgen_channel_all),
                buttonImg = R.drawable.ic_waveform_new,
                enable = allOnBtnEnabled,
                textSize = 16.sp
            )
            // Enabled as soon as at least one non-base channel is grouped; the click sets
            // channelGroupApply to false.
            val allOffBtnEnabled = bundleChannelSize > 0
            ArbBuildButton(
                modifier = btnModifier.clickable(enabled = allOffBtnEnabled) {
                    utilityParamWrapper.param.channelGroupApply.setValue(false)
                },
                buttonStr = stringResource(R.string.api_fgen_channel_all),
                buttonImg = R.drawable.ic_storage_delete,
                enable = allOffBtnEnabled,
                textSize = 16.sp
            )
        }
    }
}

/**
 * Shows the base channel as a coloured label box, with a base-channel caption under it. To its
 * right are the base channel's frequency, amplitude and phase from the cont data source, with a
 * divider along the bottom. The function is expression-bodied, so its result is the
 * ConstraintLayout call itself.
 */
@Composable
fun BaseChannelArea(
    modifier: Modifier = Modifier,
    context: Context,
    anchorView: View,
    channelDataSource: ChannelDataSource,
    contDataSource: ContDataSource,
    utilityParamWrapper: UtilityParamWrapper,
    style: TextStyle = normalTitleTextStyle
) = ConstraintLayout(modifier) {
    val (baseChannelArea, baseChannelMark, paramArea, divider) = createRefs()
    // Observing baseChannel recomposes the area whenever the base changes. That fetches the cont
    // wrapper again and switches the label, colour and values to the new channel.
    val baseChannel by utilityParamWrapper.baseChannel.value.observeAsState()
    // The third component is zero-based; channel numbers start at 1.
    val baseChannelIndex = baseChannel?.third?.plus(1) ?: 1
    // The label is the channel list entry at the same zero-based index, so the label and colour
    // always name the same channel.
    SpinnerStyleText(
        modifier = Modifier.constrainAs(baseChannelArea) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
            .size(90.dp, 40.dp)
            .onGloballyPositioned(BaseChannelAreaBoundsReporter(utilityParamWrapper))
            .background(getChannelColor(baseChannelIndex), RoundedCornerShape(3.dp))
            .clickable(onClick = BaseChannelAreaSpinnerPopup(context, anchorView, utilityParamWrapper, channelDataSource)),
        getTextStrResId = { MappingHelper.getList(context, R.array.msg_afg_channel_list)[baseChannel?.third ?: 0].strResId },
        color = Color.Black,
        style = style.copy(color = secondaryBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    )
    // The caption sits under the label box and is centred on it by linking both its start and its
    // end to the box.
    Box(
        modifier = Modifier.constrainAs(baseChannelMark) {
            top.linkTo(baseChannelArea.bottom)
            start.linkTo(baseChannelArea.start)
            end.linkTo(baseChannelArea.end)
        }
            .height(25.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "* ${stringResource(id = R.string.api_fgen_mchan_base_channel)}",
            style = style.copy(fontSize = 16.sp))
    }
    // The cont wrapper is looked up with the one-based index. When it is null, the parameter row
    // is left out while the label, caption and divider stay.
    val paramWrapper = contDataSource.getParamWrapper(baseChannelIndex)
    if (paramWrapper != null) {
        // The row is centred vertically on the label box and starts at its end. Its 850dp width is
        // split evenly by weight(1f) among the three values, with 15dp spacers between them.
        Row(
            modifier = Modifier.constrainAs(paramArea) {
                top.linkTo(baseChannelArea.top)
                bottom.linkTo(baseChannelArea.bottom)
                start.linkTo(baseChannelArea.end)
            }
                .width(850.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shared 45dp rounded background. weight is added at each call because it exists only
            // inside the Row scope.
            val roundRectModifier = Modifier.height(45.dp).background(Color(0xFF475257), RoundedCornerShape(6.dp))
            // Each value is observed on its own. pairToString turns the observed value into the
            // text that follows the localized caption and a colon.
            val freq by paramWrapper.freq.value.observeAsState()
            CenterText(roundRectModifier.weight(1f),
                "${stringResource(id = R.string.msg_afg_wave_basic_param_freq_dou)}:${freq.pairToString()}",
                style)
            Spacer(modifier = Modifier.width(15.dp))
            val amp by paramWrapper.amp.value.observeAsState()
            CenterText(roundRectModifier.weight(1f),
                "${stringResource(id = R.string.api_fgen_source_voltage_amplitude)}:${amp.pairToString()}",
                style)
            Spacer(modifier = Modifier.width(15.dp))
            val phase by paramWrapper.phase.value.observeAsState()
            CenterText(roundRectModifier.weight(1f),
                "${stringResource(id = R.string.api_fgen_source_phase_phase)}:${phase.pairToString()}",
                style)
        }
    }

    // The bottom divider matches the 850dp parameter row and starts at the parent's start, under
    // the label box.
    Divider(
        modifier = Modifier.constrainAs(divider) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
            .padding(top = 10.dp)
            .size(850.dp, 1.dp),
        color = Color.White
    )
}

/**
 * Lists one CoupAndTrackConfigItem per grouped non-base channel within the configured channel
 * count, in channel list order. Each row is paired with the base channel's wrapper and its own
 * couple wrapper.
 */
@Composable
fun CoupAndTrackListArea(
    modifier: Modifier = Modifier, context: Context,
    anchorView: View,
    channelDataSource: ChannelDataSource,
    coupleDataSource: CoupleDataSource,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Observed so that a group change recomposes the list; the filters below read inChannelGroup
    // without observing it.
    val channelGroup by utilityParamWrapper.channelGroup.observeAsState()

    LogUtil.v("channelGroup $channelGroup")

    //基准通道ID
    val baseChannelID = utilityParamWrapper.getBaseChannelID()

    // Takes the first channelNum channels, then keeps the grouped ones other than the base.
    // Example: channelNum 4, base 1, channels 2 and 3 grouped gives rows for 2 and 3. A null
    // channel list gives no rows.
    val channelList = channelDataSource.channelList.value?.take(utilityParamWrapper.param.channelNum.value)
        ?.filter { it.param.inChannelGroup.value }
        ?.filter { it.param.channelID != baseChannelID }


    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // index is the position among the filtered channels; only index 0 draws a visible
        // connector.
        itemsIndexed(channelList ?: emptyList()) { index, channelParamWrapper ->
            val baseParamWrapper = channelDataSource.channelList.value
                ?.find { it.param.channelID == baseChannelID }
            // Couple wrappers are matched by channel ID, not by position, so the couple list's
            // order does not matter. A row whose base or couple wrapper cannot be found is not
            // drawn.
            val coupleParamWrapper = coupleDataSource.coupleList.value
                ?.find { it.param.channelID == channelParamWrapper.param.channelID }
            if (baseParamWrapper != null && coupleParamWrapper != null) {
                CoupAndTrackConfigItem(
                    modifier,
                    context,
                    anchorView,
                    baseParamWrapper,
                    channelParamWrapper,
                    coupleParamWrapper,
                    utilityParamWrapper,
                    index
                )
            }
        }
    }
}

/**
 * One list row: a connector, a selection dot and a channel spinner that can swap the row's
 * channel. Then comes a couple-or-track spinner, followed either by the three coupling groups or
 * by the tracking controls, depending on isCoupleOrTrack.
 */
@Composable
internal fun CoupAndTrackConfigItem(
    modifier: Modifier = Modifier,
    context: Context,
    anchorView: View,
    baseParamWrapper: ChannelParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    coupleParamWrapper: CoupleParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    index: Int
) {
    // The row's identity is the couple wrapper's channel ID; the list pairs it with the channel
    // wrapper by this same ID.
    val channelID = coupleParamWrapper.param.channelID
    // Tapping anywhere on the row selects its channel without a ripple. The click lambda is
    // remembered per channel ID so that the modifier stays the same across recompositions.
    Row(
        modifier = modifier
            .padding(top = 35.dp)
            .noRippleClickable(onClick = remember(channelID) { { selectChannel.value = channelID } }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        /**
         * 连接线，仅首项可见
         */
        TriangleIcon(Modifier.size(55.dp, 1.dp), if (index == 0) Color.White else Color.Transparent)

        /**
         * 通道色彩标识
         * 当前选中的通道显示通道颜色
         */
        val selectedChannel by selectChannel.observeAsState()
        // A null selection counts as not selected, so a row is highlighted only when selectChannel
        // holds exactly its channel ID.
        val isSelect = if (selectedChannel != null) {
            channelID == selectedChannel
        } else {
            false
        }

        // Only the selected row shows its channel colour, in the dot and the two connectors; other
        // rows use grey and white.
        val channelColor = if (isSelect) {
            getChannelColor(channelID)
        } else {
            Color(0xFF475257)
        }

        // An empty Text serves as a 10dp round dot: its background with RoundedCornerShape(100) is
        // drawn as a circle in the chosen colour.
        Text(
            text = "",
            modifier = Modifier
                .padding(start = 5.dp)
                .background(
                    color = channelColor,
                    shape = RoundedCornerShape(100)
                )
                .size(10.dp, 10.dp)
        )
        /**
         * 通道标题 + Spinner
         */
        ChannelTitleSpinner(context, anchorView, channelID, true, Color.White, utilityParamWrapper)


        TriangleIcon(modifier = Modifier
            .size(35.dp, 1.dp)
            .padding(start = 5.dp), color = if (isSelect) {
            getChannelColor(channelID)
        } else {
            Color.White
        })

        /**
         * 耦合/跟踪切换
         */
        CoupleOrTrackSpinner(context, anchorView, coupleParamWrapper, channelParamWrapper)

        TriangleIcon(modifier = Modifier
            .size(35.dp, 1.dp)
            .padding(start = 5.dp), color = if (isSelect) {
            getChannelColor(channelID)
        } else {
            Color.White
        })
        // The third component is the couple/track choice. 0 shows the coupling controls; any other
        // value, or no value yet, shows tracking.
        val coupleOrTrack by coupleParamWrapper.isCoupleOrTrack.value.observeAsState()
        if (coupleOrTrack != null && coupleOrTrack?.third == 0) {
            Spacer(modifier = Modifier.width(10.dp))
            //频率耦合Spinner
            FreqCoupleSpinnerAndEdit(context, anchorView, channelParamWrapper, coupleParamWrapper)
            Spacer(modifier = Modifier.width(10.dp))
            //幅度耦合Spinner
            AmplCoupleSpinnerAndEdit(context, anchorView, channelParamWrapper, coupleParamWrapper)
            Spacer(modifier = Modifier.width(10.dp))
            //相位耦合Spinner + 编辑
            PhaseCoupleSpinnerAndEdit(context, anchorView, channelParamWrapper, coupleParamWrapper)
        } else {
            Spacer(modifier = Modifier.width(10.dp))
            //跟踪模式图标 + Spinner
            TrackIconAndSpinner(context, anchorView, baseParamWrapper, channelParamWrapper)
        }
    }
}

/**
 * Draws a line followed by a right-pointing arrow, both in the same colour. Passing
 * Color.Transparent therefore hides the whole connector while keeping its space.
 */
@Composable
private fun TriangleIcon(
    modifier: Modifier = Modifier,
    color: Color = Color.White
) {
    val dividerColor = color
    Divider(
        modifier = modifier,
        color = dividerColor
    )

    Image(
        painter = painterResource(id = R.drawable.ic_right_icon),
        contentDescription = "",
        modifier = Modifier.size(10.dp),
        contentScale = ContentScale.FillBounds,
        colorFilter = ColorFilter.tint(color)
    )
}

/**
 * Spinner button that switches a row between coupling and tracking. It shows the current choice
 * and opens showCplOrTrackSpinner under itself.
 */
@Composable
private fun CoupleOrTrackSpinner(
    context: Context,
    anchorView: View,
    coupleParamWrapper: CoupleParamWrapper,
    channelWrapper: ChannelParamWrapper
) {
    // Inside this function, selectChannel is the row's channel ID and hides the file-level
    // LiveData; clickableWithSetSelectChannel still writes the LiveData.
    val selectChannel = coupleParamWrapper.param.channelID
    val isCoupleOrTrack by coupleParamWrapper.isCoupleOrTrack.value.observeAsState()

    SpinnerStyleText(
        modifier = Modifier
            .size(90.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground,
                shape = RoundedCornerShape(6.dp)
            )
            .border(1.dp, Color.Black, RoundedCornerShape(6.dp))
            .onGloballyPositioned(remember(selectChannel){
                { coordinates: LayoutCoordinates ->
                    widgetBounds["$selectChannel,MULTI_TYPE"] =
                        coordinates.boundsInRoot()
                }
            })
            .clickableWithSetSelectChannel(
                channelID = selectChannel
            ) {
                // The state is read at click time so the popup marks the current choice. With no
                // state yet, app_name's ID is passed as the current item.
                val state = isCoupleOrTrack
                showCplOrTrackSpinner(
                    context,
                    anchorView,
                    state?.first ?: R.string.app_name,
                    coupleParamWrapper,
                    channelWrapper,
                    widgetBounds["$selectChannel,MULTI_TYPE"]
                )
            },
        color = Color.Black,
        style = normalTitleTextStyle.copy(fontSize = 16.sp),
        getTextStrResId = {
            val state = isCoupleOrTrack
            if(state != null && state.first == R.string.app_name){
                // When the stored text ID is app_name, which this file uses as its fallback, the
                // label shows the first entry of the couple/track list instead. A null state shows
                // no text.
                MappingHelper.getList(context, R.array.api_fgen_coup_or_track)[0].strResId
            }else{
                state?.first
            }
        }
    )
}

/**
 * Channel label button; selectChannel here is the row's channel ID. horizontalBias is passed as
 * the first parameter, enabled, of clickableWithSetSelectChannel, so false makes the label inert,
 * as in ChannelCoupAndTrackConfig. The label text is entry channelID - 1 of the channel list
 * (channel 3 shows entry 2), so channel IDs must start at 1.
 */
@Composable
private fun ChannelTitleSpinner(
    context: Context,
    anchorView: View,
    selectChannel: Int,
    horizontalBias: Boolean = true,
    color: Color = Color.White,
    utilityParamWrapper: UtilityParamWrapper
) {
    SpinnerStyleText(
        modifier = Modifier
            .size(90.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground,
                shape = RoundedCornerShape(6.dp)
            )
            .border(1.dp, Color.Black, RoundedCornerShape(6.dp))
            .onGloballyPositioned(remember(selectChannel) {
                { coordinates: LayoutCoordinates ->
                    widgetBounds["$selectChannel,CHANNEL"] =
                        coordinates.boundsInRoot()
                }
            })
            .clickableWithSetSelectChannel(
                horizontalBias,
                selectChannel
            ) {
                // Opens the channel-change popup for this row at the bounds stored under
                // "<channelID>,CHANNEL".
                showChangeChannelSpinner(
                    context,
                    anchorView,
                    selectChannel,
                    utilityParamWrapper,
                    widgetBounds["$selectChannel,CHANNEL"]
                )
            },
        color = Color.Black,
        triangleColor = color,
        style = primaryTitleTextStyle.copy(fontSize = 16.sp),
        getTextStrResId = {
            MappingHelper.getList(context, R.array.msg_afg_channel_list)[selectChannel - 1].strResId
        }
    )
}

/**
 * Amplitude coupling group for one channel: an "A" switch, the couple type spinner, and a box that
 * shows and edits the offset or ratio. All three are dimmed and ignore clicks unless isEnable
 * holds.
 */
@Composable
private fun AmplCoupleSpinnerAndEdit(
    context: Context,
    anchorView: View,
    channelParamWrapper: ChannelParamWrapper,
    coupleParamWrapper: CoupleParamWrapper
) {
    // The couple wrapper's channel ID picks the highlight colour, the bounds key and the channel
    // that clicks select.
    val channelID = coupleParamWrapper.param.channelID

    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()

    val trackType by channelParamWrapper.trackType.value.observeAsState()

    val modeType by channelParamWrapper.modeType.value.observeAsState()

    val isAmplCoupleAvailable by coupleParamWrapper.isAmplCoupleAvailable.observeAsState()

    // Enabled only when tracking is off, the channel's mode is continuous, the channel is
    // available and amplitude coupling is available. Any of these still null counts as false.
    val isEnable =
        trackType?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1 &&
                modeType?.third == TApiSysModeEnum.API_MODE_CONT.value1 &&
                isChannelAvailable?.isAvailable() == true &&
                isAmplCoupleAvailable == true

    val amplCoupleSwitch by coupleParamWrapper.amplCoupleSwitch.value.observeAsState()
    // A null switch value counts as off. When the switch is on, the letter is drawn in
    // secondaryBackground on the channel colour.
    val isAmplCoupleSwitchOn = amplCoupleSwitch == true

    // A Text
    Text(
        text = "A",
        style = primaryTitleTextStyle.copy(
            color = if (isAmplCoupleSwitchOn) secondaryBackground
            else Color.White,
            fontSize = 16.sp
        ),
        modifier = Modifier
            .iconTextBackground(
                (if (isAmplCoupleSwitchOn) getChannelColor(channelID)
                else navigationMenuWidgetBackground).copy(alpha = if (isEnable) 1f else 0.5f)
            )
            .alpha(if (isEnable) 1f else 0.5f)
            .clickableWithSetSelectChannel(isEnable, channelID) {
                toggleCplSwitch(coupleParamWrapper.param.amplCoupleSwitch)
            },
    )

    // Spinner
    val amCplType by coupleParamWrapper.amplCoupleType.value.observeAsState()
    // first is the type's text resource and second its icon resource; an icon value of 0 means no
    // icon and is removed by takeIf below.
    val ampCoupleStr = Pair(amCplType?.first, amCplType?.second)

    // The type spinner's text and icon lambdas are remembered with the pair as key, so they change
    // exactly when the observed type changes.
    SpinnerStyleText(
        modifier = Modifier
            .size(width = 90.dp, height = 45.dp)
            .padding(start = 5.dp)
            .background(
                color = secondaryMenuWidgetBackground.copy(alpha = if (isEnable) 1f else 0.5f),
                shape = RoundedCornerShape(6.dp)
            )
            .alpha(if (isEnable) 1f else 0.5f)
            .onGloballyPositioned(
                remember(channelID) {
                    { coordinates: LayoutCoordinates ->
                        widgetBounds["$channelID,AML_COUPLE_TYPE"] = coordinates.boundsInRoot()
                    }
                }
            )
            .clickableWithSetSelectChannel(isEnable, channelID) {
                // The popup offers the couple types and saves the choice into
                // param.amplCoupleType. app_name's ID marks the current item when no type is
                // known.
                showCplTypeSpinner(
                    context = context,
                    anchorView = anchorView,
                    channelID = channelID,
                    currentResId = ampCoupleStr.first ?: R.string.app_name,
                    coupleType = coupleParamWrapper.param.amplCoupleType,
                    boundsInRoot = widgetBounds["$channelID,AML_COUPLE_TYPE"]
                )
            },
        getTextStrResId = remember(ampCoupleStr) { { ampCoupleStr.first } },
        getIconResId = remember(ampCoupleStr) { { ampCoupleStr.second.takeIf { it != 0 } } },
        color = Color.White,
        style = normalTitleTextStyle.copy(fontSize = 16.sp)
    )

    // Edit
    Box(
        modifier = Modifier
            .size(width = 135.dp, height = 45.dp)
            .padding(start = 5.dp)
            .background(
                color = secondaryMenuWidgetBackground.copy(
                    alpha = if (isEnable) 1.0f else 0.5f
                ),
                shape = RoundedCornerShape(6.dp)
            )
            .alpha(if (isEnable) 1f else 0.5f)
            .clickableWithSetSelectChannel(isEnable, channelID) {
                // The edit box opens a ratio keypad or an offset keyboard, depending on the stored
                // amplitude couple mode. The offset case uses the amplitude unit lists; see
                // onCplEditClick.
                onCplEditClick(
                    R.string.api_fgen_track_voltage_couple_mode,
                    coupleParamWrapper.param.amplCoupleType,
                    coupleParamWrapper.amplCoupleOffset,
                    coupleParamWrapper.amplCoupleRatio,
                    coupleParamWrapper.param.amplCoupleOffset,
                    coupleParamWrapper.param.amplCoupleRatio,
                    ampVppUnitList,
                    ampVppCommonUnitList
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The mediator's value is the pair shown as text in the box.
        val amplCoupleValue by coupleParamWrapper.amplCoupleValueMediator.observeAsState()
        Text(
            text = amplCoupleValue.pairToString(),
            style = normalTitleTextStyle.copy(
                fontSize = 16.sp,
            )
        )
    }
}

/**
 * Phase couple switch ("P"), couple type spinner and offset/ratio edit box of one channel.
 * Everything is dimmed and the switch and edit box are disabled unless tracking is off,
 * the system is in continuous mode and both the channel and phase coupling are available.
 */
@Composable
private fun PhaseCoupleSpinnerAndEdit(
    context: Context,
    anchorView: View,
    channelParamWrapper: ChannelParamWrapper,
    coupleParamWrapper: CoupleParamWrapper,
) {
    // All these values are observed, so a change in tracking, mode or availability evaluates the
    // enable rule again and redraws the group.
    val channelID = coupleParamWrapper.param.channelID
    val isChannelAvailableTriple by channelParamWrapper.isChannelAvailable.observeAsState()
    val trackTypeTriple by channelParamWrapper.trackType.value.observeAsState()
    val modeTypeTriple by channelParamWrapper.modeType.value.observeAsState()
    val phaseCoupleAvailable by coupleParamWrapper.isPhaseCoupleAvailable.observeAsState()

    val isPhaseCoupleAvailable = trackTypeTriple?.third ==
            TApiOutputTrackEnum.API_TRACK_OFF.value1 &&
            modeTypeTriple?.third == TApiSysModeEnum.API_MODE_CONT.value1 &&
            isChannelAvailableTriple?.isAvailable() == true &&
            phaseCoupleAvailable == true

    val phaseSwitchBool by coupleParamWrapper.phaseCoupleSwitch.value.observeAsState()

    // One alpha for the switch, spinner and edit box: 1 when phase coupling is available, 0.5
    // otherwise.
    val alpha = if (isPhaseCoupleAvailable) 1f else 0.5f

    //Switch
    Text(
        text = "P",
        modifier = Modifier
            .iconTextBackground(
                color = (if (phaseSwitchBool == true) getChannelColor(channelID)
                else navigationMenuWidgetBackground).copy(alpha = alpha)
            )
            .alpha(alpha)
            .clickableWithSetSelectChannel(isPhaseCoupleAvailable, channelID) {
                toggleCplSwitch(coupleParamWrapper.param.phaseCoupleSwitch)
            },
        style = primaryTitleTextStyle.copy(
            color = if (phaseSwitchBool == true) secondaryBackground else Color.White,
            fontSize = 16.sp
        )
    )

    //Type spinner
    val phaseCoupleTypeTriple by coupleParamWrapper.phaseCoupleType.value.observeAsState()
    val phaseSpinnerTextRes = Pair(phaseCoupleTypeTriple?.first, phaseCoupleTypeTriple?.second)

    // Unlike the switch and edit box, this spinner's click uses the default enabled = true, so it
    // still opens while the group is dimmed.
    SpinnerStyleText(
        modifier = Modifier
            .size(90.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground.copy(alpha = alpha),
                RoundedCornerShape(6.dp)
            )
            .alpha(alpha)
            .onGloballyPositioned { widgetBounds["$channelID,PHASE_COUPLE_TYPE"] = it.boundsInRoot() }
            .clickableWithSetSelectChannel(channelID = channelID) {
                // The arguments follow showCplTypeSpinner's order: channel ID, the current text
                // resource (app_name when none), the phase type property and the stored bounds.
                showCplTypeSpinner(
                    context,
                    anchorView,
                    channelID,
                    phaseSpinnerTextRes.first ?: R.string.app_name,
                    coupleParamWrapper.param.phaseCoupleType,
                    widgetBounds["$channelID,PHASE_COUPLE_TYPE"]
                )
            },
        getTextStrResId = { phaseSpinnerTextRes.first },
        getIconResId = { phaseSpinnerTextRes.second.takeIf { it != 0 } },
        color = Color.White,
        style = normalTitleTextStyle.copy(fontSize = 16.sp)
    )

    //Edit
    Box(
        modifier = Modifier
            .size(100.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground.copy(alpha = alpha),
                RoundedCornerShape(6.dp)
            )
            .alpha(alpha)
            .clickableWithSetSelectChannel(isPhaseCoupleAvailable, channelID) {
                // Phase passes phaseUnitList as both unit lists to onCplEditClick.
                onCplEditClick(
                    R.string.api_fgen_track_phase_couple_mode,
                    coupleParamWrapper.param.phaseCoupleType,
                    coupleParamWrapper.phaseCoupleOffset,
                    coupleParamWrapper.phaseCoupleRatio,
                    coupleParamWrapper.param.phaseCoupleOffset,
                    coupleParamWrapper.param.phaseCoupleRatio,
                    phaseUnitList,
                    phaseUnitList
                )
            },
        contentAlignment = Alignment.Center
    ) {
        val phaseCoupleValue by coupleParamWrapper.phaseCoupleValueMediator.observeAsState()
        Text(
            text = phaseCoupleValue.pairToString(),
            style = normalTitleTextStyle.copy(fontSize = 16.sp)
        )
    }
}

/**
 * Tracking controls of one channel: an icon button that toggles tracking off and on, and a spinner
 * with every track type. Both are dimmed and inert while the base channel is in sequence mode.
 */
@Composable
private fun TrackIconAndSpinner(
    context: Context,
    anchorView: View,
    baseParamWrapper: ChannelParamWrapper,
    channelParamWrapper: ChannelParamWrapper
) {

    val channelID = channelParamWrapper.param.channelID
    val selectState = selectChannel.observeAsState().value
    // The mode is read from the base channel, not from this one. Tracking can be changed unless
    // the base is in sequence mode, and a null mode allows it.
    val modeTypeState = baseParamWrapper.modeType.value.observeAsState()
    val modeEnableSelect = modeTypeState.value?.third != TApiSysModeEnum.API_MODE_SEQUENCE.value1
    val trackTypeState = channelParamWrapper.trackType.value.observeAsState()
    val trackTypeValue = trackTypeState.value?.third
    // Maps the track value to its icon: on, invert, and off for anything else, including null.
    val trackTypeId = when(trackTypeValue) {
        TApiOutputTrackEnum.API_TRACK_ON.value1 -> R.drawable.ic_track_on
        TApiOutputTrackEnum.API_TRACK_INVERT.value1 -> R.drawable.ic_track_inv
        else -> R.drawable.ic_track_off
    }
    // Every value except OFF counts as on, so invert and a still-null track type both get the
    // channel colour background and a dark icon.
    val isTrackOn = trackTypeValue != TApiOutputTrackEnum.API_TRACK_OFF.value1
    val trackTypeColor1 = if (isTrackOn) {
        getChannelColor(channelID)
    } else navigationMenuWidgetBackground
    val trackTypeColor2 = if (isTrackOn) {
        secondaryBackground
    } else {
        Color.White
    }
    /*              根据trackType的具体值而显示不同的图标与文字
     */
    Box(
        modifier = Modifier
            .iconTextBackground(trackTypeColor1)
            .alpha(if(modeEnableSelect) 1.0f else 0.5f)
            .clickableWithSetSelectChannel(modeEnableSelect, channelID){
                // The icon only switches between OFF and ON; see toggleTrackState.
                toggleTrackState(channelParamWrapper.param.trackType)
            },
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.size(18.dp),
            painter = painterResource(id = trackTypeId),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(trackTypeColor2)
        )
    }
    // The spinner shows the track type's text resource and opens the full list under its recorded
    // bounds.
    SpinnerStyleText(
        modifier = Modifier
            .size(90.dp, 45.dp)
            .padding(start = 5.dp)
            .background(secondaryMenuWidgetBackground.copy( alpha = if (modeEnableSelect) 1.0f else 0.5f), RoundedCornerShape(6.dp))
            .alpha(if (modeEnableSelect) 1.0f else 0.5f)
                .onGloballyPositioned { coordinates ->
                    widgetBounds["$channelID,TRACK_TYPE"] = coordinates.boundsInRoot()
                }
                .clickableWithSetSelectChannel(modeEnableSelect, channelID) {
                    showTrackTypeSpinner(context, anchorView, channelParamWrapper, widgetBounds["$channelID,TRACK_TYPE"])
                }
            ,
        getTextStrResId = { trackTypeState.value?.first },
        style = normalTitleTextStyle.copy(
            fontSize = 16.sp
        ),
    )
}

/**
 * Fixed 45dp rounded square whose content is centred by the two wrapContent calls that follow
 * size.
 */
private fun Modifier.iconTextBackground(color: Color) = this
    .background(color, RoundedCornerShape(3.dp))
    .size(45.dp, 45.dp)
    .wrapContentWidth(Alignment.CenterHorizontally)
    .wrapContentHeight(Alignment.CenterVertically)

/**
 * Clickable without ripple that first sets selectChannel to channelID and then runs onClick, and
 * does both only while enabled. composed gives each call site its own remembered interaction
 * source and click lambda. onClick is one of the remember keys, so a caller passing a new lambda
 * on each recomposition also gets a new judge. The default channel ID is E_SERVICE_ID_CH1.
 */
private fun Modifier.clickableWithSetSelectChannel(
    enabled: Boolean = true,
    channelID: Int = E_SERVICE_ID_CH1,
    onClick: (() -> Unit) = {}
):Modifier = composed {
    val interactionSource = remember{
        MutableInteractionSource()
    }
    val judge = remember(channelID, enabled, onClick){
        {
            if (enabled) {
                selectChannel.value = channelID
                onClick()
            }
        }
    }
    // enabled is also passed to clickable, so a disabled control receives no click at all.
    clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = judge)


}

/**
 * A Box that centres one Text; the caller's modifier gives the size and background.
 */
@Composable
private fun CenterText(
    modifier: Modifier = Modifier,
    text: String = "",
    textStyle: TextStyle = TextStyle(color = Color.White, fontSize = 16.sp)
) {
    Box(
        modifier,
        contentAlignment = Alignment.Center) {
        Text(
            text = text,
            style = textStyle
        )
    }
}

/**
 * Collects channel ids with [block0] and maps them to popup items with [block1].
 * The returned position is the anchor's screen location offset by the left/bottom of [boundsInRoot].
 */
private inline fun getPopupData(
    anchorView: View?,
    boundsInRoot: Rect?,
    block0: (MutableSet<Int>) -> Unit,
    block1: (MutableSet<Int>) -> List<Mapping>,
    isNeedChanEmpty: Boolean = true
):Triple<List<Mapping>, Int, Int> {
    // The IDs are collected in a set, so duplicates from block0 collapse.
    val data = mutableSetOf<Int>()
    block0.invoke(data)
    // When nothing was collected and isNeedChanEmpty is true (the default), the caller gets an
    // empty list and zero coordinates. Both callers in this file then show no popup.
    if (data.isEmpty() && isNeedChanEmpty) {
        return Triple(emptyList(), 0, 0)
    }
    // getLocationOnScreen fills [x, y]; a null anchor leaves both at 0. Example: an anchor at
    // (100, 50) with bounds left 20 and bottom 200 gives (120, 250), the widget's bottom-left
    // corner on screen.
    val location = IntArray(2).apply { anchorView?.getLocationOnScreen(this) }
    val x = location[0] + (boundsInRoot?.left?.toInt()?:0)
    val y = location[1] + (boundsInRoot?.bottom?.toInt()?:0)
    // block1 sees the same set that block0 filled and turns it into the popup items.
    return Triple(block1.invoke(data), x, y)
}

/**
 * Popup to choose a different base channel among the first channelNum channels. Picking a channel
 * other than the current base clears the selection and opens BaseChanConfirmDialog with the picked
 * value, instead of changing the base here.
 */
fun showBaseChannelSpinner(
    context: Context,
    anchorView: View?,
    utilityParamWrapper: UtilityParamWrapper,
    channelDataSource: ChannelDataSource,
    boundsInRoot: Rect?
) {

    // The channel count is cast to Number and the base channel's value to a Triple; both casts
    // throw if the properties hold other types.
    val channelNum = (utilityParamWrapper.param.channelNum.value as Number).toInt()
    val itemCheckTitleId = (utilityParamWrapper.baseChannel.value.value as Triple<Int, *, *>?)?.first ?: R.string.app_name
    val baseChannelId = utilityParamWrapper.getBaseChannelID()
    val (items, x, y) = getPopupData( anchorView, boundsInRoot,
        block0 = {data ->
            channelDataSource.channelList.value?.take(channelNum)?.filter { it.param.channelID != baseChannelId }?.forEach {
                // The set holds zero-based indices (channel ID minus 1), which are compared with
                // the values of msg_afg_channel_list. Example: 4 channels with base 2 gives {0, 2,
                // 3}.
                data.add(it.param.channelID - 1)
            }
        },
        block1 = {data ->
            val state = mutableListOf<Mapping>()
            MappingHelper.getList(context, R.array.msg_afg_channel_list).forEach {
                if (data.contains(it.value)) {
                    state.add(it)
                }
            }
            return@getPopupData state as List<Mapping>
        },
    )
    // An empty list, for example when no channel other than the base is in range, shows no popup.
    if (items.isEmpty()) return
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt() ?: 0, x, y, itemCheckTitleId, -1, true, items) {_, _, index ->
        val item = items[index]
        // Picking the current base does nothing; the item value is compared with
        // param.baseChannel's value.
        if (item.value != utilityParamWrapper.param.baseChannel.value) {
            // postValue delivers the -1 later on the main thread, unlike the direct value writes
            // elsewhere in this file.
            selectChannel.postValue(-1)
            PopupWindowManager.show(BaseChanConfirmDialog::class.java, item.value)
        }
    }
}

/**
 * Popup behind the add button. It offers the channels in range that are neither the base nor in
 * the group, and a pick puts that channel into the group and selects it.
 */
private fun showChooseChannelSpinner(
    context: Context,
    anchorView: View?,
    utilityParamWrapper: UtilityParamWrapper,
    channelDataSource: ChannelDataSource,
    boundsInRoot: Rect?
) {

    val channelNum = (utilityParamWrapper.param.channelNum.value as Number).toInt()
    // The truncated list is kept so that the click handler can find the picked channel's wrapper
    // in it.
    val chanList = channelDataSource.channelList.value?.take(channelNum)
    val itemCheckTitleId = (utilityParamWrapper.baseChannel.value.value as Triple<Int, *, *>?)?.first ?: R.string.app_name
    val baseChannelId = utilityParamWrapper.getBaseChannelID()

    // Here IDs stay one-based and are matched against api_fgen_source_multi_channel, without its
    // entry of value 0 and the base's entry. Example: 4 channels, base 1, channel 3 grouped gives
    // the choices 2 and 4.
    val (items, x, y) = getPopupData( anchorView, boundsInRoot,
        block0 = {data ->
            chanList?.filter { baseChannelId != it.param.channelID }
                ?.filterNot { it.param.inChannelGroup.value }
                ?.forEach { data.add(it.param.channelID) }
        },
        block1 = { data ->
            MappingHelper.getList(context, R.array.api_fgen_source_multi_channel).filterNot { it.value == 0 }.filter { it.value != baseChannelId }.filter { data.contains(it.value) }
        }
    )

    if (items.isEmpty()) return

    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt() ?: 0, x, y, itemCheckTitleId, -1, true, items) {  _, _, index ->
        val item = items[index]
        LogUtil.w("mapping.value : ${item.value}")
        // Saving true to the picked channel's inChannelGroup is what adds it. Setting
        // selectChannel makes that channel's row the highlighted one.
        chanList?.firstOrNull { it.param.channelID == item.value }?.param?.inChannelGroup?.save(true)
        selectChannel.value = item.value
    }
}

// Private helpers that read the current values of the compose states used by the channel
// bundle dialog's coupling, tracking and spinner controls.

private fun baseChannelAreaPair1(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun baseChannelAreaPair2(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun coupAndTrackListAreaBoolean(state: State<Boolean>): Boolean {
    return state.value
}

private fun coupAndTrackConfigItemInt(state: State<Int>): Int {
    return state.value
}

private fun coupAndTrackConfigItemTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun channelCoupAndTrackConfigBoolean(state: State<Boolean>): Boolean {
    return state.value
}

private fun coupleOrTrackSpinnerTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun freqCoupleSpinnerAndEditFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> {
    return state.value
}

private fun freqCoupleSpinnerAndEditTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun freqCoupleSpinnerAndEditTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun freqCoupleSpinnerAndEditBoolean1(state: State<Boolean>): Boolean {
    return state.value
}

private fun freqCoupleSpinnerAndEditBoolean2(state: State<Boolean>): Boolean {
    return state.value
}

private fun freqCoupleSpinnerAndEditTriple3(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun freqCoupleSpinnerAndEditPair(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun amplCoupleSpinnerAndEditFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> {
    return state.value
}

private fun amplCoupleSpinnerAndEditTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun amplCoupleSpinnerAndEditTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun amplCoupleSpinnerAndEditBoolean1(state: State<Boolean>): Boolean {
    return state.value
}

private fun amplCoupleSpinnerAndEditBoolean2(state: State<Boolean>): Boolean {
    return state.value
}

private fun amplCoupleSpinnerAndEditTriple3(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun amplCoupleSpinnerAndEditPair(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun phaseCoupleSpinnerAndEditFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> {
    return state.value
}

private fun phaseCoupleSpinnerAndEditTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun phaseCoupleSpinnerAndEditTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun phaseCoupleSpinnerAndEditBoolean1(state: State<Boolean>): Boolean {
    return state.value
}

private fun phaseCoupleSpinnerAndEditBoolean2(state: State<Boolean>): Boolean {
    return state.value
}

private fun phaseCoupleSpinnerAndEditTriple3(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun phaseCoupleSpinnerAndEditPair(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun trackIconAndSpinnerInt(state: State<Int>): Int {
    return state.value
}

private fun trackIconAndSpinnerTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun trackIconAndSpinnerTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

/**
 * Channel and track configuration: lays out the channel title spinner, the frequency,
 * amplitude and phase couple controls, and the track icon and spinner in two rows.
 */
@Composable
private fun ChannelCoupAndTrackConfig(
    modifier: Modifier = Modifier,
    context: Context,
    view: View,
    baseParamWrapper: ChannelParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    coupleParamWrapper: CoupleParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Observed for the log line and so that a group change recomposes this configuration.
    val channelGroup by utilityParamWrapper.channelGroup.observeAsState()
    LogUtil.TimberWrapper.v("ChannelCoupAndTrackConfig channelGroup $channelGroup")
    // Shared box for the two non-clickable row labels, with the same size and border as the
    // spinner buttons.
    val labelBoxModifier = Modifier
        .size(90.dp, 45.dp)
        .padding(start = 5.dp)
        .background(secondaryMenuWidgetBackground, RoundedCornerShape(6.dp))
        .border(1.dp, Color.Black, RoundedCornerShape(6.dp))
    val channelID = channelParamWrapper.param.channelID
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // First row: a connector and a dot that always has the channel colour, unlike list rows.
        // Then a non-clickable channel label, the couple label, and the frequency, amplitude and
        // phase groups.
        Row(
            modifier = modifier.padding(top = 35.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TriangleIcon(
                modifier = Modifier.size(55.dp, 1.dp)
            )
            Text(text = "", modifier = Modifier
                .padding(start = 5.dp)
                .background(getChannelColor(channelID), RoundedCornerShape(100))
                .size(10.dp, 10.dp)
            )
            // false is the enabled flag of the title's click, so in the two-channel layout the
            // partner channel cannot be swapped; Color.Transparent hides its triangle.
            ChannelTitleSpinner(
                context = context,
                view,
                channelID,
                false,
                Color.Transparent,
                utilityParamWrapper
            )
            Spacer(modifier = Modifier.width(10.dp))
            // This label names the row; it has no click. The shared title style is copied only to
            // set its size to 16sp.
            SpinnerStyleText(
                modifier = labelBoxModifier, color = Color.Black,
                getTextStrResId = { R.string.api_fgen_coup_or_track_couple },
                style = normalTitleTextStyle.copy(
                    fontSize = 16.sp
                )
            )
            TriangleIcon(
                modifier = Modifier
                    .size(35.dp, 1.dp)
                    .padding(start = 5.dp),
                color = getChannelColor(channelID)
            )
            Spacer(modifier = Modifier.width(10.dp))
            FreqCoupleSpinnerAndEdit(context, view, channelParamWrapper, coupleParamWrapper)
            Spacer(modifier = Modifier.width(15.dp))
            AmplCoupleSpinnerAndEdit(context, view, channelParamWrapper, coupleParamWrapper)
            Spacer(modifier = Modifier.width(15.dp))
            PhaseCoupleSpinnerAndEdit(context, view, channelParamWrapper, coupleParamWrapper)
        }

        // Second row with the track label and TrackIconAndSpinner. The first row's connector (55 +
        // 10), dot (5 + 10) and title (90) add up to 170, so after the same 10dp spacer the track
        // label lines up under the couple label.
        Row(
            modifier = modifier.padding(start = 170.dp, top = 35.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(10.dp))
            SpinnerStyleText(
                modifier = labelBoxModifier, color = Color.Black,
                getTextStrResId = { R.string.api_fgen_coup_or_track_track },
                style = normalTitleTextStyle.copy(
                    fontSize = 16.sp
                )
            )
            TriangleIcon(
                modifier = Modifier
                    .size(35.dp, 1.dp)
                    .padding(start = 5.dp),
                color = getChannelColor(channelID)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // TrackIconAndSpinner gets the base wrapper for the sequence-mode check and the
            // partner channel for its track value.
            TrackIconAndSpinner(context, view, baseParamWrapper, channelParamWrapper)
        }
    }
}

// Widget bounds in root, keyed by "<channelID>,<widget name>"
/**
 * 频率
 */
@Composable
private fun FreqCoupleSpinnerAndEdit(
    context: Context,
    dialogFindRoot: View,
    vmChannelParam: ChannelParamWrapper,
    vmCoupleParam: CoupleParamWrapper
) {
    // The bounds key, highlight colour and selection use the couple wrapper's channel ID;
    // availability, tracking and mode come from the channel wrapper.
    val channelId = vmCoupleParam.param.channelID
    val isChannelAvailable by vmChannelParam.isChannelAvailable.observeAsState()
    //跟踪模式
    val trackType by vmChannelParam.trackType.value.observeAsState()
    //调制模式
    val modeType by vmChannelParam.modeType.value.observeAsState()
    //频率耦合是否可用
    val freqCoupleAvailable by vmCoupleParam.isFreqCoupleAvailable.observeAsState()
    // Same rule as for amplitude and phase: tracking off, continuous mode, channel available and
    // frequency coupling available, with each null counting as false.
    val isFreqCoupleAvailable =
        trackType?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1
            && modeType?.third == TApiSysModeEnum.API_MODE_CONT.value1
            && isChannelAvailable?.isAvailable() == true
            && freqCoupleAvailable == true
    val freqCoupleSwitch by vmCoupleParam.freqCoupleSwitch.value.observeAsState()
    val isFreqCoupleSwitchOn = freqCoupleSwitch == true
    val freqCoupleSwitchAlpha = if (isFreqCoupleAvailable) 1f else 0.5f
    //F
    Text(
        modifier = Modifier
            .iconTextBackground(
                color = (if (isFreqCoupleSwitchOn) getChannelColor(channelId) else navigationMenuWidgetBackground)
                    .copy(alpha = freqCoupleSwitchAlpha)
            )
            .alpha(freqCoupleSwitchAlpha)
            .clickableWithSetSelectChannel(
                enabled = isFreqCoupleAvailable,
                channelID = channelId
            ) {
                // Flips the stored switch; the letter's colours change once the observed switch
                // value changes.
                toggleCplSwitch(vmCoupleParam.param.freqCoupleSwitch)
            },
        text = "F",
        style = primaryTitleTextStyle.copy(
            color = if (isFreqCoupleSwitchOn) secondaryBackground else Color.White, fontSize = 16.sp
        ),
    )
    val freqCoupleType by vmCoupleParam.freqCoupleType.value.observeAsState()
    // Text resources shown by the coupling type spinner
    val freqSpinnerTextRes = Pair(freqCoupleType?.first, freqCoupleType?.second)
    // Unlike the phase spinner, this one is clickable only while frequency coupling is available.
    // Its text and icon lambdas are remembered per observed pair.
    SpinnerStyleText(
        Modifier
            .size(90.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground.copy(alpha = freqCoupleSwitchAlpha),
                RoundedCornerShape(6.dp)
            )
            .alpha(freqCoupleSwitchAlpha)
            .onGloballyPositioned(
                remember(channelId) {
                    { widgetBounds["$channelId,FREQ_COUPLE_TYPE"] = it.boundsInRoot() }
                }
            )
            .clickableWithSetSelectChannel(
                enabled = isFreqCoupleAvailable,
                channelID = channelId
            ) {
                showCplTypeSpinner(
                    context = context,
                    anchorView = dialogFindRoot,
                    channelID = channelId,
                    currentResId = freqSpinnerTextRes.first ?: R.string.app_name,
                    coupleType = vmCoupleParam.param.freqCoupleType,
                    boundsInRoot = widgetBounds["$channelId,FREQ_COUPLE_TYPE"]
                )
            },
        remember(freqSpinnerTextRes) { { freqSpinnerTextRes.first } },
        remember(freqSpinnerTextRes) { { freqSpinnerTextRes.second.takeIf { it != 0 } } },
        Color.White,
        style = normalTitleTextStyle.copy(fontSize = 16.sp)
    )
    // The edit box is 200dp wide, against 135dp for amplitude and 100dp for phase.
    Box(
        modifier = Modifier
            .size(200.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground.copy(alpha = freqCoupleSwitchAlpha),
                RoundedCornerShape(6.dp)
            )
            .alpha(freqCoupleSwitchAlpha)
            .clickableWithSetSelectChannel(
                enabled = isFreqCoupleAvailable,
                channelID = channelId
            ) {
                // Frequency passes freqUnitList and freqCommonUnitList for the offset keyboard.
                onCplEditClick(
                    R.string.api_fgen_track_frequency_couple_mode,
                    vmCoupleParam.param.freqCoupleType,
                    vmCoupleParam.freqCoupleOffset,
                    vmCoupleParam.freqCoupleRatio,
                    vmCoupleParam.param.freqCoupleOffset,
                    vmCoupleParam.param.freqCoupleRatio,
                    freqUnitList,
                    freqCommonUnitList
                )
            },
        contentAlignment = Alignment.Center
    ) {
        val freqCoupleValue by vmCoupleParam.freqCoupleValueMediator.observeAsState()
        Text(
            text = freqCoupleValue.pairToString(),
            style = normalTitleTextStyle.copy(fontSize = 16.sp)
        )
    }
}

/**
 * Popup behind a row's channel label. It offers the free channels (in range, not the base, not
 * grouped) plus the off entry with value 0. A pick takes the row's current channel out of the
 * group, adds the picked channel unless it is 0, and selects the picked value. Example: row 3
 * picking 4 leaves 3 ungrouped and 4 grouped; picking 0 only removes 3 and sets selectChannel to
 * 0.
 */
private fun showChangeChannelSpinner(context: Context, anchorView: View?, channelID: Int, utilityParamWrapper: UtilityParamWrapper, boundsInRoot: Rect?) {
    val displayChannels = utilityParamWrapper.param.channelNum.value
    // The channel source is fetched again from the context here, not passed in, and is typed
    // non-null.
    val channelSource: ChannelDataSource = getChannelDataSource(context)
    val channelList = channelSource.channelList.value
    val inUseChannelParams = channelList?.take(displayChannels)
    val channelNamePair = utilityParamWrapper.baseChannel.value.value
    val baseChannelID = utilityParamWrapper.getBaseChannelID()
    // Channels that are neither the base channel nor already part of a group
    val curCheckedChannel = mutableSetOf<Int>()
    inUseChannelParams?.filter {
        baseChannelID != it.param.channelID
    }?.filter {
        !it.param.inChannelGroup.value
    }?.forEach {
        LogUtil.w("it.param.channelID: ${it.param.channelID}")
        curCheckedChannel.add(it.param.channelID)
    }
    curCheckedChannel.isEmpty()

    // Same placement as in getPopupData: the anchor's screen location plus the label's left and
    // bottom in root coordinates.
    val xy = IntArray(2)
    anchorView?.getLocationOnScreen(xy)
    val x = xy[0] + (boundsInRoot?.left?.toInt() ?: 0)
    val y = xy[1] + (boundsInRoot?.bottom?.toInt() ?: 0)

    // Offer the free channels plus the "off" entry (value 0)
    val sources = MappingHelper.getList(context, R.array.api_fgen_source_multi_channel).filter {
        // The base's entry is dropped first; after that, only free channels and the 0 entry
        // remain.
        it.value != baseChannelID
    }.filter { curCheckedChannel.contains(it.value) || it.value == 0 }
    val changeChannelPair = Triple(sources, x, y)

    // The popup opens even when only the 0 entry is left. The base channel's text resource is
    // passed as the current title.
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt() ?: 0, changeChannelPair.second, changeChannelPair.third, channelNamePair?.first ?: R.string.app_name, -1, true, changeChannelPair.first) { _, _, index ->
        val mapping = changeChannelPair.first[index]
        LogUtil.w("mapping.value : ${mapping.value}")
        // List rows show grouped channels, so a row's own channel is never among the choices.
        // Ungrouping it first therefore cannot undo the grouping of the pick.
        inUseChannelParams?.firstOrNull { it.param.channelID == channelID }?.param?.inChannelGroup?.save(false)
        if (mapping.value != 0) {
            inUseChannelParams?.firstOrNull { it.param.channelID == mapping.value }?.param?.inChannelGroup?.save(true)
        }
        selectChannel.value = mapping.value
    }
}

/**
 * Saves the negation of the current value; a null property is ignored.
 */
private fun toggleCplSwitch(coupleSwitch: Property<Boolean>?) {
    coupleSwitch?.save(!coupleSwitch.value, false, false)
}

/**
 * OFF becomes ON, while ON and INVERT both become OFF, so invert can only be chosen through the
 * track type spinner.
 */
private fun toggleTrackState(trackType: Property<Int>?) {
    if (trackType != null) {
        if (trackType.value == TApiOutputTrackEnum.API_TRACK_OFF.value1) {
            trackType.save(TApiOutputTrackEnum.API_TRACK_ON.value1, false, false)
        } else {
            trackType.save(TApiOutputTrackEnum.API_TRACK_OFF.value1, false, false)
        }
    }
}

/**
 * Shows every couple type except the one with value 2 and saves the picked value on an IO
 * coroutine. The scope is created for that single save and is not tied to the dialog.
 */
private fun showCplTypeSpinner(context: Context, anchorView: View?, channelID: Int, currentResId: Int, coupleType: Property<Int>, boundsInRoot: Rect?) {
    val xy = IntArray(2)
    anchorView?.getLocationOnScreen(xy)
    val x = xy[0] + (boundsInRoot?.left?.toInt() ?: 0)
    val y = xy[1] + (boundsInRoot?.bottom?.toInt() ?: 0)
    val coupleTypes = MappingHelper.getList(context, R.array.api_fgen_source_couple_type).filterNot { it.value == 2 }
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt() ?: 0, x, y, currentResId, channelID, true, coupleTypes) { _, _, index ->
        val mapping = coupleTypes[index]
        CoroutineScope(Dispatchers.IO).launch { coupleType.save(mapping.value, false, false) }
    }
}

/**
 * Opens the value entry for one coupling. Any mode other than offset, including a null mode, edits
 * the ratio on a unitless keypad; offset mode edits the offset with a unit keyboard. The returned
 * value's text has its commas removed before parsing, so 1,500 becomes 1500.0. Text that does not
 * parse is dropped without saving.
 */
private fun onCplEditClick(
    tipResId: Int,
    mode: Property<Int>?,
    offset: DoublePropertyWrapper?,
    ratio: DoublePropertyWrapper?,
    offsetProperty: Property<Double>?,
    ratioProperty: Property<Double>?,
    voltageUnit: List<Pair<UnitFormat.SI, com.galbero.fgen.cil.Unit>>,
    dCVUnit: List<Pair<UnitFormat.SI, com.galbero.fgen.cil.Unit>>
) {
    if (mode?.value != TApiCoupleModeEnum.API_MODE_OFFSET.value1) {
        // The ratio keypad gets the first part of the ratio wrapper's current pair, with the three
        // string arguments passed as fixed values. Its result is saved to ratioProperty.
        ViewUtil.showIpKeyboard(
            tipResId,
            com.galbero.fgen.cil.Unit.none,
            "1000000",
            "0",
            "0",
            ratio?.value?.value?.first,
            false,
            object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(machineValue: T, unit: com.galbero.fgen.cil.Unit?, changeUnit: Boolean) {
                    machineValue.toString().replace(",", "").toDoubleOrNull()?.let { ratioProperty?.save(it) }
                }
            }
        )
    } else {
        // The offset keyboard gets the value and unit parts of the offset wrapper's current pair
        // plus both unit lists. Its result is saved to offsetProperty.
        ViewUtil.showKeyboardInCompose(
            tipResId,
            offset?.value?.value?.first,
            voltageUnit,
            dCVUnit,
            offset?.value?.value?.second,
            false,
            object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(machineValue: T, unit: com.galbero.fgen.cil.Unit?, changeUnit: Boolean) {
                    machineValue.toString().replace(",", "").toDoubleOrNull()?.let { offsetProperty?.save(it) }
                }
            }
        )
    }
}

/**
 * Popup to switch a channel between coupling and tracking. The pick is written into
 * isCoupleOrTrack with setValue, not save.
 */
private fun showCplOrTrackSpinner(context: Context, anchorView: View?, currentResStr: Int, coupleParamWrapper: CoupleParamWrapper, channelParamWrapper: ChannelParamWrapper?, boundsInRoot: Rect?) {
    val channelID = coupleParamWrapper.param.channelID
    val xy = IntArray(2)
    anchorView?.getLocationOnScreen(xy)
    val x = xy[0] + (boundsInRoot?.left?.toInt() ?: 0)
    val y = xy[1] + (boundsInRoot?.bottom?.toInt() ?: 0)
    val coupleOrTrack = MappingHelper.getList(context, R.array.api_fgen_coup_or_track)
    val popupSpinner = ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt() ?: 0, x, y, currentResStr, channelID, true, coupleOrTrack) { _, _, index ->
        val mapping = coupleOrTrack[index]
        coupleParamWrapper.param.isCoupleOrTrack.setValue(mapping.value)
    }
    // The first entry is greyed out while tracking is on
    if (channelParamWrapper?.param?.trackType?.value != TApiOutputTrackEnum.API_TRACK_OFF.value1) {
        // Entry 0 is greyed whenever the track type is not OFF, which includes a null channel
        // wrapper or a null track value.
        popupSpinner.greySpinner(0)
    }
}

/**
 * Shows every track type under the spinner and saves the picked value; the current type's text
 * resource marks the current item.
 */
fun showTrackTypeSpinner(context: Context, anchorView: View?, channelParamWrapper: ChannelParamWrapper, boundsInRoot: Rect?) {
    val channelID = channelParamWrapper.param.channelID
    val xy = IntArray(2)
    anchorView?.getLocationOnScreen(xy)
    val x = xy[0] + (boundsInRoot?.left?.toInt() ?: 0)
    val y = xy[1] + (boundsInRoot?.bottom?.toInt() ?: 0)
    val trackPair = channelParamWrapper.trackType.value.value
    val trackTypes = MappingHelper.getList(context, R.array.api_fgen_track_track)
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt() ?: 0, x, y, trackPair?.first ?: R.string.app_name, channelID, true, trackTypes) { _, _, index ->
        val value = trackTypes[index].value
        channelParamWrapper.param.trackType.save(value, false, false)
    }
}

/**
 * Preview with fake data sources and a plain View as anchor, so the popups' screen positions in
 * the preview come from an unattached view.
 */
@Preview
@Composable
fun ChannelBundlePreview2() {
    val context = LocalContext.current
    ChannelBundleContent(
        modifier = Modifier
            .width(1264.dp)
            .background(Color(0xFF2D393E)),
        context = context,
        anchorView = View(context),
        coupleDataSource = fakeCoupleDataSource(context),
        contDataSource = fakeContDataSource(context),
        channelDataSource = fakeChannelDataSource(context),
        utilityParamWrapper = fakeUtilityParamWrapper(context)
    )
}
