/*
 * Static one-line wrappers over android.graphics.RenderNode setters and one factory. Each method
 * takes the node as its first argument and changes only that node. RenderNode exists in the
 * platform only from API 29, so callers must reach these methods only on such devices.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RenderNode;

public abstract class GraphicsLayerCompat {

    public static void clearClipToBounds(RenderNode renderNode) {
        // Passing false stops the node from clipping its drawing to its position bounds.
        renderNode.setClipToBounds(false);
    }

    public static void clearCompositingLayer(RenderNode renderNode, Paint paint) {
        // false turns off the forced compositing layer; the paint is passed along unchanged.
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static RenderNode createGraphicsLayerNode() {
        // The name only labels the node for debugging; each call makes a separate node.
        return new RenderNode("graphicsLayer");
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void resetPivot(RenderNode renderNode) {
        // Drops any explicit pivot, so the node pivots about the center of its bounds again.
        renderNode.resetPivot();
    }

    public static void resetRotationX(RenderNode renderNode) {
        // The reset methods write 0, the platform default, rather than clearing the property.
        renderNode.setRotationX(0.0f);
    }

    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0.0f);
    }

    public static void resetTranslationX(RenderNode renderNode) {
        renderNode.setTranslationX(0.0f);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public static void setCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static void setElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void setPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    public static void setPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void setPositionRect(RenderNode renderNode, int left, int top, int right, int bottom) {
        // Takes all four edges: left 10, top 20, right 110 and bottom 70 give a 100 by 50 node
        // offset by 10,20.
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void setRotationZ(RenderNode renderNode, float rotation) {
        renderNode.setRotationZ(rotation);
    }

    public static void setSizeBounds(RenderNode renderNode, int width, int height) {
        // Pins the top-left corner to the origin: width 100 and height 50 give position (0, 0,
        // 100, 50).
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}
