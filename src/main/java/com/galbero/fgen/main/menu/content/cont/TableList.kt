/*
 * Draws a table: a fixed header row of three bordered cells above a lazily scrolled list of rows
 * built from HarmParamWrapper items. Row keys come from tableListItemKey, and row content comes
 * from tableListItemContent, which is given the amplitude and phase click callbacks.
 */
package com.galbero.fgen.main.menu.content.cont

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galbero.fgen.data.cont.HarmParamWrapper

import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns listState, so the scroll position survives recomposition and can be driven from
 * outside.
 */
@Composable
fun TableList(
    list: List<HarmParamWrapper>?, sn: Int,
    listState: LazyListState, coroutineScope: CoroutineScope,
    onAmpClick: (position: Int) -> Unit,
    onPhaseClick: (position: Int) -> Unit,
) {
    // The header sits outside the LazyColumn, so it stays in place while the rows scroll beneath
    // it.
    Column {
        Column {
            // White horizontal rules above and below the header, with vertical rules between
            // cells, draw the grid lines.
            Divider(thickness = 1.dp, color = Color.White)
            //列表标题
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                // The Row uses IntrinsicSize.Min height, so fillMaxHeight stretches each 1dp
                // vertical divider to the 40dp button height.
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                // The weights 0.5, 1 and 1 split the width left after the dividers 20%, 40% and
                // 40%.
                Box(Modifier.weight(0.5f)) {
                    // Header buttons have no-op clicks. Square corners and zero vertical padding
                    // keep each label flush inside its 40dp cell.
                    TextButton(
                        onClick = {}, modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp), shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                    ) {
                        ComposableSingletonsTableListKt.lambda_1(this)
                    }
                }
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                Box(Modifier.weight(1f)) {
                    TextButton(
                        onClick = {}, modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp), shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                    ) {
                        ComposableSingletonsTableListKt.lambda_2(this)
                    }
                }
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
                Box(Modifier.weight(1f)) {
                    TextButton(
                        onClick = {}, modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp), shape = RoundedCornerShape(0),
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
                    ) {
                        ComposableSingletonsTableListKt.lambda_3(this)
                    }
                }
                Divider(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp), color = Color.White)
            }
            Divider(thickness = 1.dp, color = Color.White)
        }
        //列表
        LazyColumn(Modifier.fillMaxWidth(), state = listState) {
            // A null list is treated as empty, so no rows render. The same list goes to the
            // content builder, so indices match the items.
            val listList = list ?: listOf()
            // LazyColumn requires each key to be unique per item; stable keys keep row state
            // attached when the list changes.
            itemsIndexed(items = listList,
                key = tableListItemKey,
                itemContent = tableListItemContent(listList, onAmpClick, onPhaseClick))
        }
    }
}
