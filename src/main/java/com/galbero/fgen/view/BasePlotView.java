package com.galbero.fgen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the plot views: keeps the measured size, the dash-line and frame flags and the scaled
 * plot data that subclasses draw.
 */
public class BasePlotView extends View {
    protected int mViewWidth;
    protected int mViewHeight;
    protected boolean mBDrawDashLine = false;
    protected boolean mBDrawRect = false;
    protected PathEffect mDashPathEffect = new DashPathEffect(new float[]{4f, 4f}, 0f);
    protected float[] mConvertedPlotData;
    protected boolean mBConvertPlotData = false;
    private final Paint mRectPaint = new Paint();

    public BasePlotView(Context context) {
        super(context);
    }

    public BasePlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawDashLine(boolean bDrawDashLine) {
        mBDrawDashLine = bDrawDashLine;
    }

    /**
     * Redraws the view; callable from any thread.
     */
    public void updateView() {
        postInvalidate();
    }

    /**
     * Draws a frame around the whole view.
     */
    protected void drawRect(Canvas canvas) {
        mRectPaint.reset();
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(1f);
        mRectPaint.setColor(Color.parseColor("#808080"));
        canvas.drawRect(0f, 0f, mViewWidth - 1f, mViewHeight - 1f, mRectPaint);
    }
}
