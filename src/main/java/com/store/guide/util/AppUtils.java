package com.store.guide.util;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Static helpers for checking input and formatting numbers.
 */
public class AppUtils {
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
        return new BigDecimal(String.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
