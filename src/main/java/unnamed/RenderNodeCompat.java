/*
 * Static one-call wrappers over platform APIs: window bar contrast flags, RenderNode property
 * setters and text-run cursor lookup on a TextPaint. No method keeps state, and each changes only
 * the object it receives.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

public abstract class RenderNodeCompat {
    public static void enableNavigationBarContrast(Window window) {
        // Enforcing contrast lets the system draw a scrim behind the navigation bar.
        window.setNavigationBarContrastEnforced(true);
    }

    /**
     * The status bar gets the opposite setting, with no enforced contrast.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static RenderNode createEdgeEffectNode() {
        // Each call makes a new node; the name only labels it for debugging.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setAlpha(RenderNode renderNode, float f) { renderNode.setAlpha(f); }
    public static void setScaleX(RenderNode renderNode, float f) { renderNode.setScaleX(f); }
    public static void setScaleY(RenderNode renderNode, float f) { renderNode.setScaleY(f); }
    /**
     * Writes 0, the default, rather than clearing the property.
     */
    public static void resetTranslationY(RenderNode renderNode) { renderNode.setTranslationY(0.0f); }
    public static void setClipToBounds(RenderNode renderNode, boolean clip) { renderNode.setClipToBounds(clip); }
    public static void setClipToOutline(RenderNode renderNode, boolean clip) { renderNode.setClipToOutline(clip); }
    public static void setOutline(RenderNode renderNode, Outline outline) { renderNode.setOutline(outline); }
    /**
     * Origin fixed at 0,0: width 40 and height 30 give position (0, 0, 40, 30).
     */
    public static void setPositionBounds(RenderNode renderNode, int width, int height) { renderNode.setPosition(0, 0, width, height); }

    /**
     * true forces an offscreen layer that is composited with the paint's alpha, blend mode or
     * color filter.
     */
    public static void setCompositingLayer(RenderNode renderNode, Paint paint) { renderNode.setUseCompositingLayer(true, paint); }

    /**
     * The context runs from 0 to contextEnd, left to right (isRtl false). Mode 2 is
     * Paint.CURSOR_BEFORE, the valid caret position before offset.
     */
    public static int previousTextRunCursor(TextPaint paint, CharSequence charSequence, int contextEnd, int offset) { return paint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 2); }

    /**
     * Mode 0 is Paint.CURSOR_AFTER, the next valid caret position after offset, so a whole
     * grapheme cluster is stepped over.
     */
    public static int nextTextRunCursor(TextPaint paint, CharSequence charSequence, int contextEnd, int offset) { return paint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 0); }
}
