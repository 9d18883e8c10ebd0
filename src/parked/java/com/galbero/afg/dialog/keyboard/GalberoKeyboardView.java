/*
 * A popup numeric keypad that edits a value in a text field and reports it, with a chosen unit, to
 * a KeyboardListener. A Builder carries the context, the starting text, the full list of
 * SI-prefix/unit pairs and up to four common pairs. The constructor, or init when an instance is
 * reused, copies these, builds a KeyboardParam, disables buttons by unit type and labels the unit
 * buttons. Digit, point, sign, delete and clear buttons edit the field through the shared Editable
 * and the editTextSelectAll flag, so the first keystroke replaces the preselected starting text.
 * Enter or a unit button parses the text with getNumber, converts it through
 * KeyboardParam.getValue and passes it to resultMinUnitValueListener, then dismisses the popup and
 * empties the field.
 */
package com.galbero.afg.dialog.keyboard;

import android.annotation.SuppressLint;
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

import androidx.annotation.StringRes;

import com.galbero.afg.R;
import com.galbero.afg.cil.Unit;
import com.galbero.afg.databinding.PopupviewKeyboardBinding;
import com.galbero.afg.dialog.BasePopup;
import com.galbero.afg.util.NumberFormat;
import com.galbero.afg.util.PanelKeyHelper;
import com.galbero.afg.util.UtilKt;
import com.galbero.afg.util.ViewUtil;
import com.galbero.util.LogUtil;
import com.galbero.view.format.UnitFormat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Extends BasePopup with itself as the type argument, so chained setters such as setTitle can
 * return this type through self(). The popup is also the click listener for every keypad button.
 */
@SuppressLint("SetTextI18n")
public class GalberoKeyboardView extends BasePopup<GalberoKeyboardView> implements View.OnClickListener {

    /**
     * Inflated once in the constructor; init reuses the same views instead of inflating new ones.
     */
    private final PopupviewKeyboardBinding binding;
    /**
     * Selects the branch taken in setButtonDisable, setEditText, decimalPointMethod and the submit
     * paths. Ip follows a dotted-address path that is checked with ViewUtil.checkIp before
     * anything is reported.
     */
    private Unit unitType = Unit.none;
    private KeyboardParam param;
    /**
     * ipEditTextDefaultValue is shown only when unitType is Ip. selectUnit is the starting label
     * of unitValue, which the Enter branch later matches against unitTypeList.
     */
    private String ipEditTextDefaultValue, selectUnit;
    /**
     * Raw long starting value. The dB branch of setEditText divides it by 1e9 before showing it.
     */
    private long editTextDefaultValue;
    /**
     * Feeds the unit spinner and the Enter lookup. commonUnitTypeList labels the four quick unit
     * buttons, and its first entry is read without a size check, so it must hold at least one
     * pair.
     */
    private List<Pair<UnitFormat.SI, Unit>> unitTypeList;
    private List<Pair<UnitFormat.SI, Unit>> commonUnitTypeList;
    /**
     * -1 means the title was not set from a resource, so onLanguageChanged has nothing to reload.
     */
    int mTitleResId = -1;
    private boolean unitClick = false;
    private String currentValue;
    /**
     * True while the starting text is fully selected. The first digit, point or sign then clears
     * the field instead of inserting into it. Any edit, or a tap on the field, sets it back to
     * false.
     */
    private boolean editTextSelectAll = true;
    private final List<View> unitButtons = new ArrayList<>();
    /**
     * Scratch flag for one Enter press; it is reset at the end of that branch so the next press
     * starts from false.
     */
    private boolean isCorrectUnit = false;
    /**
     * Cap on characters other than commas and points, checked before a digit or a leading minus is
     * inserted.
     */
    private int inputMaxLength;
    private KeyboardListener mKeyboardListener;
    /**
     * Cached Editable of the field. It is re-read at the start of onClick and after every setText
     * in the editing paths, so that inserts go into the text currently shown.
     */
    private Editable editable;
    /**
     * Used to replay a hardware key event synchronously after the popup has been dismissed.
     */
    private final Instrumentation inst = new Instrumentation();

    public GalberoKeyboardView(Builder builder) {
        mContext = builder.mContext;
        binding = PopupviewKeyboardBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // PanelKeyHelper maps the key code to a panel key; a value of zero or less is not a panel
        // key, so the event is passed on. ACTION_DOWN records the key, and ACTION_UP calls
        // onPanelKeyUp with whether the same key was pressed down. If onPanelKeyUp does not
        // consume the key, the popup is dismissed and the event is replayed.
        binding.edtValue.setOnKeyListener((view, keyCode, event) -> {
            int panelKey = PanelKeyHelper.INSTANCE.getPanelKey(keyCode);
            LogUtil.d("panelKey: " + panelKey);
            if (event.getAction()==(KeyEvent.ACTION_UP)) {
                if (panelKey <= 0) {
                    return false;
                }
                if(onPanelKeyUp(panelKey,lastActionDownKeyCode == panelKey)){
                    return true;
                }
                // The popup is dismissed before the replay, so the re-sent event is delivered once
                // the keypad is gone rather than back into this listener.
                dismiss();
                UtilKt.sendKeyEventSync(inst, event);
                return false;
            } else if(event.getAction()==(KeyEvent.ACTION_DOWN)){
                lastActionDownKeyCode = panelKey;
            }
            return false;
        });

        unitType = builder.unitType;
        unitTypeList = builder.unitTypeList;
        commonUnitTypeList = builder.commonUnitTypeList;
        selectUnit = builder.selectUnit;
        // Fixed at 16 whatever the Builder holds.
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

        // Param is built and bound to the layout before setButtonDisable runs, so the bound views
        // hold the current unit before buttons are disabled.
        param = new KeyboardParam(unitType);
        param.setupBaseSi(unitType);
        param.setUnitSi();
        binding.setParam(param);
        setButtonDisable();
        // Returning true consumes the long press, so the platform's text-selection action on the
        // field does not start.
        binding.edtValue.setOnLongClickListener(view -> true);
        // A tap places the caret, so the next digit is inserted there instead of replacing the
        // whole text.
        binding.edtValue.setOnClickListener(v -> editTextSelectAll = false);
        binding.edtValue.setText(currentValue);
        // Focus is cleared and requested again before selectAll, so the starting text appears
        // selected; editTextSelectAll is set to match that state.
        binding.edtValue.clearFocus();
        binding.edtValue.requestFocus();
        binding.edtValue.selectAll();
        editTextSelectAll = true;
        editable = binding.edtValue.getText();

        //单位控件设置
        binding.btnUnit1.setText(commonUnitTypeList.get(0).getFirst().prefixes + commonUnitTypeList.get(0).getSecond().getValue2());

        // Buttons 2 to 4 take the labels of common pairs 1 to 3 when those pairs exist; otherwise
        // they are blanked and disabled. For example, a list of two pairs leaves btnUnit3 and
        // btnUnit4 empty and disabled. Each label is the SI prefix followed by the unit's
        // getValue2 text.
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
        // The spinner opens only when there is more than one unit. setCompoundDrawables needs the
        // drawable's bounds set, hence setBounds. Picking an entry writes prefix plus getValue2
        // into unitValue, which is the same form the Enter branch compares.
        if (unitTypeList.size() > 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_arrow_down_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.unitValue.setCompoundDrawables(null, null, drawable, null);
            binding.unitValue
                    .setOnClickListener(v -> ViewUtil.showPopupKeyBoardSpinner(mAnchorView, unitTypeList, v, getHeight(), getYBottom(),
                                    (view, holder, position) -> binding.unitValue.setText(unitTypeList.get(position).getFirst().prefixes + unitTypeList
                                            .get(position).getSecond().getValue2()))
                    );
        } else {
            // With one unit there is no arrow; a tap on unitValue still reaches onClick, which has
            // no branch for its id.
            binding.unitValue.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Applies a new Builder to an existing popup: the same steps as the constructor, without
     * inflating views or registering listeners again. Unit buttons 2 to 4 are set enabled again
     * when the list is long enough, because an earlier call may have disabled them.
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
        setButtonDisable();
        binding.edtValue.setText(currentValue);
        binding.edtValue.clearFocus();
        binding.edtValue.requestFocus();
        binding.edtValue.selectAll();
        editTextSelectAll = true;
        editable = binding.edtValue.getText();

        //单位控件设置
        binding.btnUnit1.setText(commonUnitTypeList.get(0).getFirst().prefixes + commonUnitTypeList.get(0).getSecond().getValue2());

        if (commonUnitTypeList.size() >= 2) {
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

        binding.unitValue.setText(selectUnit);
        if (unitTypeList.size() > 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_arrow_down_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.unitValue.setCompoundDrawables(null, null, drawable, null);
            binding.unitValue
                    .setOnClickListener(v -> ViewUtil.showPopupKeyBoardSpinner(mAnchorView, unitTypeList, v, getHeight(), getYBottom(),
                                    (view, holder, position) -> binding.unitValue.setText(unitTypeList.get(position).getFirst().prefixes + unitTypeList
                                            .get(position).getSecond().getValue2()))
                    );
        } else {
            binding.unitValue.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Static factory; the same as calling the constructor with the builder.
     */
    public static GalberoKeyboardView create(Builder builder) {
        return new GalberoKeyboardView(builder);
    }

    /**
     * Disables, and for some types blanks, the buttons that do not apply to the unit type. Ip
     * loses the unit buttons and the sign. Percent keeps only unit 1 and has no point. The dB
     * family keeps units 1 and 2. Number has no point and no unit buttons. Password loses the
     * sign, point and clear.
     */
    private void setButtonDisable() {
        switch (unitType) {
            case Ip: {
                //ip地址
                binding.btnUnit1.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
                binding.btnPositiveOrNegative.setText("");
                binding.btnPositiveOrNegative.setEnabled(false);
            }
            break;
            case percent: {
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
            }
            break;
            // The four decibel variants share one case: only the first two unit buttons remain
            // usable.
            case dB:
            case dBm:
            case dBmV:
            case dBuV:{
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
            }
            break;
            case Number: {
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnUnit1.setEnabled(false);
                binding.btnUnit2.setEnabled(false);
                binding.btnUnit3.setEnabled(false);
                binding.btnUnit4.setEnabled(false);
            }
            break;
            case Password: {
                //密码
                binding.btnPositiveOrNegative.setText("");
                binding.btnPositiveOrNegative.setEnabled(false);
                binding.btnDecimalPoint.setText("");
                binding.btnDecimalPoint.setEnabled(false);
                binding.btnCls.setText("");
                binding.btnCls.setEnabled(false);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Shows the default value formatted for the unit type. Ip shows the string default. Number and
     * percent set the pattern "#" and show the long as is. Hz sets a pattern with up to ten
     * decimals and converts. Any other type converts with the current pattern.
     */
    private void setEditText(String ipEditTextDefaultValue, long editTextDefaultValue) {
        if (unitType == Unit.Ip) {
            binding.edtValue.setText(ipEditTextDefaultValue);
        } else if (unitType == Unit.Number || unitType == Unit.percent) {
            NumberFormat format = param.getFormat();
            format.setPattern_2("#");
            binding.edtValue.setText(String.valueOf(editTextDefaultValue));
        } else if (unitType == Unit.Hz) {
            NumberFormat format = param.getFormat();
            format.setPattern_2("0.##########");
            binding.edtValue.setText(format.convert(editTextDefaultValue, param.getUnit()));
        } else if (unitType == Unit.dB || unitType == Unit.dBm || unitType == Unit.dBmV || unitType == Unit.dBuV) {
            //当unitType 为 dB,dBm,dBmV,dBuV 时，绝对值大于 1000 则editText显示为空
            double dbPattern = (editTextDefaultValue * 1.0 / 1000000000);
            String formatDbPattern;
            if (Math.abs(dbPattern) > 1000) {
                formatDbPattern = "";
            } else {
                formatDbPattern = ViewUtil.subNumber(String.valueOf(dbPattern), 5);
                formatDbPattern += param.getUnit().getValue2();
            }
            binding.edtValue.setText(formatDbPattern);
        } else {
            // Covers every type not named above, including the deg2 type set by the list-based
            // Builder.
            NumberFormat format = param.getFormat();
            binding.edtValue.setText(format.convert(editTextDefaultValue, param.getUnit()));
        }
    }

    /**
     * Changes the base SI prefix and re-renders the default value. This does nothing while param
     * is null.
     */
    public void setBaseSI(UnitFormat.SI si) {
        if (param != null) {
            param.setBaseSi(si);
            setEditText(ipEditTextDefaultValue, editTextDefaultValue);
        }
    }

    /**
     * Sets the pattern and re-renders through setEditText, so Number, percent and Hz still
     * override it with their own patterns.
     */
    public void setPattern(String pattern) {
        if (param != null) {
            param.getFormat().setPattern_2(pattern);
            setEditText(ipEditTextDefaultValue, editTextDefaultValue);
        }
    }

    /**
     * Unlike the overload above, this skips setEditText's per-type branching: it always converts
     * with the new pattern, then passes the text to subNumber with the given precision.
     */
    public void setPattern(String pattern, int precision) {
        if (param != null) {
            param.getFormat().setPattern_2(pattern);
            String text = param.getFormat().convert(editTextDefaultValue, param.getUnit());
            text = ViewUtil.subNumber(text, precision);
            binding.edtValue.setText(text);
        }
    }

    public KeyboardParam getParam() {
        return param;
    }

    /**
     * -1 is ignored. Any other id is stored so onLanguageChanged can reload the string in the new
     * language.
     */
    public GalberoKeyboardView setTitle(@StringRes int textResId) {
        if (textResId != -1) {
            mTitleResId = textResId;
            return setTitle(mContext.getString(textResId));
        }
        return self();
    }

    /**
     * Line breaks become spaces, so "Center\nFreq" shows as "Center Freq". An empty or null title
     * leaves the previous text.
     */
    public GalberoKeyboardView setTitle(String title) {
        if ((binding != null) && (!TextUtils.isEmpty(title))) {
            title = title.replace("\n", " ");
            binding.title.setText(title);
        }
        return self();
    }

    /**
     * Left empty; all view setup happens in the constructor and in init.
     */
    @Override
    protected void initViews(View view, GalberoKeyboardView popup) {

    }

    /**
     * Left empty; attributes come from the Builder in the constructor and in init.
     */
    @Override
    protected void initAttributes() {

    }

    /**
     * One handler for every button, dispatched on view id.
     */
    @Override
    public void onClick(View v) {
        // Selection is read before any branch changes the text, so delete and point act on what
        // the user had selected.
        int selectionStart = binding.edtValue.getSelectionStart();
        int selectionEnd = binding.edtValue.getSelectionEnd();
        editable = binding.edtValue.getText();
        int id = v.getId();
        if (id == R.id.btn_one) {
            //数字 1
            btnClickNum(binding.btnOne);

        } else if (id == R.id.btn_two) {
            //数字 2
            btnClickNum(binding.btnTwo);

        } else if (id == R.id.btn_three) {
            //数字 3
            btnClickNum(binding.btnThree);

        } else if (id == R.id.btn_four) {
            //数字 4
            btnClickNum(binding.btnFour);

        } else if (id == R.id.btn_five) {
            //数字 5
            btnClickNum(binding.btnFive);

        } else if (id == R.id.btn_six) {
            //数字 6
            btnClickNum(binding.btnSix);

        } else if (id == R.id.btn_seven) {
            //数字 7
            btnClickNum(binding.btnSeven);

        } else if (id == R.id.btn_eight) {
            //数字 8
            btnClickNum(binding.btnEight);

        } else if (id == R.id.btn_nine) {
            //数字 9
            btnClickNum(binding.btnNine);

        } else if (id == R.id.btn_zero) {
            //数字 0
            btnClickNum(binding.btnZero);
        } else if (id == R.id.btn_delete) {
            //删除
            if (editable != null && editable.length() > 0) {
                // With a bare caret past position 0, the character before it is removed: "12|3"
                // becomes "1|3". With a range selected, the range is removed. A bare caret at 0
                // deletes the empty range 0..0, which changes nothing.
                if (selectionStart == selectionEnd && selectionStart != 0) {
                    editable.delete(selectionStart - 1, selectionStart);
                } else {
                    editable.delete(selectionStart, selectionEnd);
                    editTextSelectAll = false;
                }
            }
        } else if (id == R.id.btn_cls) {
            //清零
            binding.edtValue.setText("");
        } else if (id == R.id.btn_enter) {

            // The unit label shown is looked up in unitTypeList by comparing trimmed prefix plus
            // getValue2, and each match is submitted through onUnitButtonClick. An empty field
            // only dismisses the popup.
            String s = binding.unitValue.getText().toString();
            if (binding.edtValue.getText().toString().length() > 0) {
                int i;
                for (i = 0; i < unitTypeList.size(); i++) {
                    if (s.trim().equals(unitTypeList.get(i).getFirst().prefixes.trim() + unitTypeList.get(i).getSecond().getValue2().trim())) {
                        onUnitButtonClick(param, unitTypeList.get(i));
                        isCorrectUnit = true;
                    }
                }
                // No label matched, for example when selectUnit is not in the list, so the first
                // unit in the list is used.
                if (!isCorrectUnit) {
                    onUnitButtonClick(param, unitTypeList.get(0));
                }
                // Reset so the next Enter press starts unmatched.
                isCorrectUnit = false;
            } else {
                dismiss();
            }

        } else if (id == R.id.btn_decimalPoint) {

            decimalPointMethod(selectionStart, selectionEnd);

        } else if (id == R.id.btn_PositiveOrNegative) {
            //正负号
            if (binding.edtValue.getText().toString().endsWith("e")) {
                // Right after an exponent marker, '-' is inserted at the caret to make the
                // exponent negative: "1.5e" with the caret at the end becomes "1.5e-".
                editable.insert(binding.edtValue.getSelectionStart(), "-");
            } else {
                // If the starting text is still selected, the field is cleared first, so the sign
                // acts on a fresh entry.
                if (!(binding.edtValue.getText().toString()).equals("") && editTextSelectAll) {
                    binding.edtValue.setText("");
                    editable = binding.edtValue.getText();
                    editTextSelectAll = false;
                }

                // Toggles the leading sign: "-12.5" becomes "12.5" with the caret moved to the
                // end. "12.5" gets "-" in front only while the length cap allows it.
                if (editable.toString().startsWith("-")) {
                    String valueText = binding.edtValue.getText().toString();

                    valueText = valueText.replaceFirst("-", "");
                    binding.edtValue.setText(valueText);
                    editable = binding.edtValue.getText();
                    binding.edtValue.setSelection(editable.length());
                } else {
                    // Commas and points are not counted, so "1,234.5" counts 5 toward the cap of
                    // 16.
                    if (binding.edtValue.getText().toString().replaceAll(",", "").replaceAll("\\.", "").trim().length() < inputMaxLength) {
                        editable.insert(0, "-");
                    }
                }
            }

        } else if (id == R.id.btn_unit1) {
            //第1个单位按钮
            onUnitButtonClick(param, commonUnitTypeList.get(0));
            // Set after onUnitButtonClick has already reported the value and dismissed the popup.
            unitClick = true;
        } else if (id == R.id.btn_unit2) {
            //第2个单位按钮
            onUnitButtonClick(param, commonUnitTypeList.get(1));
            unitClick = true;
        } else if (id == R.id.btn_unit3) {
            //第3个单位按钮
            onUnitButtonClick(param, commonUnitTypeList.get(2));
            unitClick = true;
        } else if (id == R.id.btn_unit4) {
            //第4个单位按钮
            onUnitButtonClick(param, commonUnitTypeList.get(3));
            unitClick = true;
        } else if (id == R.id.close) {
            //关闭
            dismiss();
        }
    }

    /**
     * Without a unit click, a value that contains 'e' is passed on as typed, and one without 'e'
     * has its ASCII letters removed, so "12 kHz" becomes "12". After a unit click, the raw text is
     * passed on. In both cases Ip text must pass checkIp, or the popup stays open.
     */
    private void btnclickEnter() {
        if (!unitClick) {
            String resultString;
            resultString = binding.edtValue.getText().toString();
            if (!"".equalsIgnoreCase(resultString) && resultString.contains("e")) {
                String[] split = resultString.split("e");
                if (split.length > 1) {
                    Integer.parseInt(split[1]);
                }
                try {
                    String s = split[0];
                    String withoutLetters = s.replaceAll("[a-zA-Z]", "");
                    split[0] = withoutLetters.trim();
                } catch (NumberFormatException e) {
                    LogUtil.e("数字转换异常：%s", e.getMessage());
                    e.printStackTrace();
                }

            } else if (!"".equalsIgnoreCase(resultString) && !resultString.contains("e")) {
                try {
                    resultString = resultString.replaceAll("[a-zA-Z]", "").trim();
                } catch (NumberFormatException e) {
                    LogUtil.e("数字转换异常：%s", e.getMessage());
                    e.printStackTrace();
                }

            }
            if (mKeyboardListener != null) {
                //ip地址
                if (unitType == Unit.Ip) {
                    // An invalid address is not reported, and the popup stays open with the text
                    // kept.
                    boolean legal = ViewUtil.checkIp(resultString);
                    if (legal) {
                        mKeyboardListener.resultMinUnitValueListener(resultString, null, false);
                        dismiss();
                        binding.edtValue.setText("");
                    }
                } else {
                    if (mKeyboardListener != null) {
                        mKeyboardListener.resultMinUnitValueListener(resultString, null, false);
                    }
                    dismiss();
                    binding.edtValue.setText("");
                }

            }
        } else {
            String resultString = binding.edtValue.getText().toString();
            if (unitType == Unit.Ip) {
                boolean legal = ViewUtil.checkIp(resultString);
                if (legal) {
                    mKeyboardListener.resultMinUnitValueListener(resultString, null, false);
                    dismiss();
                    binding.edtValue.setText("");
                }
            } else {
                mKeyboardListener.resultMinUnitValueListener(resultString, null, false);
                dismiss();
                binding.edtValue.setText("");
            }
        }
    }

    /**
     * 小数点按钮操作方法
     *
     * @param selectionStart 选择开始
     * @param selectionEnd   选择结束
     */
    private void decimalPointMethod(int selectionStart, int selectionEnd) {
        // For Ip, the point is inserted at the selection end while fewer than three points are
        // present.
        if (unitType == Unit.Ip) {
            int number = 3;
            // Points are counted as the length lost by removing them, e.g. "1.2.3" holds two. A
            // point is inserted only while fewer than three are present.
            if (editable.toString().length() - editable.toString().replace(".", "").trim().length() < number) {
                editable.insert(selectionEnd, binding.btnDecimalPoint.getText());
            }
        } else {
            // Outside Ip, a still-selected starting text is cleared first. An empty field then
            // gets "0." Otherwise a single point is added, but not after an exponent: "12" becomes
            // "12.", while "1.2" and "3e5" are left unchanged.
            if (!(binding.edtValue.getText().toString()).equals("") && editTextSelectAll) {
                binding.edtValue.setText("");
                editable = binding.edtValue.getText();
                editTextSelectAll = false;
            }
            if ("".equalsIgnoreCase(editable.toString())) {
                editable.insert(selectionStart, "0" + binding.btnDecimalPoint.getText());
                selectionEnd = binding.edtValue.getSelectionEnd();
            } else {
                if (!editable.toString().contains(".") && !editable.toString().contains("e")) {
                    editable.insert(selectionEnd, binding.btnDecimalPoint.getText());
                }
            }
        }
    }

    /**
     * Parses the field with getNumber, converts the result through param.getValue using the pair's
     * SI prefix, and reports it with the pair's Unit. A null pair returns before anything is
     * reported. With no listener, the popup is neither reported to nor dismissed.
     */
    private void onUnitButtonClick(KeyboardParam param, Pair<UnitFormat.SI, Unit> unitTypePair) {
        String resultString;
        resultString = binding.edtValue.getText().toString();
        double scale = getNumber(resultString);
        if (unitTypePair == null) {
            return;
        }
        resultString = param.getValue(scale, unitTypePair.getFirst());
        if (mKeyboardListener != null) {
            if (unitType == Unit.Ip) {
                // The raw field text, not the converted value, is what must pass the address
                // check.
                boolean isIp = ViewUtil.checkIp(binding.edtValue.getText().toString());
                if (isIp) {
                    mKeyboardListener.resultMinUnitValueListener(resultString, unitTypePair.getSecond(), false);
                    dismiss();
                    binding.edtValue.setText("");
                }
            } else {
                // The last argument is true only when the field holds exactly "0." or ".", that
                // is, a point with no digits typed after it.
                mKeyboardListener.resultMinUnitValueListener(resultString, unitTypePair.getSecond(),
                        "0.".equals(binding.edtValue.getText().toString())
                                || ".".equals(binding.edtValue.getText().toString()));
                dismiss();
                binding.edtValue.setText("");
            }
        }
    }

    /**
     * 获取数值
     */
    private double getNumber(String resultString) {
        // Exponent form is tried first: "1.5e3" gives 1.5 × 10^3 = 1500.0. If the exponent part is
        // missing, as in "2e", or fails to parse, the general path runs instead.
        double scale = 0;
        if (!"".equalsIgnoreCase(resultString) && resultString.contains("e")) {
            String[] split = resultString.split("e");
            if (split.length > 1) {
                try {
                    scale = Double.parseDouble(split[0]) * Math.pow(10, Integer.parseInt(split[1]));
                    return scale;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // The general path removes ASCII letters, '%', 'μ' and commas before parsing: "1,200 kHz"
        // becomes "1200", giving 1200.0. Text that still cannot be parsed, including an empty
        // string, leaves the result at 0.
        try {
            String s = resultString.replaceAll("[a-zA-Z]", "");
            s = s.trim();
            if (s.contains("%")) {
                s = s.replace("%", "");
            }
            if (s.contains("μ")) {
                s = s.replace("μ", "");
            }
            if (s.contains(",")) {
                s = s.replace(",", "");
            }
            scale = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return scale;
    }

    private void btnUnitClick(String resultString) {
        if (!TextUtils.isEmpty(resultString)) {
            String unitPrefix = resultString.substring(0, 1);
            if (unitPrefix.matches("[PTGMkm\u03BCnpf]")) {
                LogUtil.d("unitPrefix:%s", unitPrefix);
                UnitFormat.SI si = UnitFormat.SI.get(unitPrefix);
                int scale = si.scale;
            }
        }
        int scale = param.getBaseSi().scale;
        // The field text replaces the argument, so everything after this point works on what is
        // currently shown.
        resultString = binding.edtValue.getText().toString();
        if (!"".equalsIgnoreCase(resultString) && resultString.contains("e")) {
            String[] split = resultString.split("e");
            try {
                String s = split[0];
                s = s.replaceAll("[a-zA-Z]", "");
                split[0] = s.trim();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (!"".equalsIgnoreCase(resultString) && !resultString.contains("e")) {
            // Removes ASCII letters, μ, %, * and / from text without an exponent, so "5 μs"
            // becomes "5". Text with 'e' is passed on unchanged, because only the split copy is
            // cleaned.
            try {
                resultString = resultString.replaceAll("[a-zA-Z\u03BC%*/]", "");
                resultString = resultString.trim();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
        onButtonClickEnd(resultString);

    }

    /**
     * Reports with no unit and the flag false. Ip text must pass checkIp first. The popup is
     * dismissed and the field emptied only after a report.
     */
    private void onButtonClickEnd(String resultString) {
        if (mKeyboardListener != null) {
            if (unitType == Unit.Ip) {
                boolean legal = ViewUtil.checkIp(resultString);
                if (legal) {
                    mKeyboardListener.resultMinUnitValueListener(resultString, null, false);
                    dismiss();
                    binding.edtValue.setText("");
                }
            } else {
                mKeyboardListener.resultMinUnitValueListener(resultString, null, false);
                dismiss();
                binding.edtValue.setText("");
            }
        }
    }

    /**
     * 数字按钮公共点击
     *
     * @param btn 点击的按钮
     */
    private void btnClickNum(Button btn) {
        // While the starting text is still selected, the first digit clears the field instead of
        // appending to it.
        if ((binding.edtValue.getText().toString()).equals("") || !editTextSelectAll) {

        } else {
            binding.edtValue.setText("");
            editable = binding.edtValue.getText();
            editTextSelectAll = false;

        }
        if (!(unitType == Unit.Ip)) {
            // For non-Ip types, a field that contains a unit label, with the caret at the end, is
            // cleared, so the digit begins a new number rather than being appended after the unit.
            if (isContainUnit() && binding.edtValue.getSelectionEnd() == binding.edtValue.getText().length()) {
                if ((binding.edtValue.getText().toString()).equals("")) {
                } else {
                    binding.edtValue.setText("");
                    editable = binding.edtValue.getText();
                    editTextSelectAll = false;
                }
            }
        }
        // The digit is inserted at the caret only while the text, without commas and points, is
        // shorter than 16 characters.
        if (binding.edtValue.getText().toString().replaceAll(",", "").replaceAll("\\.", "").trim().length() < inputMaxLength) {
            int setSelectionIndex1 = binding.edtValue.getSelectionStart();
            editable.insert(setSelectionIndex1, btn.getText());
            editTextSelectAll = false;
        }
    }

    /**
     * Text made only of digits and points reports false at once. Otherwise the text is checked, in
     * order, for any non-empty unit-button label as a substring. Empty labels are skipped because
     * every string contains "".
     */
    public boolean isContainUnit() {
        String resultString = binding.edtValue.getText().toString();
        String unit1Text = binding.btnUnit1.getText().toString();
        String unit2Text = binding.btnUnit2.getText().toString();
        String unit3Text = binding.btnUnit3.getText().toString();
        String unit4Text = binding.btnUnit4.getText().toString();
        if (resultString.replace(".", "").matches("[0-9]+")) {
            return false;
        }
        if (resultString.contains(unit1Text) && !unit1Text.equals("")) {
            return true;
        } else if (resultString.contains(unit2Text) && !unit2Text.equals("")) {
            return true;
        } else if (resultString.contains(unit3Text) && !unit3Text.equals("")) {
            return true;
        } else if (resultString.contains(unit4Text) && !unit4Text.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delegates to BasePopup with no extra cleanup.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    public PopupviewKeyboardBinding getBinding() {
        return binding;
    }

    public List<View> getUnitButtons() {
        return unitButtons;
    }

    /**
     * Only a title set by resource id is reloaded; a title set by string stays as it was.
     */
    @Override
    public void onLanguageChanged() {
        super.onLanguageChanged();
        if (mTitleResId != -1) {
            setTitle(mContext.getString(mTitleResId));
        }
    }

    /**
     * Collects the popup's inputs. Only the fields read by the constructor and init affect the
     * popup: context, unit type, unit lists, selectUnit, the default and current values, and the
     * listener.
     */
    public static class Builder {

        private final View view;
        private final Context mContext;
        private String ipEditTextDefaultValue, currentValue;
        private List<Long> valList1;
        private List<Long> valList2;
        private int unitType2;
        private int unitType1;
        private Unit unitType;
        private long maxValue, minValue, defaultValue, editTextDefaultValue;
        private String IPMaxValues, IPMinValues, IPDefaultValues, selectUnit;
        private final int inputMaxLength = 16;
        private KeyboardListener keyboardListener;
        private List<Pair<UnitFormat.SI, Unit>> unitTypeList = new ArrayList<>();
        private List<Pair<UnitFormat.SI, Unit>> commonUnitTypeList = new ArrayList<>();
        private int xOff = 0;
        private int yOff = 0;
        private final int gravity = Gravity.LEFT | Gravity.TOP;

        /**
         * Stores the unit type as an int in unitType1; the Unit field unitType is not set by this
         * constructor.
         */
        public Builder(Context context, View view, int unitType1, long maxValue, long minValue, long defaultValue, long editTextDefaultValue) {
            this.mContext = context;
            this.unitType1 = unitType1;
            this.maxValue = maxValue;
            this.minValue = minValue;
            this.defaultValue = defaultValue;
            this.editTextDefaultValue = editTextDefaultValue;
            this.view = view;
        }

        /**
         * Address variant: bounds and defaults are strings, and the last one becomes
         * ipEditTextDefaultValue.
         */
        public Builder(Context context, View view, int unitType1, String IPMaxValues, String IPMinValues, String IPDefaultValues, String IPEditTextDefaultValues) {
            this.mContext = context;
            this.unitType1 = unitType1;
            this.IPMaxValues = IPMaxValues;
            this.IPMinValues = IPMinValues;
            this.IPDefaultValues = IPDefaultValues;
            this.ipEditTextDefaultValue = IPEditTextDefaultValues;
            this.view = view;
        }

        public Builder(Context context, View view, Unit unitType, long maxValue, long minValue, long defaultValue) {
            this.mContext = context;
            this.unitType = unitType;
            this.maxValue = maxValue;
            this.minValue = minValue;
            this.defaultValue = defaultValue;
            this.view = view;
        }

        /**
         * The only constructor that supplies unit lists and a starting text. It fixes unitType to
         * Unit.deg2, which has no case in setButtonDisable, so no buttons are disabled by type.
         */
        public Builder(Context context, View view,String currentValue, List<Pair<UnitFormat.SI, Unit>> unitTypeList,List<Pair<UnitFormat.SI, Unit>> commonUnitTypeList,  String selectUnit) {
            this.mContext = context;
            this.view = view;
            this.currentValue = currentValue;
            this.unitTypeList = unitTypeList;
            this.commonUnitTypeList = commonUnitTypeList;
            this.selectUnit = selectUnit;
            this.unitType = Unit.deg2;
        }

        public Builder setxOff(int xOff) {
            this.xOff = xOff;
            return this;
        }

        public Builder setyOff(int yOff) {
            this.yOff = yOff;
            return this;
        }

        /**
         * Without a listener, values are not reported. In onUnitButtonClick and onButtonClickEnd,
         * the popup also stays open.
         */
        public Builder setGalberoKeyBoardListener(KeyboardListener keyboardListener) {
            this.keyboardListener = keyboardListener;
            return this;
        }
    }
}
