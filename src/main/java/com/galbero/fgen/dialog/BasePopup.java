package com.galbero.fgen.dialog;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.galbero.fgen.util.PanelKeyHelper;
import com.galbero.fgen.util.UtilKt;

/**
 * Base of the app's popups: a PopupWindow holding a content view (usually a binding's root).
 * Subclasses inflate their view in initAttributes and wire it in initViews; apply() runs both and
 * builds the window, the show methods place it, dismiss closes it.
 *
 * @param <T> the subclass, returned by the chained setters
 */
public abstract class BasePopup<T extends BasePopup<T>> implements PopupWindow.OnDismissListener {

    /**
     * What kind of window the popup is: a plain dialog, a keyboard (it takes the input focus, and
     * the soft input is never shown over it) or a drop-down list (no focus, so the popup under it
     * keeps the key input).
     */
    public enum PopViewEnum {
        DIALOG,
        KEYBOARD,
        SPINNER
    }

    private static final float DEFAULT_DIM = 0.7f;

    private final PopupWindow mPopupWindow = new PopupWindow();

    public Context mContext;

    protected View mAnchorView;

    /**
     * Panel key of the last ACTION_DOWN seen by the key listener, so an ACTION_UP can tell whether
     * its press began in this popup.
     */
    protected int lastActionDownKeyCode = -1;

    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    private PopViewEnum mPopupWindowType = PopViewEnum.DIALOG;

    private boolean isBackgroundDim = false;
    private float mDimValue = DEFAULT_DIM;
    private int mDimColor = Color.BLACK;
    private ViewGroup mDimView;
    private ViewGroup mDimmedView;
    private Drawable mDimDrawable;

    private boolean mTouchMove = false;
    /**
     * Distance the popup has been moved from where it was shown.
     */
    private int mOffsetX = 0;
    private int mOffsetY = 0;
    private int mShowX = 0;
    private int mShowY = 0;
    private int mShowGravity = Gravity.CENTER;

    private PopupWindow.OnDismissListener mOnDismissListener;

    /**
     * Inflates the content (setContentView) and sets the window attributes.
     */
    protected abstract void initAttributes();

    /**
     * Wires the content view; runs at the end of apply().
     */
    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    public Context getContext() {
        return mContext;
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public void setContentView(View contentView, int width, int height) {
        mContentView = contentView;
        mWidth = width;
        mHeight = height;
    }

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public T setWidth(int width) {
        mWidth = width;
        return self();
    }

    public T setHeight(int height) {
        mHeight = height;
        return self();
    }

    /**
     * Height of the shown content, or of its measure before it is laid out.
     */
    public int getHeight() {
        if (mContentView == null) {
            return 0;
        }
        if (mContentView.getHeight() > 0) {
            return mContentView.getHeight();
        }
        return mContentView.getMeasuredHeight();
    }

    /**
     * How far the popup has been moved down (negative: up) from the place it was shown at.
     */
    public float getYBottom() {
        return mOffsetY;
    }

    public View getAnchorView() {
        return mAnchorView;
    }

    public T setAnchorView(View anchorView) {
        mAnchorView = anchorView;
        return self();
    }

    public T setFocusable(boolean focusable) {
        mFocusable = focusable;
        return self();
    }

    public T setOutsideTouchable(boolean outsideTouchable) {
        mOutsideTouchable = outsideTouchable;
        return self();
    }

    /**
     * Focusable (takes the keys) and closed by a touch outside.
     */
    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusable = focusAndOutsideEnable;
        mOutsideTouchable = focusAndOutsideEnable;
        return self();
    }

    public boolean isFocusAndOutsideEnable() {
        return mFocusable && mOutsideTouchable;
    }

    public T setPopupWindowType(PopViewEnum type) {
        mPopupWindowType = type;
        return self();
    }

    public PopViewEnum getPopupWindowType() {
        return mPopupWindowType;
    }

    /**
     * Dims the activity window behind the popup while it shows.
     */
    public T setBackgroundDimEnable(boolean isDim) {
        isBackgroundDim = isDim;
        return self();
    }

    public T setDimValue(float dimValue) {
        mDimValue = dimValue;
        return self();
    }

    public T setDimColor(int color) {
        mDimColor = color;
        return self();
    }

    /**
     * Dims this view group instead of the whole activity window.
     */
    public T setDimView(ViewGroup dimView) {
        mDimView = dimView;
        return self();
    }

    /**
     * Lets the popup be dragged by touching its content where no child takes the touch.
     */
    public T touchMove(boolean touchMove) {
        mTouchMove = touchMove;
        if (mContentView != null) {
            setTouchMoveListener();
        }
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return self();
    }

    /**
     * Builds the window: initAttributes, then the window's content and attributes, then initViews.
     */
    public T apply() {
        initAttributes();
        if (mContentView == null) {
            throw new IllegalStateException("initAttributes must set the content view");
        }
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        switch (mPopupWindowType) {
            case KEYBOARD:
                mPopupWindow.setFocusable(true);
                mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                break;
            case SPINNER:
                mPopupWindow.setFocusable(false);
                break;
            default:
                mPopupWindow.setFocusable(mFocusable);
                break;
        }
        mPopupWindow.setOutsideTouchable(mPopupWindowType == PopViewEnum.SPINNER || mOutsideTouchable);
        mPopupWindow.setOnDismissListener(this);
        setTouchMoveListener();
        setPanelKeyListener();
        initViews(mContentView, self());
        return self();
    }

    /**
     * Panel keys reach the popup that has the input through its content view: a key-up goes to
     * onPanelKeyUp; a key it does not handle closes the popup and is sent again to the window
     * below.
     */
    private void setPanelKeyListener() {
        mContentView.setFocusableInTouchMode(true);
        mContentView.setOnKeyListener((v, keyCode, event) -> {
            int panelKey = PanelKeyHelper.INSTANCE.getPanelKey(keyCode);
            if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean hasKeyDownEvent = lastActionDownKeyCode == panelKey;
                if (hasKeyDownEvent) {
                    lastActionDownKeyCode = -1;
                }
                if (panelKey > 0) {
                    if (onPanelKeyUp(panelKey, hasKeyDownEvent)) {
                        return true;
                    }
                    dismiss();
                    UtilKt.sendKeyEventSync(new Instrumentation(), event);
                }
            } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                lastActionDownKeyCode = panelKey;
            }
            return false;
        });
    }

    private void setTouchMoveListener() {
        if (!mTouchMove) {
            mContentView.setOnTouchListener(null);
            return;
        }
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            private int startOffsetX;
            private int startOffsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startOffsetX = mOffsetX;
                        startOffsetY = mOffsetY;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        mOffsetX = startOffsetX + (int) (event.getRawX() - downX);
                        mOffsetY = startOffsetY + (int) (event.getRawY() - downY);
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.update(mShowX + mOffsetX, mShowY + mOffsetY, -1, -1);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * The view whose window the popup is shown over: the anchor if one is set, else the decor
     * view of the top activity (or of the context when it is an activity).
     */
    private View parentView() {
        if (mAnchorView != null) {
            return mAnchorView;
        }
        Activity activity = mContext instanceof Activity ? (Activity) mContext : ActivityUtils.getTopActivity();
        mAnchorView = activity.getWindow().getDecorView();
        return mAnchorView;
    }

    public T showInCenter() {
        return showAtLocation(parentView(), Gravity.CENTER, 0, 0);
    }

    public T showAtLocation(View parent, int gravity, int x, int y) {
        if (parent == null) {
            return self();
        }
        if (mAnchorView == null) {
            mAnchorView = parent;
        }
        mShowGravity = gravity;
        mShowX = x;
        mShowY = y;
        mOffsetX = 0;
        mOffsetY = 0;
        if (mPopupWindow.isShowing()) {
            mPopupWindow.update(x, y, -1, -1);
            return self();
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        if (mPopupWindow.isFocusable() && mContentView.findFocus() == null) {
            mContentView.requestFocus();
        }
        // Compose views in the popup find the activity's lifecycle and saved state through the
        // popup's root view.
        if (mContext instanceof androidx.activity.ComponentActivity) {
            androidx.activity.ComponentActivity owner = (androidx.activity.ComponentActivity) mContext;
            androidx.lifecycle.ViewTreeLifecycleOwner.set(mContentView.getRootView(), owner);
            androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(mContentView.getRootView(), owner);
        }
        applyDim();
        return self();
    }

    /**
     * Shows the popup with its top-left corner at (x, y) of the window, a position taken from a
     * Compose layout.
     */
    public T showAsDropDownInCompose(int x, int y) {
        return showAsDropDownInCompose2(x, y, Gravity.TOP | Gravity.START);
    }

    public T showAsDropDownInCompose2(int x, int y, int gravity) {
        return showAtLocation(parentView(), gravity, x, y);
    }

    /**
     * Where a list dropped below view starts, as {x, y} relative to baseView (the window's root
     * view): view's left edge and bottom edge.
     */
    public static int[] getOffset(View baseView, View view) {
        int[] base = new int[2];
        baseView.getLocationOnScreen(base);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new int[]{location[0] - base[0], location[1] - base[1] + view.getHeight()};
    }

    /**
     * Drops a list below reference (a view inside another popup); anchorView gives the window.
     */
    public T showAsDropDownSpinner(View anchorView, View reference, int gravity) {
        int[] location = new int[2];
        reference.getLocationOnScreen(location);
        return showAtLocation(anchorView != null ? anchorView : reference, Gravity.TOP | gravity,
                location[0], location[1] + reference.getHeight());
    }

    /**
     * Drops a unit list below the unit button of a keyboard popup.
     */
    public T showAsDropDownKeyBoardSpinner(View anchorView, View reference, int gravity) {
        return showAsDropDownSpinner(anchorView, reference, gravity);
    }

    private void applyDim() {
        if (!isBackgroundDim) {
            return;
        }
        ViewGroup parent = mDimView;
        if (parent == null) {
            View root = parentView().getRootView();
            if (!(root instanceof ViewGroup)) {
                return;
            }
            parent = (ViewGroup) root;
        }
        ColorDrawable dim = new ColorDrawable(mDimColor);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * mDimValue));
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);
        mDimDrawable = dim;
        mDimmedView = parent;
    }

    private void clearDim() {
        if (mDimDrawable != null && mDimmedView != null) {
            mDimmedView.getOverlay().remove(mDimDrawable);
        }
        mDimDrawable = null;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Runs when the window has closed, by dismiss() or by a touch outside.
     */
    @Override
    public void onDismiss() {
        clearDim();
        onPopupWindowDismiss();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    /**
     * Hook for subclasses, called on every close.
     */
    protected void onPopupWindowDismiss() {
    }

    /**
     * Called when the system language changes; subclasses set their texts again.
     */
    public void onLanguageChanged() {
    }

    /**
     * A front-panel key released while this popup has the input.
     *
     * @param keyCode         the panel key
     * @param hasKeyDownEvent whether its key-down was also seen here
     * @return true when handled; false closes the popup and passes the key on
     */
    protected boolean onPanelKeyUp(int keyCode, boolean hasKeyDownEvent) {
        return false;
    }
}
