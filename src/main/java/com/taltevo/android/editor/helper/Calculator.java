/*
 * Splits a normalised formula into tokens and parses them by recursive descent, sharing one int[]
 * cursor: expression handles + and -, term handles * and /, and factor handles signs, brackets,
 * SUM, names and numbers. Field values are read at evaluation time from
 * DataPoolHelper.register(key), so one Calculator evaluates against one pool. subscribe lists what
 * a formula depends on, and motifyFormulaPosition pins subform names to a row before eval.
 */
package com.taltevo.android.editor.helper;

import com.taltevo.android.editor.EditNumberInput;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The formulas of a form's number fields: + - * / and brackets over numbers, field names ("tag",
 * or "parent.tag" for the same row of a subform) and SUM(parent.tag) over all rows of a subform.
 * Values come from the form's DataPoolHelper pool; an empty or unknown field counts as 0, and a
 * division by 0 gives 0.
 */
public class Calculator {

    public static final String SUM = "SUM";

    public final String key;

    public Calculator(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The formula without white space, SUM in capitals. */
    public String formatString(String formula) {
        if (formula == null) {
            return "";
        }
        String s = formula.replaceAll("\\s+", "");
        // The case-insensitive match lets tokens look only for SUM( in capitals.
        return s.replaceAll("(?i)sum\\(", SUM + "(");
    }

    /** The field names the formula reads ("tag" or "parent.tag"), once each. */
    public List<String> subscribe(String formula) {
        List<String> names = new ArrayList<>();
        // For example, a+SUM(p.b)*p.b.2 yields [a, p.b], since the row suffix is stripped and
        // repeats are dropped.
        for (String token : tokens(formatString(formula))) {
            if (isName(token)) {
                String name = stripRow(token);
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    /**
     * The formula for row position of a subform: each "parent.tag" outside SUM(...) becomes
     * "parent.tag.position". A position below 0 leaves it as it is.
     */
    public String motifyFormulaPosition(String formula, int position) {
        String s = formatString(formula);
        if (position < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        // inSum is set by SUM and cleared at the next closing bracket, so p.x+SUM(p.y) at position
        // 2 becomes p.x.2+SUM(p.y).
        boolean inSum = false;
        for (String token : tokens(s)) {
            if (token.equals(SUM)) {
                inSum = true;
            } else if (token.equals(")")) {
                inSum = false;
            }
            // Only names with a dot after the first character and no row number yet get one; tag
            // and p.x.1 stay as they are.
            if (!inSum && isName(token) && token.indexOf('.') > 0 && stripRow(token).equals(token)) {
                sb.append(token).append('.').append(position);
            } else {
                sb.append(token);
            }
        }
        return sb.toString();
    }

    public BigDecimal eval(String formula) {
        List<String> tokens = tokens(formatString(formula));
        if (tokens.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            int[] pos = {0};
            BigDecimal value = expression(tokens, pos);
            return value;
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal expression(List<String> t, int[] pos) {
        BigDecimal value = term(t, pos);
        // Left-associative: 8-3-2 is (8-3)-2 = 3.
        while (pos[0] < t.size() && (t.get(pos[0]).equals("+") || t.get(pos[0]).equals("-"))) {
            String op = t.get(pos[0]++);
            BigDecimal right = term(t, pos);
            value = op.equals("+") ? value.add(right) : value.subtract(right);
        }
        return value;
    }

    private BigDecimal term(List<String> t, int[] pos) {
        BigDecimal value = factor(t, pos);
        while (pos[0] < t.size() && (t.get(pos[0]).equals("*") || t.get(pos[0]).equals("/"))) {
            String op = t.get(pos[0]++);
            BigDecimal right = factor(t, pos);
            if (op.equals("*")) {
                value = value.multiply(right);
            } else {
                // DECIMAL64 rounds to 16 digits, so 1/3 gives 0.3333333333333333 instead of the
                // exception an exact divide throws.
                value = right.signum() == 0 ? BigDecimal.ZERO : value.divide(right, MathContext.DECIMAL64);
            }
        }
        return value;
    }

    private BigDecimal factor(List<String> t, int[] pos) {
        String token = t.get(pos[0]++);
        // A leading minus negates the following factor, so -2*3 is -6 and 2*-3 also parses.
        if (token.equals("-")) {
            return factor(t, pos).negate();
        }
        if (token.equals("(")) {
            BigDecimal value = expression(t, pos);
            // The closing bracket is skipped without being checked.
            pos[0]++; // ")"
            return value;
        }
        if (token.equals(SUM)) {
            // SUM expects exactly an opening bracket, one name and a closing bracket.
            pos[0]++; // "("
            String name = t.get(pos[0]++);
            pos[0]++; // ")"
            return sum(name);
        }
        if (isName(token)) {
            return value(token);
        }
        return new BigDecimal(token);
    }

    private BigDecimal sum(String name) {
        BigDecimal total = BigDecimal.ZERO;
        String prefix = name + ".";
        for (Map.Entry<String, EditNumberInput> entry : DataPoolHelper.register(key).data.entrySet()) {
            // Counts the plain name and each name.N row: with p.b, p.b.0 and p.b.1 in the pool all
            // three are added, but p.bc.0 and p.b.x are not.
            if (entry.getKey().equals(name) || (entry.getKey().startsWith(prefix)
                    && entry.getKey().substring(prefix.length()).matches("\\d+"))) {
                total = total.add(number(entry.getValue()));
            }
        }
        return total;
    }

    private BigDecimal value(String name) {
        return number(DataPoolHelper.register(key).getData(name));
    }

    private static BigDecimal number(EditNumberInput input) {
        if (input == null || input.mEditText == null) {
            return BigDecimal.ZERO;
        }
        try {
            // Blank or non-numeric text throws and counts as 0.
            return new BigDecimal(input.mEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean isName(String token) {
        // The first character decides: a digit or a dot starts a number literal.
        char c = token.charAt(0);
        return !token.equals(SUM) && "+-*/()".indexOf(c) < 0 && !Character.isDigit(c) && c != '.';
    }

    /** "parent.tag.3" gives "parent.tag"; other names stay. */
    private static String stripRow(String name) {
        int dot = name.lastIndexOf('.');
        // Two dots are needed, so p.3 stays a name while p.b.3 becomes p.b.
        if (dot > 0 && name.indexOf('.') < dot && name.substring(dot + 1).matches("\\d+")) {
            return name.substring(0, dot);
        }
        return name;
    }

    private static List<String> tokens(String s) {
        List<String> tokens = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if ("+-*/()".indexOf(c) >= 0) {
                tokens.add(String.valueOf(c));
                i++;
            } else if (s.startsWith(SUM + "(", i)) {
                tokens.add(SUM);
                i += SUM.length();
            } else {
                int j = i;
                // An operand runs to the next operator, so names and numbers may hold dots or any
                // other character.
                while (j < s.length() && "+-*/()".indexOf(s.charAt(j)) < 0) {
                    j++;
                }
                tokens.add(s.substring(i, j));
                i = j;
            }
        }
        return tokens;
    }
}
