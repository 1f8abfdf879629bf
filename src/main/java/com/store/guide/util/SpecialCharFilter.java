/*
 * Filters each typed or pasted run of characters down to the ones allowed in a name, and returns
 * the kept ones in place of the run.
 */
package com.store.guide.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for names: keeps letters (Chinese ones too), digits and spaces, and drops
 * punctuation, symbols and emoji as they are typed or pasted.
 */
public class SpecialCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Each char is tested on its own, so both halves of a surrogate pair, as most emoji
            // use, fail the test and are dropped.
            if (Character.isLetterOrDigit(c) || c == ' ') {
                kept.append(c);
            }
        }
        // Null keeps the typed text unchanged.
        return kept.length() == end - start ? null : kept;
    }
}
