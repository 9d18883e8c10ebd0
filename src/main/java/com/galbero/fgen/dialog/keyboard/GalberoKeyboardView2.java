/*
 * A pop-up numeric keypad that edits one text field and, when Enter is pressed, passes the typed
 * string to a KeyboardListener. The Builder carries the context, input mode (Unit), starting text,
 * maximum length and listener; the constructor or init copies these in, and setButtonDisable
 * blanks or disables the keys that mode does not use. onClick sends digits to btnClickNum, the
 * point key to decimalPointMethod, and Enter to onUnitButtonClick and onButtonClickEnd, which
 * checks IP, mask and gateway input before calling the listener. While editTextSelectAll is true,
 * the next digit or sign key replaces the whole text instead of inserting into it. Hardware keys
 * reach the field's key listener, and any key the popup does not handle closes the popup and is
 * sent on.
 */
package com.galbero.fgen.dialog.keyboard;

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
import android.widget.Toast;

import com.galbero.fgen.R;
import com.galbero.fgen.cil.Unit;
import com.galbero.fgen.databinding.PopupviewKeyboard2Binding;
import com.galbero.fgen.dialog.BasePopup;
import com.galbero.fgen.util.PanelKeyHelper;
import com.galbero.fgen.util.UtilKt;
import com.galbero.util.LogUtil;
import com.galbero.util.NetworkUtil;
import com.galbero.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义键盘
 */
public class GalberoKeyboardView2 extends BasePopup<GalberoKeyboardView2> implements View.OnClickListener {

    private final Builder mBuilder;
    private KeyboardParam param;
    /**
     * Input mode that drives which keys are shown, how digits, point and sign are accepted, and
     * which validation Enter applies.
     */
    private Unit unitType = Unit.none;
    private final List<Unit> unitTypeList = new ArrayList<>();
    private KeyboardListener mKeyboardListener;
    private boolean unitClick = false;
    /**
     * Stays -1 when the title was set as a plain string; otherwise the id lets onLanguageChanged
     * look the text up again in the new locale.
     */
    int mTitleResId = -1;
    /**
     * Cached text buffer of edtValue. It is re-read at the start of onClick and after every
     * setText, because setText installs a new Editable and an old reference would edit text no
     * longer on screen.
     */
    private Editable editable;
    private final boolean enterBtnClick = false;
    private String ipEditTextDefaultValue;
    /**
     * Upper limit on characters, counted with commas and dots removed but with a minus sign
     * included; the Builder's default is 16.
     */
    private int inputMaxLength;
    private String IPMinValues, IPMaxValues, IPDefaultValues;
    private long defaultValue, minValue, maxValue, editTextDefaultValue;
    private String currentValue;
    /**
     * True right after setup, so the first digit or sign key replaces the preset text; cleared by
     * any insert, by a range delete, or by tapping the field.
     */
    private boolean editTextSelectAll = true;

    private final PopupviewKeyboard2Binding binding;

    private final List<View> unitButtons = new ArrayList<>();
    /**
     * Original key labels, read before setButtonDisable can blank them, so init can put them back
     * when the mode changes.
     */
    private CharSequence clsLabel, pointLabel, signLabel;

    /**
     * 防止键盘聚焦于输入框时, 输入板按键事件不响应
     */
    private final Instrumentation inst = new Instrumentation();

    public GalberoKeyboardView2(Builder builder) {
        mContext = builder.mContext;
        mBuilder = builder;

        //初始化布局
        binding = PopupviewKeyboard2Binding.inflate(LayoutInflater.from(mContext));
        // These labels must be read before setButtonDisable runs further down, since Password, Ip
        // and Number modes overwrite them with "" or ".".
        clsLabel = binding.btnCls.getText();
        pointLabel = binding.btnDecimalPoint.getText();
        signLabel = binding.btnPositiveOrNegative.getText();
        //设置布局
        setContentView(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //截获并转发Key事件
        binding.edtValue.setOnKeyListener((v, keyCode, event) -> {
            // Maps a hardware key code to a keypad key; only results above 0 are handled, so other
            // keys fall through and return false.
            int panelKey = PanelKeyHelper.INSTANCE.getPanelKey(keyCode);
            LogUtil.d("panelKey: " + panelKey);
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (panelKey > 0) {
                    // The second argument is true only when the last ACTION_DOWN seen here mapped
                    // to the same panel key, which lets an up event with no matching down be told
                    // apart.
                    if (onPanelKeyUp(panelKey, lastActionDownKeyCode == panelKey)) {
                        return true;
                    } else {
                        // When onPanelKeyUp declines the key, the popup closes first and the same
                        // event is then sent again through the Instrumentation helper, so the key
                        // still reaches whatever is below.
                        dismiss();      //关闭键盘
                        UtilKt.sendKeyEventSync(inst, event);   //转发Key事件
                        return false;
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Recorded on every down event, including unmapped keys where panelKey is 0 or
                // less, so an older down cannot pair with a later up.
                lastActionDownKeyCode = panelKey;
            }
            return false;
        });

        //初始化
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

        // Built from the mode and bound into the layout's param variable, so the layout reads its
        // unit data from it.
        param = new KeyboardParam(unitType);
        param.setupBaseSi(unitType);
        param.setUnitSi();
        binding.setParam(param); //映射到xml变量
        // Runs after the labels are saved and after the listeners are attached; it only blanks and
        // disables keys for this mode.
        setButtonDisable();

        // Returning true consumes the long press, so no text-selection or paste menu appears.
        binding.edtValue.setOnLongClickListener(v -> true);      //禁用长按

        //点击输入框后, 新输入不再替换整个内容
        binding.edtValue.setOnClickListener(v -> editTextSelectAll = false);

        // The field is cleared of focus and then focused again so that hardware key events are
        // sent to the key listener set above.
        setEditText(ipEditTextDefaultValue);
        binding.edtValue.clearFocus();
        binding.edtValue.requestFocus();


        if (unitType == Unit.User) {
            // In User mode index 0 holds a fixed prefix character (CLS and digit entry reset the
            // text to "X"), so the selection starts at 1 to keep it. This needs a non-null
            // starting text; with an empty one, setSelection(1, 0) is out of range.
            binding.edtValue.setSelection(1, ipEditTextDefaultValue.length());
            setUserButton();
        } else {
            binding.edtValue.selectAll();
        }
        // Set after the selection calls, so the first key press replaces the selected text.
        editTextSelectAll = true;

        editable = binding.edtValue.getText();
    }


    /**
     * Reuses this popup for another request. It copies only the mode, maximum length, listener and
     * starting text from the builder. It first re-enables every key and restores the saved labels,
     * so that setButtonDisable starts clean rather than keeping the previous mode's blanks.
     */
    public void init(Builder builder){
        mContext = builder.mContext;
        unitType = builder.unitType;
        inputMaxLength = builder.inputMaxLength;
        mKeyboardListener = builder.keyboardListener;
        ipEditTextDefaultValue = builder.ipEditTextDefaultValue;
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
        binding.edtValue.clearFocus();
        binding.edtValue.requestFocus();
        if (unitType == Unit.User) {
            binding.edtValue.setSelection(1, ipEditTextDefaultValue.length());
            setUserButton();
        } else {
            binding.edtValue.selectAll();
            // Undoes setUserButton, whose dimmed, non-clickable keys would otherwise carry over
            // when the mode changes from User to another mode.
            setNormalButton();
        }
        editTextSelectAll = true;
        editable = binding.edtValue.getText();
    }

    public static GalberoKeyboardView2 create(Builder builder) {
        return new GalberoKeyboardView2(builder);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initViews(View view, GalberoKeyboardView2 popup) {
    }

    /**
     * 设置按键状态
     */
    private void setButtonDisable() {
        // Only disables or blanks keys, apart from the Ip and none modes, which show "." on the
        // point key. Results: Password blanks sign, point and CLS; Ip disables all four unit keys
        // and the sign; Number hides the point and the units; percent keeps only unit 1; the dB
        // family keeps units 1 and 2. Any other mode leaves the keys as they are.
        switch (unitType) {
            case Password: {
                binding.btnPositiveOrNegative.setText("");
                binding.btnPositiveOrNegative.setEnabled(false);
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnCls.setText("");
                binding.btnCls.setEnabled(false);
                break;

            }
            case Ip: {
                binding.btnUnit1.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                binding.btnDecimalPoint.setText(".");
                binding.btnDecimalPoint.setEnabled(true);
                binding.btnPositiveOrNegative.setText("");
                binding.btnPositiveOrNegative.setEnabled(false);
                break;
            }
            case Number: {
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnUnit1.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            }
            case none:{
                binding.btnDecimalPoint.setText(".");
                binding.btnDecimalPoint.setEnabled(true);
                binding.btnUnit1.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            }
            case percent: {
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            }
            case dB:
            case dBm:
            case dBmV:
            case dBuV:
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * 根据界面类型设置默认值
     */
    private void setEditText(String ipEditTextDefaultValue) {
        // Every branch shows the same text, except that in User mode a null value goes through
        // String.valueOf(Object) and is shown as the word "null".
        if (unitType == Unit.Ip) {
            binding.edtValue.setText(ipEditTextDefaultValue);
        } else if (unitType == Unit.User) {
            binding.edtValue.setText(String.valueOf(ipEditTextDefaultValue));
        } else {
            binding.edtValue.setText(ipEditTextDefaultValue);
        }
    }

    /**
     * 获取键盘界面的参数
     */
    public KeyboardParam getParam() {
        return param;
    }

    /**
     * -1 means no title. Any other id is kept for onLanguageChanged and then resolved to a string.
     */
    public GalberoKeyboardView2 setTitle(int titleId) {
        if (titleId != -1) {
            mTitleResId = titleId;
            return setTitle(mContext.getString(titleId));
        }

        return self();
    }

    /**
     * A null or empty title leaves the current one in place; newlines become spaces, so "Freq\nHz"
     * is shown as "Freq Hz".
     */
    public GalberoKeyboardView2 setTitle(String title) {
        if ((binding != null) && (!TextUtils.isEmpty(title))) {
            title = title.replace("\n", " ");
            binding.title.setText(title);
        }
        return self();
    }

    @Override
    public void onClick(View view) {
        // The selection is read before any branch changes the text; the delete and decimal-point
        // branches use these positions.
        int cursorPos1 = binding.edtValue.getSelectionStart();
        int cursorPos2 = binding.edtValue.getSelectionEnd();

        editable = binding.edtValue.getText();
        int id = view.getId();

        /*
         * 0 - 9
         */
        if (id == R.id.btn_one) {
            btnClickNum(binding.btnOne);
        } else if (id == R.id.btn_two) {
            btnClickNum(binding.btnTwo);
        } else if (id == R.id.btn_three) {
            btnClickNum(binding.btnThree);
        } else if (id == R.id.btn_four) {
            btnClickNum(binding.btnFour);
        } else if (id == R.id.btn_five) {
            btnClickNum(binding.btnFive);
        } else if (id == R.id.btn_six) {
            btnClickNum(binding.btnSix);
        } else if (id == R.id.btn_seven) {
            btnClickNum(binding.btnSeven);
        } else if (id == R.id.btn_eight) {
            btnClickNum(binding.btnEight);
        } else if (id == R.id.btn_nine) {
            btnClickNum(binding.btnNine);
        } else if (id == R.id.btn_zero) {
            btnClickNum(binding.btnZero);
        }

        /*
         * DELETE
         */
        else if (id == R.id.btn_delete) {
            // An empty field ignores Delete. If nothing is selected, the character before the
            // cursor is removed, so "12.5" with the cursor at 4 becomes "12.". In User mode this
            // only happens when the cursor is past index 1, which protects the prefix. If a range
            // is selected, that range is removed and replace-all mode ends.
            if (editable == null || editable.length() <= 0) {
                ;
            } else {
                if (cursorPos1 == cursorPos2 && cursorPos1 != 0) {
                    if (unitType == Unit.User) {
                        if (cursorPos1 > 1) {
                            editable.delete(cursorPos1 - 1, cursorPos1);
                        }
                    } else {
                        editable.delete(cursorPos1 - 1, cursorPos1);
                    }
                } else {
                    if (unitType == Unit.User) {
                        editable.delete(cursorPos1, cursorPos2);
                    } else {
                        editable.delete(cursorPos1, cursorPos2);
                    }
                    editTextSelectAll = false;
                }
            }
        }

        /*
         * CLS
         */
        else if (id == R.id.btn_cls) {
            // User mode resets to the "X" prefix with the cursor after it; every other mode
            // empties the field.
            if (unitType == Unit.User) {
                binding.edtValue.setText("X");
                binding.edtValue.setSelection(1);
            } else {
                binding.edtValue.setText("");
            }
        }

        /*
         * ENTER
         */
        else if (id == R.id.btn_enter) {
            // Enter on an empty field just closes the popup without calling the listener.
            String mResultValue = binding.edtValue.getText().toString();
            if (mResultValue.length() <= 0) {
                dismiss();
                return;
            }
            onUnitButtonClick(mResultValue);
        }

        /*
         * .
         */
        else if (id == R.id.btn_decimalPoint) {
            decimalPointMethod(cursorPos1, cursorPos2);
        }

        /*
         * +/-
         */
        else if (id == R.id.btn_PositiveOrNegative) {
            // When the text ends in the exponent marker, the minus is inserted at the cursor, so
            // "1e" becomes "1e-". Otherwise the key toggles a leading minus. A pending replace-all
            // first clears the text. Then "-12" becomes "12" with the cursor at the end, and "12"
            // becomes "-12" only while the counted length is below inputMaxLength.
            if (binding.edtValue.getText().toString().endsWith("e")) {
                editable.insert(binding.edtValue.getSelectionStart(), "-");
            } else {
                if (!binding.edtValue.getText().toString().equals("") && editTextSelectAll) {
                    binding.edtValue.setText("");
                    editable = binding.edtValue.getText();
                    editTextSelectAll = false;
                }

                if (editable.toString().startsWith("-")) {
                    binding.edtValue.setText(binding.edtValue.getText().toString().replaceFirst("-", ""));
                    editable = binding.edtValue.getText();
                    binding.edtValue.setSelection(editable.length());
                } else {
                    if (binding.edtValue.getText().toString().replaceAll(",","").
                            replaceAll("\\.","").trim().length() < inputMaxLength) {
                        editable.insert(0, "-");
                    }
                }
            }
        }

        /*
         *  常规单位
         */
        else if (id == R.id.btn_unit1) {
            unitClick = true;
        }

        /*
         *  常规单位
         */
        else if (id == R.id.btn_unit2) {
            param.getUnitSiList().get(1);
            unitClick = true;
        }

        else if (id == R.id.btn_unit3) {
            param.getUnitSiList().get(2);
            unitClick = true;
        }

        else if (id == R.id.btn_unit4) {
            param.getUnitSiList().get(3);
            unitClick = true;
        }

        /*
         * CLOSE
         */
        else if (id == R.id.close) {
            dismiss();
        }
    }

    /**
     * Only network modes and none accept the point; other modes ignore it. The point is inserted
     * at the selection end without removing the selection.
     */
    private void decimalPointMethod(int cursorPos1, int cursorPos2) {
        if (((unitType == Unit.Ip) || (unitType == Unit.SubMask) || (unitType == Unit.GateWay)) ) {

            if (((editable.toString().length()) - editable.toString().replace(".", "").trim().length()) < 3) {
                editable.insert(cursorPos2, binding.btnDecimalPoint.getText());
            }
        } else if (unitType == Unit.none) {
            // In none mode an empty field becomes "0.". Otherwise a single point is allowed, and
            // none once the text has an 'e', so "2.5" and "1e3" ignore the key.
            if ("".equalsIgnoreCase(editable.toString())) {
                editable.insert(cursorPos1, "0" + binding.btnDecimalPoint.getText());
                cursorPos2 = binding.edtValue.getSelectionEnd();
            } else {
                if (!editable.toString().contains(".") && !editable.toString().contains("e")) {
                    editable.insert(cursorPos2, binding.btnDecimalPoint.getText());
                }
            }
        }
    }

    /**
     * 根据界面类型处理按键事件进行回传
     */
    private void onUnitButtonClick(String mResultValue) {
        // A lone "-" is sent as "0", so pressing the sign key and then Enter gives a number; other
        // text passes through unchanged.
        if (mResultValue != null) {
            if (mResultValue.equals("-")) {
                mResultValue = mResultValue.replace("-", "0").trim();
            }

            onButtonClickEnd(mResultValue);
        }
    }

    /**
     * With no listener set, nothing happens and the popup stays open. In Ip, SubMask and GateWay
     * modes, text that fails the NetworkUtil check shows an input-error toast and returns early,
     * leaving the popup open for correction.
     */
    private void onButtonClickEnd(String mResultValue) {

        if (mKeyboardListener != null) {
            //处理输入的IP内容
            if (unitType == Unit.Ip) {
                boolean ipResult = NetworkUtil.INSTANCE.checkIpAddress(mResultValue);
                if (!ipResult) {
                    String message = mContext.getString(R.string.msg_afg_utility_input_error);
                    ToastUtil.INSTANCE.show(message, Toast.LENGTH_SHORT, false);
                    return;
                }
            } else if (unitType == Unit.SubMask) {
                boolean ipResult = NetworkUtil.INSTANCE.checkSubnetMask(mResultValue);
                if (!ipResult) {
                    String message = mContext.getString(R.string.msg_afg_utility_input_error);
                    ToastUtil.INSTANCE.show(message, Toast.LENGTH_SHORT, false);
                    return;
                }
            } else if (unitType == Unit.GateWay) {
                boolean ipResult = NetworkUtil.INSTANCE.checkGateWay(mResultValue);
                if (!ipResult) {
                    String message = mContext.getString(R.string.msg_afg_utility_input_error);
                    ToastUtil.INSTANCE.show(message, Toast.LENGTH_SHORT, false);
                    return;
                }
            }

            //传回值

            mKeyboardListener.resultMinUnitValueListener(mResultValue, unitType, false);
            // The listener gets the raw text, the mode and false before the popup closes; the
            // field is emptied afterwards.
            dismiss(); //执行关闭
            binding.edtValue.setText("");

        }
    }

    //每个数字按键按下执行的方法
    private void btnClickNum(Button mBtnClick) {
        // The first digit after setup replaces the preset text. In User mode it is reset to "X"
        // with the cursor at 1, so the prefix stays.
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

        // Outside Ip mode, text that shows a unit label is cleared when the cursor is at its end,
        // so new digits start a fresh number instead of joining the old value and unit.
        if (unitType != Unit.Ip && isContainUnit() && binding.edtValue.getSelectionEnd() == binding.edtValue.getText().length()) {
            if (!binding.edtValue.getText().toString().equals("")) {
                binding.edtValue.setText("");
                editable = binding.edtValue.getText();
                editTextSelectAll = false;
            }
        }

        // Digits go in only while the text without commas and dots is shorter than inputMaxLength.
        // With a limit of 3, "1.25" counts as "125", length 3, and the digit is refused. The digit
        // is inserted at the selection start.
        if (binding.edtValue.getText().toString().replaceAll(",","").replaceAll("\\.","").trim().length() < inputMaxLength) {
            int startPos = binding.edtValue.getSelectionStart();

            // In User mode only 0 and 1 insert; the other digits are ignored even when their keys
            // still receive clicks.
            if (unitType == Unit.User) {
                if (mBtnClick.getText().equals("0") || mBtnClick.getText().equals("1")) {
                    editable.insert(startPos, mBtnClick.getText());
                }
            } else {
                editable.insert(startPos, mBtnClick.getText());
            }
            editTextSelectAll = false;

        }
    }

    //用来判断，当前的输入框内容中是否含有单位，如果有，则新输入内容会清除输入框内容
    public boolean isContainUnit() {
        // Digits with optional dots count as a plain number and give false; "10" gives false.
        // Otherwise the result is true if the text contains any non-empty unit-key label, so
        // "10mV" gives true when a key reads "mV". Empty labels are skipped because every string
        // contains "". Empty text gives false.
        String editTextContent = binding.edtValue.getText().toString();
        String unitBtn1 = binding.btnUnit1.getText().toString();
        String unitBtn2 = binding.btnUnit2.getText().toString();
        String unitBtn3 = binding.btnUnit3.getText().toString();
        String unitBtn4 = binding.btnUnit4.getText().toString();

        if (editTextContent.replace(".", "").matches("[0-9]+")) {
            return false;
        } else {
            if (editTextContent.contains(unitBtn1) && !unitBtn1.equals("")) {
                return true;
            } else {
                if (editTextContent.contains(unitBtn2) && !unitBtn2.equals("")) {
                    return true;
                } else {
                    if (editTextContent.contains(unitBtn3) && !unitBtn3.equals("")) {
                        return true;
                    } else {
                        return editTextContent.contains(unitBtn4) && !unitBtn4.equals("");
                    }
                }
            }
        }
    }


    @Override
    protected void initAttributes() {
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    public PopupviewKeyboard2Binding getBinding() {
        return binding;
    }

    /**
     * Collects the settings copied into the popup by the constructor or init. The two constructors
     * differ only in inputMaxLength, which stays 16 when not given. The listener is optional, but
     * without it Enter does nothing.
     */
    public static class Builder {

        private List<Long> valList1;
        private List<Long> valList2;
        private int unitType1;
        private int unitType2;
        private long defaultValue;
        private long minValue;
        private long maxValue;
        private int inputMaxLength = 16;

        private final List<Unit> unitTypeList = new ArrayList<>();

        private final int xOff = 0, yOff = 0;
        private final int gravity = Gravity.LEFT | Gravity.TOP;
        private final View view;

        private final String IPMaxValues;
        private final String IPMinValues;
        private final String IPDefaultValues;

        private final Context mContext;
        private final String ipEditTextDefaultValue;
        private KeyboardListener keyboardListener;
        private final Unit unitType;
        private long editTextDefaultValue;
        private String currentValue;

        //构造方法
        public Builder(Context mContext, View view, Unit unitType, String IPMaxValues, String IPMinValues,
                       String IPDefaultValues, String ipEditTextDefaultValue) {
            this.mContext = mContext;
            this.unitType = unitType;
            this.IPMaxValues = IPMaxValues;
            this.IPMinValues = IPMinValues;
            this.IPDefaultValues = IPDefaultValues;
            this.ipEditTextDefaultValue = ipEditTextDefaultValue;
            this.view = view;
        }

        //构造方法
        public Builder(Context mContext, View view, Unit unitType, String IPMaxValues, String IPMinValues,
                       String IPDefaultValues, String ipEditTextDefaultValue, int inputMaxLength) {
            this.mContext = mContext;
            this.unitType = unitType;
            this.IPMaxValues = IPMaxValues;
            this.IPMinValues = IPMinValues;
            this.IPDefaultValues = IPDefaultValues;
            this.ipEditTextDefaultValue = ipEditTextDefaultValue;
            this.inputMaxLength = inputMaxLength;
            this.view = view;
        }

        /**
         * Returns the same builder, so it can be chained before create.
         */
        public Builder setGalberoKeyBoardListener(KeyboardListener keyBoardListener) {
            this.keyboardListener = keyBoardListener;
            return this;
        }

    }

    /**
     * Used in User mode, where only 0 and 1 are valid: digits 2 to 9, point and sign become
     * non-clickable and are dimmed to half opacity. Keys that are already non-clickable are left
     * alone.
     */
    private void setUserButton() {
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
     * Reverses setUserButton, making those keys clickable and fully opaque again; keys that are
     * already clickable are left alone.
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
     * Only titles set by resource id are re-read after a locale change; a title set as a plain
     * string keeps its old text.
     */
    @Override
    public void onLanguageChanged() {
        super.onLanguageChanged();
        if (mTitleResId != -1) {
            setTitle(mContext.getString(mTitleResId));
        }
    }
}
