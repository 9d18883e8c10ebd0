/*
 * Runs a draggable debug overlay that is added to the window manager when the object is built and
 * stays attached afterwards. show() and hide() only switch the root view's visibility. The title
 * bar moves the window by updating the shared layout params. A small Compose header shows the rank
 * value from the utility parameters, and the close button clears the flag that asks for this
 * dialog. The main Compose area has a pager with a log page and twelve pages that show parameter
 * properties, plus pull-to-refresh and a button that clears the log.
 */
package com.galbero.afg.dialog

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galbero.afg.data.burst.BurstDataSource
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.counter.CounterParamWrapper
import com.galbero.afg.data.couple.CoupleDataSource
import com.galbero.afg.data.couple.CoupleParamWrapper
import com.galbero.afg.data.display.DisplayDataSource
import com.galbero.afg.data.display.DisplayParamWrapper
import com.galbero.afg.data.mod.ModDataSource
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.seq.SequenceDataSource
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.sweep.SweepDataSource
import com.galbero.afg.data.sweep.SweepParamWrapper
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.databinding.LayoutFloatingWindowBinding
import com.galbero.afg.util.DebugHelper
import com.galbero.popup.BaseFloatingWindow
import kotlinx.coroutines.launch

/**
 * Each data source passed in feeds one pager page. The cont, mod, sweep and burst sources are also
 * reloaded by pull-to-refresh, and utilityDataSource also supplies the channel, rank and close
 * flag.
 */
class DebugWindow(
    private val context: Context, val contDataSource: ContDataSource,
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
    val displayDataSource: DisplayDataSource,
) : BaseFloatingWindow() {
    /**
     * One instance is used by addView and by every drag update. Because gravity is CENTER, x and y
     * are offsets from the screen centre.
     */
    private val params: WindowManager.LayoutParams
    /**
     * Every access uses safe calls. If this were ever null, the window calls would silently do
     * nothing.
     */
    private var binding: LayoutFloatingWindowBinding? = null
    private var windowManager: WindowManager? = null

    /**
     * These four fields are a snapshot taken on ACTION_DOWN. Each ACTION_MOVE measures its offset
     * against this snapshot rather than against the previous move.
     */
    private var initialX: Int = 0
    private var initialY: Int = 0
    private var initialTouchX: Float = 0f
    private var initialTouchY: Float = 0f


    /**
     * The view stays attached to the window manager. Only its visibility changes, so repeated
     * show() calls never add it twice.
     */
    override fun show() {
        super.show()
        binding?.root?.visibility = View.VISIBLE;
    }

    /**
     * GONE keeps the view attached but takes it out of layout; nothing is removed from the window
     * manager here.
     */
    override fun hide() {
        super.hide()
        binding?.root?.visibility = View.GONE;
    }

    /**
     * Order matters here: params and binding must exist before setStoreOwner and addView. Adding
     * the view in init means building a DebugWindow puts it on screen at once.
     */
    init {
        // The window wraps its content. FLAG_NOT_FOCUSABLE lets key input and focus go to the
        // windows behind the overlay.
        params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // With CENTER gravity, x = 0 and y = 0 place the window in the middle of the screen. The
        // drag code shifts it from there.
        params.gravity = Gravity.CENTER
        // Only this binding is inflated. Its root view is what addView, updateViewLayout and the
        // visibility calls act on.
        binding = LayoutFloatingWindowBinding.inflate(LayoutInflater.from(context))
        // param.value is read when this content composes. If it is not a UtilityParamWrapper,
        // nothing is drawn; a null rank value is shown as an empty string.
        binding?.rank?.setContent {
            (utilityDataSource.param.value as? UtilityParamWrapper)?.let { wrapper ->
                val state = wrapper.rank.observeAsState()
                Text(
                    text = state.value ?: "", modifier = Modifier
                        .wrapContentWidth()
                        .height(35.dp), textAlign = TextAlign.Center
                )
            }

        }

        // The click only writes false to the wrapper's isShowDebugDialog value; it does not call
        // hide() here. If the cast fails, the click does nothing.
        binding?.close?.setOnClickListener {
            (utilityDataSource.param.value as? UtilityParamWrapper)?.isShowDebugDialog?.value =
                false
        }

        // This runs before addView below, so whatever setStoreOwner sets on the root is in place
        // when the window attaches and its ComposeViews start composing.
        setStoreOwner(binding?.root)

        // The window manager is kept in a field so the drag handler can call updateViewLayout
        // later.
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // The window is added with the same params object that the drag handler changes in place.
        windowManager?.addView(binding?.root, params)

        // Dragging the title bar moves the floating window
        binding?.title?.setOnTouchListener { _, event ->
            when (event?.action) {
                // Returning true for DOWN is what makes Android send the following MOVE events to
                // this listener.
                MotionEvent.ACTION_DOWN -> {
                    // Raw screen coordinates are stored, not view-relative ones. The title moves
                    // with the window, so view-relative values would shift while dragging.
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // For example, with initialX 0 and a press at rawX 500, a move to rawX 560
                    // gives x = 60. The window moves 60 px right of centre, and the fraction is
                    // truncated by toInt.
                    params.x = (initialX + (event.rawX - initialTouchX)).toInt()
                    params.y = (initialY + (event.rawY - initialTouchY)).toInt()
                    // Changing params alone does not move the window; this call applies the new x
                    // and y.
                    windowManager?.updateViewLayout(binding?.root, params)
                    true
                }
                else -> false
            }
        }

        binding?.composeView?.setContent {
            val coroutineScope = rememberCoroutineScope()
            // Tab order must match the page numbers in the when below: LOG is page 0 and DISPLAY
            // is page 12, thirteen in all.
            val tabs =
                listOf("LOG", "CONT", "MOD", "SWEEP", "BURST", "SEQ", "CHANNEL", "OUTPUT", "TRIGGER", "COUPLE", "COUNTER", "UTILITY", "DISPLAY")
            // The page count comes from the tab list, so adding a tab without adding a when branch
            // gives an empty page.
            val pagerState = rememberPagerState(pageCount = { tabs.size })
            val titles = listOf("key" , "value" , "max" , "min")

            // These remembered holders survive recomposition. Both the pages and refresh write to
            // them, and the last write wins.
            val contParamWrapper = remember { mutableStateOf<ContParamWrapper?>(null) }
            val modParamWrapper = remember { mutableStateOf<ModParamWrapper?>(null) }
            val sweepParamWrapper = remember { mutableStateOf<SweepParamWrapper?>(null) }
            val burstParamWrapper = remember { mutableStateOf<BurstParamWrapper?>(null) }
            val sequenceParamWrapper = remember { mutableStateOf<SequenceParamWrapper?>(null) }
            val channelParamWrapper = remember { mutableStateOf<ChannelParamWrapper?>(null) }
            val outputParamWrapper = remember { mutableStateOf<OutputParamWrapper?>(null) }
            val triggerParamWrapper = remember { mutableStateOf<TriggerParamWrapper?>(null) }
            val coupleParamWrapper = remember { mutableStateOf<CoupleParamWrapper?>(null) }
            val counterParamWrapper = remember { mutableStateOf<CounterParamWrapper?>(null) }
            val utilityParamWrapper = remember { mutableStateOf<UtilityParamWrapper?>(null) }
            val displayParamWrapper = remember { mutableStateOf<DisplayParamWrapper?>(null) }

            // This flag drives both the pull-refresh state and the indicator's spinner.
            val refreshing = remember { mutableStateOf(false) }
            // This is only a counter whose reads and writes trigger recomposition; its number has
            // no meaning.
            val logVersion = remember { mutableStateOf(0) }

            // refresh reloads only the cont, mod, sweep and burst wrappers, inside a coroutine
            // tied to this composition. The other pages pick up new data only when they compose
            // again.
            val refresh: () -> Unit = {
                coroutineScope.launch {
                    refreshing.value = true // 开始刷新
                    // The channel is read once, so all four wrappers in one refresh belong to the
                    // same channel.
                    val currentSelectChannel = utilityDataSource.currentSelectChannel

                    contParamWrapper.value = contDataSource.getParamWrapper(currentSelectChannel)
                    modParamWrapper.value = modDataSource.getParamWrapper(currentSelectChannel)
                    sweepParamWrapper.value = sweepDataSource.getParamWrapper(currentSelectChannel)
                    burstParamWrapper.value = burstDataSource.getParamWrapper(currentSelectChannel)
                    refreshing.value = false // 刷新完成
                }
            }

            val refreshState = rememberPullRefreshState(
                refreshing = refreshing.value,
                onRefresh = refresh
            )

            // A Box is used so the indicator and the clear button can sit on top of the column.
            Box(
                modifier = Modifier.pullRefresh(refreshState),
                contentAlignment = Alignment.TopStart
            ) {
                // At 0.8 alpha the grey background lets the screen behind show through a little.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.LightGray.copy(alpha = 0.8f)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // TabsRow gets the same pagerState as the pager below, so both refer to one
                    // current page.
                    TabsRow(tabs, coroutineScope, pagerState)
                    Divider(color = Color.Black)
                    TitleRow(titles)
                    Divider(color = Color.Black)
                    HorizontalPager(
                        state = pagerState
                    ) { page ->
                        when (page) {
                            0 -> {
                                // Newest entries come first. A null log or null list shows an
                                // empty page, and lines starting with " W" or " E" are drawn in
                                // red.
                                // Reading logVersion redraws this page when the clean button empties the list.
                                logVersion.value
                                // The list is observed through LiveData. Clearing it in place does
                                // not post a new value, which is why logVersion is read above.
                                DebugHelper.logInfos.observeAsState().value?.all?.reversed()?.let {
                                    LazyColumn {
                                        // The index is ignored; each entry is drawn as a single
                                        // Text.
                                        itemsIndexed(it) { _, item ->
                                            Text(
                                                text = item,
                                                color = if (item.startsWith(" W")||item.startsWith(" E")) Color.Red else Color.Black
                                            )
                                        }
                                    }
                                }

                            }

                            1 -> {
                                // Pages 1 to 9 ask their data source for the current channel's
                                // wrapper each time the page composes. This write replaces
                                // whatever refresh stored earlier.
                                val currentSelectChannel = utilityDataSource.currentSelectChannel
                                contParamWrapper.value = contDataSource.getParamWrapper(currentSelectChannel)
                                ContentRow(contParamWrapper.value?.allProperties)
                            }

                            2 -> {
                                val currentSelectChannel = utilityDataSource.currentSelectChannel
                                modParamWrapper.value = modDataSource.getParamWrapper(currentSelectChannel)
                                ContentRow(modParamWrapper.value?.allProperties)
                            }

                            3 -> {
                                val currentSelectChannel = utilityDataSource.currentSelectChannel
                                sweepParamWrapper.value = sweepDataSource.getParamWrapper(currentSelectChannel)
                                ContentRow(sweepParamWrapper.value?.allProperties)
                            }

                            4 -> {
                                val currentSelectChannel = utilityDataSource.currentSelectChannel
                                burstParamWrapper.value = burstDataSource.getParamWrapper(currentSelectChannel)
                                ContentRow(burstParamWrapper.value?.allProperties)
                            }

                            5 -> {
                                val currentSelectChannel = utilityDataSource.currentSelectChannel
                                sequenceParamWrapper.value = sequenceDataSource.getParamWrapper(currentSelectChannel)
                                ContentRow(sequenceParamWrapper.value?.allProperties)
                            }

                            6 -> {
                                val currentSelectChannel = utilityDataSource.currentSelectChannel
                                channelParamWrapper.value = channelDataSource.getParamWrapper(currentSelectChannel)
                                ContentRow(channelParamWrapper.value?.allProperties)
                            }

                            7 -> {
                                val currentSelectChannel = utilityDataSource.currentSelectChannel
                                outputParamWrapper.value = outputDataSource.getParamWrapper(currentSelectChannel)
                                ContentRow(outputParamWrapper.value?.allProperties)
                            }

                            8 -> {
                                val currentSelectChannel = utilityDataSource.currentSelectChannel
                                triggerParamWrapper.value = triggerDataSource.getParamWrapper(currentSelectChannel)
                                ContentRow(triggerParamWrapper.value?.allProperties)
                            }

                            9 -> {
                                val currentSelectChannel = utilityDataSource.currentSelectChannel
                                coupleParamWrapper.value = coupleDataSource.getParamWrapper(currentSelectChannel)
                                ContentRow(coupleParamWrapper.value?.allProperties)
                            }

                            10 -> {
                                // Pages 10 to 12 take the source's current param value and do not
                                // use the channel. A failed cast gives null, and ContentRow is
                                // then passed null.
                                counterParamWrapper.value = counterDataSource.param.value as? CounterParamWrapper
                                ContentRow(counterParamWrapper.value?.allProperties)
                            }

                            11 -> {
                                utilityParamWrapper.value = utilityDataSource.param.value as? UtilityParamWrapper
                                ContentRow(utilityParamWrapper.value?.allProperties)
                            }

                            12 -> {
                                displayParamWrapper.value = displayDataSource.param.value as? DisplayParamWrapper
                                ContentRow(displayParamWrapper.value?.allProperties)
                            }
                        }
                    }
                }
                // The indicator is drawn after the column, so it appears above the content,
                // centred at the top.
                PullRefreshIndicator(
                    refreshing = refreshing.value,
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )

                // The button has no label. Clicking it empties the log list in place, bumps
                // logVersion (for example 0 to 1) to redraw page 0, then runs the same refresh as
                // a pull.
                androidx.compose.material3.Button(onClick = {
                    DebugHelper.logInfos.value?.clear()
                    logVersion.value++
                    refresh()
                }, modifier = Modifier.align(Alignment.BottomEnd)) {

                }
            }
        }
    }
}
