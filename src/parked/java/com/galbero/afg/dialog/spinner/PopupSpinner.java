/*
 * Shows a popup holding one RecyclerView list laid out as a grid, each column as wide as the width
 * passed at creation. Each adapter setter works out how many rows fit and rounds the item count up
 * to a column count. It then widens the list to that many columns through a ConstraintSet and
 * installs a vertical GridLayoutManager and the adapter. Panel key releases move or click the
 * current item, but only while the list's adapter is a PopupSpinnerAdapter; before that, those
 * keys only beep and fall through to the superclass.
 */
package com.galbero.afg.dialog.spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.afg.R;
import com.galbero.afg.data.mmemory.DiskParam;
import com.galbero.afg.databinding.PopupviewSpinnerBinding;
import com.galbero.afg.dialog.BasePopup;
import com.galbero.afg.dialog.mmemory.DiskSpinnerAdapter;
import com.galbero.afg.util.BeeperHelper;
import com.galbero.afg.view.SpinnerItem;
import com.galbero.util.LogUtil;

import java.util.List;

public class PopupSpinner extends BasePopup<PopupSpinner> {
    private final PopupviewSpinnerBinding mBinding;
    /**
     * Width of one grid column; each adapter setter multiplies it by the column count to size the
     * list.
     */
    private int mWidth = 0;
    /**
     * Stroke color for the list background in the two row-fitting setters; Color.WHITE is the int
     * -1, so leaving the default skips setStroke and keeps the drawable's own border.
     */
    public int color = Color.WHITE;

    public static PopupSpinner create(Context context, int width) {
        return new PopupSpinner(context, width);
    }

    public static PopupSpinner create(Context context, int width, int color) {
        return new PopupSpinner(context, width, color);
    }

    /**
     * Clones the inflated layout's constraints, narrows the list to one column's width and applies
     * them back, so the popup has a width before any adapter is set.
     */
    private PopupSpinner(Context context, int width) {
        this.setContext(context);
        mBinding = PopupviewSpinnerBinding.inflate(LayoutInflater.from(context));
        ConstraintSet set = new ConstraintSet();
        ConstraintLayout constraintLayout = (ConstraintLayout) mBinding.getRoot();
        set.clone(constraintLayout);
        int id = R.id.list;
        set.constrainWidth(id, width);
        set.applyTo(constraintLayout);
        mWidth = width;
    }

    /**
     * Same setup as the two-argument constructor, plus the stroke color read later by the
     * row-fitting setters.
     */
    private PopupSpinner(Context context, int width, int color) {
        this.setContext(context);
        mBinding = PopupviewSpinnerBinding.inflate(LayoutInflater.from(context));
        ConstraintSet set = new ConstraintSet();
        ConstraintLayout constraintLayout = (ConstraintLayout) mBinding.getRoot();
        set.clone(constraintLayout);
        int id = R.id.list;
        set.constrainWidth(id, width);
        set.applyTo(constraintLayout);
        mWidth = width;
        this.color = color;
    }

    /**
     * Every key release beeps first. Code 236 clicks the current item, 235 steps it back and 234
     * steps it forward; each returns true only when the list holds a PopupSpinnerAdapter, and any
     * other adapter, no adapter or another code goes to the superclass.
     */
    @Override
    protected boolean onPanelKeyUp(int keyCode, boolean onlyPanel) {
        LogUtil.d("keyCode:" + keyCode);
        BeeperHelper.INSTANCE.normalBeep();
        if (keyCode == 236) {
            if (mBinding.list.getAdapter() instanceof PopupSpinnerAdapter) {
                int currentItem = ((PopupSpinnerAdapter) mBinding.list.getAdapter()).getCurrentItem();
                LogUtil.d("currentItem: " + currentItem);
                // getChildAt indexes attached child views, not adapter positions, so a current item
                // that is not laid out on screen gets no click.
                View v = mBinding.list.getChildAt(currentItem);
                if (v != null) {
                    v.performClick();
                }
                return true;
            }
        } else if (keyCode == 235) {
            //逆时针
            if (mBinding.list.getAdapter() instanceof PopupSpinnerAdapter) {
                PopupSpinnerAdapter adapter = (PopupSpinnerAdapter) mBinding.list.getAdapter();
                int currentItem = adapter.getCurrentItem();
                // Tries at most getSpinnerItemCount positions backward, wrapping below zero to the
                // end, and stops at the first child view that exists and is enabled. With 5 items
                // and current 1 it tries 0, then 4, 3, 2 and finally 1 itself; if none qualifies
                // the current item is unchanged, and with zero items the loop never runs.
                for (int i = 1; i <= adapter.getSpinnerItemCount(); i++) {
                    if (currentItem - i < 0) {
                        if (mBinding.list.getChildAt(adapter.getSpinnerItemCount() + (currentItem - i)) != null
                                && mBinding.list.getChildAt(adapter.getSpinnerItemCount() + (currentItem - i)).isEnabled()) {
                            adapter.setCurrentItem(adapter.getSpinnerItemCount() + (currentItem - i));
                            break;
                        }
                    } else {
                        if (mBinding.list.getChildAt(currentItem - i) != null
                                && mBinding.list.getChildAt(currentItem - i).isEnabled()) {
                            adapter.setCurrentItem(currentItem - i);
                            break;
                        }
                    }
                }
                // Rebinds all rows so the highlight follows the new current item.
                adapter.notifyDataSetChanged();
                return true;
            }
        } else if (keyCode == 234) {
            //顺时针
            if (mBinding.list.getAdapter() instanceof PopupSpinnerAdapter) {
                PopupSpinnerAdapter adapter = (PopupSpinnerAdapter) mBinding.list.getAdapter();
                int currentItem = adapter.getCurrentItem();
                // Forward counterpart using modulo wrap: with 5 items and current 4 it tries 0, 1,
                // 2, 3, then 4. The loop condition keeps the modulo from running when the count is
                // zero.
                for (int i = 1; i <= adapter.getSpinnerItemCount(); i++) {
                    if (mBinding.list.getChildAt((currentItem + i) % adapter.getSpinnerItemCount()) != null
                            && mBinding.list.getChildAt((currentItem + i) % adapter.getSpinnerItemCount()).isEnabled()) {
                        adapter.setCurrentItem((currentItem + i) % adapter.getSpinnerItemCount());
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                return true;
            }
        }
        return super.onPanelKeyUp(keyCode, onlyPanel);
    }

    @Override
    protected void initAttributes() {
        // Uses the binding's root, already sized by the constructor, as the popup's content.
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initViews(View view, PopupSpinner widget) {

    }

    /**
     * Fits rows between locationY and the bottom of the screen, then spreads the items over enough
     * columns to hold them all.
     */
    public void setColumnAdapter(PopupSpinnerAdapter adapter, List<SpinnerItem> items, int locationY) {
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) mBinding.getRoot());
        GridLayoutManager manager;
        // For example, a height of 480 and locationY of 120 give (480 - 120 - 45) / 45 = 7 rows. A
        // result of 0 leaves no room for a row, so the method returns before any layout manager or
        // adapter is set.
        int count = (height - locationY - 45) / 45;
        if (count == 0) {
            return ;
        }
        // Columns are items.size() divided by rows, rounded up: 10 items over 7 rows leave 10 % 7
        // = 3, so 10 / 7 + 1 = 2 columns and a list twice mWidth wide.
        if (items.size() % count == 0) {
            manager = new GridLayoutManager(mContext, items.size() / count);
            set.constrainWidth(R.id.list, mWidth * (items.size() / count));
        } else {
            manager = new GridLayoutManager(mContext, items.size() / count + 1);
            set.constrainWidth(R.id.list, mWidth * (items.size() / count + 1));
        }
        set.applyTo((ConstraintLayout) mBinding.getRoot());
        // In a vertical grid the span count is the column count, so items fill each row across
        // before moving down.
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.list.setLayoutManager(manager);
        // Loads the background and, when it is a GradientDrawable and color is not -1, gives it a
        // 1-pixel stroke in that color.
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_rectangle_normal_green, null);
        if (drawable instanceof GradientDrawable) {
            if (color != -1) {
                ((GradientDrawable) drawable).setStroke(1, color);
            }
        }
        mBinding.list.setBackground(drawable);
        mBinding.list.setAdapter(adapter);
    }

    /**
     * Like setColumnAdapter, but the row limit comes from the space below the anchor view,
     * measured from the value passed as widthSpec plus half the remaining screen height, less
     * cursorPos.
     */
    public void setAdapter(PopupSpinnerAdapter adapter, List<SpinnerItem> items, View anchor, int widthSpec, float cursorPos) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        int locationY = widthSpec;
        int offsetY = (height - locationY) / 2;
        float max = locationY - anchor.getTop() - anchor.getHeight() + (offsetY - cursorPos);
        ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) mBinding.getRoot());
        GridLayoutManager manager;
        // For example, height 480 and widthSpec 200 give offsetY 140; with anchor top 20, anchor
        // height 30 and cursorPos 40, max is 200 - 20 - 30 + 100 = 250 and count is 5, so 12 items
        // need 3 columns. The cast truncates toward zero, and a count of 0 returns without
        // touching the list.
        int count = (int) (max / 45);
        if (count == 0) {
            return ;
        }
        if (items.size() % count == 0) {
            manager = new GridLayoutManager(mContext, items.size() / count);
            set.constrainWidth(R.id.list, mWidth * (items.size() / count));
        } else {
            manager = new GridLayoutManager(mContext, items.size() / count + 1);
            set.constrainWidth(R.id.list, mWidth * (items.size() / count + 1));
        }
        set.applyTo((ConstraintLayout) mBinding.getRoot());
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.list.setLayoutManager(manager);
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_rectangle_normal_green, null);
        if (drawable instanceof GradientDrawable) {
            if (color != -1) {
                ((GradientDrawable) drawable).setStroke(1, color);
            }
        }
        mBinding.list.setBackground(drawable);
        mBinding.list.setAdapter(adapter);

    }

    /**
     * Uses a fixed nine rows: (size + 8) / 9 rounds up, so 10 items give 2 columns, and Math.max
     * keeps an empty list at 1 column. No background is set here, so the list keeps the one it
     * already has.
     */
    public void setDiskAdapter(DiskSpinnerAdapter adapter, List<DiskParam> items) {
        GridLayoutManager manager = new GridLayoutManager(mContext, Math.max(1, (items.size() + 8) / 9));
        ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) mBinding.getRoot());
        set.constrainWidth(R.id.list, mWidth * Math.max(1, (items.size() + 8) / 9));
        set.applyTo((ConstraintLayout) mBinding.getRoot());
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.list.setLayoutManager(manager);
        mBinding.list.setAdapter(adapter);
    }
}
