/*
 * Declares drawing, clipping and transform calls on a canvas: arcs, circles, images, lines, rects,
 * ovals, paths and round rects, together with save, restore, rotate, translate and layer handling.
 * The drawRect helper reads the four edges of a RectBounds and passes them to drawRectWithMode
 * with the fixed mode value 1.
 */
package unnamed;

public interface CanvasOperations {
    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, CanvasPaint paint);

    void drawCircle(float n, long m, CanvasPaint paint);

    void drawImage(CanvasPath image, CanvasPaint paint);

    void drawImageRect(CanvasImage image, long n2, long m, long n3, CanvasPaint paint);

    void drawLine(long n, long m2, CanvasPaint paint);

    void drawRectWithPaint(RectBounds rect, CanvasPaint paint);

    void drawOval(float left, float top, float right, float bottom, CanvasPaint paint);

    void drawPath(CanvasImage path, CanvasPaint paint);

    void drawRoundRect(float left, float top, float right, float bottom, float x, float y, boolean b, CanvasPaint paint);

    void endLayer();

    void drawRectWithMode(float left, float top, float right, float bottom, int n);

    void clipPath(CanvasPath path);

    void moveTo(float x, float y);

    void restore();

    void rotate(float degrees);

    void save();

    void translate(float dx, float dy);

    void transform(float[] matrix);

    void reset();

    static void drawRect(final CanvasOperations canvasOperations, final RectBounds rect) {
        ClipMode.Companion.getClass();
        // The edges are passed in left, top, right, bottom order, matching the parameter order of
        // drawRectWithMode.
        canvasOperations.drawRectWithMode(rect.left, rect.top, rect.right, rect.bottom, 1);
    }
}
