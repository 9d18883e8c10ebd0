/*
 * A switch track that is drawn in one of two modes, fixed by whether labels were passed to the
 * constructor. The no-argument constructor gives the outline mode, whose colour and stroke width
 * follow the checked state. The two-string constructor gives the label mode, where white labels
 * are centred in the left and right halves. Both modes draw the optional dark rounded background
 * first. Every setter calls invalidateSelf, so the host view redraws.
 */
package com.galbero.fgen.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Track of SwitchButtonXml. Without texts it is the plain line track, drawn thicker and green
 * while the switch is checked; with texts it shows the left and right labels, one per half, over
 * a dark background when the full background is on.
 */
public class TextTrackDrawable extends Drawable {
    private final String mLeftText;
    private final String mRightText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stroke width, in pixels, of the outline while checked; an unchecked outline is always 1
     * px.
     */
    private int mSelectedWidth = 2;
    private boolean mSwitchChecked = false;
    private boolean mShowFullBackground = false;

    public TextTrackDrawable() {
        this(null, null);
    }

    public TextTrackDrawable(String leftText, String rightText) {
        mLeftText = leftText;
        mRightText = rightText;
    }

    public void setSelectedWidth(int selectedWidth) {
        mSelectedWidth = selectedWidth;
        invalidateSelf();
    }

    public void setSwitchChecked(boolean switchChecked) {
        mSwitchChecked = switchChecked;
        invalidateSelf();
    }

    public void setShowFullBackground(boolean showFullBackground) {
        mShowFullBackground = showFullBackground;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The background is filled before either mode draws, so the outline or the labels lie on
        // top of it.
        if (mShowFullBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(8, 6, 6));
            canvas.drawRoundRect(new RectF(bounds), 5f, 5f, mPaint);
        }
        if (mLeftText == null && mRightText == null) {
            // Plain track: the line gets wider while checked
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mSwitchChecked ? mSelectedWidth : 1f);
            mPaint.setColor(mSwitchChecked ? Color.rgb(31, 201, 128) : Color.GRAY);
            // Moving each edge in by half the stroke keeps the whole line inside the bounds: a 2
            // px stroke is inset by 1 px on every side.
            float inset = mPaint.getStrokeWidth() / 2f;
            canvas.drawRoundRect(new RectF(bounds.left + inset, bounds.top + inset,
                    bounds.right - inset, bounds.bottom - inset), 5f, 5f, mPaint);
            return;
        }
        // The paint is shared with the background step, which left it dark, so style and colour
        // are set again before drawing text.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The text size follows the track height: a 40 px high track gets 20 px labels.
        mPaint.setTextSize(bounds.height() * 0.5f);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyph box is centred on the middle of the bounds.
        float baseline = bounds.exactCenterY() - (mPaint.descent() + mPaint.ascent()) / 2f;
        // The labels are centred at one quarter and three quarters of the width, one in each half;
        // a null label leaves its half empty.
        float quarter = bounds.width() / 4f;
        if (mLeftText != null) {
            canvas.drawText(mLeftText, bounds.left + quarter, baseline, mPaint);
        }
        if (mRightText != null) {
            canvas.drawText(mRightText, bounds.right - quarter, baseline, mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
