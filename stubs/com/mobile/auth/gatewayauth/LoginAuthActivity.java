// Stand-in for the Aliyun one-key login SDK's auth page: the masked number of this device, the login button,
// the privacy names (with the second privacy alert, a view laid over the page) and the app's layouts registered through AuthRegisterXmlConfig.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * In this stub the page is a plain vertical layout built in code from the config, with no privacy
 * checkbox. The SDK's auth page draws its own layout and lets the user tick a privacy checkbox.
 */
public class LoginAuthActivity extends AppCompatActivity {
    private PhoneNumberAuthHelper helper;
    private AuthUIConfig config;
    private boolean privacyChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.current();
        String number = PhoneNumberAuthHelper.phoneNumber();
        if (helper == null || number == null) {
            finish();
            return;
        }
        config = helper.uiConfig;
        // The stub has no checkbox, so the privacy state starts from the config and changes only
        // when the second alert's agree button is tapped. On the SDK's page the user can also tick
        // the checkbox directly.
        privacyChecked = config.privacyState;
        if (config.screenOrientation != null) {
            setRequestedOrientation(config.screenOrientation);
        }
        if (config.statusBarColor != null) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(24);
        root.setPadding(pad, pad * 3, pad, 0);

        TextView numberView = new TextView(this);
        numberView.setText(PhoneNumberAuthHelper.maskedNumber(number));
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.numberSizeDp);
        numberView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(numberView, wrap());

        Button login = new Button(this);
        login.setText(config.logBtnText);
        login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.logBtnTextSizeDp);
        if (config.logBtnBackground != null) {
            login.setBackground(config.logBtnBackground);
        }
        login.setOnClickListener(v -> onLoginClick());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(config.logBtnHeightDp));
        lp.topMargin = pad;
        root.addView(login, lp);

        TextView privacy = new TextView(this);
        // The policy names here are only coloured text. The SDK's page makes each name a link that
        // opens the policy page for its configured address.
        privacy.setText(privacyText("登录即同意", config.privacyBaseColor, config.privacyColor));
        privacy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.privacyTextSizeDp);
        root.addView(privacy, wrap());

        for (AuthRegisterXmlConfig xml : helper.xmlConfigs) {
            View custom = getLayoutInflater().inflate(xml.layoutId, root, false);
            root.addView(custom);
            if (xml.delegate != null) {
                xml.delegate.onViewCreated(custom);
            }
        }
        setContentView(root);
        helper.onPageShown(this);
    }

    private void onLoginClick() {
        JSONObject json = new JSONObject();
        try {
            json.put("isChecked", privacyChecked);
        } catch (JSONException ignored) {
        }
        helper.click(PhoneNumberAuthHelper.CODE_CLICK_LOGIN, this, json.toString());
        if (privacyChecked) {
            helper.requestToken();
        } else if (config.privacyAlertIsNeedShow) {
            showPrivacyAlert();
        } else {
            Toast.makeText(this, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
        }
    }

    /** The second privacy alert, laid over the page: agreeing checks the privacy box and, when the config says so, logs in. */
    private void showPrivacyAlert() {
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        FrameLayout mask = new FrameLayout(this);
        mask.setClickable(true);
        if (config.privacyAlertMaskIsNeedShow) {
            mask.setBackgroundColor(0x66000000);
        }
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setBackgroundColor(config.privacyAlertBackgroundColor);
        box.setPadding(0, dp(16), 0, dp(16));

        TextView title = new TextView(this);
        title.setText("请阅读并同意以下条款");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.privacyAlertTitleTextSize);
        title.setTextColor(config.privacyAlertTitleColor);
        box.addView(title, wrap());

        TextView content = new TextView(this);
        content.setText(privacyText("", config.privacyAlertContentBaseColor, config.privacyAlertContentColor));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.privacyAlertContentTextSize);
        content.setGravity(config.privacyAlertContentAlignment);
        LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cp.setMargins(dp(config.privacyAlertContentHorizontalMargin), dp(config.privacyAlertContentVerticalMargin),
                dp(config.privacyAlertContentHorizontalMargin), dp(config.privacyAlertContentVerticalMargin));
        box.addView(content, cp);

        Button agree = new Button(this);
        agree.setText("同意并继续");
        agree.setTextColor(config.privacyAlertBtnTextColor);
        agree.setOnClickListener(v -> {
            privacyChecked = true;
            decor.removeView(mask);
            if (config.privacyAlertIsNeedAutoLogin) {
                helper.requestToken();
            }
        });
        box.addView(agree, wrap());

        boolean sized = config.privacyAlertWidthDp > 0 && config.privacyAlertHeightDp > 0;
        mask.addView(box, new FrameLayout.LayoutParams(sized ? dp(config.privacyAlertWidthDp) : ViewGroup.LayoutParams.MATCH_PARENT,
                sized ? dp(config.privacyAlertHeightDp) : ViewGroup.LayoutParams.WRAP_CONTENT, config.privacyAlertAlignment));
        decor.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBackPressed() {
        if (helper.userControlCancel) {
            helper.click(PhoneNumberAuthHelper.CODE_USER_BACK_KEY, this, "");
            return;
        }
        helper.click(PhoneNumberAuthHelper.CODE_USER_CANCEL, this, "");
        if (helper.closeOnBack) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (helper != null) {
            helper.onPageGone(this);
        }
        super.onDestroy();
    }

    private CharSequence privacyText(String lead, int baseColor, int nameColor) {
        SpannableStringBuilder text = new SpannableStringBuilder(lead);
        text.setSpan(new ForegroundColorSpan(baseColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (String name : new String[]{config.privacyOneName, config.privacyTwoName}) {
            if (name != null) {
                int start = text.length();
                text.append("《").append(name).append("》");
                text.setSpan(new ForegroundColorSpan(nameColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    private LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
