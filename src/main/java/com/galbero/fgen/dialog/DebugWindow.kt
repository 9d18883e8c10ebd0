/*
 * Shows a draggable overlay window that lists collected log lines and the parameters held by a set
 * of data sources. DebugWindow adds its inflated layout to the WindowManager as soon as it is
 * constructed. It moves the window while the title bar is dragged, and its close button clears the
 * utility flag that controls the dialog. Its Compose content stacks a tab strip, a column header
 * and a horizontal pager, and each tab scrolls the pager to the page with the same index. Page 0
 * lists log lines, and every other page fetches one parameter wrapper and passes its properties to
 * ContentRow, whose column widths match TitleRow's headers.
 */
package com.galbero.fgen.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.LayoutFloatingWindowBinding
import com.galbero.fgen.util.DebugHelper
import com.galbero.popup.BaseFloatingWindow
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.noRippleClickable
import kotlinx.coroutines.CoroutineScope

/**
 * Each data source passed in backs one pager page. Cont, mod, sweep, burst, sequence, channel,
 * output, trigger and couple are read for the channel that utilityDataSource reports as selected.
 * Counter, utility and display are read from their param LiveData.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@SuppressLint("ClickableViewAccessibility")
class DebugWindow(
    private val context: Context,
    val contDataSource: ContDataSource,
    val modDataSource: ModDataSource,
    val sweepDataSource: SweepDataSource,
    val burstDataSource: BurstDataSource,
    val sequenceDataSource: SequenceDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val triggerDataSource: TriggerDataSource,
    val coupleDataSource: CoupleDataSource,
    val counterDataSource: CounterDataSource,
    val utilityDataSource: UtilityDataSource,
    val displayDataSource: DisplayDataSource
) : BaseFloatingWindow() {

    /**
     * The binding is inflated without a parent, because the root view is attached directly to the
     * WindowManager in init.
     */
    private var binding: LayoutFloatingWindowBinding? =
        LayoutFloatingWindowBinding.inflate(LayoutInflater.from(context))
    /**
     * Assigned once in init and then mutated in place: the drag handler rewrites x and y and
     * pushes the same object back with updateViewLayout.
     */
    private val params: WindowManager.LayoutParams

    private var windowManager: WindowManager? = null
    /**
     * Window offset and finger position recorded at ACTION_DOWN; every ACTION_MOVE measures from
     * these, not from the previous move.
     */
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    init {
        // WRAP_CONTENT sizes the window to its layout. TYPE_PHONE is a system overlay type, so the
        // window can draw over other apps when the overlay permission is granted.
        // FLAG_NOT_FOCUSABLE keeps key input going to the window behind it.
        params =
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
            )
        // With CENTER gravity, params.x and params.y are offsets from the screen centre, so both
        // start at 0 and the window opens centred.
        params.gravity = Gravity.CENTER

        // The close button only writes false into the utility flag, so the code that observes that
        // flag decides whether to hide the window.
        binding?.close?.setOnClickListener {
            utilityDataSource.param.value?.isShowDebugDialog?.value = false
        }
        setStoreOwner(binding?.root)

        // The view is added here, inside the constructor, so the window is on screen as soon as
        // the object exists, before show() is called.
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager?.addView(binding?.root, params)

        // Dragging the title bar moves the floating window
        binding?.title?.setOnTouchListener(View.OnTouchListener { view, event ->
            event?.let {
                when (event.action) {
                    // Returning true for ACTION_DOWN is what makes Android deliver the later
                    // ACTION_MOVE events of the same gesture to this listener.
                    MotionEvent.ACTION_DOWN -> {
                        initialX = params.x
                        initialY = params.y
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                        return@OnTouchListener true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val offsetX = event.rawX - initialTouchX
                        val offsetY = event.rawY - initialTouchY
                        // Example: the window is at x 0 when the finger goes down at rawX 100; a
                        // move to rawX 150 sets params.x to 50, a 50-pixel shift right from the
                        // centre.
                        params.x = (initialX + offsetX).toInt()
                        params.y = (initialY + offsetY).toInt()
                        // Raw screen coordinates are used because the view's own coordinates shift
                        // as the window moves under the finger.
                        windowManager?.updateViewLayout(binding?.root, params)
                        return@OnTouchListener true
                    }
                }
                // Other actions, such as ACTION_UP, are not consumed, and neither is a null event
                // at the outer return.
                return@OnTouchListener false
            }
            return@OnTouchListener false
        })

        binding?.composeView?.setContent {
            val scope = rememberCoroutineScope()
            // The order of these labels must match the page numbers in the when block below,
            // because TabsRow scrolls to the index of the tab that is tapped.
            val items =
                listOf(
                    "LOG",
                    "CONT",
                    "MOD",
                    "SWEEP",
                    "BURST",
                    "SEQ",
                    "CHANNEL",
                    "OUTPUT",
                    "TRIGGER",
                    "COUPLE",
                    "COUNTER",
                    "UTILITY",
                    "DISPLAY"
                )
            val pagerState = rememberPagerState(pageCount = { items.size })
            // Header labels for the four columns that ContentRow fills with each property's name,
            // value, max and min.
            val contentItems = listOf("key", "value", "max", "min")

            // Wrapper holders kept in Compose state so that assigning them, from a page or from a
            // refresh, recomposes what reads them.
            var contParamWrapper: ContParamWrapper? by remember { mutableStateOf(null) }
            var modParamWrapper: ModParamWrapper? by remember { mutableStateOf(null) }
            var sweepParamWrapper: SweepParamWrapper? by remember { mutableStateOf(null) }
            var burstParamWrapper: BurstParamWrapper? by remember { mutableStateOf(null) }
            var sequenceParamWrapper: SequenceParamWrapper? by remember { mutableStateOf(null) }
            var channelParamWrapper: ChannelParamWrapper? by remember { mutableStateOf(null) }
            var outputParamWrapper: OutputParamWrapper? by remember { mutableStateOf(null) }
            var triggerParamWrapper: TriggerParamWrapper? by remember { mutableStateOf(null) }
            var coupleParamWrapper: CoupleParamWrapper? by remember { mutableStateOf(null) }
            var counterParamWrapper: CounterParamWrapper? by remember { mutableStateOf(null) }
            var utilityParamWrapper: UtilityParamWrapper? by remember { mutableStateOf(null) }
            var displayParamWrapper: DisplayParamWrapper? by remember { mutableStateOf(null) }

            // refreshing drives the pull indicator. logVersion is only a counter that page 0 reads
            // so that it can be forced to redraw.
            var refreshing by remember { mutableStateOf(false) }
            var logVersion by remember { mutableStateOf(0) }
            // A pull reloads only the cont, mod, sweep and burst wrappers for the selected
            // channel. refreshing is raised before the reloads and lowered after them, so the
            // indicator shows while they run.
            val refreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = {
                scope.launch {
                    refreshing = true
                    val selectChannel =
                        utilityDataSource.getCurrentSelectChannel()
                    contParamWrapper = contDataSource.getParamWrapper(selectChannel)
                    modParamWrapper = modDataSource.getParamWrapper(selectChannel)
                    sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)
                    burstParamWrapper = burstDataSource.getParamWrapper(selectChannel)
                    refreshing = false
                }
            })

            // pullRefresh goes on the outer Box so a pull anywhere over the pager triggers
            // refreshState. The indicator and the clean button are aligned inside the same Box.
            Box(
                Modifier.pullRefresh(refreshState),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.LightGray.copy(alpha = 0.8f)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TabsRow(items, scope, pagerState)
                    Divider(color = Color.Black)
                    TitleRow(contentItems)
                    Divider(color = Color.Black)
                    // Pages are composed as they come into view. Each parameter page fetches its
                    // wrapper again every time it recomposes, so it shows the values current at
                    // that moment.
                    HorizontalPager(
                        state = pagerState,
                    ) { page ->
                        when (page) {
                            0 -> {
                                // Renders nothing until the log LiveData holds a value. The list
                                // is reversed, so the last entry is shown at the top.
                                // Reading logVersion redraws this page when the clean button empties the list.
                                val shownLogVersion = logVersion
                                // observeAsState subscribes page 0 to the log LiveData, so posting
                                // a new list redraws it; reversed() builds a new list and leaves
                                // the source list untouched.
                                val logInfos = DebugHelper.logInfos.observeAsState().value?.reversed()
                                if (logInfos != null) {
                                    LazyColumn {
                                        items(logInfos.size) { index ->
                                            val logInfo = logInfos[index]
                                            // Lines beginning with " W" or " E" are drawn in red,
                                            // and all others in black.
                                            Text(
                                                logInfo,
                                                color = if (logInfo.startsWith(" W") || logInfo.startsWith(
                                                        " E"
                                                    )
                                                )
                                                    Color.Red else Color.Black
                                            )
                                        }
                                    }
                                }

                            }

                            // Pages 1 to 9 all follow this pattern: look up the selected channel,
                            // fetch that channel's wrapper, and list its properties.
                            1 -> {
                                contParamWrapper = contDataSource.getParamWrapper(
                                    utilityDataSource.getCurrentSelectChannel()
                                )
                                ContentRow(contParamWrapper?.getAllProperties())
                            }

                            2 -> {
                                modParamWrapper = modDataSource.getParamWrapper(
                                    utilityDataSource.getCurrentSelectChannel()
                                )
                                ContentRow(modParamWrapper?.getAllProperties())
                            }

                            3 -> {
                                sweepParamWrapper = sweepDataSource.getParamWrapper(
                                    utilityDataSource.getCurrentSelectChannel()
                                )
                                ContentRow(sweepParamWrapper?.getAllProperties())
                            }

                            4 -> {
                                burstParamWrapper = burstDataSource.getParamWrapper(
                                    utilityDataSource.getCurrentSelectChannel()
                                )
                                ContentRow(burstParamWrapper?.getAllProperties())
                            }

                            5 -> {
                                sequenceParamWrapper = sequenceDataSource.getParamWrapper(
                                    utilityDataSource.getCurrentSelectChannel()
                                )
                                ContentRow(sequenceParamWrapper?.getAllProperties())
                            }

                            6 -> {
                                channelParamWrapper = channelDataSource.getParamWrapper(
                                    utilityDataSource.getCurrentSelectChannel()
                                )
                                ContentRow(channelParamWrapper?.getAllProperties())
                            }

                            7 -> {
                                outputParamWrapper = outputDataSource.getParamWrapper(
                                    utilityDataSource.getCurrentSelectChannel()
                                )
                                ContentRow(outputParamWrapper?.getAllProperties())
                            }

                            8 -> {
                                triggerParamWrapper = triggerDataSource.getParamWrapper(
                                    utilityDataSource.getCurrentSelectChannel()
                                )
                                ContentRow(triggerParamWrapper?.getAllProperties())
                            }

                            9 -> {
                                coupleParamWrapper = coupleDataSource.getParamWrapper(
                                    utilityDataSource.getCurrentSelectChannel()
                                )
                                ContentRow(coupleParamWrapper?.getAllProperties())
                            }

                            // Pages 10 to 12 read param.value once per composition without
                            // observing it, so a later change shows only after something else
                            // recomposes the page.
                            10 -> {
                                counterParamWrapper = counterDataSource.param.value
                                ContentRow(counterParamWrapper?.getAllProperties())
                            }

                            11 -> {
                                utilityParamWrapper = utilityDataSource.param.value
                                ContentRow(utilityParamWrapper?.getAllProperties())
                            }

                            12 -> {
                                displayParamWrapper = displayDataSource.param.value
                                ContentRow(displayParamWrapper?.getAllProperties())
                            }
                        }
                    }
                }
                // Drawn after the Column so that it sits on top of the pager content.
                PullRefreshIndicator(
                    refreshing,
                    refreshState,
                    Modifier.align(Alignment.TopCenter)
                )
                // clear() empties the logged list in place without setting a new LiveData value,
                // so observers are not notified. Incrementing logVersion is what makes page 0
                // redraw. The button then reloads the same four wrappers as a pull refresh.
                Button(modifier = Modifier.align(Alignment.BottomEnd), onClick = {
                    DebugHelper.logInfos.value?.clear()
                    logVersion++
                    scope.launch {
                        refreshing = true
                        val selectChannel =
                            utilityDataSource.getCurrentSelectChannel()
                        contParamWrapper = contDataSource.getParamWrapper(selectChannel)
                        modParamWrapper = modDataSource.getParamWrapper(selectChannel)
                        sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)
                        burstParamWrapper = burstDataSource.getParamWrapper(selectChannel)
                        refreshing = false
                    }
                }, content = { Text(text = "clean") })
            }
        }
    }

    /**
     * The base class handles its own part of showing first; the root view is then made visible.
     */
    override fun show() {
        super.show()
        binding?.root?.visibility = View.VISIBLE
    }

    /**
     * GONE hides the root view, but the view stays attached to the WindowManager.
     */
    override fun hide() {
        super.hide()
        binding?.root?.visibility = View.GONE
    }
}

/**
 * Each tab is a fixed 90 by 35 dp gray cell, followed by a 2 dp black bar that is also drawn after
 * the last tab. A tap launches scrollToPage in the caller's scope because scrolling suspends, and
 * the item index must equal the pager page it stands for.
 */
@Composable
fun TabsRow(list: List<String>, scope: CoroutineScope, state: PagerState) {
    LazyRow(
    ) {
        itemsIndexed(list) { index, text ->
            Text(
                text = text,
                modifier = Modifier
                    .size(90.dp, 35.dp)
                    .background(Color.Gray)
                    .noRippleClickable {
                        scope.launch {
                            state.scrollToPage(index)
                        }
                    },
                textAlign = TextAlign.Center
            )
            Box(
                modifier = Modifier
                    .height(35.dp)
                    .width(2.dp)
                    .background(Color.Black)
            )
        }
    }
}

/**
 * Preview with a seven-label list and its own pager state, so tapping a tab has a pager to scroll.
 */
@Composable
@Preview
private fun TabsRowPreview() {
    val list = listOf("CONT", "MOD", "SWEEP", "BURST", "SEQ", "CHANNEL", "LOG")
    val state = rememberPagerState { list.size }
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        TabsRow(list, coroutineScope, state)
    }
}

/**
 * The first header is 180 dp wide and the rest are 120 dp, the same widths ContentRow uses, so
 * headers line up over their columns.
 */
@Composable
fun TitleRow(titles: List<String>) {
    LazyRow {
        itemsIndexed(titles) { index, title ->
            Text(text = title, modifier = Modifier.width(if (index == 0) 180.dp else 120.dp), textAlign = TextAlign.Center)
            VerticalDivider()
        }
    }
}

/**
 * Preview of the header row with the same four labels DebugWindow passes in.
 */
@Composable
@Preview
private fun TitleRowPreview() {
    val list = listOf("key", "value", "max", "min")
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        TitleRow(list)
    }
}

/**
 * Draws one row per property, with its name, value, maxValue and minValue inside fixed-width
 * cells, and a black divider under each row.
 */
@Composable
fun ContentRow(properties: List<Property<*>>?) {
    // A null wrapper and an empty property list both render nothing, with no header or
    // placeholder.
    if (properties.isNullOrEmpty()) return
    LazyColumn {
        items(properties) { item ->
            Row {
                Text(text = item.pName, modifier = Modifier.width(180.dp), textAlign = TextAlign.Center)
                VerticalDivider()
                // The values are turned into text with string templates, so a null value shows as
                // the text "null".
                Text(text = "${item.value}", modifier = Modifier.width(120.dp), textAlign = TextAlign.Center)
                VerticalDivider()
                Text(text = "${item.maxValue}", modifier = Modifier.width(120.dp), textAlign = TextAlign.Center)
                VerticalDivider()
                Text(text = "${item.minValue}", modifier = Modifier.width(120.dp), textAlign = TextAlign.Center)
            }
            Divider(color = Color.Black)
        }
    }
}

/**
 * A 20 dp tall, 2 dp wide black bar that separates cells in TitleRow and ContentRow.
 */
@Composable
fun VerticalDivider() {
    Box(
        modifier = Modifier
            .height(20.dp)
            .width(2.dp)
            .background(Color.Black)
    )
}

/**
 * Preview that renders ContentRow with a single DoubleProperty named "tag".
 */
@Composable
@Preview
private fun ContentRowPreview() {
    val property = DoubleProperty("tag", 1, 1, 0.0, false, TParseTypeEnum.PARSE_TYPE_DEFAULT)
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        ContentRow(listOf(property))
    }
}
