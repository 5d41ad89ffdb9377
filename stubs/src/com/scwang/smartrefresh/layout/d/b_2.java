// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout, under the
// obfuscated names the app uses), written from the app's calls: the classic header, a progress spinner
// over the primary colour.
package com.scwang.smartrefresh.layout.d;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.b.c;

public class b_2 extends FrameLayout implements e {

    private c spinnerStyle = c.Translate;

    public b_2(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Sets how the header moves with the content. */
    public b_2 a(c style) {
        this.spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
    }
}
