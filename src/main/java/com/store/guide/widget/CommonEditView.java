/*
 * Inflates the dialog layout into this vertical LinearLayout and wires its three buttons. Clear
 * empties the field directly, while confirm and close go to the one listener set by
 * setOnButtonClickListener. Until a listener is set, confirm and close do nothing. The setters
 * change the field's hint, length limit, input type, height and starting text, the confirm
 * button's label and the clear button's visibility, and may be called in any order after
 * construction.
 */
package com.store.guide.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.store.guide.R;

/**
 * The body of an input dialog: a text field with a clear button, a confirm button and a close
 * button, which report to the OnButtonClickListener.
 */
public class CommonEditView extends LinearLayout {

    public interface OnButtonClickListener {
        void onConfirm(String text);

        void onClose();
    }

    private final EditText etContent;
    private final View tvClear;
    private final TextView tvConfirm;
    private OnButtonClickListener listener;

    public CommonEditView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The true argument attaches the layout to this view itself, so its views become children
        // of this LinearLayout and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_common_edit_view, this, true);
        etContent = findViewById(R.id.et_content);
        tvClear = findViewById(R.id.tv_clear);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                etContent.setText("");
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The text is trimmed before it is sent, so input made only of spaces arrives
                    // as an empty string.
                    listener.onConfirm(etContent.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setInputMaxLength(int maxLength) {
        // This replaces the field's whole filter array, so any InputFilter set on the field
        // earlier is dropped.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setEditHint(int hintResId) {
        etContent.setHint(hintResId);
    }

    public void setButtonText(int textResId) {
        tvConfirm.setText(textResId);
    }

    public void setDefaultText(String text) {
        etContent.setText(text);
        // Puts the cursor after the last character, so typing continues the given text.
        etContent.setSelection(etContent.getText().length());
    }

    /**
     * An EditorInfo / InputType value, such as InputType.TYPE_CLASS_PHONE.
     */
    public void setInputType(int inputType) {
        etContent.setInputType(inputType);
    }

    /**
     * The field's height in dp, for longer texts.
     */
    public void setEditTextHeight(float heightDp) {
        // Converts dp to pixels with the screen density: at density 2.0, 60 dp gives 120 px. The
        // field must already have layout params, which inflation into this parent gives it.
        etContent.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                heightDp, getResources().getDisplayMetrics());
        // Multi-line lets longer text wrap inside the taller field, and requestLayout applies the
        // new height.
        etContent.setSingleLine(false);
        etContent.requestLayout();
    }

    public void setClearVisible(boolean visible) {
        tvClear.setVisibility(visible ? VISIBLE : GONE);
    }
}
