/*
 * Holds shared helpers for saving images, formatting numbers, measuring Compose text, handling
 * clicks, mapping locales and a few other lookups. The image helper saves a bitmap as PNG or JPEG
 * through ImageUtils, or writes a 24-bit BMP by hand, building a little-endian header with
 * writeInt and writeShort. The number formatters that take a digit count read the decimal mark on
 * every call from the utility parameters, reaching them through the Hilt entry point of the
 * current top activity. The click modifiers update the counter or channel selection kept in the
 * passed wrappers before or around the caller's callback.
 */
package com.galbero.fgen.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.text.TextPaint
import android.view.KeyEvent
import android.widget.TextView
import android.app.Instrumentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.resolveAsTypeface
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TApiDecimalTypeEnum
import com.galbero.fgen.cil.TApiSeparateTypeEnum
import com.galbero.fgen.cil.TUISystemLanguage
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.getTApiDecimalTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiSeparateTypeEnumFromValue1
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityEntryPoint
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isTwoChannel
import com.galbero.fgen.data.utility.selectChannel
import com.galbero.fgen.view.getTextContentSize
import com.galbero.util.ContextUtil
import com.galbero.util.keepDecimalDigit

import dagger.hilt.android.EntryPointAccessors

import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Data-binding adapter for android:text that assigns the string straight to the view, so a null
 * text is handed to TextView as is.
 */
@BindingAdapter("android:text")
fun setText(view: TextView, text: String?) {
    view.text = text
}

/**
 * BMP pixel rows must each take a multiple of this many bytes.
 */
private const val BMP_WIDTH_OF_TIMES = 4

// RGB各占1字节
private const val BYTE_PER_PIXEL = 3

// 是否保存成功
fun saveScreenshot(bitmap: Bitmap?, path: String): Boolean {
    // Picks the format from the upper-cased path suffix, so "shot.Jpg" is saved as JPEG. A path
    // with any other suffix writes nothing and returns false.
    return when {
        path.uppercase(Locale.getDefault()).endsWith(Bitmap.CompressFormat.PNG.name) -> {
            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG)
        }

        path.uppercase(Locale.getDefault()).endsWith(Bitmap.CompressFormat.JPEG.name) || path.uppercase(
            Locale.getDefault()
        ).endsWith("JPG") -> {
            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
        }

        path.uppercase(Locale.getDefault()).endsWith("BMP") -> {
            // Only an IOException from the BMP writer is caught and turned into false; other
            // exceptions reach the caller.
            try {
                saveBMP(bitmap, path)
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }

        else -> {
            false
        }
    }
}

@Throws(IOException::class)
private fun saveBMP(bmp: Bitmap?, filePath: String?): Boolean {
    System.currentTimeMillis()
    if (bmp == null) {
        return false
    }
    if (filePath == null) {
        return false
    }
    val width = bmp.width
    var height = bmp.height
    // Holds the padding added to each row to reach a multiple of 4 bytes. For width 5, a row is 15
    // bytes, 15 % 4 = 3 and (4 - 3) % 4 = 1 padding byte. For width 4, a row is 12 bytes and (4 -
    // 0) % 4 = 0, so no padding is added.
    val imageBuff = ByteArray((BMP_WIDTH_OF_TIMES - width * BYTE_PER_PIXEL % BMP_WIDTH_OF_TIMES) % BMP_WIDTH_OF_TIMES)
    imageBuff.fill((-1).toByte())
    val temp = IntArray(width * height)
    // For width 5 and height 2 this is (15 + 1) * 2 = 32 bytes, and the file is 32 + 54 = 86
    // bytes, 14 for the file header and 40 for the info header.
    val buffSize = (width * BYTE_PER_PIXEL + imageBuff.size) * height // 每个像素点3字节
    val fileSize = buffSize + 54
    // Copies all ARGB pixels into temp row by row from the top, with a stride of width.
    bmp.getPixels(temp, 0, width, 0, 0, width, height)
    val buffer = ByteBuffer.allocate(fileSize)
    //①bmp头文件
    buffer.put(0x42.toByte()) // 头文件2字节//(0-1)
    buffer.put(0x4D.toByte()) //(0-1)
    buffer.put(writeInt(fileSize)) // bmp文件大小(2-5)
    buffer.put(writeShort(0.toShort())) // 保留字，不考虑(6-7)
    buffer.put(writeShort(0.toShort())) // 保留字，不考虑(8-9)
    buffer.put(writeInt(54)) // 或文件起始位置(10-13)
    //24位真彩色图像的文件头
    //②bmp位图头
    buffer.put(writeInt(40)) // 信息头长度(14-17)
    // The padding is at most 3 bytes, so the integer division adds 0 and this field always equals
    // width.
    buffer.put(writeInt(width + imageBuff.size / BMP_WIDTH_OF_TIMES)) // 位图宽度(18-21)
    // A positive height marks the rows as stored bottom-up, which is why the pixel loop below
    // starts from the last bitmap row.
    buffer.put(writeInt(height)) // 位图高度(22-25)
    buffer.put(writeShort(1.toShort())) // 图像的位面数，为1(26-27)
    buffer.put(writeShort(24.toShort())) // 每个像素点的位数(28-29)
    buffer.put(writeInt(0)) // 不压缩(30-33)
    buffer.put(writeInt(buffSize)) // 图像大小(34-37)
    buffer.put(writeInt(0)) // x预览分辨率(38-41)
    buffer.put(writeInt(0)) // y预览分辨率(42-45)
    buffer.put(writeInt(0)) // 使用颜色(46-49)
    buffer.put(writeInt(0)) // 重要颜色(50-53)


    //①像素数据
    var off1 = width * (height - 1) // 从(54-55)开始复制数据
    var off2 = off1 + width
    while (height > 0) {
        for (i in off1 until off2) {
            // BMP stores each pixel as blue, green, red; the alpha byte of the ARGB int is
            // dropped.
            buffer.put((temp[i] and 0xff).toByte()) //BLUE
            buffer.put(((temp[i] and 0xff00) shr 8).toByte()) //GREEN
            buffer.put(((temp[i] and 0xff0000) shr 16).toByte()) //RED
        }
        // The padding bytes follow every row, including the last one.
        buffer.put(imageBuff)
        off2 = off1
        off1 = off2 - width
        height--
    }
    // The buffer was sized so that header, rows and padding fill it exactly, so the whole backing
    // array is the file. The use block closes the stream even when write throws.
    FileOutputStream(filePath).use { output ->
        output.write(buffer.array())
    }
    return true
}


fun Float.convert2String(): String = toDouble().convert2String()

/**
 * Always gives five decimals, e.g. 1.5 gives "1.50000". String.format uses the default locale, so
 * the decimal mark may be a comma.
 */
fun Double.convert2String(): String = String.format("%.5f", this)

fun Double.convertString(): String {
    // BigDecimal(Double) keeps the exact binary value, so 0.1 gives a long expansion rather than
    // "0.1"; toPlainString avoids exponent notation.
    val bigDecimal = BigDecimal(this)
    val plainString = bigDecimal.toPlainString()
    return plainString
}

/**
 * Any text BigDecimal cannot parse, e.g. "abc", gives 0.0 instead of throwing.
 */
fun String.convertDouble(): Double = try {
    BigDecimal(this).toDouble()
} catch (e: Exception) {
    0.0
}

/**
 * Joins value and unit as they are; a null pair gives "".
 */
fun Pair<String, String>?.pairToString(): String = this?.run {
    first + second
} ?: ""

/**
 * The value passes through keepDecimalDigit with the current decimal mark and the given count, and
 * the unit is appended unchanged. Each call looks up the mark again through decimalType.
 */
fun Pair<String, String>?.pairToString(length: Int): String = this?.run {
    keepDecimalDigit(first, decimalType(), length) + second
} ?: ""

fun Pair<String, String>?.pairToStringThree(): String = this?.run {
    keepDecimalDigit(first, decimalType(), 3) + second
} ?: ""

fun Pair<String, String>?.pairToStringOne(): String = this?.run {
    keepDecimalDigit(first, decimalType(), 1) + second
} ?: ""

/**
 * The third element is ignored.
 */
fun Triple<String, String, String>?.tripleToString(): String = this?.run {
    first + second
} ?: ""

fun Triple<String, String, String>?.pairToStringEleven(): String = this?.run {
    keepDecimalDigit(first, decimalType(), 11) + second
} ?: ""

/**
 * Cuts the value to its first index characters without rounding, e.g. ("123.456789", "V") with
 * index 5 gives "123.4V".
 */
fun Pair<String, String>?.pairToStringSubFive(index: Int): String = this?.run {
    if (first.length > index) {
        first.substring(0, index) + second
    } else {
        first + second
    }
} ?: ""

/**
 * Reads the current utility parameters through the top activity's application. It falls back to
 * API_POINT when the parameters or decimalType are null or the value maps to no enum entry, and
 * returns the first character of value2, or '.' if value2 is empty.
 */
fun decimalType(): Char {
    val topActivity = ActivityUtils.getTopActivity()
    val utilityDataSource = EntryPointAccessors.fromApplication(
        topActivity,
        UtilityEntryPoint::class.java
    ).utilityDataSource
    val utilityParamWrapper = utilityDataSource.param.value

    val decimalTypeEnum =
        getTApiDecimalTypeEnumFromValue1(utilityParamWrapper?.param?.decimalType?.value?.toInt() ?: TApiDecimalTypeEnum.API_POINT.value1)

    val decimalType = decimalTypeEnum ?: TApiDecimalTypeEnum.API_POINT

    val chars = decimalType.value2.toCharArray()
    val decimalType1 = if (chars.isNotEmpty()) chars[0]  else '.'
    return decimalType1
}

/**
 * Same lookup as decimalType, but for the digit separator. It falls back to separate_comma, and to
 * "," when value2 is empty, and returns the whole string rather than one character.
 */
fun separateType(): String {
    val topActivity = ActivityUtils.getTopActivity()
    val utilityDataSource = EntryPointAccessors.fromApplication(
        topActivity,
        UtilityEntryPoint::class.java
    ).utilityDataSource
    val utilityParamWrapper = utilityDataSource.param.value

    val separateTypeEnum =
        getTApiSeparateTypeEnumFromValue1(utilityParamWrapper?.param?.separateType?.value?.toInt() ?: TApiSeparateTypeEnum.separate_comma.value1)

    val separateType = separateTypeEnum ?: TApiSeparateTypeEnum.separate_comma
    val s = if (separateType.value2.isNotEmpty()) {
        separateType.value2
    } else {
        ","
    }
    return s
}

/**
 * Only the typeface is carried over from the style; size and color stay at TextPaint defaults. It
 * must run in composition because it reads LocalFontFamilyResolver.
 */
@Composable
fun TextStyle.getAndroidTextPaint(): TextPaint {
    val textStyle = this
    // 获取当前字体样式
    return TextPaint().apply {
        // 获取并设置字体样式
        val fontFamily = textStyle.fontFamily
        if (fontFamily != null) {
            val fontFamilyResolver = LocalFontFamilyResolver.current
            typeface = fontFamilyResolver.resolveAsTypeface(
                fontFamily,
                textStyle.fontWeight ?: FontWeight.Normal,
                textStyle.fontStyle ?: FontStyle.Normal,
                textStyle.fontSynthesis ?: FontSynthesis.All
            ).value
        }
    }
}

/**
 * Resolves the typeface as above, measures the content in pixels at the style's font size
 * converted to px, then converts both sides back to dp. A null content gives 0.dp by 0.dp without
 * measuring.
 */
@Composable
fun TextStyle.getTextContentWidthAndHeight(
    content: String?
): Pair<Dp, Dp> {
    val textStyle = this
    if (content == null) {
        return Pair(0.dp, 0.dp)
    }
    // 获取当前字体样式
    val rect = Rect()
    val textPaint = TextPaint().apply {
        // 获取并设置字体样式
        textStyle.fontFamily?.let {
            val fontFamilyResolver = LocalFontFamilyResolver.current
            typeface = fontFamilyResolver.resolveAsTypeface(
                it,
                textStyle.fontWeight ?: FontWeight.Normal,
                textStyle.fontStyle ?: FontStyle.Normal,
                textStyle.fontSynthesis ?: FontSynthesis.All,
            ).value
        }
    }
    // 本地变量保存
    val density = LocalDensity.current
    // 获取文本size
    val contentSize =
        getTextContentSize(textPaint, with(density) { textStyle.fontSize.toPx() }, content, rect)
    val content2Dp = with(density) {
        Pair(contentSize.width.toDp(), contentSize.height.toDp())
    }
    return content2Dp
}

/**
 * Works only by enum name, so an editable widget type is recognised only if its name ends in
 * "_EDIT".
 */
fun TUIWidgetTypeEnum.isEdit(): Boolean {
    return this.name.endsWith("_EDIT")
}

/**
 * Despite the name, this returns at once. The blocking sendKeySync runs on an IO worker, since
 * Instrumentation refuses synchronous sends from the main thread. Each call creates a new scope
 * that nothing cancels.
 */
fun sendKeyEventSync(inst: Instrumentation, keyEvent: KeyEvent) {
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    coroutineScope.launch {
        inst.sendKeySync(keyEvent)
    }
}

fun convertLocale2Language(locale: Locale): TUISystemLanguage {
    // Cases match through Locale.equals, so language and country must both match exactly.
    // French and Korean match both the bare language and fr_FR or ko_KR. Anything unmatched maps
    // to simplified Chinese.
    return when (locale) {
        // A locale carrying a script or variant, such as zh-Hant-TW, is not equal to zh_TW and
        // falls through to the else branch.
        Locale.US -> {
            TUISystemLanguage.LANGUAGE_ENGLISH
        }

        Locale.TRADITIONAL_CHINESE -> {
            TUISystemLanguage.LANGUAGE_TRADITIONAL_CHINESE
        }

        Locale.CHINA -> {
            TUISystemLanguage.LANGUAGE_SIMPLIFIED_CHINESE
        }

        Locale.GERMANY -> {
            TUISystemLanguage.LANGUAGE_GERMAN
        }

        Locale.JAPAN -> {
            TUISystemLanguage.LANGUAGE_JAPAN
        }

        Locale.FRENCH, Locale.FRANCE -> {
            TUISystemLanguage.LANGUAGE_FRENCH
        }

        Locale("es", "ES") -> {
            TUISystemLanguage.LANGUAGE_SPANISH
        }

        Locale("pt", "PT") -> {
            TUISystemLanguage.LANGUAGE_PORTUGAL
        }

        Locale("pl", "PL") -> {
            TUISystemLanguage.LANGUAGE_BORLAND
        }

        Locale.ITALY -> {
            TUISystemLanguage.LANGUAGE_ITALY
        }

        Locale.KOREAN, Locale.KOREA -> {
            TUISystemLanguage.LANGUAGE_KOREAN
        }

        Locale("ru", "RU") -> {
            TUISystemLanguage.LANGUAGE_RUSSIA
        }

        else -> {
            TUISystemLanguage.LANGUAGE_SIMPLIFIED_CHINESE
        }
    }
}

/**
 * Inverse mapping: null, LANGUAGE_SIMPLIFIED_CHINESE and any unlisted value give zh_CN. A bare fr
 * or ko locale mapped above comes back as fr_FR or ko_KR.
 */
fun convertLanguage2Locale(languageEnum: TUISystemLanguage?): Locale {
    return when (languageEnum) {
        TUISystemLanguage.LANGUAGE_ENGLISH -> {
            Locale("en", "US")
        }

        TUISystemLanguage.LANGUAGE_TRADITIONAL_CHINESE -> {
            Locale("zh", "TW")
        }

        TUISystemLanguage.LANGUAGE_GERMAN -> {
            Locale("de", "DE")
        }

        TUISystemLanguage.LANGUAGE_JAPAN -> {
            Locale("ja", "JP")
        }

        TUISystemLanguage.LANGUAGE_FRENCH -> {
            Locale("fr", "FR")
        }

        TUISystemLanguage.LANGUAGE_SPANISH -> {
            Locale("es", "ES")
        }

        TUISystemLanguage.LANGUAGE_PORTUGAL -> {
            Locale("pt", "PT")
        }

        TUISystemLanguage.LANGUAGE_BORLAND -> {
            Locale("pl", "PL")
        }

        TUISystemLanguage.LANGUAGE_ITALY -> {
            Locale("it", "IT")
        }

        TUISystemLanguage.LANGUAGE_KOREAN -> {
            Locale("ko", "KR")
        }

        TUISystemLanguage.LANGUAGE_RUSSIA -> {
            Locale("ru", "RU")
        }

        else -> {
            Locale("zh", "CN")
        }
    }
}

/**
 * A thread without a looper has a null myLooper, so it reports false.
 */
fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}

fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier {
    // composed gives each element its own remembered interaction source, and a null indication
    // removes the ripple.
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            enabled = enabled,
            onClick = { onClick() },
            indication = null
        )
    }
}

fun Modifier.clickableWithSelectCounter(
    enabled: Boolean = true,
    counterParamWrapper: CounterParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    widgetType: TUIWidgetTypeEnum? = null,
    onClick: () -> Unit = {},
): Modifier {
    // On click, a given widget type selects that widget together with its counter; with no widget
    // type, menu focus moves to the counter service. onClick always runs after that update.
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            enabled = enabled,
            indication = null
        ) {
            if (widgetType != null) {
                counterParamWrapper.selectWidgetAndCounter(
                    utilityParamWrapper,
                    widgetType
                )
            } else {
                utilityParamWrapper.updateMenuFocus(E_SERVICE_ID_COUNTER)
            }
            onClick()
        }
    }
}

fun Modifier.clickableWithSelectChannel(
    enabled: Boolean = true,
    channelParamWrapper: ChannelParamWrapper?,
    utilityParamWrapper: UtilityParamWrapper?,
    widgetType: TUIWidgetTypeEnum? = null,
    onClick: () -> Unit = {},
): Modifier {
    // A disabled click still updates the channel selection; enabled only gates the callbacks.
    // Here, unlike the counter version, onClick runs before selectWidget.
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            enabled = if (utilityParamWrapper?.param?.isTwoChannel() == true) {
                enabled
            } else {
                true
            },
            indication = null
        ) {
            // Without a wrapper or param the click selects channel 1.
            val selectChannelID = channelParamWrapper?.param?.channelID ?: E_SERVICE_ID_CH1
            utilityParamWrapper?.param?.selectChannel(selectChannelID)
            if (enabled) {
                if (widgetType != null) {
                    onClick()
                    channelParamWrapper?.selectWidget(widgetType)
                } else {
                    onClick()
                }
            }
        }
    }
}

/**
 * Only the first digit run of the model is used, rounded down to its leading digit: "X2102" gives
 * 2000 and "/galbero/resource/AFG_UserGuide_DG2000_en.pdf". Any language other than English gets the
 * _zh file.
 */
fun getUserGuidePdfFileName(deviceModel: String?, languageType: Int?): String? {
    deviceModel ?: return null

    // 提取设备型号中的数字
    val parts = extractNumbersFromString(deviceModel)
    // A model without any digits, e.g. "ABC", yields no path.
    if (parts.isEmpty()) return null

    val prefix =
        "/galbero/resource/AFG_UserGuide_DG" + keepFirstDigit(parts[0])

    // 根据语言生成文件名
    return if (languageType == TUISystemLanguage.LANGUAGE_ENGLISH.value1) {
        "${prefix}_en.pdf"
    } else {
        "${prefix}_zh.pdf"
    }
}

/**
 * Keeps the leading digit and replaces the rest with zeros: 2102 gives "2" + "000" = 2000, and 7
 * stays 7.
 */
private fun keepFirstDigit(number: Int): Int {
    val numberString = number.toString()
    val firstDigit = numberString.first()
    val zerosCount = numberString.length - 1
    val result = "$firstDigit" + ("0".repeat(zerosCount))
    return result.toInt()
}

private fun extractNumbersFromString(input: String): List<Int> {
    // Returns every run of digits in order, so "X21-5" gives [21, 5]. A run beyond the Int range
    // makes toInt throw NumberFormatException.
    return Regex("\\d+").findAll(input).map {
        it.value.toInt()
    }.toList()
}

fun getChannelColor(context: Context, channelID: Int): Int {
    // Channel IDs are taken as consecutive from E_SERVICE_ID_CH1, covering eight channels. Any
    // other ID gets state_on_green.
    val colorID = when (channelID) {
        E_SERVICE_ID_CH1 -> com.galbero.fgen.R.color.bg_channel1_color
        E_SERVICE_ID_CH1 + 1 -> com.galbero.fgen.R.color.bg_channel2_color
        E_SERVICE_ID_CH1 + 2 -> com.galbero.fgen.R.color.bg_channel3_color
        E_SERVICE_ID_CH1 + 3 -> com.galbero.fgen.R.color.bg_channel4_color
        E_SERVICE_ID_CH1 + 4 -> com.galbero.fgen.R.color.bg_channel5_color
        E_SERVICE_ID_CH1 + 5 -> com.galbero.fgen.R.color.bg_channel6_color
        E_SERVICE_ID_CH1 + 6 -> com.galbero.fgen.R.color.bg_channel7_color
        E_SERVICE_ID_CH1 + 7 -> com.galbero.fgen.R.color.bg_channel8_color
        else -> com.galbero.fgen.R.color.state_on_green
    }
    return ContextUtil.getColor(context, colorID)
}

/**
 * SCPI boolean form: true gives "1", false gives "0".
 */
fun Boolean.convertScpiNum(): String {
    return if (this) {
        "1"
    } else {
        "0"
    }
}

/**
 * Polarity keyword: true gives "INVERTED".
 */
fun Boolean.convertScpiSavePol(): String {
    return if (this) {
        "INVERTED"
    } else {
        "NORMAL"
    }
}

/**
 * Switch keyword: true gives "ON".
 */
fun Boolean.convertScpiSaveValue(): String {
    return if (this) {
        "ON"
    } else {
        "OFF"
    }
}

/**
 * 将int转为低字节在前，高字节在后的byte数组
 */
private fun writeInt(number: Int): ByteArray {
    // Writes the lowest byte first, so 54 (0x36) gives bytes 36 00 00 00, the order the BMP header
    // needs.
    val b = ByteArray(4)
    b[0] = (number and 0xFF).toByte()
    b[1] = (number.shr(8) and 0xFF).toByte()
    b[2] = (number.shr(16) and 0xFF).toByte()
    b[3] = (number.shr(24) and 0xFF).toByte()
    return b
}

/**
 * 将short转为低字节在前，高字节在后的byte数组
 */
private fun writeShort(number: Short): ByteArray {
    // Little-endian like writeInt: 24 (0x18) gives 18 00.
    val b = ByteArray(2)
    b[0] = (number.toInt() and 0xFF).toByte()
    b[1] = (number.toInt().shr(8) and 0xFF).toByte()
    return b
}
