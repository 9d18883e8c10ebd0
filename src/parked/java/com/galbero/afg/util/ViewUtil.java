/*
 * Shows pop-up UI on the top activity: drop-down spinners built from Mappings, unit pairs, disk
 * params or ready SpinnerItems, number dialogs and several keyboard views, mostly registered with
 * or shown through PopupWindowManager. It also holds small helpers for channel colors, trimming
 * long numbers, IPv4 checks and image file names. Every spinner method writes the shared static
 * spinner and adapter fields, so each call replaces the previous pop-up's references. Each spinner
 * then preselects the item that matches the anchor or title text. A click on an item runs the
 * caller's listener first and then dismisses the spinner.
 */
package com.galbero.afg.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galbero.afg.R;
import com.galbero.afg.cil.Unit;
import com.galbero.afg.data.mmemory.DiskParam;
import com.galbero.afg.dialog.BasePopup;
import com.galbero.afg.dialog.keyboard.HarmNumDialog;
import com.galbero.afg.dialog.keyboard.KeyboardListener;
import com.galbero.afg.dialog.keyboard.NumDialog;
import com.galbero.afg.dialog.keyboard.NumDialogListener;
import com.galbero.afg.dialog.keyboard.GalberoKeyboardView;
import com.galbero.afg.dialog.keyboard.GalberoKeyboardView2;
import com.galbero.afg.dialog.keyboard.GalberoKeyboardView3;
import com.galbero.afg.dialog.spinner.PopupSpinner;
import com.galbero.afg.dialog.spinner.PopupSpinnerAdapter;
import com.galbero.afg.view.SpinnerItem;
import com.galbero.data.Mapping;
import com.galbero.util.ContextUtil;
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
     * Spinner from the latest spinner call. The click lambdas read this static field rather than a
     * local variable, so a click dismisses whichever spinner is current at click time.
     */
    private static PopupSpinner spinner;
    /**
     * Adapter from the latest spinner call; the int-layout overload also returns it.
     */
    private static PopupSpinnerAdapter adapter;
    /**
     * Converts each Mapping into a SpinnerItem with its text and picture resource. It then defers
     * to the List<SpinnerItem> overload, which preselects by exact text equality.
     */
    public static void showPopupSpinner(View anchor, List<Mapping> list, View layout, int width, float v, OnItemClickListener onItemClickListener){
        List<SpinnerItem> items = new ArrayList<>();
        list.forEach(e -> {
            items.add(new SpinnerItem(e.getStr(), e.getPicResId()));
        });
        showPopupSpinner(anchor, layout, items, width, v, onItemClickListener);
    }

    /**
     * Labels each item as the SI prefix followed by the unit's getValue2 text, with no picture
     * (resource 0). For example, prefix "k" and value2 "Hz" give "kHz". The keyboard overload
     * compares these labels after trimming.
     */
    public static void showPopupKeyBoardSpinner(View anchor, List<Pair<UnitFormat.SI, com.galbero.afg.cil.Unit>> list, View layout, int width, float v, OnItemClickListener onItemClickListener){
        List<SpinnerItem> items = new ArrayList<>();
        list.forEach(e -> {
            items.add(new SpinnerItem(e.getFirst().prefixes + e.getSecond().getValue2(), 0));
        });
        showPopupKeyBoardSpinner(anchor, layout, items, width, v, onItemClickListener);
    }

    /**
     * Preselects the longest disk name that occurs anywhere inside the anchor text.
     * This is a substring match, not equality. Non-TextView anchors get no preselection.
     */
    public static void showPopupSpinner(View layout, View anchor, int width,
                                       float v, List<DiskParam> list, OnItemClickListener onItemClickListener) {
        List<SpinnerItem> items = new ArrayList<>();
        list.forEach(e -> {
            // Items carry only the disk name, so the substring match below compares names against
            // the anchor text.
            items.add(new SpinnerItem(e.getName()));
        });

        // The anchor's current width goes to create, and a view that has not yet been laid out
        // reports 0.
        spinner = PopupSpinner.create(ActivityUtils.getTopActivity(), anchor.getWidth())
                .setPopupWindowType(BasePopup.PopViewEnum.SPINNER).apply();
        adapter = new PopupSpinnerAdapter(ActivityUtils.getTopActivity(), items);
        if (anchor instanceof TextView) {
            String text = ((TextView) anchor).getText().toString();
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                // Keeps the longest name contained in the text, and a tie keeps the earlier item.
                // For example, text "Disk 12" with names "Disk 1" and "Disk 12" selects "Disk 12":
                // both are substrings, but the second is longer.
                if (text.contains(items.get(i).getText())
                        && (index < 0 || items.get(i).getText().length() > items.get(index).getText().length())) {
                    index = i;
                }
            }

            // With no match, the adapter keeps its default selection.
            if (index >= 0) {
                adapter.setCurrentItem(index);
            }

        }

        // The caller's listener runs before the static spinner is dismissed, so the listener can
        // still read the spinner's state.
        adapter.setOnItemClickListener((view, holder, position) -> {
            onItemClickListener.onItemClick(view, holder, position);

            spinner.dismiss();
        });

        spinner.setAdapter(adapter, items, anchor, width, v);
        // Records the spinner with PopupWindowManager under the PopupSpinner class before it is
        // shown.
        PopupWindowManager.INSTANCE.saveSpinner(PopupSpinner.class, spinner);
        spinner.showAsDropDownSpinner(layout, anchor, Gravity.START);
    }

    public static void showPopupSpinner(View layout, View anchor, List<SpinnerItem> items, int width,
                                       float v, OnItemClickListener onItemClickListener) {
        spinner = PopupSpinner.create(ActivityUtils.getTopActivity(), anchor.getWidth())
                .setPopupWindowType(BasePopup.PopViewEnum.SPINNER).apply();
        adapter = new PopupSpinnerAdapter(ActivityUtils.getTopActivity(), items);
        if (anchor instanceof TextView) {
            String text = ((TextView) anchor).getText().toString();
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                // Exact, case-sensitive equality with no trimming; the first equal item wins.
                if (items.get(i).getText().equals(text)) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                adapter.setCurrentItem(index);
            }

        }
        adapter.setOnItemClickListener((view, holder, position) -> {
            if (anchor instanceof TextView) {
                TextView title = holder.itemView.findViewById(R.id.title);
            }

            onItemClickListener.onItemClick(view, holder, position);

            spinner.dismiss();
        });

        spinner.setAdapter(adapter, items, anchor, width, v);
        PopupWindowManager.INSTANCE.saveSpinner(PopupSpinner.class, spinner);
        spinner.showAsDropDownSpinner(layout, anchor, Gravity.START);
    }

    public static void showPopupKeyBoardSpinner(View layout, View anchor, List<SpinnerItem> items, int width,
                                       float v, OnItemClickListener onItemClickListener) {
        spinner = PopupSpinner.create(ActivityUtils.getTopActivity(), anchor.getWidth())
                .setPopupWindowType(BasePopup.PopViewEnum.SPINNER).apply();
        adapter = new PopupSpinnerAdapter(ActivityUtils.getTopActivity(), items);
        if (anchor instanceof TextView) {
            String text = ((TextView) anchor).getText().toString();
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                // Trims both sides, so a label or anchor text with padding spaces still matches.
                if (items.get(i).getText().trim().equals(text.trim())) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                adapter.setCurrentItem(index);
            }

        }
        adapter.setOnItemClickListener((view, holder, position) -> {
            if (anchor instanceof TextView) {
                TextView title = holder.itemView.findViewById(R.id.title);
            }

            onItemClickListener.onItemClick(view, holder, position);

            spinner.dismiss();
        });

        spinner.setAdapter(adapter, items, anchor, width, v);
        PopupWindowManager.INSTANCE.saveSpinner(PopupSpinner.class, spinner);
        // Uses the keyboard-specific drop-down placement instead of showAsDropDownSpinner.
        spinner.showAsDropDownKeyBoardSpinner(layout, anchor, Gravity.START);
    }

    /**
     * Positions the pop-up by the offsets given rather than by an anchor view. layout is a
     * resource id, the string behind titleResId picks the preselected item, and channelIndex both
     * tints the pop-up and goes to the adapter. Returns the adapter it builds, which is also
     * stored in the static field.
     */
    public static PopupSpinnerAdapter showPopupSpinner(int layout, int offsetx, int offsety, int titleResId, int channelIndex,
                                                       boolean lastLetter,
                                                       List<Mapping> list, OnItemClickListener onItemClickListener){
        List<SpinnerItem> items = new ArrayList<>();
        list.forEach(e -> {
            items.add(new SpinnerItem(e.getStr(), e.getPicResId()));
        });

        // Only this overload dismisses a still-showing earlier spinner before replacing the field.
        if (spinner != null && spinner.isShowing()) {
            spinner.dismiss();
            spinner = null;
        }

        Activity activity = ActivityUtils.getTopActivity();
        // getChannelColor gives indexes 1 and 2 their own colors and every other index the
        // fallback color.
        spinner = PopupSpinner.create(activity, layout, getChannelColor(activity.getApplicationContext(), channelIndex))
                .setPopupWindowType(BasePopup.PopViewEnum.SPINNER).apply();
        adapter = new PopupSpinnerAdapter(activity, channelIndex, items, lastLetter);
        String item = activity.getString(titleResId);
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            // Exact equality with the resolved title string; the first equal item wins.
            if (items.get(i).getText().equals(item)) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            adapter.setCurrentItem(index);
        }

        adapter.setOnItemClickListener((view, holder, position) -> {
            onItemClickListener.onItemClick(view, holder, position);

            spinner.dismiss();
        });

        // offsety goes both to the column adapter setup and to the show call below.
        spinner.setColumnAdapter(adapter, items, offsety);
        PopupWindowManager.INSTANCE.saveSpinner(PopupSpinner.class, spinner);
        spinner.showAsDropDownInCompose2(offsetx, offsety, Gravity.TOP | Gravity.START);
        return adapter;
    }

    public static void showNumDialog(String item, NumDialogListener onItemClickListener, PopupWindow.OnDismissListener listener) {
        // Passes the text, the value listener and the dismiss listener to PopupWindowManager,
        // which shows the NumDialog.
        PopupWindowManager.INSTANCE.show(NumDialog.class, item, onItemClickListener, listener);
    }

    public static void showHarmNumDialog(String title, int clicked, NumDialogListener onItemClickListener, PopupWindow.OnDismissListener listener) {
        // Same as showNumDialog, but for HarmNumDialog, and it also passes the clicked value.
        PopupWindowManager.INSTANCE.showHarm(HarmNumDialog.class, title, clicked, onItemClickListener, listener);
    }

    public static void showIpKeyboard(View layout, View anchor, int initialClick, Unit initialCheck, String item, String item2,
                                      String item3, String item4, boolean cancelable, KeyboardListener listener) {
        // A null layout or anchor shows nothing. Otherwise the keyboard is built against anchor,
        // while layout is only checked.
        if (layout != null && anchor != null) {
            GalberoKeyboardView2.Builder builder = new GalberoKeyboardView2.Builder(ActivityUtils.getTopActivity(), anchor,
                    initialCheck, item, item2, item3, item4);
            builder.setGalberoKeyBoardListener(listener);
            PopupWindowManager.INSTANCE.show(GalberoKeyboardView2.class, builder, initialClick, cancelable);
        }
    }

    /**
     * Anchors the keyboard to the top activity's decor view instead of a caller's view. Returns
     * the instance PopupWindowManager shows.
     */
    public static GalberoKeyboardView showKeyboardInCompose(int initialClick, String item, List<Pair<UnitFormat.SI, Unit>> units, List<Pair<UnitFormat.SI, Unit>> units2,
                                        String item2, boolean cancelable, KeyboardListener listener) {
        Activity activity = ActivityUtils.getTopActivity();
        GalberoKeyboardView.Builder builder = new GalberoKeyboardView.Builder(activity, activity.getWindow().getDecorView(), item, units, units2, item2);
        builder.setGalberoKeyBoardListener(listener);
        GalberoKeyboardView galberoKeyboardView = PopupWindowManager.INSTANCE.show(GalberoKeyboardView.class, builder,
                initialClick, cancelable);
        return galberoKeyboardView;
    }

    /**
     * Same as the view-based showIpKeyboard, but anchored to the decor view and with no null
     * check.
     */
    public static void showIpKeyboard(int initialClick, Unit initialCheck, String item, String item2, String item3,
                                       String item4, boolean cancelable, KeyboardListener listener) {
        Activity activity = ActivityUtils.getTopActivity();
        GalberoKeyboardView2.Builder builder =  new GalberoKeyboardView2.Builder(activity, activity.getWindow().getDecorView(),
                initialCheck, item, item2, item3, item4);
        builder.setGalberoKeyBoardListener(listener);
        PopupWindowManager.INSTANCE.show(GalberoKeyboardView2.class, builder, initialClick, cancelable);
    }

    /**
     * Differs from the decor-anchored showIpKeyboard only by the extra builder argument 20.
     */
    public static void showUserKeyboard(int initialClick, Unit initialCheck, String item, String item2, String item3,
                                      String item4, boolean cancelable, KeyboardListener listener) {
        Activity activity = ActivityUtils.getTopActivity();
        GalberoKeyboardView2.Builder builder =  new GalberoKeyboardView2.Builder(activity, activity.getWindow().getDecorView(),
                initialCheck, item, item2, item3, item4, 20);
        builder.setGalberoKeyBoardListener(listener);
        PopupWindowManager.INSTANCE.show(GalberoKeyboardView2.class, builder, initialClick, cancelable);
    }

    /**
     * Same shape as showUserKeyboard, with 8 as the extra builder argument; it returns the shown
     * keyboard.
     */
    public static GalberoKeyboardView2 showBinKeyboard(int initialClick, Unit initialCheck, String item, String item2, String item3,
                                                      String item4, boolean cancelable, KeyboardListener listener) {
        Activity activity = ActivityUtils.getTopActivity();
        GalberoKeyboardView2.Builder builder =  new GalberoKeyboardView2.Builder(activity, activity.getWindow().getDecorView(),
                initialCheck, item, item2, item3, item4, 8);
        builder.setGalberoKeyBoardListener(listener);
        return PopupWindowManager.INSTANCE.show(GalberoKeyboardView2.class, builder, initialClick, cancelable);
    }

    public static void showKeyboard(View layout, View anchor, int initialClick, String item, List<Pair<UnitFormat.SI, Unit>> units, List<Pair<UnitFormat.SI, Unit>> units2,
                                    String item2, int checkStack, boolean cancelable, KeyboardListener listener) {
        // Nothing is shown when either view is null. The keyboard is anchored to anchor, and
        // layout is only checked.
        if (layout != null && anchor != null) {
            Activity activity = ActivityUtils.getTopActivity();
            GalberoKeyboardView.Builder builder = new GalberoKeyboardView.Builder(activity, anchor, item, units, units2, item2);
            builder.setGalberoKeyBoardListener(listener);
            PopupWindowManager.INSTANCE.show(GalberoKeyboardView.class, builder,
                    initialClick,
                    cancelable);
        }
    }

    /**
     * 弹出rs232数据编辑键盘
     */
    public static void showRs232DataKeyboard(String title, String content, boolean cancelable, KeyboardListener listener) {
        Activity activity = ActivityUtils.getTopActivity();
        // content seeds the builder, while title and the cancelable flag go to
        // PopupWindowManager.show.
        GalberoKeyboardView3.Builder builder = new GalberoKeyboardView3.Builder(activity, content);
        builder.setGalberoKeyBoardListener(listener);
        PopupWindowManager.INSTANCE.show(GalberoKeyboardView3.class, builder, title,
                cancelable);
    }

    //根据通道序号返回通道颜色
    public static int getChannelColor(Context context, int channelIndex) {
        // Indexes 1 and 2 map to their own color resources. Zero, negative and higher indexes all
        // fall back to state_on_green.
        if (channelIndex == 1) {
            return ContextUtil.getColor(context, R.color.bg_channel1_color);
        } else if (channelIndex == 2) {
            return ContextUtil.getColor(context, R.color.bg_channel2_color);
        }

        return ContextUtil.getColor(context, R.color.state_on_green);
    }

    /**
     * Shortens an over-long decimal inside value to maxLength characters, keeping the first run of
     * letters and a leading minus sign. Empty values, values already within maxLength, and values
     * with no matching decimal come back unchanged.
     */
    public static String subNumber(String value, int maxLength) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        if (value.length() <= maxLength) {
            return value;
        }

        boolean isLow = value.startsWith("-");
        // Matches 1 to 3 digits not preceded by a digit, then a dot, then 2 to maxLength-1 digits;
        // with maxLength 6 the pattern becomes (?<!\d)\d{1,3}\.\d{2,5}. Four or more digits before
        // the dot never match. A maxLength below 3 makes the range invalid, and Pattern.compile
        // throws.
        String regx1 = "(?<!\\d)\\d{1,3}\\.\\d{2," + (maxLength - 1) + "}";
        Pattern pattern1 = Pattern.compile(regx1);
        Matcher matcher1 = pattern1.matcher(value);
        boolean find = matcher1.find();
        if (find) {
            String number = value.substring(matcher1.start(), matcher1.end());
            // The number alone can fit even when the whole string does not, for example because of
            // a long unit. In that case value is returned as it is.
            if (number.length() <= maxLength) {
                return value;
            }

            String regx = "[a-zA-Z]+";
            Pattern pattern = Pattern.compile(regx);
            Matcher matcher = pattern.matcher(value);
            // Example with "-12.34567V" and maxLength 6: the match is "12.34567" (8 chars), first
            // becomes "12.345", "V" is appended and the minus is restored, giving "-12.345V". Only
            // the number, one letter run and the sign are kept, so the result can exceed
            // maxLength.
            String first = number.substring(0, maxLength);
            if (matcher.find()) {
                first += value.substring(matcher.start(), matcher.end());
            }

            if (isLow) {
                value = "-" + first;
            } else {
                value = first;
            }

            return value;
        } else {
            return value;
        }
    }


    public static boolean checkIp(String ip){
        // A null or empty string is rejected before any matching.
        if(ip == null || ip.isEmpty()){
            return false;
        }

        if(ip.compareTo("0.0.0.0") == 0){
            return true;
        }

        String patt = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
        Pattern pattern = Pattern.compile(patt);
        Matcher match = pattern.matcher(ip);

        return match.matches();
    }

    /**
     * 判断文件是否为图片
     */
    public static boolean isImageFile(String fileName) {
        // Removes every '#' before the lookup, and a null fileName throws here.
        fileName = fileName.replaceAll("#", "");
        // The guess works from the name's extension alone. For example, "a.png" maps to image/png,
        // while an unknown extension gives null and so the method returns false.
        String mimeType = URLConnection.guessContentTypeFromName(fileName);
        return mimeType != null && mimeType.startsWith("image");
    }

}
