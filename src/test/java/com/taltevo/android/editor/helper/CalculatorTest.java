/*
 * Unit tests of Calculator over the data pool registered under KEY, with no field values put in.
 * They cover evaluation with precedence, brackets and division, and fields that have no value.
 * They also cover the field names a formula subscribes to and the rewriting of subform fields to
 * one row.
 */
package com.taltevo.android.editor.helper;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;

public class CalculatorTest {

    private static final String KEY = "calculator-test";

    @After
    public void tearDown() {
        // Unregistering KEY after each test keeps one test's pool from carrying into the next.
        DataPoolHelper.unRegister(KEY);
    }

    @Test
    public void evaluatesArithmeticWithPrecedenceAndBrackets() {
        Calculator calculator = new Calculator(KEY);
        // compareTo is used rather than equals, so results match by value whatever their scale.
        assertEquals(0, new BigDecimal("7").compareTo(calculator.eval("1 + 2 * 3")));
        assertEquals(0, new BigDecimal("9").compareTo(calculator.eval("(1+2)*3")));
        // Division keeps the fraction and the leading minus: -5/2 gives -2.5, not -2.
        assertEquals(0, new BigDecimal("-2.5").compareTo(calculator.eval("-5/2")));
        // Division by zero yields zero rather than throwing.
        assertEquals(0, BigDecimal.ZERO.compareTo(calculator.eval("4/0")));
    }

    @Test
    public void unknownFieldsCountAsZero() {
        Calculator calculator = new Calculator(KEY);
        assertEquals(0, new BigDecimal("3").compareTo(calculator.eval("price*count+3")));
        // A sum over a subform field with no rows also gives zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(calculator.eval("sum(detail.amount)")));
    }

    @Test
    public void subscribesToFieldNamesWithoutRows() {
        Calculator calculator = new Calculator(KEY);
        // Names come back in order of first appearance without repeats. detail.amount.2 loses its
        // row suffix, so it counts as the detail.amount already listed, and SUM(...) gives just
        // its field.
        assertEquals(Arrays.asList("price", "count", "detail.amount"),
                calculator.subscribe("price * count + SUM(detail.amount) + detail.amount.2"));
    }

    @Test
    public void placesSubformFieldsInTheirRowOutsideSum() {
        Calculator calculator = new Calculator(KEY);
        // Row 3 is appended to the subform fields outside the sum but not inside it. The function
        // name comes out upper case and spaces are removed.
        assertEquals("detail.price.3*detail.count.3+SUM(detail.amount)",
                calculator.motifyFormulaPosition("detail.price * detail.count + sum(detail.amount)", 3));
        // A row of -1 leaves the fields as they are; only the spaces go.
        assertEquals("a+b", calculator.motifyFormulaPosition("a + b", -1));
    }
}
