/*
 * Shows a board self-test table in a popup and keeps it refreshed while the popup is open. On init
 * it reads the utility parameter wrapper and observes its board test result string on the top
 * activity's lifecycle. Each new string is split on commas into selfTestList, which the
 * BoardTestContent composable renders as a grid. A main-looper handler fires at once and then
 * every 3000 ms, launching an IO query whose result arrives back through that observer. Dismissing
 * the popup stops the handler and removes the observers.
 */
package com.galbero.fgen.dialog.utility

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogBoardTestBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getUtilityDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class BoardTestDialog : BasePopup<BoardTestDialog>() {

    private var mBinding: DialogBoardTestBinding? = null
    private var utilityParamWrapper: UtilityParamWrapper? = null
    /**
     * Last result string seen, so a repeated identical emission does not rebuild the list.
     */
    private var boardTestResult = ""
    /**
     * Shared with the composable. It starts empty, so nothing is drawn until the first result
     * arrives.
     */
    private val selfTestList = MutableLiveData(emptyArray<String>())

    override fun initAttributes() {
        mBinding = DialogBoardTestBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding?.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View?, popup: BoardTestDialog) {
        init()
    }

    private fun init() {
        utilityParamWrapper =
            getUtilityDataSource(mContext).param.value
        // The owner is set only when the top activity is a LifecycleOwner. Without it, no observer
        // is added and the handler launches no query, though it still reschedules itself.
        ActivityUtils.getTopActivity()?.let {
            if (it is LifecycleOwner) {
                mBinding?.lifecycleOwner = it
            }
        }
        mBinding?.lifecycleOwner?.let {
            utilityParamWrapper?.run {
                // Inside run, boardTestResult means the wrapper's property, so the dialog's cached
                // field needs the this@BoardTestDialog qualifier.
                boardTestResult.value?.observe(it) { newValue ->
                    if (newValue != this@BoardTestDialog.boardTestResult) {
                        this@BoardTestDialog.boardTestResult = newValue!!
                        selfTestList.value = convertString2Array(newValue)
                    }
                }
            }
        }
        mBinding?.boardTestContent?.setContent { BoardTestContent(selfTestList) }
        mBinding?.close?.setOnClickListener { this@BoardTestDialog.dismiss() }
        // A zero delay makes the first query run on the next looper pass instead of after 3000 ms.
        delayToReadProperty(0)
    }

    private fun convertString2Array(boardTestResult: String?): Array<String> {
        // A null input gives an empty array. For example, "a-b-1-0~2,c-d-PASS-x" yields two
        // entries.
        return boardTestResult?.split(',')?.toTypedArray() ?: emptyArray()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        mBinding?.title?.text = mContext.getString(R.string.api_fgen_utility_board_test)
    }

    override fun apply(): BoardTestDialog {
        super.apply()
        // Width is set after super.apply(), and update() pushes it to the already-created window.
        popupWindow.width = 940
        popupWindow.update()
        return this@BoardTestDialog
    }

    // Queries the board test result and reschedules itself while the dialog is shown.
    private val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            // The query is launched without waiting for it, and the next tick is scheduled
            // straight away. Results reach the UI only through the observer added in init.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                mBinding?.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                    utilityParamWrapper?.run {
                        param?.boardTestResult?.querySync()
                    }
                }
                // Uses the default 3000 ms, so polling continues until stopReadProperty clears the
                // queue.
                delayToReadProperty()
            }
        }

    private fun delayToReadProperty(delayMillis: Long = 3000) {
        handler.sendEmptyMessageDelayed(0, delayMillis)
    }

    private fun stopReadProperty() {
        // A null token removes every pending message and callback on this handler, which ends the
        // self-rescheduling loop.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss() {
        super.onDismiss()
        stopReadProperty()
        // Detaches every observer this owner registered on the result LiveData, so later emissions
        // no longer touch this dialog.
        mBinding?.lifecycleOwner?.let { utilityParamWrapper?.boardTestResult?.value?.removeObservers(it) }
    }


    companion object {
        fun create(): BoardTestDialog {
            return BoardTestDialog()
        }
    }
}

@Composable
fun BoardTestContent(list: MutableLiveData<Array<String>>) {
    val boardResultList = list.observeAsState()

    // An empty or null list renders nothing.
    if ((boardResultList.value?.size ?: 0) > 0) {
        // Rows are half the entry count, at least one, so the grid lays entries out in two columns (24
        // entries give 12 rows).
        val cells = GridCells.Fixed((boardResultList.value?.size?.div(2) ?: 12).coerceAtLeast(1))

        // With an odd count the columns grow: 5 entries give 2 rows, which lays them out in 3
        // columns. Scrolling is disabled, so the grid must fit every entry.
        LazyHorizontalGrid(
            rows = cells,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = false
        ) {
            val selfTestList = boardResultList.value ?: arrayOf()
            // The key joins index and text, so duplicate entries still get distinct keys.
            itemsIndexed(
                selfTestList,
                { index, data -> index.toString() + data }) { _, data ->
                val selfTestParam = data.split("-")
                // Fields are split on "-". Field 1 is the item name, field 2 the value and field 3
                // the range, and all four texts share one color.
                val resultColor = selfTestParam.getSelfTestResult().color

                Row(
                    modifier = Modifier.size(470.dp, 40.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Missing fields render as empty text rather than failing.
                    val item = selfTestParam.getSelfTestValue(0)
                    Text(
                        text = item,
                        modifier = Modifier.weight(1f)
                            .wrapContentHeight(),
                        color = resultColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )

                    val itemText = selfTestParam.getSelfTestValue(1)
                    Text(
                        text = itemText,
                        modifier = Modifier.weight(4f)
                            .wrapContentHeight(),
                        color = resultColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )

                    val valueText = selfTestParam.getSelfTestValue(2)
                    // The value gets a unit chosen from the item name, unless the value contains
                    // N/A.
                    Text(
                        text = valueText.appendUnit(itemText, valueText),
                        modifier = Modifier.weight(3f)
                            .wrapContentHeight(),
                        color = resultColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                    // The range field uses the same unit rule as the value.
                    Text(
                        text = selfTestParam.getSelfTestValue(3).appendUnit(itemText, valueText),
                        modifier = Modifier.weight(3f)
                            .wrapContentHeight(),
                        color = resultColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Fewer than 4 fields is FAIL. Field 2 equal to PASS or FAIL, in any case, maps directly. A
 * numeric value passes only if it lies inside the inclusive "min~max" range in field 3: "3.3" with
 * "3.0~3.6" is SUCCESS, while "3.7" is FAIL. Any other text gives NONE.
 */
@Synchronized
private fun List<String>?.getSelfTestResult(): BoardResult {
    if (this == null || this.size < 4) {
        return BoardResult.FAIL
    }

    if (this[2].uppercase() == "PASS") {
        return BoardResult.SUCCESS
    } else if (this[2].uppercase() == "FAIL") {
        return BoardResult.FAIL
    } else if (this[2].toFloatOrNull() != null) {
        val value = this[2].toFloatOrNull()
        val minMax = this[3].split("~")
        // A range without "~", or with unparsable bounds, counts as FAIL.
        if (minMax.size >= 2) {
            val range1 = minMax[0].toFloatOrNull()
            val range2 = minMax[1].toFloatOrNull()
            if (value != null && range1 != null && range2 != null) {
                if (range1 <= value && value <= range2) {
                    return BoardResult.SUCCESS
                }
            } else {
                return BoardResult.FAIL
            }
        } else {
            return BoardResult.FAIL
        }
        return BoardResult.FAIL
    } else if (this[2].toFloatOrNull() == null) {
        return BoardResult.NONE
    }
    return BoardResult.FAIL
}

private fun List<String>?.getSelfTestValue(index: Int): String {
    // Returns an empty string for a null list or an index past the end, so short entries still
    // render every column.
    if (this == null || this.isEmpty()) return ""
    return if (index < this.size) this[index] else ""
}

/**
 * The match is case-insensitive. TEMP in the item name adds "℃" and VINT adds "V", with TEMP
 * checked first. For example, item "CPU_TEMP" with value "45" gives "45℃".
 */
private fun String.appendUnit(itemText: String, valueText: String): String {
    var unit = ""
    if(!valueText.uppercase().contains("N/A")){
        unit = if (itemText.uppercase().contains("TEMP")) "\u2103" else if (itemText.uppercase().contains("VINT")) "V" else ""
    }

    return this + unit
}
