// Stand-in for androidx.percentlayout's PercentRelativeLayout, which no registry here serves: the login
// layout's root. The layouts give it no percent attributes, so it lays out as a RelativeLayout.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
