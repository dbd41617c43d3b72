/*
 * Copies a single EditText into a row of TextView boxes after every text change, one character per
 * box. It then tells an optional listener whether the text fills the boxes exactly. The box count
 * is the child count of codeLv, and every child there is cast to TextView.
 */
package com.pelterio.ksgj.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelterio.ksgj.R;

/**
 * 验证码输入框：透明输入框盖在一排格子上，每格显示一位，填满格子数时回调 inputComplete
 */
public class VerifyCodeView extends RelativeLayout {
    private final EditText editText;
    private final LinearLayout codeLv;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_verify_code, this, true);
        editText = findViewById(R.id.et_code);
        codeLv = findViewById(R.id.code_lv);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes past the text length are cleared, so deleting a character empties its box;
                // characters beyond the box count are never shown. Example with six boxes and
                // "123": boxes 1 to 3 show the digits and boxes 4 to 6 are blank.
                for (int i = 0; i < codeLv.getChildCount(); i++) {
                    ((TextView) codeLv.getChildAt(i)).setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener == null) {
                    return;
                }
                // Only an exact length match counts as complete. Shorter or longer text reports
                // invalidContent, and this happens on every change, deletions included.
                if (s.length() == codeLv.getChildCount()) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
