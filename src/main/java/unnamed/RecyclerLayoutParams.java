/*
 * Adds one field, span, to BaseLayoutParams. Each constructor only forwards to the matching
 * superclass constructor, so span stays null until it is assigned.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class RecyclerLayoutParams extends BaseLayoutParams {
    public androidx.recyclerview.widget.v span;

    public RecyclerLayoutParams(final int width, final int height) {
        super(width, height);
    }

    public RecyclerLayoutParams(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public RecyclerLayoutParams(final ViewGroup.MarginLayoutParams layoutParams) {
        super(layoutParams);
    }
}
