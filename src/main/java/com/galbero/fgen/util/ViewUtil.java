/*
 * Opens the app's popups on whatever activity ActivityUtils reports as topmost: numeric keyboards,
 * IP-style keyboards and dropdown lists. The list entry points turn their input (Mapping rows,
 * disk parameters or unit pairs) into SpinnerItem rows, build a PopupSpinner tinted with a channel
 * colour, mark the row whose text matches the shown value, register the spinner with
 * PopupWindowManager and show it. The newest spinner and adapter are kept in static fields. Each
 * item click runs the caller's listener and then dismisses the spinner. Keyboard entry points fill
 * a builder and leave showing it to PopupWindowManager.
 */
package com.galbero.fgen.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galbero.data.Mapping;
import com.galbero.fgen.R;
import com.galbero.fgen.cil.Unit;
import com.galbero.fgen.data.mmemory.DiskParam;
import com.galbero.fgen.dialog.BasePopup;
import com.galbero.fgen.dialog.keyboard.HarmNumDialog;
import com.galbero.fgen.dialog.keyboard.KeyboardListener;
import com.galbero.fgen.dialog.keyboard.NumDialog;
import com.galbero.fgen.dialog.keyboard.NumDialogListener;
import com.galbero.fgen.dialog.keyboard.GalberoKeyboardView;
import com.galbero.fgen.dialog.keyboard.GalberoKeyboardView2;
import com.galbero.fgen.dialog.spinner.PopupSpinner;
import com.galbero.fgen.dialog.spinner.PopupSpinnerAdapter;
import com.galbero.fgen.view.SpinnerItem;
import com.galbero.view.OnItemClickListener;
import com.galbero.view.format.UnitFormat;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

public class ViewUtil {
    /**
     * Spinner from the most recent list entry point. getSpinner reads it, and the click handlers
     * close it. Each new list replaces it.
     */
    private static PopupSpinner spinner;
    /**
     * Adapter of the most recent list. Each overload that builds an adapter stores it here.
     */
    private static PopupSpinnerAdapter adapter;

    //获取当前的spinner实例
    public static PopupSpinner getSpinner() {
        // Null until a list has been shown.
        return spinner;
    }

    //数字键盘入口
    public static void showNumDialog(String targetId, NumDialogListener numDialogListener, PopupWindow.OnDismissListener onDismiss) {
        // PopupWindowManager shows the dialog, keyed by the dialog class. The target id and both
        // listeners are passed along to it.
        PopupWindowManager.INSTANCE.show(NumDialog.class, targetId, numDialogListener, onDismiss);
    }

    //谐波数字键盘入口
    public static void showHarmNumDialog(String targetId, NumDialogListener numDialogListener, PopupWindow.OnDismissListener onDismiss) {
        // Follows the same path as showNumDialog, but goes through PopupWindowManager.showHarm
        // with HarmNumDialog.
        PopupWindowManager.INSTANCE.showHarm(HarmNumDialog.class, targetId, numDialogListener, onDismiss);
    }

    //列表（有logo）入口
    public static PopupSpinnerAdapter showPopupSpinner(
                                                       View anchorView,
                                                       List<Mapping> spinnerItemList,
                                                       View reference,
                                                       int dialogHeight,
                                                       float maxY,
                                                       OnItemClickListener listener) {

        // Each Mapping becomes a row with its text and picture resource id. Rows stay in list
        // order, so adapter positions match the caller's list indices.
        List<SpinnerItem> spinnerItems = new ArrayList<>();
        spinnerItemList.forEach((spinnerItem) -> {
            spinnerItems.add(new SpinnerItem(spinnerItem.getStr(), spinnerItem.getPicResId()));
        });

        // Selection, tint and showing are done by the SpinnerItem overload, which returns the
        // adapter it built.
        return ViewUtil.showPopupSpinner(anchorView, reference, spinnerItems, dialogHeight, maxY, listener);

    }

    //单位列表入口
    public static void showPopupKeyBoardSpinner(
            View anchorView,
            List<Pair<UnitFormat.SI, Unit>> unitNumberAndUnitTypeList,
            View reference,
            int dialogHeight,
            float maxY,
            OnItemClickListener listener) {
        // Row text is the SI prefix followed by the unit's getValue2 text. For example, a prefix
        // of k and unit text of Hz give kHz. Every row gets 0 as its picture resource.
        List<SpinnerItem> spinnerItem = new ArrayList<>();
        unitNumberAndUnitTypeList.forEach((unitNumberAndUnitType) -> {
            spinnerItem.add(new SpinnerItem(unitNumberAndUnitType.getFirst().prefixes + unitNumberAndUnitType.getSecond().getValue2(),0));
        });

        // Delegates to the SpinnerItem keyboard overload, which compares rows by their trimmed
        // text.
        ViewUtil.showPopupKeyBoardSpinner(anchorView, reference, spinnerItem, dialogHeight, maxY, listener);

    }

    //在指定位置弹出列表，已显示的列表先关闭
    public static PopupSpinnerAdapter showPopupSpinner(int width,
                                                       int x,
                                                       int y,
                                                       int currentTextResId,
                                                       int currentChannel,
                                                       boolean enableTintColor,
                                                       List<Mapping> spinnerItemList,
                                                       OnItemClickListener listener) {

        List<SpinnerItem> spinnerItem = new ArrayList<>();
        spinnerItemList.forEach((value)->{
            spinnerItem.add(new SpinnerItem(value.getStr(), value.getPicResId()));
        });

        // A positioned list that is still on screen is closed, and the field cleared, before the
        // new one is made.
        if (spinner != null && spinner.isShowing()) {
            spinner.dismiss();
            spinner = null;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        // The tint comes from the channel passed in. The anchor-based overloads instead use the
        // channel currently selected in the data source.
        int channelColor = UtilKt.getChannelColor(topActivity.getApplicationContext(), currentChannel);
        PopupSpinner spinner = PopupSpinner.create(topActivity.getApplicationContext(), width, channelColor)
                .setPopupWindowType(BasePopup.PopViewEnum.SPINNER)
                .apply();
        // The local variable shadows the static field, so the field has to be assigned explicitly.
        ViewUtil.spinner = spinner;
        PopupSpinnerAdapter adapter = new PopupSpinnerAdapter(topActivity.getApplicationContext(), currentChannel, spinnerItem, enableTintColor);
        // The selected text is read from a string resource, so currentTextResId must resolve to a
        // row's exact text for that row to be marked. For example, rows Sine and Square with
        // resource text Square give position 1.
        String txt = topActivity.getString(currentTextResId);

        //当前选中的是哪
        int position = -1;//没有是-1
        for (int i = 0; i < spinnerItem.size(); i++) {
            if (spinnerItem.get(i).getText().equals(txt)) {
                position = i;
                break;
            }
        }
        // With no match, position stays -1, no row is marked and the list still opens.
        if (position >= 0) {
            adapter.setCurrentItem(position);
        }

        // The caller's listener runs first, then the spinner in the static field is dismissed.
        adapter.setOnItemClickListener((anchorView, holder, position1) -> {
            listener.onItemClick(anchorView, holder, position1);
            ViewUtil.spinner.dismiss();
        });
        ViewUtil.adapter = adapter;

        spinner.setColumnAdapter(adapter, spinnerItem, y);
        PopupWindowManager.INSTANCE.saveSpinner(PopupSpinner.class, spinner);
        // The list is placed at the absolute x, y with top-start gravity instead of below an
        // anchor view.
        spinner.showAsDropDownInCompose2(x, y, Gravity.TOP | Gravity.START);
        return adapter;
    }

    //磁盘列表入口
    public static void showPopupSpinner(
            View anchorView,
            View reference,
            int dialogHeight,
            float maxY,
            List<DiskParam> diskParamList,
            OnItemClickListener listener) {

        // Disk rows carry only the disk name, with no picture.
        List<SpinnerItem> spinnerItem = new ArrayList<>();
        diskParamList.forEach((value)->{
            spinnerItem.add(new SpinnerItem(value.getName()));
        });
        // Width follows the reference view. Where the other overloads pass a channel colour here,
        // and a channel to the adapter below, this overload passes -1.
        spinner = PopupSpinner.create(ActivityUtils.getTopActivity().getApplicationContext(), reference.getWidth(), -1)
                .setPopupWindowType(BasePopup.PopViewEnum.SPINNER)
                .apply();
        adapter = new PopupSpinnerAdapter(ActivityUtils.getTopActivity().getApplicationContext(), -1, spinnerItem, true);
        // Only a TextView reference can mark a current row. Any other view opens the list with
        // nothing marked.
        if(reference instanceof TextView) {
            String txt = ((TextView) reference).getText().toString();

            //当前选中的是哪
            int position = -1;//没有是-1
            for (int i = 0; i < spinnerItem.size(); i++) {
                // contains, not equals: the reference text only has to include a disk name, and
                // the longest such name wins. With "A" listed before "AB", the text "AB" selects
                // "AB".
                if (txt.contains(spinnerItem.get(i).getText())
                        && (position < 0 || spinnerItem.get(i).getText().length() > spinnerItem.get(position).getText().length())) {
                    position = i;
                }
            }
            if (position >= 0) {
                adapter.setCurrentItem(position);
            }

        }
        // The caller's listener runs, then the spinner held in the static field is closed.
        adapter.setOnItemClickListener((anchorView1, holder, position1) -> {
            listener.onItemClick(anchorView1, holder, position1);
            spinner.dismiss();
        });

        // dialogHeight and maxY go to setAdapter together with the reference.
        // showAsDropDownSpinner then places the list from anchorView and reference, aligned to the
        // start.
        spinner.setAdapter(adapter, spinnerItem, reference, dialogHeight, maxY);
        PopupWindowManager.INSTANCE.saveSpinner(PopupSpinner.class, spinner);
        spinner.showAsDropDownSpinner(anchorView, reference, Gravity.START);
    }

    //列表入口
    public static PopupSpinnerAdapter showPopupSpinner(
            View anchorView,
            View reference,
            List<SpinnerItem> spinnerItem,
            int dialogHeight,
            float maxY,
            OnItemClickListener listener) {

        // The channel is read from the top activity's utility data source on every call, so the
        // tint follows the channel selected when the list opens.
        int currentChannel = DataSourceHelperKt.getUtilityDataSource(ActivityUtils.getTopActivity()).getCurrentSelectChannel();
        int channelColor = UtilKt.getChannelColor(ActivityUtils.getTopActivity().getApplicationContext(), currentChannel);
        spinner = PopupSpinner.create(ActivityUtils.getTopActivity().getApplicationContext(), reference.getWidth(), channelColor)
                .setPopupWindowType(BasePopup.PopViewEnum.SPINNER)
                .apply();
        adapter = new PopupSpinnerAdapter(ActivityUtils.getTopActivity().getApplicationContext(), currentChannel, spinnerItem, true);
        if(reference instanceof TextView) {
            String txt = ((TextView) reference).getText().toString();

            //当前选中的是哪
            int position = -1;//没有是-1
            for (int i = 0; i < spinnerItem.size(); i++) {
                // The match is exact and case-sensitive, and the loop stops at the first equal
                // row. With duplicate texts, the earliest row is marked.
                if (spinnerItem.get(i).getText().equals(txt)) {
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                adapter.setCurrentItem(position);
            }

        }
        adapter.setOnItemClickListener((anchorView1, holder, position1) -> {
            if(reference instanceof TextView){
                holder.itemView.findViewById(R.id.title);
            }
            listener.onItemClick(anchorView1, holder, position1);
            spinner.dismiss();
        });
        spinner.setAdapter(adapter, spinnerItem, reference, dialogHeight, maxY);
        PopupWindowManager.INSTANCE.saveSpinner(PopupSpinner.class, spinner);
        spinner.showAsDropDownSpinner(anchorView, reference, Gravity.START);
        return adapter;
    }

    //键盘单位列表入口
    public static void showPopupKeyBoardSpinner(
            View anchorView,
            View reference,
            List<SpinnerItem> spinnerItem,
            int dialogHeight,
            float maxY,
            OnItemClickListener listener) {

        // Same flow as the SpinnerItem list overload, except that rows are compared with trimmed
        // text and the list is shown with the keyboard drop-down call.
        int currentChannel = DataSourceHelperKt.getUtilityDataSource(ActivityUtils.getTopActivity()).getCurrentSelectChannel();
        int channelColor = UtilKt.getChannelColor(ActivityUtils.getTopActivity().getApplicationContext(), currentChannel);
        spinner = PopupSpinner.create(ActivityUtils.getTopActivity().getApplicationContext(), reference.getWidth(), channelColor)
                .setPopupWindowType(BasePopup.PopViewEnum.SPINNER)
                .apply();

        adapter = new PopupSpinnerAdapter(ActivityUtils.getTopActivity().getApplicationContext(), currentChannel, spinnerItem, true);
        if(reference instanceof TextView) {
            String txt = ((TextView) reference).getText().toString();
            //当前选中的是哪
            int position = -1;//没有是-1
            for (int i = 0; i < spinnerItem.size(); i++) {
                // Both sides are trimmed, so " mV" and "mV " count as equal. Inner spaces must
                // still match.
                if (spinnerItem.get(i).getText().trim().equals(txt.trim())) {
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                adapter.setCurrentItem(position);
            }

        }
        adapter.setOnItemClickListener((anchorView1, holder, position1) -> {
            if(reference instanceof TextView){
                holder.itemView.findViewById(R.id.title);
            }
            listener.onItemClick(anchorView1, holder, position1);
            spinner.dismiss();
        });
        spinner.setAdapter(adapter, spinnerItem, reference, dialogHeight, maxY);
        PopupWindowManager.INSTANCE.saveSpinner(PopupSpinner.class, spinner);
        // Uses the keyboard-specific drop-down placement instead of showAsDropDownSpinner.
        spinner.showAsDropDownKeyBoardSpinner(anchorView, reference, Gravity.START);
    }

    //弹Ip键盘
    public static void showIpKeyboard(View anchorView, View reference,
                                      int titleResId, Unit unit,
                                      String maxValue, String minValue,
                                      String defValue,
                                      String currentValue,
                                      boolean backgroundColor,
                                      KeyboardListener listener
    ) {
        // Nothing is shown when either view is null.
        if (anchorView == null || reference == null) return;
        Activity activity = ActivityUtils.getTopActivity();
        // The builder is tied to reference and carries the maximum, minimum, default and current
        // values as strings. The listener is attached before PopupWindowManager shows the keyboard
        // with the title and background flag.
        GalberoKeyboardView2.Builder builder = new GalberoKeyboardView2.Builder(activity, reference, unit, maxValue, minValue, defValue, currentValue)
                .setGalberoKeyBoardListener(listener);
        PopupWindowManager.INSTANCE.show(GalberoKeyboardView2.class, builder, titleResId, backgroundColor);
    }

    //通用键盘
    public static void showKeyboardInCompose(int titleResId,
                                             String currentValue,
                                             List<Pair<UnitFormat.SI, Unit>> mainUnit,
                                             List<Pair<UnitFormat.SI, Unit>> commonUnit,
                                             String defUnitValue,
                                             boolean backgroundColor,
                                             KeyboardListener listener
    ) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no anchor view given, the top activity's decor view serves as the reference view.
        GalberoKeyboardView.Builder builder = new GalberoKeyboardView.Builder(activity, activity.getWindow().getDecorView(), currentValue, mainUnit, commonUnit, defUnitValue)
                .setGalberoKeyBoardListener(listener);
        PopupWindowManager.INSTANCE.show(GalberoKeyboardView.class, builder, titleResId, backgroundColor);
    }

    //Ip键盘
    public static void showIpKeyboard(int titleResId, Unit unit,
                                      String maxValue, String minValue,
                                      String defValue,
                                      String currentValue,
                                      boolean backgroundColor,
                                      KeyboardListener listener
    ) {
        Activity activity = ActivityUtils.getTopActivity();
        // Same as the anchored IP keyboard, but the reference is the decor view and there is no
        // null check.
        GalberoKeyboardView2.Builder builder = new GalberoKeyboardView2.Builder(activity, activity.getWindow().getDecorView(), unit, maxValue, minValue, defValue, currentValue)
                .setGalberoKeyBoardListener(listener);
        PopupWindowManager.INSTANCE.show(GalberoKeyboardView2.class, builder, titleResId, backgroundColor);
    }

    //用户键盘
    public static void showUserKeyboard(int titleResId, Unit unit,
                                      String maxValue, String minValue,
                                      String defValue,
                                      String currentValue,
                                      boolean backgroundColor,
                                      KeyboardListener listener
    ) {
        Activity activity = ActivityUtils.getTopActivity();
        // Differs from the decor-view showIpKeyboard only by the extra constructor argument 20.
        GalberoKeyboardView2.Builder builder = new GalberoKeyboardView2.Builder(activity, activity.getWindow().getDecorView(), unit, maxValue, minValue, defValue, currentValue, 20)
                .setGalberoKeyBoardListener(listener);
        PopupWindowManager.INSTANCE.show(GalberoKeyboardView2.class, builder, titleResId, backgroundColor);
    }

    //IQ键盘
    public static void showIQKeyboard(int titleResId, Unit unit,
                                      String maxValue, String minValue,
                                      String defValue,
                                      String currentValue,
                                      boolean backgroundColor,
                                      KeyboardListener listener
    ) {
        Activity activity = ActivityUtils.getTopActivity();
        // Makes the same builder call as showUserKeyboard.
        GalberoKeyboardView2.Builder builder = new GalberoKeyboardView2.Builder(activity, activity.getWindow().getDecorView(), unit, maxValue, minValue, defValue, currentValue, 20)
                .setGalberoKeyBoardListener(listener);
        PopupWindowManager.INSTANCE.show(GalberoKeyboardView2.class, builder, titleResId, backgroundColor);
    }

    //通用键盘
    public static void showKeyboard(View anchorView, View reference,
                                    int titleResId,
                                    String currentValue,
                                    List<Pair<UnitFormat.SI, Unit>> mainUnit,
                                    List<Pair<UnitFormat.SI, Unit>> commonUnit,
                                    String defUnitValue,
                                    int hint,
                                    boolean backgroundColor,
                                    KeyboardListener listener
    ) {
        // Returns without showing anything when either view is null.
        if (anchorView == null || reference == null) return;
        Activity activity = ActivityUtils.getTopActivity();
        // The unit lists and the default unit go to the builder. No unit type is set here, unlike
        // the overload below.
        GalberoKeyboardView.Builder builder = new GalberoKeyboardView.Builder(activity, reference, currentValue, mainUnit, commonUnit, defUnitValue)
                .setGalberoKeyBoardListener(listener);
        PopupWindowManager.INSTANCE.show(GalberoKeyboardView.class, builder, titleResId, backgroundColor);
    }

    //通用键盘，指定单位类型
    public static void showKeyboard(View anchorView, View reference,
                                    int titleResId,
                                    String currentValue,
                                    List<Pair<UnitFormat.SI, Unit>> mainUnit,
                                    List<Pair<UnitFormat.SI, Unit>> commonUnit,
                                    String defUnitValue,
                                    Unit unit,
                                    boolean backgroundColor,
                                    KeyboardListener listener
    ) {
        if (anchorView == null || reference == null) return;
        Activity activity = ActivityUtils.getTopActivity();
        // setUnitType is applied on top of the main and common unit lists, after the listener is
        // set.
        GalberoKeyboardView.Builder builder = new GalberoKeyboardView.Builder(activity, reference, currentValue, mainUnit, commonUnit, defUnitValue)
                .setGalberoKeyBoardListener(listener)
                .setUnitType(unit);
        PopupWindowManager.INSTANCE.show(GalberoKeyboardView.class, builder, titleResId, backgroundColor);
    }

    /**
     * 截取有效位数
     */
    public static String subNumber(String number, int validLength) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(number)) return number;
        // Strings no longer than validLength are returned unchanged.
        if (number.length() <= validLength) return number;

        // The match starts after a leading minus sign, so the sign is remembered here and put back
        // only on the truncated path.
        boolean bNegative = false;
        if (number.startsWith("-")) {
            bNegative = true;
        }

        // Pattern: 1–3 digits not preceded by a digit, a decimal point, then 2 to
        // validLength-1 digits. validLength must be at least 3; smaller values give a range like
        // {2,1}, and Pattern.compile throws.
        Pattern patternNum = Pattern.compile("(?<!\\d)\\d{1,3}\\."
                + "\\d{2," + (validLength - 1) + "}");
        Matcher matcherNum = patternNum.matcher(number);

        String validNum = "";
        // If there is no decimal match, the input is returned as it is.
        if (matcherNum.find()) {
            int start = matcherNum.start();
            int end = matcherNum.end();

            validNum = number.substring(start, end);
            // Example with validLength 5 and input "12.345678V": the match is "12.3456", which has
            // 7 characters. It is cut to "12.34", then the letters "V" are appended, giving
            // "12.34V". The decimal point counts toward validLength. A match that already fits
            // leaves the whole input unchanged.
            if (validNum.length() > validLength) {
                //长度超过有效位数时按有效位数截取
                String patternStr = "[a-zA-Z]+";
                Pattern pattern = Pattern.compile(patternStr);
                Matcher matcher = pattern.matcher(number);

                validNum = validNum.substring(0, validLength);
                // Only the first run of ASCII letters in the whole input is appended. Any other
                // text between the digits and that run is dropped.
                if (matcher.find()) {
                    int strStart = matcher.start();
                    int strEnd = matcher.end();
                    validNum += number.substring(strStart, strEnd);
                }

                // For "-12.345678V" with validLength 5, the result is "-12.34V".
                if (bNegative) {
                    validNum = "-" + validNum;
                }

                number = validNum;
            }
        }

        return number;
    }

    public static boolean checkIp(String ip) {
        // Null or empty input is rejected.
        if (ip == null || ip.isEmpty()) {
            return false;
        }
        // Accepted explicitly, because the first-octet pattern rejects 0.
        if (ip.compareTo("0.0.0.0") == 0) {
            return true;
        }
        String num = "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])";
        String num2 = "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)";
        String regex = "^" + num + "\\." + num2 + "\\." + num2 + "\\." + num2 + "$";
        return ip.matches(regex);
    }

    public static boolean isImageFile(String path) {
        // Every '#' is removed, then the MIME type is guessed from the file name through the JDK's
        // filename map. A null path throws NullPointerException.
        String type = URLConnection.guessContentTypeFromName(path.replaceAll("#", ""));
        return type != null && type.startsWith("image");
    }
}
