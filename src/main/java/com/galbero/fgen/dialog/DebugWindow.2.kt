package com.galbero.fgen.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.noRippleClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
                        // scrollToPage is a suspend function, so the click handler launches it in
                        // the caller's scope. It jumps to the page without animating.
                        scope.launch {
                            state.scrollToPage(index)
                        }
                    },
                textAlign = TextAlign.Center
            )
            // This 2dp separator is drawn after every tab, including the last, and matches the
            // 35dp tab height.
            Box(
                modifier = Modifier
                    .height(35.dp)
                    .width(2.dp)
                    .background(Color.Black)
            )
        }
    }
}

@Composable
@Preview
private fun TabsRowPreview() {
    val list = listOf("CONT", "MOD", "SWEEP", "BURST", "SEQ", "CHANNEL", "LOG")
    // The page count comes from the list size, so every tab index passed to scrollToPage is a
    // valid page.
    val state = rememberPagerState { list.size }
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        TabsRow(list, coroutineScope, state)
    }
}

@Composable
fun TitleRow(titles: List<String>) {
    LazyRow {
        // The first column is 180dp and the rest are 120dp. These widths match ContentRow so the
        // headers line up over the key, value, max and min cells.
        itemsIndexed(titles) { index, title ->
            Text(text = title, modifier = Modifier.width(if (index == 0) 180.dp else 120.dp), textAlign = TextAlign.Center)
            VerticalDivider()
        }
    }
}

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

@Composable
fun ContentRow(properties: List<Property<*>>?) {
    // A null or empty list draws nothing at all, not even an empty column.
    if (properties.isNullOrEmpty()) return
    LazyColumn {
        items(properties) { item ->
            Row {
                // These widths must stay in step with TitleRow: 180dp for the name and 120dp for
                // each other column.
                Text(text = item.pName, modifier = Modifier.width(180.dp), textAlign = TextAlign.Center)
                VerticalDivider()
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
 * The height is fixed at 20dp and does not stretch to the height of the row's text.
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
