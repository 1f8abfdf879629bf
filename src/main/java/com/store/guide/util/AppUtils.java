/*
 * Groups stateless static helpers: input checks, number and date formatting for the charts, URL
 * query parsing, styled text spans, size conversions and the routing of web-view links.
 * formatValue and formatRate both go through formatNumber, so all figures share its rounding.
 */
package com.store.guide.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.tencent.smtt.sdk.WebView;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Static helpers for checking input and formatting numbers.
 */
public class AppUtils {
    /**
     * A 1, then a digit from 3 to 9, then nine more digits, anchored at both ends: eleven digits
     * with no spaces or country code.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for an 11-digit mainland mobile number, such as 13800138000. Null is not one.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Rounds to two decimals and drops trailing zeros: 1200.0 gives "1200", 3.456 gives "3.46".
     */
    public static String formatNumber(float number) {
        // Going through String.valueOf keeps the float's short decimal form, where new
        // BigDecimal(3.456f) would carry its binary error. stripTrailingZeros alone turns 1200.00
        // into 1.2E+3, which toPlainString writes back as "1200". Half up rounds 2.345 to 2.35.
        // NaN or infinity gives a string BigDecimal can't parse, so it throws.
        return new BigDecimal(String.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * A chart point's value, as other figures are shown.
     */
    public static String formatValue(float value) {
        return formatNumber(value);
    }

    /**
     * This month, from 1 for January.
     */
    public static int getCurrentMonthOfYear() {
        // Calendar.MONTH counts from 0, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * A rate as a percentage of up to two decimals: 0.125 gives "12.5%", -0.2 gives "-20%".
     */
    public static String formatRate(float rate) {
        // Scaling comes before rounding, so the two decimals apply to the percentage, not to the
        // rate.
        return formatNumber(rate * 100) + "%";
    }

    /**
     * The query parameters of a URL, decoded: "http://a/b?code=X1&n=2" gives {code=X1, n=2}. Text
     * without a "?" gives an empty map.
     */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        // Only the text after the first "?" is read; without one, the map comes back empty.
        int query = url.indexOf('?');
        if (query < 0) {
            return params;
        }
        for (String pair : url.substring(query + 1).split("&")) {
            int equals = pair.indexOf('=');
            // A pair with no "=" or nothing before it, such as "flag" or "=x", is skipped. A
            // repeated key keeps its last value, and "a=" maps a to "".
            if (equals > 0) {
                try {
                    params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                } catch (Exception e) {
                    // When decoding fails, as on a broken escape such as "%zz", the raw value is
                    // kept rather than dropping the pair.
                    params.put(pair.substring(0, equals), pair.substring(equals + 1));
                }
            }
        }
        return params;
    }

    /**
     * The text with the characters from start to end in the colour and typeface style (such as
     * Typeface.BOLD) given.
     */
    public static CharSequence getColoredText(String text, int start, int end, int color, int style) {
        // Start and end must lie within the text, or setSpan throws.
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The characters from start to end at the text size given in pixels, and in the colour given
     * unless it is -1.
     */
    public static CharSequence highlightRange(String text, int start, int end, int color, int sizePx) {
        SpannableString span = new SpannableString(text);
        if (color != -1) {
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        span.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 2.0 gives 3.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Loads a link in the view only when it is on the site (scheme, host and port) of siteUrl, the
     * page that the view's script bridge trusts; a link to anywhere else opens in the browser.
     */
    public static void followLink(WebView view, String url, String siteUrl) {
        Uri link = Uri.parse(url);
        Uri site = Uri.parse(siteUrl);
        if (TextUtils.equals(link.getScheme(), site.getScheme()) && TextUtils.equals(link.getHost(), site.getHost())
                && link.getPort() == site.getPort()) {
            view.loadUrl(url);
        } else {
            try {
                // Hands the link to whatever app handles ACTION_VIEW for it.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, link));
            } catch (ActivityNotFoundException e) {
                // Nothing here opens such a link.
            }
        }
    }
}
