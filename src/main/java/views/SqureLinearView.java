/*
 * Passing the width spec in place of the height spec measures both sides under the same
 * constraint, so the layout comes out square.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose height always equals its width.
 */
public class SqureLinearView extends LinearLayout {

    public SqureLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
