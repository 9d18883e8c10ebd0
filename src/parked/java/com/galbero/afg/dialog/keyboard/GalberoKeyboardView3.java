/*
 * A popup keypad with digit and A–F buttons that edits one text field and passes the entered text
 * to a KeyboardListener on Enter. The constructor inflates the layout, wires every button to
 * onClick and seeds the field with the Builder's default text; init(Builder) reseeds an existing
 * instance without rewiring listeners. The editTextSelectAll flag makes the first key press
 * replace the preset text rather than append to it. Hardware panel keys that onPanelKeyUp does not
 * consume close the popup and are replayed through Instrumentation so the view underneath receives
 * them.
 */
package com.galbero.afg.dialog.keyboard;

import android.app.Instrumentation;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galbero.afg.R;
import com.galbero.afg.databinding.PopupviewKeyboard3Binding;
import com.galbero.afg.dialog.BasePopup;
import com.galbero.afg.util.PanelKeyHelper;
import com.galbero.afg.util.UtilKt;
import com.galbero.util.LogUtil;

public class GalberoKeyboardView3 extends BasePopup<GalberoKeyboardView3> implements View.OnClickListener {
    /**
     * While true, the next key button clears the whole field before inserting; it is set true
     * after seeding and false once the user types or taps the field.
     */
    private boolean editTextSelectAll = true;

    private KeyboardListener mKeyboardListener;

    private String editTextDefaultValue;
    private final PopupviewKeyboard3Binding binding;
    /**
     * Maximum number of characters, not counting commas and periods; the Builder defaults it to 2.
     */
    private int inputMaxLength;
    /**
     * The field's live text, re-read on each click and after clearing so inserts and deletes act
     * on the current content.
     */
    private Editable editable;
    /**
     * Kept so onLanguageChanged can reload the title; 0 means no resource title was set.
     */
    int mTitleResId;

    /**
     * Used to re-inject a panel key event after the popup is dismissed.
     */
    private final Instrumentation inst = new Instrumentation();

    public static class Builder {
        private KeyboardListener keyboardListener;
        private final String editTextDefaultValue;
        private int inputMaxLength = 2;
        private final Context mContext;

        public Builder(Context context, String editTextDefaultValue) {
            this.mContext = context;
            this.editTextDefaultValue = editTextDefaultValue;
        }

        public Builder setGalberoKeyBoardListener(KeyboardListener keyboardListener) {
            this.keyboardListener = keyboardListener;
            return this;
        }
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, GalberoKeyboardView3 baseDialog) {

    }

    /**
     * Reapplies the Builder values to an already built popup; unlike the constructor it also calls
     * selectAll so the preset text appears highlighted.
     */
    public void init(Builder builder) {
        this.mContext = builder.mContext;
        this.inputMaxLength = builder.inputMaxLength;
        this.mKeyboardListener = builder.keyboardListener;
        this.editTextDefaultValue = builder.editTextDefaultValue;
        setEditText(editTextDefaultValue);
        binding.edtValue.clearFocus();
        binding.edtValue.requestFocus();
        binding.edtValue.selectAll();
        editTextSelectAll = true;
        // Read after setText so later edits target the text that was just set.
        editable = binding.edtValue.getText();
    }

    public GalberoKeyboardView3(Builder builder) {
        this.mContext = builder.mContext;
        binding = PopupviewKeyboard3Binding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Panel keys not handled here close the keyboard and are re-sent to the underlying view
        binding.edtValue.setOnKeyListener((view, i, keyEvent) -> {
            // Values above zero are treated as panel keys; other codes fall through to normal
            // EditText handling.
            int key = PanelKeyHelper.INSTANCE.getPanelKey(i);
            LogUtil.d("panelKey: "+key);
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                if (key > 0) {
                    // The second argument tells onPanelKeyUp whether the same key was also the
                    // last key pressed down, so a release without a matching press can be told
                    // apart.
                    if (this.onPanelKeyUp(key, this.lastActionDownKeyCode == key)) {
                        return true;
                    }
                    // Dismiss first, then replay the release synchronously, so the event reaches
                    // the view beneath rather than this field.
                    dismiss();
                    UtilKt.sendKeyEventSync(inst, keyEvent);
                }
            } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // Recorded for every key press, even when the code is not a panel key.
                this.lastActionDownKeyCode = key;
            }
            // Returning false leaves the event to the EditText's default handling.
            return false;
        });

        this.inputMaxLength = builder.inputMaxLength;
        this.mKeyboardListener = builder.keyboardListener;
        this.editTextDefaultValue = builder.editTextDefaultValue;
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

        binding.btnA.setOnClickListener(this);
        binding.btnB.setOnClickListener(this);
        binding.btnC.setOnClickListener(this);
        binding.btnD.setOnClickListener(this);
        binding.btnE.setOnClickListener(this);
        binding.btnF.setOnClickListener(this);

        binding.btnDelete.setOnClickListener(this);
        binding.btnCls.setOnClickListener(this);
        binding.btnEnter.setOnClickListener(this);
        binding.close.setOnClickListener(this);

        // Consuming the long click suppresses the field's text selection and context menu.
        binding.edtValue.setOnLongClickListener(view -> true);

        // Tapping the field ends replace-all mode, so the next key is inserted at the cursor
        // instead of wiping the text.
        binding.edtValue.setOnClickListener(v -> editTextSelectAll = false);

        setEditText(editTextDefaultValue);
        binding.edtValue.clearFocus();
        binding.edtValue.requestFocus();
        editTextSelectAll = true;
        editable = binding.edtValue.getText();
    }

    public static GalberoKeyboardView3 create(Builder builder) {
        return new GalberoKeyboardView3(builder);
    }

    private void setEditText(String input) {
        binding.edtValue.setText(input);
    }

    /**
     * -1 is ignored; any other id is stored for language changes and resolved to a string.
     */
    public GalberoKeyboardView3 setTitle(int titleResId) {
        if (titleResId != -1) {
            mTitleResId = titleResId;
            String title = mContext.getString(titleResId);
            return setTitle(title);
        }
        return self();
    }

    public GalberoKeyboardView3 setTitle(String title) {
        if (binding != null && !TextUtils.isEmpty(title)) {
            // Newlines become spaces so the title stays on one line.
            title = title.replace("\n", " ");
            binding.title.setText(title);
        }
        return self();
    }

    @Override
    public void onClick(View v) {
        // The selection is captured before dispatch; only the delete branch uses it.
        int selectStart = binding.edtValue.getSelectionStart();
        int selectEnd = binding.edtValue.getSelectionEnd();
        editable = binding.edtValue.getText();
        int id = v.getId();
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
        } else if (id == R.id.btn_A) {
            btnClickNum(binding.btnA);
        } else if (id == R.id.btn_B) {
            btnClickNum(binding.btnB);
        } else if (id == R.id.btn_C) {
            btnClickNum(binding.btnC);
        } else if (id == R.id.btn_D) {
            btnClickNum(binding.btnD);
        } else if (id == R.id.btn_E) {
            btnClickNum(binding.btnE);
        } else if (id == R.id.btn_F) {
            btnClickNum(binding.btnF);

        } else if (id == R.id.btn_delete) {
            if (editable != null && editable.length() > 0) {
                // Delete acts only on a bare cursor, removing the character before it; with a
                // range selected nothing happens, and at position 0 there is nothing to remove.
                if (selectStart == selectEnd) {
                    if (selectStart == 0) {
                        return;
                    }
                    editable.delete(selectStart - 1, selectStart);
                }
            }

        } else if (id == R.id.btn_cls) {
            binding.edtValue.setText("");

        } else if (id == R.id.btn_enter) {
            String result = binding.edtValue.getText().toString();
            // An empty field on Enter just closes the popup without calling the listener.
            if (result.length() <= 0) {
                dismiss();
            } else {
                onButtonClickEnd(result);
            }

        } else if (id == R.id.close) {
            dismiss();
        }
    }

    /**
     * Without a listener the popup stays open; with one, the text is reported, the popup closed
     * and the field cleared so the next opening starts empty.
     */
    private void onButtonClickEnd(String result) {
        if (mKeyboardListener != null) {
            mKeyboardListener.resultMinUnitValueListener(result, null, false);
            dismiss();
            binding.edtValue.setText("");
        }
    }

    /**
     * Example: preset "12" with the flag set and max 2; pressing 5 clears the field and inserts
     * "5". Input like "1,2." counts as "12" after stripping, so at the limit further presses are
     * ignored.
     */
    private void btnClickNum(Button button) {
        if (!binding.edtValue.getText().toString().equals("")
                && editTextSelectAll) {
            binding.edtValue.setText("");
            editable = binding.edtValue.getText();
            editTextSelectAll = false;
        }

        String filterString = binding.edtValue.getText().toString().replaceAll(",", "").replaceAll("\\.", "").trim();
        if (filterString.length() < inputMaxLength) {
            int start = binding.edtValue.getSelectionStart();
            // Inserts at the cursor, not at the end.
            editable.insert(start, button.getText());
            editTextSelectAll = false;
        }
    }

    public PopupviewKeyboard3Binding getBinding() {
        return binding;
    }

    @Override
    public void onLanguageChanged() {
        super.onLanguageChanged();
        // The title is reloaded only when a resource id was set; 0 is the field default and -1 the
        // ignored sentinel.
        if (mTitleResId != -1 && mTitleResId != 0) {
            String title = mContext.getString(mTitleResId);
            setTitle(title);
        }
    }
}
