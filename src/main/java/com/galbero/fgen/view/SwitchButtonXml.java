/*
 * A SwitchCompat whose thumb size comes from custom XML attributes and whose track and thumb can
 * be replaced by drawables that show text. The constructors read thumbWidth and thumbHeight once.
 * The setTrackDrawable overloads install a TextTrackDrawable or a SwitchTextDrawable, seeded with
 * the current checked state. The two-string overload also builds a green thumb. setSwitchButton
 * applies OFF/ON labels in one call.
 */
package com.galbero.fgen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.galbero.fgen.R;

public class SwitchButtonXml extends SwitchCompat {

    public float thumbWidth;
    public float thumbHeight;

    public SwitchButtonXml(Context context) {
        this(context, null);
    }

    public SwitchButtonXml(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.switchStyle);
    }

    public SwitchButtonXml(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing defStyleAttr lets values from the theme's switchStyle apply; absent attributes
        // fall back to 0, which would give zero-size thumb drawables.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0);
        thumbWidth = array.getDimension(R.styleable.SwitchButton_thumbWidth, 0);
        thumbHeight = array.getDimension(R.styleable.SwitchButton_thumbHeight,0);
        // Recycling returns the TypedArray to the framework pool, so all values must be read
        // before this line.
        array.recycle();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }

    //设置轨迹选中状态的线条宽度（原生的）
    public void setTrackDrawable(int selectedWidth) {
        TextTrackDrawable trackDrawable = new TextTrackDrawable();
        setTrackDrawable(trackDrawable);
        // The drawable is installed first and configured afterwards, with the checked state copied
        // at this moment.
        trackDrawable.setSelectedWidth(selectedWidth);
        trackDrawable.setSwitchChecked(isChecked());
    }

    //设置自定义背景
    public void setTrackDrawable(String leftText, String rightText) {
        //Track轨迹
        TextTrackDrawable drawable = new TextTrackDrawable(leftText, rightText);
        setTrackDrawable(drawable);
        drawable.setSwitchChecked(isChecked());
        drawable.setShowFullBackground(true);
        //滑块
        //未选中状态
        GradientDrawable offDrawable = new GradientDrawable();
        offDrawable.setSize((int)thumbWidth,(int)thumbHeight);
        offDrawable.setColor(Color.rgb(31, 201, 128));
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the left corners of the unchecked thumb are rounded.
        offDrawable.setCornerRadii(new float[]{5f, 5f, 0, 0, 0, 0, 5f, 5f});
        //持续选中状态
        GradientDrawable onDrawable = new GradientDrawable();
        onDrawable.setSize((int)thumbWidth,(int)thumbHeight);
        onDrawable.setColor(Color.rgb(31, 201, 128));
        // The checked thumb mirrors this, rounding only its right corners.
        onDrawable.setCornerRadii(new float[]{0, 0, 5f, 5f, 5f, 5f, 0, 0});
        //全部
        StateListDrawable thumbDrawable = new StateListDrawable();
        // StateListDrawable uses the first matching entry, and the empty state set matches
        // everything, so the checked entry must be added first.
        thumbDrawable.addState(new int[]{android.R.attr.state_checked},onDrawable);
        thumbDrawable.addState(new int[]{},offDrawable);
        setThumbDrawable(thumbDrawable);
    }

    public static void setSwitchButton(SwitchButtonXml switchButtonXml){
        // The first string is the left-hand label and the second is the right-hand label.
        switchButtonXml.setTrackDrawable("OFF","ON");
        switchButtonXml.setTextOff("OFF");
        switchButtonXml.setTextOn("ON");
        switchButtonXml.setShowText(true);
    }

    public void setTrackDrawable(Context context, String leftText, String rightText) {
        //Track轨迹
        SwitchTextDrawable drawable = new SwitchTextDrawable(context, leftText, rightText);
        setTrackDrawable(drawable);
        drawable.setSwitchChecked(isChecked());
        drawable.setShowFullBackground(true);
    }
}
