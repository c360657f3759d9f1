/* Stand-in for the AQuery library, which no reachable registry serves: only the members called. */
package com.aquery;

import android.view.View;
import android.widget.TextView;

public class AQuery {
    private final View root;
    private View view;

    public AQuery(View root) {
        this.root = root;
        this.view = root;
    }

    public AQuery id(int id) {
        view = root.findViewById(id);
        return this;
    }

    public AQuery text(CharSequence text) {
        ((TextView) view).setText(text);
        return this;
    }
}
