// Stand-in for the LegacyTableView library (com.levitnudi:legacytableview, not served on Maven Central):
// a TableLayout that shows a header row and the flat cell array, read row by row.
package com.levitnudi.legacytableview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class LegacyTableView extends TableLayout {
    private String[] title = new String[0];
    private String[] content = new String[0];
    private int titleColor;

    public LegacyTableView(Context context) {
        super(context);
    }

    public LegacyTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String[] title) {
        this.title = title;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public void setTitleBackgroundColor(int color) {
        titleColor = color;
    }

    public void build() {
        removeAllViews();
        setStretchAllColumns(true);
        int columns = Math.max(title.length, 1);
        TableRow header = row(title, 0, title.length);
        header.setBackgroundColor(titleColor);
        for (int i = 0; i < header.getChildCount(); i++) {
            ((TextView) header.getChildAt(i)).setTypeface(Typeface.DEFAULT_BOLD);
        }
        addView(header);
        for (int start = 0; start < content.length; start += columns) {
            addView(row(content, start, Math.min(start + columns, content.length)));
        }
    }

    private TableRow row(String[] cells, int from, int to) {
        TableRow row = new TableRow(getContext());
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = from; i < to; i++) {
            TextView cell = new TextView(getContext());
            cell.setText(cells[i]);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad, pad, pad);
            row.addView(cell);
        }
        return row;
    }
}
