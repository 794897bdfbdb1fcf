/*
 * Holds a tag, three padding values, two scale factors, two shift offsets and a list of items. A
 * bit mask passed to the constructor chooses which of these take a default instead of the given
 * argument. Every instance also gets its own new, empty entries list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StyleParams {
    public final String tag;
    public final float paddingLeft;
    public final float paddingTop;
    public final float paddingRight;
    public final float scaleX;
    public final float scaleY;
    public final float shiftX;
    public final float shiftY;
    public final List items;
    public final ArrayList entries;

    // Each set bit in flags replaces the matching argument with its default value.
    public StyleParams(String tag, float paddingLeft, float paddingTop, float paddingRight, float scaleX, float scaleY, float shiftX, float shiftY, List items, int flags) {
        if ((flags & 1) != 0) {
            tag = "";
        }
        if ((flags & 2) != 0) {
            paddingLeft = 0.0F;
        }
        if ((flags & 4) != 0) {
            paddingTop = 0.0F;
        }
        if ((flags & 8) != 0) {
            paddingRight = 0.0F;
        }
        if ((flags & 16) != 0) {
            scaleX = 1.0F;
        }
        if ((flags & 32) != 0) {
            scaleY = 1.0F;
        }
        if ((flags & 64) != 0) {
            shiftX = 0.0F;
        }
        if ((flags & 128) != 0) {
            shiftY = 0.0F;
        }
        if ((flags & 256) != 0) {
            int defaultValue = DefaultValues.value;
            items = EmptyList.INSTANCE;
        }
        // Entries is never taken from an argument: each instance starts with a new empty list.
        ArrayList list = new ArrayList<>();
        this.tag = tag;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.shiftX = shiftX;
        this.shiftY = shiftY;
        this.items = items;
        entries = list;
    }
}
