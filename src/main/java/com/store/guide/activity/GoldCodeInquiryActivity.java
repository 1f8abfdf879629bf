/*
 * Looks up a gold code and shows its details. The code comes either from the 'gold_code' intent
 * extra at start or from the input box when the search key is pressed, and each trigger sends a
 * 'jfcode_detail' request through queryGoldCode. The reply arrives in onDataObject, is parsed with
 * Gson into a GoldCodeModel, and showGoldCode fills four labels and reveals the content layout.
 * The goldCode field is set before each query and read again when the reply is shown. The
 * toolbar's right button opens a dialog whose positive button starts the phone dialer.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.store.guide.R;
import com.store.guide.request.JfCodeDetailAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.util.AppUtils;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.GoldCodeModel;

import org.json.JSONObject;

public class GoldCodeInquiryActivity extends BaseActivity {
    @BindView(R.id.layout_content)
    LinearLayout contentLayout;

    @BindView(R.id.et_code)
    EditText etGoldCode;

    @BindView(R.id.tv_gold_code)
    TextView tvGoldCode;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;


    @BindView(R.id.tv_gold_code_status)
    TextView tvStatus;

    @BindView(R.id.tv_consumed_time)
    TextView tvConsumedTime;

    /**
     * Last code submitted, trimmed; showGoldCode reads it again to label the result.
     */
    private String goldCode;

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action sends a query; other editor actions fall through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goldCode = etGoldCode.getText().toString().trim();
                // An empty or all-space entry shows a hint toast and sends no request.
                if (!TextUtils.isEmpty(goldCode)) {
                    queryGoldCode();
                } else {
                    showToast(R.string.txt_toast_input_gold_code);
                }

            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_code_inquiry;
    }

    @Override
    protected int getRightTextResId() {
        return R.string.txt_abnormal_tip_off;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_gold_code_inquiry;
    }

    @Override
    protected void initData() {
        etGoldCode.setOnEditorActionListener(editorActionListener);
        // A code passed in by the caller is shown with the cursor at its end and queried at once,
        // so the screen opens already filled.
        goldCode = getIntent().getStringExtra("gold_code");
        if (!TextUtils.isEmpty(goldCode)) {
            etGoldCode.setText(goldCode);
            etGoldCode.setSelection(goldCode.length());
            queryGoldCode();
        }
    }

    private void queryGoldCode() {
        // The action name given here is the same string onDataObject matches to pick up the reply.
        JfCodeDetailAction action = new JfCodeDetailAction(this, "jfcode_detail");
        action.addParam("jfcode", goldCode);
        action.send();
    }

    @Override
    public void onToolbarRightButtonClick() {
        AppDialogFragment appDialogFragment = AppDialogFragment.newInstance(null);
        appDialogFragment.setMessage(getString(R.string.txt_abnormal_tip_off_msg));
        appDialogFragment.setPositiveText(getString(R.string.txt_abnormal_tip_off_button));
        appDialogFragment.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:020-55501234"));
                startActivity(dialIntent);
            }
        });
        appDialogFragment.show(getSupportFragmentManager());
    }

    @Override
    protected void onDataObject(String action, JSONObject dataObject) {
        if ("jfcode_detail".equals(action)) {
            // The data object is turned back into a string so Gson can map it onto GoldCodeModel.
            GoldCodeModel model = new Gson().fromJson(dataObject.toString(), GoldCodeModel.class);
            showGoldCode(model);
        }
    }

    private void showGoldCode(GoldCodeModel model) {
        // Each label comes from a resource template, and the part after the full-width colon '：'
        // is coloured. With 'Code：ABC', indexOf gives 4, so colouring runs from 5 to the end and
        // covers ABC; with no colon, indexOf gives -1 and the whole text is coloured.
        String gcText = getString(R.string.txt_gold_code, goldCode);
        tvGoldCode.setText(AppUtils.getColoredText(gcText, gcText.indexOf("：") + 1, gcText.length(), getResources().getColor(R.color.app_blue), Typeface.NORMAL));
        String nameText = getString(R.string.txt_product_name, model.getProductName());
        tvProductName.setText(AppUtils.getColoredText(nameText, nameText.indexOf("：") + 1, nameText.length(), Color.BLACK, Typeface.NORMAL));
        String statusText = getString(R.string.txt_gold_code_status, model.getStatusString());
        tvStatus.setText(AppUtils.getColoredText(statusText, statusText.indexOf("：") + 1, statusText.length(), Color.BLACK, Typeface.NORMAL));
        String timeText = getString(R.string.txt_consumed_time, model.getConsumedTime());
        tvConsumedTime.setText(AppUtils.getColoredText(timeText, timeText.indexOf("：") + 1, timeText.length(), Color.BLACK, Typeface.NORMAL));
        // The content layout becomes visible only once a reply has filled the labels.
        contentLayout.setVisibility(View.VISIBLE);
    }
}
