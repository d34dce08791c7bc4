/*
 * Checks RegexMatchUtils.isIdentityCard on valid and invalid identity card numbers: the
 * 18-character form, whose check character must match the first 17 digits in either case, the
 * 15-digit form, and null, empty, wrong-length, non-digit and wrong-check input.
 */
package com.taltevo.android.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Identity card numbers as the card application checks them before upload.
 */
public class RegexMatchUtilsTest {

    @Test
    public void acceptsValidNumbers() {
        // 17 digits whose weighted sum mod 11 gives the check character X.
        assertTrue(RegexMatchUtils.isIdentityCard("11010519491231002X"));
        // A lowercase x is accepted just like X as the check character.
        assertTrue(RegexMatchUtils.isIdentityCard("11010519491231002x"));
        // Here the check character is a digit.
        assertTrue(RegexMatchUtils.isIdentityCard("440524188001010014"));
        // The old 15-digit form.
        assertTrue(RegexMatchUtils.isIdentityCard("110105491231002"));
    }

    @Test
    public void rejectsWrongNumbers() {
        // Null must give false, not an exception.
        assertFalse(RegexMatchUtils.isIdentityCard(null));
        assertFalse(RegexMatchUtils.isIdentityCard(""));
        // These are the same 17 digits as the first valid number with 1 in place of X, so only the
        // check character fails.
        assertFalse(RegexMatchUtils.isIdentityCard("110105194912310021"));
        // Seventeen digits match neither the 15-character form nor the 18-character form.
        assertFalse(RegexMatchUtils.isIdentityCard("11010519491231002"));
        // Letters are allowed only in the check position, so A makes the number invalid.
        assertFalse(RegexMatchUtils.isIdentityCard("1101051949123100AX"));
    }
}
