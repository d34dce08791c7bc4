/*
 * Stand-in for the USB receipt printer SDK's Table: a header and rows whose cells are split by a
 * separator, laid out in fixed-width columns (widths in characters) as plain text.
 */
package com.android.print.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Table {

    private final String regular;
    private final int[] width;
    private final List<String> rows = new ArrayList<>();
    private boolean columnAlignRight;

    public Table(String column, String regular, int[] width) {
        this.regular = regular;
        this.width = width;
        rows.add(column);
    }

    public void addRow(String row) {
        rows.add(row);
    }

    public void setColumnAlignRight(boolean columnAlignRight) {
        this.columnAlignRight = columnAlignRight;
    }

    public String getTableText() {
        StringBuilder sb = new StringBuilder();
        for (String row : rows) {
            String[] cells = row.split(Pattern.quote(regular), -1);
            for (int i = 0; i < width.length; i++) {
                String cell = i < cells.length ? cells[i] : "";
                if (cell.length() > width[i]) {
                    cell = cell.substring(0, width[i]);
                }
                StringBuilder pad = new StringBuilder();
                for (int p = cell.length(); p < width[i]; p++) {
                    pad.append(' ');
                }
                // The first column is always left aligned; the others follow columnAlignRight.
                sb.append(i > 0 && columnAlignRight ? pad + cell : cell + pad);
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
