/*
 * Draws a marker for each point in list: a colored vertical and horizontal line crossing the whole
 * view at the point, a circle around the point, and a text row on the left with the point's number
 * and coordinates. onDraw reads list again on every pass. Nothing in this class redraws the view
 * when the list changes, so whoever fills the public list must also request a redraw.
 */
package com.galbero.fgen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galbero.fgen.R;

import java.util.ArrayList;
import java.util.List;

public class SelfCheckPointCircleView extends View {
    private Paint touchPaint;
    private float radius;//手指按下点的大小
    /**
     * Null entries are skipped, but they still take up their index, so later points keep their
     * color and text row; with a null at index 1, the point at index 2 is still blue and labeled
     * 3.
     */
    public List<SelfCheckPointView> list = new ArrayList<>();
    private String touchInfo;

    public SelfCheckPointCircleView(Context context) {
        super(context);
    }

    public SelfCheckPointCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfCheckPointCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelfCheckPointCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        touchPaint = new Paint();
        touchPaint.setTextSize(15);
        touchPaint.setColor(Color.WHITE);
        touchInfo = getContext().getString(R.string.screen_multi_touch_info);
        radius = dip2px(getContext(), 30);
        for (int i = 0; i < list.size(); i++) {
            SelfCheckPointView view = list.get(i);
            if (view != null) {
                // Rows start 50 dp from the top and step down by the 15 px text size; at density
                // 2.0, index 2 sits at 15*2 + 100.5 = 130.5 px.
                float touchY = touchPaint.getTextSize() * i + dip2px(getContext(), 50);
                int color;
                // The color repeats every five entries, so index 5 starts again at red.
                switch (i%5%5) {
                    case 0:
                        color = Color.RED;
                        break;
                    case 1:
                        color = Color.GREEN;
                        break;
                    case 2:
                        color = Color.BLUE;
                        break;
                    case 3:
                        color = Color.YELLOW;
                        break;
                    case 4:
                        color = Color.WHITE;
                        break;
                    default:
                        color = Color.RED;
                }
                float x = view.getX();
                float y = view.getY();
                touchPaint.setColor(color);
                canvas.drawLine(x, 0, x, getHeight(), touchPaint);
                canvas.drawLine(0, y, getWidth(), y, touchPaint);
                canvas.drawCircle((int) x, (int) y, radius, touchPaint);
                // touchInfo gets three arguments: the 1-based index, then x and y cut down to
                // whole pixels.
                canvas.drawText(String.format(touchInfo, i + 1, (int) x, (int) y), dip2px(getContext(), 8), touchY, touchPaint);
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px
     */
    private float dip2px(Context context, float dpValue) {
        // Multiplies by the screen density and adds half a pixel without rounding; 30 dp at
        // density 2.0 gives 60.5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }
}
