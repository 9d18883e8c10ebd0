package com.galbero.fgen.main.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R

// Text styles of the channel menus. afg.theme derives the four-channel variants from these
// (normalTitleTextStyle and editTextStyle at 16 sp, galberoTextMediumStyle for
// galberoTextLargeStyle).

/** The galbero digit font (res/font/galbero_big.ttf) that the value readouts use. */
val galberoFontFamily = FontFamily(Font(R.font.galbero_big))

// Titles of the menu items (field names)
val normalTitleTextStyle = TextStyle(color = textColor, fontSize = 18.sp)

// Titles of the channel menu (channel name, page titles); callers colour them per channel
val primaryTitleTextStyle = TextStyle(color = white, fontSize = 20.sp, fontWeight = FontWeight.Bold)

// Values shown in the edit fields
val editTextStyle = TextStyle(color = white, fontSize = 20.sp, fontWeight = FontWeight.Medium)

// Large digit readouts
val galberoTextLargeStyle = TextStyle(color = white, fontSize = 40.sp, fontFamily = galberoFontFamily)

val galberoTextMediumStyle = TextStyle(color = white, fontSize = 28.sp, fontFamily = galberoFontFamily)

// Cells of the sequence / waveform tables
val seqTableTextStyle = TextStyle(color = textColor, fontSize = 14.sp)

// Clickable cells of those tables
val seqTableClickTextStyle = TextStyle(color = white, fontSize = 14.sp)
