/*
 * Shows a popup keypad for typing a number, signed value or dotted address into an edit field, and
 * reports the result, with or without a unit, through a KeyboardListener. The constructor inflates
 * the layout, wires every key to onClick and copies settings from a Builder; init later re-applies
 * a new Builder to the same popup without inflating again. Digit, point and sign keys edit the
 * field's Editable in place. Enter and the unit keys parse the text, convert it for the chosen
 * unit, report it, dismiss the popup and clear the field. Hardware panel keys get their own key
 * listener, and keys the popup does not use close it and are sent on. The editTextSelectAll flag
 * is shared by the key handlers: while it is set, the first digit, point or sign key replaces the
 * preselected text instead of adding to it.
 */
package com.galbero.fgen.dialog.keyboard;

import android.app.Instrumentation;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galbero.fgen.R;
import com.galbero.fgen.cil.Unit;
import com.galbero.fgen.databinding.PopupviewKeyboardBinding;
import com.galbero.fgen.dialog.BasePopup;
import com.galbero.fgen.util.NumberFormat;
import com.galbero.fgen.util.PanelKeyHelper;
import com.galbero.fgen.util.UtilKt;
import com.galbero.fgen.util.ViewUtil;
import com.galbero.util.LogUtil;
import com.galbero.view.format.UnitFormat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Extends BasePopup with its own type as the parameter, so the chained setters such as setTitle
 * can return this class through self().
 */
public class GalberoKeyboardView extends BasePopup<GalberoKeyboardView> implements View.OnClickListener {

    /**
     * Unit, SI prefix and number format state, rebuilt from unitType in both the constructor and
     * init, and read by setEditText, both setPattern methods and onUnitButtonClick.
     */
    private KeyboardParam param;
    /**
     * The field's current text buffer. It is read again after each setText and at the start of
     * onClick, because setText puts a new buffer in place and an old reference would edit text no
     * longer shown.
     */
    private Editable editable;
    private KeyboardListener mKeyboardListener;

    /**
     * Digit limit, always 16. btnClickNum and the sign key count the text with commas and points
     * removed, so a leading minus sign still counts toward it.
     */
    private int inputMaxLength;
    /**
     * Picks which keys setButtonDisable blanks, whether the value keeps a fixed leading minus
     * (TonePower), and whether results must pass the address check (Ip).
     */
    private Unit unitType = Unit.none;
    /**
     * Label shown on the unit selector when the popup opens; Enter matches this label against
     * unitTypeList.
     */
    private String selectUnit;
    /**
     * Every unit the selector can offer. With more than one entry the selector opens a dropdown,
     * and Enter falls back to entry 0 when the label matches none, so the list must not be empty
     * when Enter is pressed.
     */
    private List<Pair<UnitFormat.SI, Unit>> unitTypeList;
    /**
     * Up to four shortcut units, one per unit key in order. Keys past the list size are blanked
     * and disabled.
     */
    private List<Pair<UnitFormat.SI, Unit>> commonUnitTypeList;

    /**
     * Text placed in the field when the popup opens or is re-initialised.
     */
    private String currentValue;

    /**
     * Set to true by any of the four unit keys and read only by btnclickEnter to choose its
     * branch.
     */
    private boolean unitClick = false;

    /**
     * Raw long value that setEditText formats by unit type; for the dB family it is divided by
     * 10^9 first.
     */
    private long editTextDefaultValue;

    /**
     * Preset text for the field. For TonePower it also sets where the initial selection ends.
     */
    private String ipEditTextDefaultValue;

    /**
     * True right after the field is filled and selected. The first digit, point or sign key then
     * clears the field before inserting. Tapping the field, deleting a selection or inserting a
     * digit clears it.
     */
    private boolean editTextSelectAll = true;

    /**
     * Returned by getUnitButtons; nothing in this class adds to it.
     */
    private final List<View> unitButtons = new ArrayList<>();

    /**
     * Labels of the point, sign and clear keys as first shown, put back when init reconfigures
     * the popup.
     */
    private CharSequence decimalPointText;
    private CharSequence positiveOrNegativeText;
    private CharSequence clsText;

    /**
     * Used to send again, synchronously, a panel key release the popup did not consume.
     */
    private final Instrumentation inst = new Instrumentation();

    /**
     * 回车时输入框中的单位是否与单位列表中的某一项匹配
     */
    private boolean isCorrectUnit = false;

    /**
     * View binding for the inflated keypad layout. It is created once in the constructor and
     * reused by init.
     */
    private final PopupviewKeyboardBinding binding;

    /**
     * Collects the settings for one keypad. The view copies the context, unit type, both unit
     * lists, selected label, listener, both preset values and currentValue. The four constructors
     * cover a long range with a Unit, a long range with a unit code, a string range, and a unit
     * list form.
     */
    public static class Builder {

        private final Context mContext;
        private final View view;
        private long maxValue;
        private long minValue;
        private long defaultValue;
        private long editTextDefaultValue;

        private String IPMaxValues;
        private String IPMinValues;
        private String IPDefaultValues;
        private String ipEditTextDefaultValue;

        /**
         * Fixed at 16; the view sets its own limit to the same number instead of reading this
         * field.
         */
        private final int inputMaxLength = 16;
        private Unit unitType;
        /**
         * Start empty so the constructors that take no lists still give the view non-null lists.
         */
        private List<Pair<UnitFormat.SI, Unit>> unitTypeList = new ArrayList<>();
        private List<Pair<UnitFormat.SI, Unit>> commonUnitTypeList = new ArrayList<>();
        private int unitTypeCode;
        private String currentValue;
        private String selectUnit;
        private int unitType2;
        private List<Long> valList1;
        private List<Long> valList2;

        public Builder(Context context, View anchorView, Unit unitType, long maxValue, long minValue, long defaultValue) {
            this.mContext = context;
            this.unitType = unitType;
            this.maxValue = maxValue;
            this.minValue = minValue;
            this.defaultValue = defaultValue;
            this.view = anchorView;
        }

        public Builder(Context context, View anchorView, int unitTypeCode, long maxValue, long minValue, long defaultValue, long editTextDefaultValue) {
            this.mContext = context;
            this.unitTypeCode = unitTypeCode;
            this.maxValue = maxValue;
            this.minValue = minValue;
            this.defaultValue = defaultValue;
            this.editTextDefaultValue = editTextDefaultValue;
            this.view = anchorView;
        }

        public Builder(Context context, View anchorView, int unitTypeCode, String maxValue, String minValue, String defaultValue, String currentValue) {
            this.mContext = context;
            this.unitTypeCode = unitTypeCode;
            this.IPMaxValues = maxValue;
            this.IPMinValues = minValue;
            this.IPDefaultValues = defaultValue;
            this.ipEditTextDefaultValue = currentValue;
            this.view = anchorView;
        }

        /**
         * The unit list form fixes unitType to deg2, and setUnitType can change it afterwards.
         */
        public Builder(Context context, View anchorView, String currentValue, List<Pair<UnitFormat.SI, Unit>> unitTypeList, List<Pair<UnitFormat.SI, Unit>> commonUnitTypeList, String selectUnit) {
            this.mContext = context;
            this.view = anchorView;
            this.currentValue = currentValue;
            this.unitTypeList = unitTypeList;
            this.commonUnitTypeList = commonUnitTypeList;
            this.selectUnit = selectUnit;
            this.unitType = Unit.deg2;
        }

        /**
         * Overrides any unit type set by a constructor, including the deg2 set by the list form.
         */
        public Builder setUnitType(Unit unitType) {
            this.unitType = unitType;
            return this;
        }

        /**
         * 偏移量x
         */
        private int xOff = 0;
        /**
         * Vertical offset, kept beside xOff and set through setyOff.
         */
        private int yOff = 0;
        /**
         * 显示位置
         */
        private final int gravity = Gravity.TOP | Gravity.LEFT;

        public Builder setxOff(int xOff) {
            this.xOff = xOff;
            return this;
        }

        public Builder setyOff(int yOff) {
            this.yOff = yOff;
            return this;
        }

        private KeyboardListener keyboardListener;

        public Builder setGalberoKeyBoardListener(KeyboardListener keyBoardListener) {
            this.keyboardListener = keyBoardListener;
            return this;
        }
    }

    /**
     * Inflates the layout once and sizes the popup to its content. The setup order matters:
     * settings are copied from the Builder first, then param is built and bound, then the default
     * labels of the point, sign and clear keys are recorded, and only then can setButtonDisable
     * blank them.
     */
    public GalberoKeyboardView(Builder builder) {
        mContext = builder.mContext;
        binding = PopupviewKeyboardBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only panel keys (panelKey > 0) are handled, and only on release. Every other case
        // returns false so the field still handles the key itself.
        binding.edtValue.setOnKeyListener((v, keyCode, event) -> {
            int panelKey = PanelKeyHelper.INSTANCE.getPanelKey(keyCode);
            LogUtil.d("panelKey: " + panelKey);
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (panelKey > 0) {
                    //先执行默认的按键处理，是否消费事件
                    boolean consume = onPanelKeyUp(panelKey, lastActionDownKeyCode == panelKey);
                    if (consume) {
                        return true;
                    }
                    //不消费，关闭菜单，并把事件重新发送出去
                    dismiss();
                    UtilKt.sendKeyEventSync(inst, event);
                }
            } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Any press is recorded, even a non-panel key whose code is 0 or less, so a
                // release is paired only with the press just before it.
                lastActionDownKeyCode = panelKey;
            }
            return false;
        });
        // The fields are copied before param is built because KeyboardParam is created from
        // unitType.
        unitType = builder.unitType;
        unitTypeList = builder.unitTypeList;
        commonUnitTypeList = builder.commonUnitTypeList;
        selectUnit = builder.selectUnit;
        inputMaxLength = 16;
        mKeyboardListener = builder.keyboardListener;
        ipEditTextDefaultValue = builder.ipEditTextDefaultValue;
        editTextDefaultValue = builder.editTextDefaultValue;
        currentValue = builder.currentValue;

        binding.btnZero.setOnClickListener(this);
        binding.btnOne.setOnClickListener(this);
        binding.btnTwo.setOnClickListener(this);
        binding.btnThree.setOnClickListener(this);
        binding.btnFour.setOnClickListener(this);
        binding.btnFive.setOnClickListener(this);
        binding.btnSix.setOnClickListener(this);
        binding.btnSeven.setOnClickListener(this);
        binding.btnEight.setOnClickListener(this);
        binding.btnNine.setOnClickListener(this);
        binding.btnUnit1.setOnClickListener(this);
        binding.btnUnit2.setOnClickListener(this);
        binding.btnUnit3.setOnClickListener(this);
        binding.btnUnit4.setOnClickListener(this);
        binding.btnDecimalPoint.setOnClickListener(this);
        binding.btnPositiveOrNegative.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.btnCls.setOnClickListener(this);
        binding.btnEnter.setOnClickListener(this);
        binding.unitValue.setOnClickListener(this);
        binding.close.setOnClickListener(this);

        param = new KeyboardParam(unitType);
        param.setupBaseSi(unitType);
        param.setUnitSi();

        binding.setParam(param);
        // Captured before setButtonDisable runs, while the keys still show their layout labels, so
        // restoreKeys can bring them back in init.
        decimalPointText = binding.btnDecimalPoint.getText();
        positiveOrNegativeText = binding.btnPositiveOrNegative.getText();
        clsText = binding.btnCls.getText();
        setButtonDisable();

        // Returning true consumes long presses, so the field's own long-press handling does not
        // run.
        binding.edtValue.setOnLongClickListener(v -> true);
        // A tap on the field means the user has placed the cursor, so the next digit is inserted
        // there instead of replacing everything.
        binding.edtValue.setOnClickListener(v -> editTextSelectAll = false);
        binding.edtValue.setText(currentValue);
        // Clearing focus and then requesting it again gives the field focus afresh each time the
        // text is loaded.
        binding.edtValue.clearFocus();
        binding.edtValue.requestFocus();
        // TonePower values are kept negative. A preset value is used as it is; otherwise
        // currentValue is used unchanged if it contains "-" anywhere, and with "-" put in front if
        // not. For example "10" becomes "-10".
        if (unitType == Unit.TonePower) {
            if (TextUtils.isEmpty(ipEditTextDefaultValue)) {
                if (currentValue.contains("-")) {
                    ipEditTextDefaultValue = currentValue;
                } else {
                    ipEditTextDefaultValue = "-" + currentValue;
                }
                binding.edtValue.setText(ipEditTextDefaultValue);
            }
            // Selects from index 1, so the selection covers the digits and leaves the minus sign
            // in place. For "-10" that is the range 1 to 3.
            binding.edtValue.setSelection(1, ipEditTextDefaultValue.length());
            // The sign key is greyed and made unclickable here because the sign is fixed for this
            // unit.
            binding.btnPositiveOrNegative.setClickable(false);
            binding.btnPositiveOrNegative.setAlpha(0.5f);
        } else {
            binding.btnPositiveOrNegative.setClickable(true);
            binding.btnPositiveOrNegative.setAlpha(1.0f);
            binding.edtValue.selectAll();
        }
        // Set after the selection, so the first key pressed replaces the selected text.
        editTextSelectAll = true;
        // Read after the last setText so it refers to the buffer now shown.
        editable = binding.edtValue.getText();

        // Entry 0 is read without a size check, so commonUnitTypeList needs at least one entry.
        // Each label is the SI prefix followed by the unit's value2 text.
        binding.btnUnit1.setText(commonUnitTypeList.get(0).getFirst().prefixes + commonUnitTypeList.get(0).getSecond().getValue2());
        // Keys 2 to 4 are only ever disabled here. This runs after setButtonDisable, so keys that
        // it disabled stay disabled.
        if (commonUnitTypeList.size() >= 2) {
            binding.btnUnit2.setText(commonUnitTypeList.get(1).getFirst().prefixes + commonUnitTypeList.get(1).getSecond().getValue2());
        } else {
            binding.btnUnit2.setText("");
            binding.btnUnit2.setEnabled(false);
        }
        if (commonUnitTypeList.size() >= 3) {
            binding.btnUnit3.setText(commonUnitTypeList.get(2).getFirst().prefixes + commonUnitTypeList.get(2).getSecond().getValue2());
        } else {
            binding.btnUnit3.setText("");
            binding.btnUnit3.setEnabled(false);
        }
        if (commonUnitTypeList.size() >= 4) {
            binding.btnUnit4.setText(commonUnitTypeList.get(3).getFirst().prefixes + commonUnitTypeList.get(3).getSecond().getValue2());
        } else {
            binding.btnUnit4.setText("");
            binding.btnUnit4.setEnabled(false);
        }
        binding.unitValue.setText(selectUnit);

        // With more than one unit, the selector gets a dropdown arrow and its click listener is
        // replaced by the spinner. Picking an entry only changes the label; the value is reported
        // when Enter is pressed.
        if (unitTypeList.size() > 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_arrow_down_small);
            // The bounds are set by hand because setCompoundDrawables uses the drawable's own
            // bounds and draws nothing without them.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.unitValue.setCompoundDrawables(null, null, drawable, null);
            binding.unitValue.setOnClickListener(v -> {
                ViewUtil.showPopupKeyBoardSpinner(mAnchorView, unitTypeList, v, getHeight(), getYBottom(), (adapter, holder, pos) -> {
                    binding.unitValue.setText(unitTypeList.get(pos).getFirst().prefixes + unitTypeList.get(pos).getSecond().getValue2());
                });
            });
        } else {
            binding.unitValue.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Reconfigures the existing popup from a new Builder, so one instance can serve several
     * fields. It reuses the binding, the key listeners and the labels recorded by the constructor,
     * and only rebuilds param, text, selection and key states.
     */
    public void init(Builder builder) {
        mContext = builder.mContext;
        unitType = builder.unitType;
        unitTypeList = builder.unitTypeList;
        commonUnitTypeList = builder.commonUnitTypeList;
        selectUnit = builder.selectUnit;
        inputMaxLength = 16;
        mKeyboardListener = builder.keyboardListener;
        ipEditTextDefaultValue = builder.ipEditTextDefaultValue;
        editTextDefaultValue = builder.editTextDefaultValue;
        currentValue = builder.currentValue;

        param = new KeyboardParam(unitType);
        param.setupBaseSi(unitType);
        param.setUnitSi();

        binding.setParam(param);
        // Keys blanked for the previous unit type are brought back first, then setButtonDisable
        // applies the rules for the new unit type.
        restoreKeys();
        setButtonDisable();

        binding.edtValue.setText(currentValue);
        binding.edtValue.clearFocus();
        binding.edtValue.requestFocus();
        if (unitType == Unit.TonePower) {
            if (TextUtils.isEmpty(ipEditTextDefaultValue)) {
                if (currentValue.contains("-")) {
                    ipEditTextDefaultValue = currentValue;
                } else {
                    ipEditTextDefaultValue = "-" + currentValue;
                }
                binding.edtValue.setText(ipEditTextDefaultValue);
            }
            binding.edtValue.setSelection(1, ipEditTextDefaultValue.length());
            binding.btnPositiveOrNegative.setClickable(false);
            binding.btnPositiveOrNegative.setAlpha(0.5f);
        } else {
            binding.btnPositiveOrNegative.setClickable(true);
            binding.btnPositiveOrNegative.setAlpha(1.0f);
            binding.edtValue.selectAll();
        }
        editTextSelectAll = true;
        editable = binding.edtValue.getText();

        binding.btnUnit1.setText(commonUnitTypeList.get(0).getFirst().prefixes + commonUnitTypeList.get(0).getSecond().getValue2());
        if (commonUnitTypeList.size() >= 2) {
            // Unlike the constructor, keys 2 to 4 are enabled again here, because a previous setup
            // may have disabled them.
            binding.btnUnit2.setEnabled(true);
            binding.btnUnit2.setText(commonUnitTypeList.get(1).getFirst().prefixes + commonUnitTypeList.get(1).getSecond().getValue2());
        } else {
            binding.btnUnit2.setText("");
            binding.btnUnit2.setEnabled(false);
        }
        if (commonUnitTypeList.size() >= 3) {
            binding.btnUnit3.setEnabled(true);
            binding.btnUnit3.setText(commonUnitTypeList.get(2).getFirst().prefixes + commonUnitTypeList.get(2).getSecond().getValue2());
        } else {
            binding.btnUnit3.setText("");
            binding.btnUnit3.setEnabled(false);
        }
        if (commonUnitTypeList.size() >= 4) {
            binding.btnUnit4.setEnabled(true);
            binding.btnUnit4.setText(commonUnitTypeList.get(3).getFirst().prefixes + commonUnitTypeList.get(3).getSecond().getValue2());
        } else {
            binding.btnUnit4.setText("");
            binding.btnUnit4.setEnabled(false);
        }
        // Runs a second time because the block above can enable unit keys that this unit type must
        // keep disabled.
        setButtonDisable();
        binding.unitValue.setText(selectUnit);

        // In the single-unit case only the arrow is removed; the click listener is not reset.
        if (unitTypeList.size() > 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_arrow_down_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.unitValue.setCompoundDrawables(null, null, drawable, null);
            binding.unitValue.setOnClickListener(v -> {
                ViewUtil.showPopupKeyBoardSpinner(mAnchorView, unitTypeList, v, getHeight(), getYBottom(), (adapter, holder, pos) -> {
                    binding.unitValue.setText(unitTypeList.get(pos).getFirst().prefixes + unitTypeList.get(pos).getSecond().getValue2());
                });
            });
        } else {
            binding.unitValue.setCompoundDrawables(null, null, null, null);
        }
    }

    public static GalberoKeyboardView create(Builder builder) {
        return new GalberoKeyboardView(builder);
    }

    /**
     * Only disables keys and blanks their labels; it never enables a key. For unit types with no
     * case here, the keys keep whatever state they had, which is why init calls restoreKeys first.
     */
    private void setButtonDisable() {
        switch (unitType) {
            // Whole numbers take no decimal point and no unit keys.
            case Number:
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnUnit1.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            // The dB family can use only the first two unit keys.
            case dB:
            case dBm:
            case dBmV:
            case dBuV:
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            // Percent takes no decimal point and only the first unit key.
            case percent:
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            // Addresses take no units and no sign; the point key stays on for the dotted form.
            case Ip:
                binding.btnUnit1.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                binding.btnPositiveOrNegative.setText("");
                binding.btnPositiveOrNegative.setEnabled(false);
                break;
            // Passwords take no sign, point or clear key; digits, delete and Enter stay usable.
            case Password:
                binding.btnPositiveOrNegative.setText("");
                binding.btnPositiveOrNegative.setEnabled(false);
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnCls.setText("");
                binding.btnCls.setEnabled(false);
                break;
        }
    }

    /**
     * Uses the labels recorded in the constructor. Keys 2 to 4 are not handled here because init
     * sets their enabled state from the size of commonUnitTypeList.
     */
    private void restoreKeys() {
        binding.btnUnit1.setEnabled(true);
        binding.btnDecimalPoint.setText(decimalPointText);
        binding.btnDecimalPoint.setEnabled(true);
        binding.btnPositiveOrNegative.setText(positiveOrNegativeText);
        binding.btnPositiveOrNegative.setEnabled(true);
        binding.btnCls.setText(clsText);
        binding.btnCls.setEnabled(true);
    }

    /**
     * Writes a default value into the field in the form that suits the unit type. Only Ip uses the
     * string argument; every other type formats the long.
     */
    private void setEditText(String IPEditTextDefaultValue, long editTextDefaultValue) {
        if (unitType == Unit.Ip) {
            binding.edtValue.setText(IPEditTextDefaultValue);
        } else if (unitType == Unit.Number || unitType == Unit.percent) {
            param.getFormat().setPattern("#");
            binding.edtValue.setText(String.valueOf(editTextDefaultValue));
        } else if (unitType == Unit.Hz) {
            NumberFormat format = param.getFormat();
            format.setPattern("0.##########");
            binding.edtValue.setText(format.convert(editTextDefaultValue, param.getUnit()));
        } else if (unitType == Unit.dB || unitType == Unit.dBm || unitType == Unit.dBmV || unitType == Unit.dBuV) {
            String s;
            // The long is divided by 10^9. For example, 2,500,000,000 gives 2.5 and
            // 2,000,000,000,000 gives 2000.0, which is over 1000 and leaves the field empty.
            s = String.valueOf(editTextDefaultValue * 1.0 / 1000000000);
            if (Math.abs(Double.parseDouble(s)) > 1000.0) {
                s = "";
            } else {
                // In range, the number is cut to 5 by subNumber and the unit text is appended.
                // Java prints values below 10^-3 in E notation, for example 1.0E-6 for a raw value
                // of 1000.
                s = ViewUtil.subNumber(String.valueOf(editTextDefaultValue * 1.0 / 1000000000), 5);
                s += param.getUnit().getValue2();
            }
            binding.edtValue.setText(s);
        } else {
            NumberFormat format = param.getFormat();
            binding.edtValue.setText(format.convert(editTextDefaultValue, param.getUnit()));
        }
    }

    /**
     * Changes the base prefix and shows the default value again in the new scale.
     */
    public void setBaseSI(UnitFormat.SI si) {
        if (param != null) {
            param.setBaseSi(si);
            setEditText(ipEditTextDefaultValue, editTextDefaultValue);
        }
    }

    /**
     * setEditText sets its own pattern for Number, percent and Hz, so for those types the pattern
     * passed here is replaced at once.
     */
    public void setPattern(String pattern) {
        if (param != null) {
            param.getFormat().setPattern(pattern);
            setEditText(ipEditTextDefaultValue, editTextDefaultValue);
        }
    }

    /**
     * Does not go through setEditText, so every unit type is formatted with the given pattern and
     * then cut to validLength by subNumber.
     */
    public void setPattern(String pattern, int validLength) {
        if (param != null) {
            param.getFormat().setPattern(pattern);
            String s = param.getFormat().convert(editTextDefaultValue, param.getUnit());
            s = ViewUtil.subNumber(s, validLength);
            binding.edtValue.setText(s);
        }
    }

    public KeyboardParam getParam() {
        return param;
    }

    /**
     * Set only by setTitle(int), so onLanguageChanged can load the title again; -1 means no
     * resource id was given.
     */
    int mTitleResId = -1;

    /**
     * Passing -1 leaves both the title and the stored id unchanged.
     */
    public GalberoKeyboardView setTitle(int titleId) {
        if (titleId != -1) {
            mTitleResId = titleId;
            return setTitle(mContext.getString(titleId));
        } else {
            return self();
        }
    }

    /**
     * Null or empty titles are ignored. Line breaks become spaces so the title stays on one line.
     */
    public GalberoKeyboardView setTitle(String title) {
        if (binding != null && !TextUtils.isEmpty(title)) {
            String textValue = title.replace("\n", " ");
            binding.title.setText(textValue);
        }
        return self();
    }

    /**
     * Empty override: the layout is inflated and set up in the constructor instead.
     */
    @Override
    protected void initAttributes() {
    }

    /**
     * Empty override for the same reason: the views are wired in the constructor.
     */
    @Override
    protected void initViews(View view, GalberoKeyboardView popup) {
    }

    /**
     * Handles every key on the pad. The selection is read before any edit, and the buffer is read
     * again, because an earlier key may have replaced it.
     */
    @Override
    public void onClick(View v) {
        // get cursor start point and end point
        int start = binding.edtValue.getSelectionStart();
        int end = binding.edtValue.getSelectionEnd();
        editable = binding.edtValue.getText();
        if (v.getId() == R.id.btn_one) {
            btnClickNum(binding.btnOne);
        } else if (v.getId() == R.id.btn_two) {
            btnClickNum(binding.btnTwo);
        } else if (v.getId() == R.id.btn_three) {
            btnClickNum(binding.btnThree);
        } else if (v.getId() == R.id.btn_four) {
            btnClickNum(binding.btnFour);
        } else if (v.getId() == R.id.btn_five) {
            btnClickNum(binding.btnFive);
        } else if (v.getId() == R.id.btn_six) {
            btnClickNum(binding.btnSix);
        } else if (v.getId() == R.id.btn_seven) {
            btnClickNum(binding.btnSeven);
        } else if (v.getId() == R.id.btn_eight) {
            btnClickNum(binding.btnEight);
        } else if (v.getId() == R.id.btn_nine) {
            btnClickNum(binding.btnNine);
        } else if (v.getId() == R.id.btn_zero) {
            btnClickNum(binding.btnZero);
        } else if (v.getId() == R.id.btn_delete) {
            if (editable != null && editable.length() > 0) {
                // With a bare cursor, the character before it is removed; with a selection, the
                // selected range is removed. A cursor at index 0 deletes nothing.
                if (start == end && start != 0) {
                    if (unitType == Unit.TonePower) {
                        // Keeps the fixed minus sign: in "-12" with the cursor at 1, nothing is
                        // deleted.
                        if (start > 1) {
                            editable.delete(start - 1, start);
                        }
                    } else {
                        editable.delete(start - 1, start);
                    }
                } else {
                    editable.delete(start, end);
                    editTextSelectAll = false;
                }
            }
        } else if (v.getId() == R.id.btn_cls) {
            // Clearing a TonePower value leaves "-" with the cursor after it, so digits go behind
            // the sign.
            if (unitType == Unit.TonePower) {
                binding.edtValue.setText("-");
                binding.edtValue.setSelection(1);
            } else {
                binding.edtValue.setText("");
            }
        } else if (v.getId() == R.id.btn_enter) {
            String u = binding.unitValue.getText().toString();
            // An empty field closes the popup without reporting anything.
            if (binding.edtValue.getText().toString().length() <= 0) {
                dismiss();
                return;
            }
            // The selector label and each entry's prefix plus unit text are trimmed and compared.
            // Every matching entry is reported through onUnitButtonClick; if none matches, entry 0
            // is used.
            for (int i = 0; i < unitTypeList.size(); i++) {
                if (u.trim().equals(unitTypeList.get(i).getFirst().prefixes.trim() + unitTypeList.get(i).getSecond().getValue2().trim())) {
                    onUnitButtonClick(param, unitTypeList.get(i));
                    isCorrectUnit = true;
                }
            }
            if (!isCorrectUnit) {
                onUnitButtonClick(param, unitTypeList.get(0));
            }
            // Reset after each Enter so the next press starts from no match.
            isCorrectUnit = false;
        } else if (v.getId() == R.id.btn_decimalPoint) {
            decimalPointMethod(start, end);
        } else if (v.getId() == R.id.btn_PositiveOrNegative) {
            // Text ending in "e" is waiting for an exponent, so the key inserts "-" at the cursor,
            // as in "1e-", instead of changing the sign of the value.
            if (binding.edtValue.getText().toString().endsWith("e")) {
                editable.insert(binding.edtValue.getSelectionStart(), "-");
            } else {
                // If the whole text is still preselected, it is cleared first, so the key then
                // starts a new value with "-".
                if (!binding.edtValue.getText().toString().equals("") && editTextSelectAll == true) {
                    binding.edtValue.setText("");
                    editable = binding.edtValue.getText();
                    editTextSelectAll = false;
                }
                // Toggles a leading minus sign: the first "-" is removed and the cursor moves to
                // the end, or, while under the digit limit, "-" is put in front.
                if (editable.toString().startsWith("-")) {//删除负号
                    String s = binding.edtValue.getText().toString();
                    s = s.replaceFirst("-", "");
                    binding.edtValue.setText(s);
                    editable = binding.edtValue.getText();
                    binding.edtValue.setSelection(editable.length());
                } else {
                    if (binding.edtValue.getText().toString().replaceAll(",", "").replaceAll("\\.", "").trim().length() < inputMaxLength) {
                        editable.insert(0, "-");
                    }
                }
            }
        } else if (v.getId() == R.id.btn_unit1) {
            // Each unit key reports the field through the matching entry of commonUnitTypeList.
            onUnitButtonClick(param, commonUnitTypeList.get(0));
            unitClick = true;
        } else if (v.getId() == R.id.btn_unit2) {
            onUnitButtonClick(param, commonUnitTypeList.get(1));
            unitClick = true;
        } else if (v.getId() == R.id.btn_unit3) {
            onUnitButtonClick(param, commonUnitTypeList.get(2));
            unitClick = true;
        } else if (v.getId() == R.id.btn_unit4) {
            onUnitButtonClick(param, commonUnitTypeList.get(3));
            unitClick = true;
        } else if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    /**
     * Reports the field text without a unit; it picks its branch from unitClick.
     */
    private void btnclickEnter() {
        // Before any unit key is pressed, ASCII letters are stripped from text that has no "e";
        // text that has an "e" is reported as it was typed.
        if (!unitClick) {//未单击单位之前的处理
            String value = binding.edtValue.getText().toString();
            if (!"".equalsIgnoreCase(value) && value.contains("e")) {
                String[] strings = value.split("e");
                if (strings.length > 1) {
                    int n = Integer.parseInt(strings[1]);
                }
                try {
                    strings[0] = strings[0].replaceAll("[a-zA-Z]", "").trim();
                } catch (NumberFormatException e) {
                    LogUtil.e("数字转换异常：%s", e.getMessage());
                    e.printStackTrace();
                }
            } else if (!"".equalsIgnoreCase(value) && !value.contains("e")) {
                try {
                    value = value.replaceAll("[a-zA-Z]", "").trim();
                } catch (NumberFormatException e) {
                    LogUtil.e("数字转换异常：%s", e.getMessage());
                    e.printStackTrace();
                }
            }
            if (mKeyboardListener != null) {
                // An address is reported only if checkIp accepts it; otherwise the popup stays
                // open with the text unchanged.
                if (unitType == Unit.Ip) {
                    if (ViewUtil.checkIp(value)) {
                        mKeyboardListener.resultMinUnitValueListener(value, null, false);
                        dismiss();
                        binding.edtValue.setText("");
                    }
                } else {
                    if (mKeyboardListener != null) {
                        mKeyboardListener.resultMinUnitValueListener(value, null, false);
                    }
                    dismiss();
                    binding.edtValue.setText("");
                }
            }
        } else {//已经单击单位之后的处理
            // After a unit key, the field text is reported unchanged.
            String value = binding.edtValue.getText().toString();
            if (unitType == Unit.Ip) {
                if (ViewUtil.checkIp(value)) {
                    mKeyboardListener.resultMinUnitValueListener(value, null, false);
                    dismiss();
                    binding.edtValue.setText("");
                }
            } else {
                mKeyboardListener.resultMinUnitValueListener(value, null, false);
                dismiss();
                binding.edtValue.setText("");
            }
        }

    }

    /**
     * For Ip, the length difference counts the points already present. A point is inserted at the
     * selection end only while that count is below three.
     */
    private void decimalPointMethod(int start, int end) {
        if (unitType == Unit.Ip) {
            String s = editable.toString().replace(".", "");
            int length1 = editable.toString().length();
            int length2 = s.trim().length();
            if (length1 - length2 < 3) {
                editable.insert(end, binding.btnDecimalPoint.getText());
            }
        } else {
            // For non-address values, preselected text is cleared first. An empty field then gets
            // "0" plus the point label, so pressing the point on an empty field gives "0.".
            if (!binding.edtValue.getText().toString().equals("") && editTextSelectAll == true) {
                binding.edtValue.setText("");
                editable = binding.edtValue.getText();
                editTextSelectAll = false;
            }
            if ("".equalsIgnoreCase(editable.toString())) {
                editable.insert(start, "0" + binding.btnDecimalPoint.getText());
                end = binding.edtValue.getSelectionEnd();
            } else if (!editable.toString().contains(".") && !editable.toString().contains("e")) {
                editable.insert(end, binding.btnDecimalPoint.getText());
            }
        }
    }

    /**
     * Parses the field, converts the number for the chosen prefix through param, and reports the
     * text along with the pair's Unit. Nothing happens if the pair is null.
     */
    private void onUnitButtonClick(KeyboardParam param, Pair<UnitFormat.SI, Unit> su) {
        String value = binding.edtValue.getText().toString();
        double number = getNumber(value);
        if (su != null) {
            // The conversion is done before the listener is checked, but its result is used only
            // if a listener is set.
            String text = param.getValue(number, su.getFirst());
            if (mKeyboardListener != null) {
                if (unitType == Unit.Ip) {
                    // For Ip the raw field text, not the converted number, must pass the address
                    // check before anything is reported.
                    if (ViewUtil.checkIp(value)) {
                        mKeyboardListener.resultMinUnitValueListener(text, su.getSecond(), false);
                        dismiss();
                        binding.edtValue.setText("");
                    }
                } else {
                    boolean isContainsDot = false;
                    // The flag is true only for exactly "0." or ".", so the listener can tell that
                    // a bare point was typed, which parses to 0.
                    if ("0.".equals(value) || ".".equals(value)) {
                        isContainsDot = true;
                    }
                    mKeyboardListener.resultMinUnitValueListener(text, su.getSecond(), isContainsDot);
                    dismiss();
                    binding.edtValue.setText("");
                }
            }
        }
    }

    /**
     * 数值输入框与单位都有值的特殊处理方式
     */
    private double getNumber(String value) {
        // Returns the field text as a double, or 0 when it cannot be parsed.
        String v;
        // Exponent form: "2.5e3" gives 2.5 × 10^3 = 2500.0. "2e" splits to one part and goes to
        // the general path, giving 2.0. When the "e" belongs to a unit label, parsing the part
        // after it fails and the general path runs too.
        if (!"".equalsIgnoreCase(value) && value.contains("e")) {
            String[] split = value.split("e");
            if (split.length > 1) {
                try {
                    int n = Integer.parseInt(split[1]);
                    value = split[0];
                    return Double.parseDouble(value) * Math.pow(10, n);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // ASCII letters, then %, μ and commas are removed before parsing. "1,234.5 kHz" becomes
        // "1234.5", which gives 1234.5.
        try {
            v = value.replaceAll("[a-zA-Z]", "").trim();
            //添加极限情况下，数值输入框与单位都有极限值得特殊处理方式
            if (v.contains("%")) {
                v = v.replace("%", "");
            }
            if (v.contains("μ")) {
                v = v.replace("μ", "");
            }
            if (v.contains(",")) {
                v = v.replace(",", "");
            }
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached when parsing fails, including on empty text.
        return 0;
    }

    /**
     * Reads the unit prefix and base scale, then passes the field text on to onButtonClickEnd.
     */
    private void btnUnitClick(String unitType) {
        int n = 0;
        if (!TextUtils.isEmpty(unitType)) {
            String unitPrefix = unitType.substring(0, 1);
            if (unitPrefix.matches("[PTGMkm\u03BCnpf]")) {
                LogUtil.d("unitPrefix:%s", unitPrefix);
                n = UnitFormat.SI.get(unitPrefix).scale;
            }
        }
        n = param.getBaseSi().scale;

        String value = binding.edtValue.getText().toString();
        // Text without "e" has letters, μ, %, * and / removed; text with "e" is passed on
        // unchanged.
        if (!"".equalsIgnoreCase(value) && value.contains("e")) {
            String[] split = value.split("e");
            try {
                split[0] = split[0].replaceAll("[a-zA-Z]", "").trim();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (!"".equalsIgnoreCase(value) && !value.contains("e")) {
            try {
                value = value.replaceAll("[a-zA-Z\u03BC%*/]", "").trim();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        onButtonClickEnd(value);
    }

    /**
     * Reports s with no unit, dismisses the popup and clears the field. For Ip this happens only
     * if checkIp accepts s.
     */
    private void onButtonClickEnd(String s) {
        if (mKeyboardListener != null) {
            if (unitType == Unit.Ip) {
                if (ViewUtil.checkIp(s)) {
                    mKeyboardListener.resultMinUnitValueListener(s, null, false);
                    dismiss();
                    binding.edtValue.setText("");
                }
            } else {
                mKeyboardListener.resultMinUnitValueListener(s, null, false);
                dismiss();
                binding.edtValue.setText("");
            }
        }
    }

    /**
     * Inserts the digit on the pressed key at the cursor, subject to the select-all replacement,
     * unit clearing and the digit limit.
     */
    private void btnClickNum(Button view) {
        // The first digit after a preselection replaces the text. For TonePower the field goes
        // back to "-" with the cursor after it, keeping the sign.
        if (!binding.edtValue.getText().toString().equals("") && editTextSelectAll == true) {
            if (unitType == Unit.TonePower) {
                binding.edtValue.setText("-");
                binding.edtValue.setSelection(1);
            } else {
                binding.edtValue.setText("");
            }
            editable = binding.edtValue.getText();
            editTextSelectAll = false;
        }
        // A non-address value that already shows a unit label, with the cursor at the end, is
        // cleared, so typing after "5kHz" starts a new number.
        if (unitType != Unit.Ip) {
            if (isContainUnit() && binding.edtValue.getSelectionEnd() == binding.edtValue.getText().length()) {
                if (!binding.edtValue.getText().toString().equals("")) {
                    binding.edtValue.setText("");
                    editable = binding.edtValue.getText();
                    editTextSelectAll = false;
                }
            }
        }
        // Commas and points are not counted, but the minus sign is. With 16 counted characters
        // already present, the digit is not inserted.
        if (binding.edtValue.getText().toString().replaceAll(",", "").replaceAll("\\.", "").trim().length() < inputMaxLength) {
            int start = binding.edtValue.getSelectionStart();
            editable.insert(start, view.getText());
            editTextSelectAll = false;
        }
    }

    /**
     * Reports whether the field text contains any of the unit key labels.
     */
    public boolean isContainUnit() {
        boolean bl = false;
        String s = binding.edtValue.getText().toString();
        String units1 = binding.btnUnit1.getText().toString();
        String units2 = binding.btnUnit2.getText().toString();
        String units3 = binding.btnUnit3.getText().toString();
        String units4 = binding.btnUnit4.getText().toString();
        // Text made only of digits and points, such as "12.5", never counts as holding a unit.
        // Empty text fails this test and falls through to the checks below.
        if (s.replace(".", "").matches("[0-9]+")) {
            bl = false;
        } else if (s.contains(units1) && !units1.equals("")) {
            bl = true;
        } else if (s.contains(units2) && !units2.equals("")) {
            bl = true;
        } else if (s.contains(units3) && !units3.equals("")) {
            bl = true;
        } else if (s.contains(units4) && !units4.equals("")) {
            bl = true;
        }
        return bl;
    }

    /**
     * Adds nothing to the base dismiss handling.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * Gives callers direct access to the keypad views.
     */
    public PopupviewKeyboardBinding getBinding() {
        return binding;
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<View> getUnitButtons() {
        return unitButtons;
    }

    /**
     * Loads the title again in the new language, but only if it was set from a resource id; titles
     * set as strings stay as they are.
     */
    @Override
    public void onLanguageChanged() {
        super.onLanguageChanged();
        if (mTitleResId != -1) {
            setTitle(mContext.getString(mTitleResId));
        }
    }
}
