/*
 * Shows a popup keypad whose buttons edit one text field and whose Enter key passes the typed
 * string to a KeyboardListener. A Builder carries the context, anchor view, Unit kind, IP-style
 * bounds, initial text and listener; the constructor copies these, wires each keypad button to
 * onClick, disables keys that do not suit the unit and seeds and selects the field. The Unit kind
 * decides how digits, delete, clear, sign and decimal point behave, and whether Ip, SubMask or
 * GateWay text is checked before it is reported. Key events that PanelKeyHelper maps to a positive
 * panel key go to onPanelKeyUp; if that does not consume them, the popup closes and the event is
 * sent again.
 */
package com.galbero.afg.dialog.keyboard;

import android.app.Instrumentation;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.StringRes;

import com.galbero.afg.R;
import com.galbero.afg.cil.Unit;
import com.galbero.afg.databinding.PopupviewKeyboard2Binding;
import com.galbero.afg.dialog.BasePopup;
import com.galbero.afg.util.PanelKeyHelper;
import com.galbero.afg.util.UtilKt;
import com.galbero.util.LogUtil;
import com.galbero.util.NetworkUtil;
import com.galbero.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字键盘
 */

public class GalberoKeyboardView2 extends BasePopup<GalberoKeyboardView2> implements View.OnClickListener {

    /**
     * Built from the unit kind in the constructor and bound into the layout; the unit key handlers
     * read its unit list.
     */
    private final KeyboardParam param;
    /**
     * Receives the value on Enter; while it is null, Enter with non-empty text reports nothing and
     * the popup stays open.
     */
    private KeyboardListener mKeyboardListener;
    /**
     * Cap on the number of characters in the field, not counting commas and dots; the Builder
     * defaults it to 16.
     */
    private int inputMaxLength;
    /**
     * Kept so onLanguageChanged can reload the title; 0 means no resource was given.
     */
    int mTitleResId;
    private String currentValue;

    private boolean unitClick = false;
    private final PopupviewKeyboard2Binding binding;

    private final Builder mBuilder;

    private Unit unitType = Unit.none;
    private String ipEditTextDefaultValue;
    private String IPMinValues;
    private String IPMaxValues;
    private String IPDefaultValues;

    private final List<Unit> unitTypeList = new ArrayList<>();

    private final long editTextDefaultValue ;
    private long maxValue;
    private long minValue;
    private long defaultValue;

    /**
     * Live text of the field, reassigned after each setText so that inserts go to the text
     * currently shown.
     */
    private Editable editable;
    private final boolean enterBtnClick = false;
    /**
     * True while the seeded text is selected, so the first digit or sign press replaces it instead
     * of adding to it; a tap on the field, a key press or a range delete clears it.
     */
    private boolean editTextSelectAll = true;
    private final List<View> unitButtons = new ArrayList<>();
    /**
     * Captured from the inflated layout so init can restore labels that setButtonDisable blanked.
     */
    private CharSequence clsLabel, pointLabel, signLabel;

    /**
     * Reconfigures this popup from another builder: it takes only context, unit, length cap,
     * listener and initial text, and leaves param as the constructor built it.
     */
    public void init (Builder builder) {
        mContext = builder.mContext;
        unitType = builder.unitType;
        inputMaxLength = builder.inputMaxLength;
        mKeyboardListener = builder.keyboardListener;
        ipEditTextDefaultValue = builder.ipEditTextDefaultValue;

        // Everything is re-enabled first because setButtonDisable only turns keys off; without
        // this, keys disabled for an earlier unit would stay off.
        binding.btnUnit1.setEnabled(true);
        binding.btnUnit2.setEnabled(true);
        binding.btnUnit3.setEnabled(true);
        binding.btnUnit4.setEnabled(true);
        binding.btnCls.setText(clsLabel);
        binding.btnCls.setEnabled(true);
        binding.btnDecimalPoint.setText(pointLabel);
        binding.btnDecimalPoint.setEnabled(true);
        binding.btnPositiveOrNegative.setText(signLabel);
        binding.btnPositiveOrNegative.setEnabled(true);
        setButtonDisable();

        setEditText(ipEditTextDefaultValue);

        // Dropping and then regaining focus makes the field show the selection set below.
        binding.edtValue.clearFocus();
        binding.edtValue.requestFocus();

        if (unitType==Unit.User) {
            // User text keeps a fixed first character (clear writes "X"), so the selection starts
            // at 1; for "X101" it covers "101". The initial text must be at least one character
            // long here.
            binding.edtValue.setSelection(1, ipEditTextDefaultValue.length());//设置选中
            setBinButton();
        } else {
            binding.edtValue.selectAll();//设置光标显示图层
            // Undoes any greying by setBinButton from an earlier User setup.
            setNormalButton();
        }
        editTextSelectAll = true;

        editable = binding.edtValue.getText();
    }

    public static GalberoKeyboardView2 create(Builder builder){
        return new GalberoKeyboardView2(builder);
    }
    /**
     * Order matters: the layout is inflated and its labels saved before setButtonDisable can blank
     * them, and listeners are attached before the field is seeded.
     */
    public GalberoKeyboardView2(Builder builder) {
        mContext = builder.mContext;
        mBuilder = builder;
        binding = PopupviewKeyboard2Binding.inflate(LayoutInflater.from(mContext));
        clsLabel = binding.btnCls.getText();
        pointLabel = binding.btnDecimalPoint.getText();
        signLabel = binding.btnPositiveOrNegative.getText();
        setContentView(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.edtValue.setOnKeyListener((view, keyCode, event) -> {
            int panelKey = PanelKeyHelper.INSTANCE.getPanelKey(keyCode);
            LogUtil.d("panelKey: "+panelKey);
            // On key up with a panel key, onPanelKeyUp learns whether the matching down event was
            // seen; if it does not consume the key, the popup closes and the event is replayed
            // through the Instrumentation field.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (panelKey > 0) {
                    if (onPanelKeyUp(panelKey, lastActionDownKeyCode == panelKey)) {
                        return true;
                    }
                    dismiss();
                    UtilKt.sendKeyEventSync(inst, event);
                }
            }else if(event.getAction() == KeyEvent.ACTION_DOWN){
                // The down key is remembered so the up handler can tell a full press from a stray
                // release; it is stored even when no panel key matched.
                lastActionDownKeyCode = panelKey;
            }
            // Returning false leaves every other key to the field's normal handling.
            return false;
        });

        IPMinValues = builder.IPMinValues;
        IPMaxValues = builder.IPMaxValues;
        IPDefaultValues = builder.IPDefaultValues;

        unitType = builder.unitType;
        maxValue = builder.maxValue;
        minValue = builder.minValue;
        defaultValue = builder.defaultValue;
        inputMaxLength = builder.inputMaxLength;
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
        binding.close.setOnClickListener(this);

        // param is given its base and unit lists before it is handed to the layout binding.
        param = new KeyboardParam(unitType);
        param.setupBaseSi(unitType);
        param.setUnitSi();
        binding.setParam(param);

        setButtonDisable();
        // Consuming the long press keeps the field's own long-press handling from starting.
        binding.edtValue.setOnLongClickListener(view -> true);
        // A tap places the caret, so later keys insert there instead of replacing everything.
        binding.edtValue.setOnClickListener(view -> editTextSelectAll = false);

        setEditText(ipEditTextDefaultValue);

        binding.edtValue.clearFocus();//输入框失去焦点
        binding.edtValue.requestFocus();//输入框获取焦点
        if (unitType==Unit.User) {
            binding.edtValue.setSelection(1, ipEditTextDefaultValue.length());//设置选中
            setBinButton();
        } else {
            binding.edtValue.selectAll();//设置光标显示图层
        }
        editTextSelectAll = true;

        editable = binding.edtValue.getText();
    }
    /**
     * Field initialisers run before the constructor body whatever their position, so this is ready
     * when the key listener first fires.
     */
    private final Instrumentation inst = new Instrumentation();

    /**
     * Only disables and blanks keys for the current unit and never re-enables them, apart from the
     * point key for none; callers reset keys first. dB kinds lose unit keys 3 and 4; Ip, SubMask
     * and GateWay lose all unit keys and sign; Password loses sign, point and clear; none loses
     * all unit keys; percent loses point and unit keys 2 to 4; Number loses point and all unit
     * keys; any other unit changes nothing.
     */
    private void setButtonDisable() {
        switch (unitType) {
            case dBm:
            case dB:
            case dBuV:
            case dBmV:
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            case Ip:
            case SubMask:
            case GateWay:
                binding.btnUnit1.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                // The label is blanked as well, so the key shows empty; onDismiss and init restore
                // it.
                binding.btnPositiveOrNegative.setText("");
                binding.btnPositiveOrNegative.setEnabled(false);
                break;
            case Password:
                binding.btnPositiveOrNegative.setText("");
                binding.btnPositiveOrNegative.setEnabled(false);
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnCls.setText("");
                binding.btnCls.setEnabled(false);
                break;
            case none:
                binding.btnDecimalPoint.setText(".");
                binding.btnDecimalPoint.setEnabled(true);
                binding.btnUnit1.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            case percent:
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            case Number:
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnUnit1.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Each branch puts the given text in the field; the User branch passes it through
     * String.valueOf, so a null there shows as the text "null".
     */
    private void setEditText(String ipEditTextDefaultValue) {
        if (unitType == Unit.Ip) {
            binding.edtValue.setText(ipEditTextDefaultValue);
        } else if (unitType == Unit.User) {
            binding.edtValue.setText(String.valueOf(ipEditTextDefaultValue));
        } else {
            binding.edtValue.setText(ipEditTextDefaultValue);
        }
    }

    public KeyboardParam getParam() {
        return param;
    }

    /**
     * View.NO_ID is ignored; any other id is stored so the title can be reloaded when the language
     * changes.
     */
    public GalberoKeyboardView2 setTitle(@StringRes int res) {
        if (res != View.NO_ID) {
            mTitleResId = res;
            return setTitle(mContext.getString(res));
        }
        return self();
    }

    /**
     * Newlines become spaces to keep the title on one line; a null or empty title leaves the old
     * one.
     */
    public GalberoKeyboardView2 setTitle(String title) {
        if (binding != null && !TextUtils.isEmpty(title)) {
            title = title.replace("\n", " ");
            binding.title.setText(title);
        }
        return self();
    }
    @Override
    public void onClick(View v) {
        // Selection is read before any branch edits the text, because edits move it.
        int selectionStart = binding.edtValue.getSelectionStart();
        int selectionEnd = binding.edtValue.getSelectionEnd();
        editable = binding.edtValue.getText();
        int i = v.getId();
        if (i == R.id.btn_one) {
            btnClickNum(binding.btnOne);
        } else if (i == R.id.btn_two) {
            btnClickNum(binding.btnTwo);
        } else if (i == R.id.btn_three) {
            btnClickNum(binding.btnThree);
        } else if (i == R.id.btn_four) {
            btnClickNum(binding.btnFour);
        } else if (i == R.id.btn_five) {
            btnClickNum(binding.btnFive);
        } else if (i == R.id.btn_six) {
            btnClickNum(binding.btnSix);
        } else if (i == R.id.btn_seven) {
            btnClickNum(binding.btnSeven);
        } else if (i == R.id.btn_eight) {
            btnClickNum(binding.btnEight);
        } else if (i == R.id.btn_nine) {
            btnClickNum(binding.btnNine);
        } else if (i == R.id.btn_zero) {
            btnClickNum(binding.btnZero);
        } else if (i == R.id.btn_delete) {
            // Delete does nothing on empty text.
            if (editable == null || editable.length() <= 0) {
                return;
            }
            // With a bare caret, the character before it goes; in User mode only past position 1,
            // so "X10" with the caret at 1 is kept and with the caret at 3 becomes "X1". A
            // selection is removed as a whole, and a caret at 0 deletes nothing.
            if (selectionStart == selectionEnd && selectionStart != 0) {//删除一个字符
                if (unitType == Unit.User) {
                    if (selectionStart > 1)
                        editable.delete(selectionStart - 1, selectionStart);
                } else {
                    editable.delete(selectionStart - 1, selectionStart);
                }
            } else {//高亮删除
                if (unitType == Unit.User) {
                    editable.delete(selectionStart, selectionEnd);
                } else {
                    editable.delete(selectionStart, selectionEnd);
                }
                editTextSelectAll = false;
            }
        } else if (i == R.id.btn_cls) {
            // Clear resets User text to its prefix "X" with the caret after it, other text to
            // empty.
            if (unitType == Unit.User) {
                binding.edtValue.setText("X");
                binding.edtValue.setSelection(1);
            } else {
                binding.edtValue.setText("");
            }
        } else if (i == R.id.btn_enter) {
            // Enter on empty text just closes the popup without calling the listener.
            String s = binding.edtValue.getText().toString();
            if (s.length() <= 0) {
                dismiss();
                return;
            } else {
                onUnitButtonClick(s);
            }
        } else if (i == R.id.btn_decimalPoint) {
            decimalPointMethod(selectionStart, selectionEnd);
        } else if (i == R.id.btn_PositiveOrNegative) {
            // Text ending in "e" is an exponent, so the minus goes in at the caret: "1.5e" becomes
            // "1.5e-". Otherwise selected text is cleared first and a leading minus is toggled:
            // "-12" becomes "12" with the caret at the end, and "12" becomes "-12" if the counted
            // length is under the cap.
            if (binding.edtValue.getText().toString().endsWith("e")) {//此处科学计数法问题
                editable.insert(binding.edtValue.getSelectionStart(), "-");
            } else {
                if (!binding.edtValue.getText().toString().equals("") && editTextSelectAll) {
                    binding.edtValue.setText("");
                    editable = binding.edtValue.getText();
                    editTextSelectAll = false;
                }
                if (editable.toString().startsWith("-")) {
                    String s = binding.edtValue.getText().toString().replaceFirst("-", "");
                    binding.edtValue.setText(s);
                    editable = binding.edtValue.getText();
                    binding.edtValue.setSelection(editable.length());
                } else {
                    // Commas and dots are not counted: with a cap of 16, "1,234.5" counts as 5.
                    if (binding.edtValue.getText().toString().replaceAll(",", "").replaceAll("\\.", "").trim().length() < inputMaxLength) {
                        editable.insert(0, "-");
                    }
                }
            }
        } else if (i == R.id.btn_unit1) {
            unitClick = true;
        } else if (i == R.id.btn_unit2) {
            // Positions 1 to 3 of param's unit list are read, so unit key 4 needs at least four
            // entries there.
            param.getUnitSiList().get(1);
            unitClick = true;
        } else if (i == R.id.btn_unit3) {
            param.getUnitSiList().get(2);
            unitClick = true;
        } else if (i == R.id.btn_unit4) {
            param.getUnitSiList().get(3);
            unitClick = true;
        } else if (i == R.id.close) {
            dismiss();
        }

    }

    private void decimalPointMethod(int selectionStart, int selectionEnd) {
        if (unitType == Unit.Ip || unitType == Unit.SubMask || unitType == Unit.GateWay) {
            //IP类输入限制小数点个数
            if ((editable.toString().length() - editable.toString().replace(".", "").trim().length()) < 3) {
                editable.insert(selectionEnd, binding.btnDecimalPoint.getText());
            }
        } else if (unitType == Unit.none) {
            if ("".equalsIgnoreCase(editable.toString())) {
                editable.insert(selectionStart, "0" + binding.btnDecimalPoint.getText());
                binding.edtValue.getSelectionEnd();
            } else if (!editable.toString().contains(".") && !editable.toString().contains("e")) {
                editable.insert(selectionEnd, binding.btnDecimalPoint.getText());
            }
        }
    }

    /**
     * A lone minus is reported as "0"; "-5" passes unchanged.
     */
    private void onUnitButtonClick(String valueEdit) {
        if (valueEdit != null) {
            if (valueEdit.equals("-")) {
                valueEdit = valueEdit.replace("-", "0").trim();
            }
            onButtonClickEnd(valueEdit);
        }
    }

    /**
     * Ip, SubMask and GateWay text is checked by NetworkUtil; on failure a toast appears and the
     * popup stays open for correction. On success the listener gets the value, unit and false,
     * then the popup closes and the field is emptied so a reused popup starts blank.
     */
    private void onButtonClickEnd(String value) {
        if (mKeyboardListener != null) {
            if (unitType == Unit.Ip && !NetworkUtil.INSTANCE.checkIpAddress(value)) {
                String res = mContext.getString(R.string.msg_afg_utility_input_error);
                ToastUtil.INSTANCE.show(res, 0, false);
                return;
            }
            if (unitType == Unit.SubMask && !NetworkUtil.INSTANCE.checkSubnetMask(value)) {
                String res = mContext.getString(R.string.msg_afg_utility_input_error);
                ToastUtil.INSTANCE.show(res, 0, false);
                return;
            }
            if (unitType == Unit.GateWay && !NetworkUtil.INSTANCE.checkGateWay(value)) {
                String res = mContext.getString(R.string.msg_afg_utility_input_error);
                ToastUtil.INSTANCE.show(res, 0, false);
                return;
            }
            mKeyboardListener.resultMinUnitValueListener(value, unitType, false);
            dismiss();
            binding.edtValue.setText("");
        }
    }

    /**
     * Selected seeded text is replaced first (User keeps its "X" prefix). Outside Ip, text that
     * holds a unit key label with the caret at its end is also cleared, so typing after a value
     * with a unit starts fresh. The digit then goes in at the caret if the counted length is under
     * the cap; User accepts only 0 and 1.
     */
    private void btnClickNum(Button btn) {
        if (!binding.edtValue.getText().toString().equals("") && editTextSelectAll) {
            if (unitType == Unit.User) {
                binding.edtValue.setText("X");
                binding.edtValue.setSelection(1);
            } else {
                binding.edtValue.setText("");
            }
            editable = binding.edtValue.getText();
            editTextSelectAll = false;
        }
        if (unitType != Unit.Ip) {
            if (isContainUnit() && binding.edtValue.getSelectionEnd() == binding.edtValue.getText().length() && !binding.edtValue.getText().toString().equals("")) {
                binding.edtValue.setText("");
                editable = binding.edtValue.getText();
                editTextSelectAll = false;
            }
        }
        //按钮值显示在字符数输入框（有'.'号不算字符）
        if (binding.edtValue.getText().toString().replaceAll(",", "").replaceAll("\\.", "").trim().length() < inputMaxLength) {
            // The caret is read again because the setText calls above may have moved it.
            int selectionStart = binding.edtValue.getSelectionStart();
            if (unitType == Unit.User) {
                if (btn.getText().equals("0") || btn.getText().equals("1")) {
                    editable.insert(selectionStart, btn.getText());
                }
            } else {
                editable.insert(selectionStart, btn.getText());
            }
            editTextSelectAll = false;
        }
    }

    /**
     * Text that is only digits once dots are removed has no unit: "1.5" gives false. Otherwise it
     * returns true if any non-empty unit key label appears in it; empty labels are skipped because
     * every string contains "". Empty text gives false.
     */
    public boolean isContainUnit() {
        String s = binding.edtValue.getText().toString();
        String unit1Text = binding.btnUnit1.getText().toString();
        String unit2Text = binding.btnUnit2.getText().toString();
        String unit3Text = binding.btnUnit3.getText().toString();
        String unit4Text = binding.btnUnit4.getText().toString();
        //去掉小数点后的字符串是数字类型，即输入框里面没有单位
        if (s.replace(".", "").matches("[0-9]+")) {
            return false;
        } else {
            //假如字符段里面有包含的字符段，则返回真
            if (s.contains(unit1Text) && !unit1Text.equals("")) {
                return true;
            } else if (s.contains(unit2Text) && !unit2Text.equals("")) {
                return true;
            } else if (s.contains(unit3Text) && !unit3Text.equals("")) {
                return true;
            } else if (s.contains(unit4Text) && !unit4Text.equals("")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Restores the point and sign keys that setButtonDisable may have blanked or disabled; the
     * clear key is left as it is.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (binding != null) {
            binding.btnDecimalPoint.setText(".");
            binding.btnDecimalPoint.setEnabled(true);
            binding.btnPositiveOrNegative.setText("+/-");
            binding.btnPositiveOrNegative.setEnabled(true);
        }
    }

    public PopupviewKeyboard2Binding getBinding() {
        return binding;
    }

    /**
     * Greys out keys 2 to 9, point and sign at half alpha and makes them unclickable so taps on
     * them are ignored, leaving 0, 1, delete, clear and Enter for User input.
     */
    public void setBinButton() {
        if (binding.btnTwo.isClickable()) {
            binding.btnTwo.setClickable(false);
            binding.btnTwo.setAlpha(0.5f);
        }
        if (binding.btnThree.isClickable()) {
            binding.btnThree.setClickable(false);
            binding.btnThree.setAlpha(0.5f);
        }
        if (binding.btnFour.isClickable()) {
            binding.btnFour.setClickable(false);
            binding.btnFour.setAlpha(0.5f);
        }
        if (binding.btnFive.isClickable()) {
            binding.btnFive.setClickable(false);
            binding.btnFive.setAlpha(0.5f);
        }
        if (binding.btnSix.isClickable()) {
            binding.btnSix.setClickable(false);
            binding.btnSix.setAlpha(0.5f);
        }
        if (binding.btnSeven.isClickable()) {
            binding.btnSeven.setClickable(false);
            binding.btnSeven.setAlpha(0.5f);
        }
        if (binding.btnEight.isClickable()) {
            binding.btnEight.setClickable(false);
            binding.btnEight.setAlpha(0.5f);
        }
        if (binding.btnNine.isClickable()) {
            binding.btnNine.setClickable(false);
            binding.btnNine.setAlpha(0.5f);
        }
        if (binding.btnDecimalPoint.isClickable()) {
            binding.btnDecimalPoint.setClickable(false);
            binding.btnDecimalPoint.setAlpha(0.5f);
        }
        if (binding.btnPositiveOrNegative.isClickable()) {
            binding.btnPositiveOrNegative.setClickable(false);
            binding.btnPositiveOrNegative.setAlpha(0.5f);
        }
    }

    /**
     * Exact reverse of setBinButton for the same keys.
     */
    private void setNormalButton() {
        if (!binding.btnTwo.isClickable()) {
            binding.btnTwo.setClickable(true);
            binding.btnTwo.setAlpha(1f);
        }
        if (!binding.btnThree.isClickable()) {
            binding.btnThree.setClickable(true);
            binding.btnThree.setAlpha(1f);
        }
        if (!binding.btnFour.isClickable()) {
            binding.btnFour.setClickable(true);
            binding.btnFour.setAlpha(1f);
        }
        if (!binding.btnFive.isClickable()) {
            binding.btnFive.setClickable(true);
            binding.btnFive.setAlpha(1f);
        }
        if (!binding.btnSix.isClickable()) {
            binding.btnSix.setClickable(true);
            binding.btnSix.setAlpha(1f);
        }
        if (!binding.btnSeven.isClickable()) {
            binding.btnSeven.setClickable(true);
            binding.btnSeven.setAlpha(1f);
        }
        if (!binding.btnEight.isClickable()) {
            binding.btnEight.setClickable(true);
            binding.btnEight.setAlpha(1f);
        }
        if (!binding.btnNine.isClickable()) {
            binding.btnNine.setClickable(true);
            binding.btnNine.setAlpha(1f);
        }
        if (!binding.btnDecimalPoint.isClickable()) {
            binding.btnDecimalPoint.setClickable(true);
            binding.btnDecimalPoint.setAlpha(1f);
        }
        if (!binding.btnPositiveOrNegative.isClickable()) {
            binding.btnPositiveOrNegative.setClickable(true);
            binding.btnPositiveOrNegative.setAlpha(1f);
        }
    }

    /**
     * Setup is done in the constructor, so this hook is left empty.
     */
    @Override
    protected void initAttributes() {

    }

    @Override
    protected void initViews(View view, GalberoKeyboardView2 popup) {

    }

    /**
     * Reloads the title in the new language only when it came from a resource id.
     */
    @Override
    public void onLanguageChanged() {
        super.onLanguageChanged();
        if (mTitleResId != View.NO_ID && mTitleResId != 0) {
            setTitle(mContext.getString(mTitleResId));
        }
    }


    /**
     * Collects the settings the popup copies in its constructor and in init; the position fields
     * are fixed at zero offset and top-left gravity.
     */
    public static class Builder {

        private final Context mContext;
        private final Unit unitType;
        /**
         * Stays 16 unless the eight-argument constructor sets it.
         */
        private int inputMaxLength = 16;
        private KeyboardListener keyboardListener;
        //传入IP相关的的参数
        private final String IPMaxValues;
        private final String IPMinValues;
        private final String IPDefaultValues;
        private final String ipEditTextDefaultValue;
        private String currentValue;

        private int unitType1;
        private int unitType2;
        private long minValue;
        private long maxValue;
        private long defaultValue;
        private long editTextDefaultValue;

        private List<Long> valList1;
        private List<Long> valList2;
        private final List<Unit> unitTypeList = new ArrayList<>();

        private final View view;
        private final int xOff = 0, yOff = 0;
        private final int gravity = Gravity.LEFT | Gravity.TOP;


        /**
         * The max, min and default strings go only into the IP fields; the long bounds keep their
         * zero defaults.
         */
        public Builder(final Context context, View view, Unit unitType, String maxValue, String minValue, String defaultValue, String ipEditTextDefaultValue) {
            this.mContext = context;
            this.unitType = unitType;
            this.IPMaxValues = maxValue;
            this.IPMinValues = minValue;
            this.IPDefaultValues = defaultValue;
            this.ipEditTextDefaultValue = ipEditTextDefaultValue;
            this.view = view;
        }

        public Builder(final Context context, View view, Unit unitType, String maxValue, String minValue, String defaultValue, String ipEditTextDefaultValue, int inputMaxLength) {
            this.mContext = context;
            this.unitType = unitType;
            this.IPMaxValues = maxValue;
            this.IPMinValues = minValue;
            this.IPDefaultValues = defaultValue;
            this.ipEditTextDefaultValue = ipEditTextDefaultValue;
            this.inputMaxLength = inputMaxLength;
            this.view = view;
        }

        /**
         * Returns this so calls can be chained before create.
         */
        public Builder setGalberoKeyBoardListener(KeyboardListener keyBoardListener) {
            this.keyboardListener = keyBoardListener;
            return this;
        }
    }

}
