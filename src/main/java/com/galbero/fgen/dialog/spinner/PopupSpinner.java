/*
 * Popup that shows spinner items in a grid and is driven by panel knob keys. Each constructor
 * inflates the layout and fixes the list width to one cell width. setAdapter and setColumnAdapter
 * work out how many 45-pixel rows fit vertically, split the items into enough columns, widen the
 * list to cell width times columns, apply a bordered background and install the adapter. On a
 * key-up, onPanelKeyUp beeps and maps the code through KeyHelper. A knob press clicks the current
 * item, and a knob turn moves the selection to the previous or next enabled item, wrapping around
 * the list. Every other key goes to the base class.
 */
package com.galbero.fgen.dialog.spinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.fgen.R;
import com.galbero.fgen.cil.TUIKeyEnum;
import com.galbero.fgen.data.key.KeyHelper;
import com.galbero.fgen.databinding.PopupviewSpinnerBinding;
import com.galbero.fgen.dialog.BasePopup;
import com.galbero.fgen.util.BeeperHelper;
import com.galbero.fgen.view.SpinnerItem;
import com.galbero.util.ContextUtil;
import com.galbero.util.LogUtil;

import java.util.List;

public class PopupSpinner extends BasePopup<PopupSpinner> {

    /**
     * Width of one column in pixels; the layout methods multiply it by the column count.
     */
    private int mWidth = 0;
    public int color_2 = -1;// Border stroke colour of the list; -1 keeps the default.

    private PopupSpinner(Context context, int width) {
        setContext(context);
        mBinding = PopupviewSpinnerBinding.inflate(LayoutInflater.from(context));
        // Cloning the root's constraints first keeps everything the layout defines and changes
        // only the list width.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) mBinding.getRoot());
        constraintSet.constrainWidth(R.id.list, width);
        constraintSet.applyTo((ConstraintLayout) mBinding.getRoot());
        mWidth = width;
    }

    private PopupSpinner(Context context, int width, int color) {
        setContext(context);
        mBinding = PopupviewSpinnerBinding.inflate(LayoutInflater.from(context));
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) mBinding.getRoot());
        constraintSet.constrainWidth(R.id.list, width);
        constraintSet.applyTo((ConstraintLayout) mBinding.getRoot());
        mWidth = width;
        // A colour other than -1 here replaces the default border in both layout methods.
        color_2 = color;
    }

    public static PopupSpinner create(Context context, int width) {
        return new PopupSpinner(context, width);
    }

    public static PopupSpinner create(Context context, int width, int color) {
        return new PopupSpinner(context, width, color);
    }

    /**
     * Assigned in both constructors, so it is never null once an instance exists.
     */
    private final PopupviewSpinnerBinding mBinding;

    @Override
    protected boolean onPanelKeyUp(int keyCode, boolean fromDispatchMethod) {
        LogUtil.d("keyCode:" + keyCode);
        BeeperHelper.INSTANCE.normalBeep();
        // A key code with no mapping gives null, which matches no branch and falls through to the
        // base class.
        TUIKeyEnum tuiKeyEnum = (TUIKeyEnum) KeyHelper.INSTANCE.getKeyMap().get(keyCode);
        if (tuiKeyEnum == TUIKeyEnum.KEY_KNOB_PRESS) {
            RecyclerView.Adapter adapter = mBinding.list.getAdapter();
            if (adapter instanceof PopupSpinnerAdapter) {
                int currentIndex = ((PopupSpinnerAdapter) adapter).getCurrentItem();
                LogUtil.d("currentItem: " + currentIndex);
                // Looks up the child view at the adapter's current index; the press is consumed
                // even when no such child exists.
                View v = mBinding.list.getChildAt(currentIndex);
                if (v != null) {
                    v.performClick();
                }
                return true;
            }
        } else if (tuiKeyEnum == TUIKeyEnum.KEY_KNOB_TURN_LEFT) {
            RecyclerView.Adapter adapter = mBinding.list.getAdapter();
            if (adapter instanceof PopupSpinnerAdapter) {
                PopupSpinnerAdapter spinneradapter = (PopupSpinnerAdapter) adapter;
                int currentIndex = ((PopupSpinnerAdapter) adapter).getCurrentItem();
                // Step backwards to the nearest enabled item, wrapping around to the end
                for (int i = 1; i <= spinneradapter.getSpinnerItemCount(); i++) {
                    if (currentIndex - i < 0) {
                        // Wraps past index 0. Example: with 5 items, current 1 and item 0
                        // disabled, i=1 rejects 0, then i=2 gives 5 + (1 - 2) = 4.
                        int wrappedIndex = spinneradapter.getSpinnerItemCount() + (currentIndex - i);
                        if (mBinding.list.getChildAt(wrappedIndex) != null && mBinding.list.getChildAt(wrappedIndex).isEnabled()) {
                            spinneradapter.setCurrentItem(wrappedIndex);
                            break;
                        }
                    } else {
                        if (mBinding.list.getChildAt(currentIndex - i) != null && mBinding.list.getChildAt(currentIndex - i).isEnabled()) {
                            spinneradapter.setCurrentItem(currentIndex - i);
                            break;
                        }
                    }
                }
                // Always rebinds, so the adapter redraws the highlight. If no other item is
                // enabled, the last pass lands back on the current index.
                adapter.notifyDataSetChanged();
                return true;
            }

        } else if (tuiKeyEnum == TUIKeyEnum.KEY_KNOB_TURN_RIGHT) {
            RecyclerView.Adapter adapter = mBinding.list.getAdapter();
            if (adapter instanceof PopupSpinnerAdapter) {
                PopupSpinnerAdapter spinneradapter = (PopupSpinnerAdapter) adapter;
                int currentIndex = ((PopupSpinnerAdapter) adapter).getCurrentItem();
                // Step forwards to the nearest enabled item, wrapping around to the start
                for (int i = 1; i <= spinneradapter.getSpinnerItemCount(); i++) {
                    // The modulo wraps past the end; with zero items the loop never runs, so the
                    // division by zero is never reached.
                    int nextIndex = (currentIndex + i) % spinneradapter.getSpinnerItemCount();
                    if (mBinding.list.getChildAt(nextIndex) != null && mBinding.list.getChildAt(nextIndex).isEnabled()) {
                        spinneradapter.setCurrentItem(nextIndex);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                return true;
            }
        }
        return super.onPanelKeyUp(keyCode, fromDispatchMethod);
    }

    @Override
    protected void initAttributes() {
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initViews(View view, PopupSpinner popupSpinner) {

    }

    /**
     * Variant that measures from a fixed top offset and falls back to a single row when nothing
     * fits. The item list must be non-empty, because a span count of 0 is rejected by
     * GridLayoutManager.
     */
    public void setColumnAdapter(PopupSpinnerAdapter adapter, List<SpinnerItem> spinnerItemModels, int top) {
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;


        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) mBinding.getRoot());

        GridLayoutManager manager;
        // Counts the 45-pixel rows that fit below top, after reserving one row. Example: height
        // 480 and top 100 give (480 - 100 - 45) / 45 = 7.
        int column = (screenHeight - top - 45) / 45;
        // No row fits, so all items go side by side in one row and the list takes one cell width
        // per item.
        if (column == 0) {
            int columnNumber = spinnerItemModels.size();
            manager = new GridLayoutManager(mContext, columnNumber);
            constraintSet.constrainWidth(R.id.list, mWidth * spinnerItemModels.size());
        } else if (spinnerItemModels.size() % column == 0) {
            int columnNumber = spinnerItemModels.size() / column;
            manager = new GridLayoutManager(mContext, columnNumber);
            constraintSet.constrainWidth(R.id.list, mWidth * (spinnerItemModels.size() / column));
        } else {
            // Rounds the column count up. With 7 rows and 20 items, 20 / 7 + 1 = 3 columns, making
            // the list 3 × mWidth wide.
            int columnNumber = spinnerItemModels.size() / column + 1;
            manager = new GridLayoutManager(mContext, columnNumber);
            constraintSet.constrainWidth(R.id.list, mWidth * (spinnerItemModels.size() / column + 1));
        }
        constraintSet.applyTo((ConstraintLayout) mBinding.getRoot());

        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.list.setLayoutManager(manager);
        Drawable background = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_rectangle_normal_green, null);
        if (background instanceof GradientDrawable) {
            // This variant changes the stroke only for a custom colour and otherwise keeps the
            // drawable's own border.
            if (color_2 != -1) {
                ((GradientDrawable) background).setStroke(1, color_2);
            }
        }
        mBinding.list.setBackground(background);
        mBinding.list.setAdapter(adapter);
    }

    /**
     * Sizes the list to the space between the bottom of the anchor view and the bottom edge,
     * adjusted by yBottom. If less than one 45-pixel row fits, it returns without installing a
     * layout manager, background or adapter.
     */
    public void setAdapter(PopupSpinnerAdapter adapter, List<SpinnerItem> spinnerItemModels, View view, int dialogHeight,
                           float yBottom) {
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        float toTop = view.getTop();
        int magin = (screenHeight - dialogHeight) / 2;
        // Example: screen 480 and dialog 400 give margin 40. With view top 100, view height 30 and
        // yBottom 10, this is 400 - 100 - 30 + (40 - 10) = 300, so 6 rows fit.
        float height = dialogHeight - toTop - view.getHeight() + (magin - yBottom);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) mBinding.getRoot());

        GridLayoutManager manager;
        int column = (int) (height / 45);
        if (column == 0) {
            return;
        } else if (spinnerItemModels.size() % column == 0) {
            int columnNumber = spinnerItemModels.size() / column;
            manager = new GridLayoutManager(mContext, columnNumber);
            constraintSet.constrainWidth(R.id.list, mWidth * (spinnerItemModels.size() / column));
        } else {
            // Rounds up, e.g. 14 items in 6 rows give 14 / 6 + 1 = 3 columns.
            int columnNumber = spinnerItemModels.size() / column + 1;
            manager = new GridLayoutManager(mContext, columnNumber);
            constraintSet.constrainWidth(R.id.list, mWidth * (spinnerItemModels.size() / column + 1));
        }
        constraintSet.applyTo((ConstraintLayout) mBinding.getRoot());

        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.list.setLayoutManager(manager);
        Drawable background = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_rectangle_normal_green, null);
        if (background instanceof GradientDrawable) {
            // Unlike setColumnAdapter, this variant always sets a stroke and falls back to the
            // state_on_green colour.
            if (color_2 != -1) {
                ((GradientDrawable) background).setStroke(1, color_2);
            } else {
                ((GradientDrawable) background).setStroke(1, ContextUtil.getColor(mContext, R.color.state_on_green));
            }
        }
        mBinding.list.setBackground(background);
        mBinding.list.setAdapter(adapter);
    }
}
