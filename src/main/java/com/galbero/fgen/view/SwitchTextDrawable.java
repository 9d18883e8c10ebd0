package com.galbero.fgen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Track of SwitchButtonXml with a label in each half: the label of the current state is drawn
 * white, the other grey, over a dark background when the full background is on. The text size is
 * 14 sp of the given context.
 */
public class SwitchTextDrawable extends Drawable {
    private final String mLeftText;
    private final String mRightText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mSwitchChecked = false;
    private boolean mShowFullBackground = false;

    public SwitchTextDrawable(Context context, String leftText, String rightText) {
        mLeftText = leftText;
        mRightText = rightText;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                context.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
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
        if (mShowFullBackground) {
            mPaint.setColor(Color.rgb(8, 6, 6));
            canvas.drawRoundRect(new RectF(bounds), 5f, 5f, mPaint);
        }
        float baseline = bounds.exactCenterY() - (mPaint.descent() + mPaint.ascent()) / 2f;
        float quarter = bounds.width() / 4f;
        // The left text stands for unchecked, the right one for checked
        mPaint.setColor(mSwitchChecked ? Color.GRAY : Color.WHITE);
        canvas.drawText(mLeftText, bounds.left + quarter, baseline, mPaint);
        mPaint.setColor(mSwitchChecked ? Color.WHITE : Color.GRAY);
        canvas.drawText(mRightText, bounds.right - quarter, baseline, mPaint);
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
