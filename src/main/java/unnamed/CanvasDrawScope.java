/*
 * Draws shapes, paths, lines and images onto the canvas held in drawParams. That canvas starts as
 * a no-op canvas with zero size, default density and left-to-right layout. Each draw method turns
 * its packed offset and size longs into edge coordinates. It then gets a paint from obtainStyle or
 * obtainStrokeStyle and sets it up through configureFill, for a solid color, or configureStyle,
 * for a brush or the default color with alpha, before handing it to the canvas. One fill paint and
 * one stroke paint are created lazily and shared by all calls, so each call sets every property it
 * relies on, and each setter runs only when the value differs.
 */
package unnamed;

import android.graphics.Paint;

public final class CanvasDrawScope implements DrawingScope {
    /**
     * Wraps this scope and is what getDrawContext returns.
     */
    public final Location2 drawContextProxy;
    public final DrawParams drawParams;
    /**
     * Created on first use and then reused, so properties set by one draw call stay on the paint
     * for the next.
     */
    public PaintWrapper fillPaint;
    public PaintWrapper strokePaint;

    public CanvasDrawScope() {
        DensitySource density = DrawDefaults.density;
        LayoutDirectionKind layoutDirection = LayoutDirectionKind.Ltr;
        SizeSpec.Companion.getClass();
        DrawParams params = new DrawParams();
        params.density = density;
        params.layoutDirection = layoutDirection;
        params.canvas = NoOpCanvas.INSTANCE;
        // 0L packs a zero width and a zero height.
        params.size = 0L;
        this.drawParams = params;
        this.drawContextProxy = new Location2(this);
    }

    /**
     * Sets up the paint for a solid color. An alpha other than 1 is multiplied into the color's
     * own alpha; for example, a color with alpha 0.8 drawn at 0.5 gets alpha 0.4. Any shader and
     * color filter left over from a brush draw are cleared, and filter quality is set to 1.
     */
    public static PaintWrapper configureFill(CanvasDrawScope canvasDrawScope, long color, DrawStyle style, float alpha, int blendMode) {
        DrawingScope.Companion.getClass();
        PaintWrapper obtainStyle = canvasDrawScope.obtainStyle(style);
        if (alpha != 1.0f) {
            color = Color.copyWithAlpha(Color.getAlpha(color) * alpha, color);
        }
        // The Android paint's int color is converted to a color long, so the two colors are
        // compared in the same form.
        if (!Color.isSame(CoreHelpers.toColorLong(((Paint) obtainStyle.internalPaint).getColor()), color)) {
            obtainStyle.setColor(color);
        }
        if (obtainStyle.shader != null) {
            obtainStyle.setShader(null);
        }
        if (((ColorFilterSpec) obtainStyle.colorFilter) != null) {
            obtainStyle.setColorFilter(null);
        }
        if (obtainStyle.blendMode != blendMode) {
            obtainStyle.setBlendMode(blendMode);
        }
        if (!(obtainStyle.getFilterQuality() == 1)) {
            obtainStyle.setFilterQuality(1);
        }
        return obtainStyle;
    }

    /**
     * With a brush, the brush applies itself using alpha and the current size. With no brush, the
     * shader is cleared, the color is reset to Color.DEFAULT_COLOR and alpha is set on its own.
     * The color filter, blend mode and filter quality are always brought in line with the
     * arguments.
     */
    public final PaintWrapper configureStyle(BrushSpec brush, DrawStyle style, float alpha, ColorFilterSpec colorFilter, int blendMode, int filterQuality) {
        PaintWrapper obtainStyle = obtainStyle(style);
        Paint paint = (Paint) obtainStyle.internalPaint;
        if (brush != null) {
            brush.applyTo(alpha, getSize(), obtainStyle);
        } else {
            if (obtainStyle.shader != null) {
                obtainStyle.setShader(null);
            }
            long currentColor = CoreHelpers.toColorLong(paint.getColor());
            Color.Companion.getClass();
            if (!Color.isSame(currentColor, Color.DEFAULT_COLOR)) {
                obtainStyle.setColor(Color.DEFAULT_COLOR);
            }
            // The paint stores alpha as 0 to 255, so a stored 128 reads as about 0.502, and a
            // requested 0.5 still leads to setAlpha.
            if (!(paint.getAlpha() / 255.0f == alpha)) {
                obtainStyle.setAlpha(alpha);
            }
        }
        // Compared by equality with null allowed, so passing null clears any filter that is set.
        if (!Equality.areEqual((ColorFilterSpec) obtainStyle.colorFilter, colorFilter)) {
            obtainStyle.setColorFilter(colorFilter);
        }
        if (obtainStyle.blendMode != blendMode) {
            obtainStyle.setBlendMode(blendMode);
        }
        if (!(obtainStyle.getFilterQuality() == filterQuality)) {
            obtainStyle.setFilterQuality(filterQuality);
        }
        return obtainStyle;
    }

    public static PaintWrapper configureWithAlpha(CanvasDrawScope canvasDrawScope, BrushSpec brush, DrawStyle style, float alpha, ColorFilterImpl colorFilter, int blendMode) {
        DrawingScope.Companion.getClass();
        // Filter quality is fixed at 1 for this path.
        return canvasDrawScope.configureStyle(brush, style, alpha, colorFilter, blendMode, 1);
    }

    /**
     * The stroke paint gets style 1 when first created, while the fill paint gets style 0.
     */
    public final PaintWrapper obtainStrokeStyle() {
        PaintWrapper paint = this.strokePaint;
        if (paint == null) {
            paint = CoreHelpers.newPaint();
            PaintStyleKind.Companion.getClass();
            paint.setStyle(1);
            this.strokePaint = paint;
        }
        return paint;
    }

    /**
     * FillStyle returns the shared fill paint. A StrokeStyle brings the shared stroke paint's
     * width, cap, miter and join in line with it. Any other style goes to
     * ExceptionThrower.throwUnexpected, and null is returned if that call returns.
     */
    public final PaintWrapper obtainStyle(DrawStyle style) {
        if (Equality.areEqual(style, FillStyle.INSTANCE)) {
            PaintWrapper paint = this.fillPaint;
            if (paint == null) {
                paint = CoreHelpers.newPaint();
                PaintStyleKind.Companion.getClass();
                paint.setStyle(0);
                this.fillPaint = paint;
            }
            return paint;
        } else if (style instanceof StrokeStyle) {
            PaintWrapper obtainStrokeStyle = obtainStrokeStyle();
            Paint paint = (Paint) obtainStrokeStyle.internalPaint;
            float strokeWidth = paint.getStrokeWidth();
            StrokeStyle stroke = (StrokeStyle) style;
            float width = stroke.width;
            if (strokeWidth != width) {
                obtainStrokeStyle.setStrokeWidth(width);
            }
            int currentCap = obtainStrokeStyle.getStrokeCap();
            int cap = stroke.cap;
            if (!(currentCap == cap)) {
                obtainStrokeStyle.setStrokeCap(cap);
            }
            float strokeMiter = paint.getStrokeMiter();
            float miter = stroke.miter;
            if (strokeMiter != miter) {
                // The miter is set on the Android Paint directly, while the other stroke
                // properties go through the wrapper.
                paint.setStrokeMiter(miter);
            }
            int currentJoin = obtainStrokeStyle.getStrokeJoin();
            int join = stroke.join;
            if (!(currentJoin == join)) {
                obtainStrokeStyle.setStrokeJoin(join);
            }
            return obtainStrokeStyle;
        } else {
            ExceptionThrower.throwUnexpected();
            return null;
        }
    }

    // Offsets and sizes pack two floats into a long: x in the high 32 bits, y in the low 32 bits.
    @Override
    public final void drawArc(float sweepAngle, long topLeft, long size, BrushSpec brush, DrawStyle style) {
        CanvasOperations canvas = this.drawParams.canvas;
        // The start angle is fixed at -90 degrees, which is the top of the oval in Android's
        // convention of measuring from three o'clock, and the center is not included. For example,
        // topLeft (10, 20) with size (30, 40) gives the rectangle 10, 20, 40, 60.
        canvas.drawArc(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)), -90.0f, sweepAngle, false, configureWithAlpha(this, brush, style, 1.0f, null, 3));
    }

    @Override
    public final Location2 getDrawContext() {
        return this.drawContextProxy;
    }

    @Override
    public final void drawArcWithAngles(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, DrawStyle style) {
        CanvasOperations canvas = this.drawParams.canvas;
        // Same edge unpacking as drawArc, but the caller supplies the start angle and the center
        // flag, and a solid color is used instead of a brush.
        canvas.drawArc(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)), startAngle, sweepAngle, useCenter, configureFill(this, color, style, 1.0f, 3));
    }

    @Override
    public final void drawCircle(long color, long center, float radius) {
        // The center stays packed for the canvas. The paint is always fill style with alpha 1 and
        // blend mode 3.
        this.drawParams.canvas.drawCircle(radius, center, configureFill(this, color, FillStyle.INSTANCE, 1.0f, 3));
    }

    @Override
    public final void drawImage(DrawPath path, long color, DrawStyle style) {
        // Despite its name, this fills or strokes a path with a solid color.
        this.drawParams.canvas.drawPath(path, configureFill(this, color, style, 1.0f, 3));
    }

    @Override
    public final void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstOffset, float alpha, ColorFilterSpec colorFilter, int filterQuality) {
        CanvasOperations canvas = this.drawParams.canvas;
        // Passing a null brush makes configureStyle use the default color, with alpha applied on
        // its own.
        canvas.drawImageRect(image, srcOffset, srcSize, dstOffset, configureStyle(null, FillStyle.INSTANCE, alpha, colorFilter, 3, filterQuality));
    }

    @Override
    public final void drawImageWithAlpha(DrawPath path, BrushSpec brush, float alpha, DrawStyle style, int blendMode) {
        this.drawParams.canvas.drawPath(path, configureWithAlpha(this, brush, style, alpha, null, blendMode));
    }

    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, int cap) {
        CanvasOperations canvas = this.drawParams.canvas;
        Offset.Companion.getClass();
        DrawingScope.Companion.getClass();
        // The paint is shared with stroke-style draws, so miter, join, cap, width and filter
        // quality are all reset here instead of being taken from what the last call left behind.
        PaintWrapper obtainStrokeStyle = obtainStrokeStyle();
        Paint paint = (Paint) obtainStrokeStyle.internalPaint;
        if (!Color.isSame(CoreHelpers.toColorLong(paint.getColor()), color)) {
            obtainStrokeStyle.setColor(color);
        }
        if (obtainStrokeStyle.shader != null) {
            obtainStrokeStyle.setShader(null);
        }
        if (((ColorFilterSpec) obtainStrokeStyle.colorFilter) != null) {
            obtainStrokeStyle.setColorFilter(null);
        }
        if (obtainStrokeStyle.blendMode != 3) {
            obtainStrokeStyle.setBlendMode(3);
        }
        if (paint.getStrokeWidth() != strokeWidth) {
            obtainStrokeStyle.setStrokeWidth(strokeWidth);
        }
        if (paint.getStrokeMiter() != 4.0f) {
            paint.setStrokeMiter(4.0f);
        }
        if (obtainStrokeStyle.getStrokeCap() != cap) {
            obtainStrokeStyle.setStrokeCap(cap);
        }
        if (obtainStrokeStyle.getStrokeJoin() != 0) {
            obtainStrokeStyle.setStrokeJoin(0);
        }
        if (!(obtainStrokeStyle.getFilterQuality() == 1)) {
            obtainStrokeStyle.setFilterQuality(1);
        }
        canvas.drawLine(start, end, obtainStrokeStyle);
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, float alpha, int blendMode) {
        // Only this rectangle draw takes alpha and blend mode from the caller; the others fix
        // alpha at 1 and blend mode at 3.
        this.drawParams.canvas.drawRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)), configureFill(this, color, FillStyle.INSTANCE, alpha, blendMode));
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style) {
        CanvasOperations canvas = this.drawParams.canvas;
        // cornerRadius packs the x radius in its high 32 bits and the y radius in its low 32 bits.
        canvas.drawRoundRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)), Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 4294967295L)), configureFill(this, color, style, 1.0f, 3));
    }

    @Override
    public final float getDensity() {
        // Read from the density source in drawParams, which starts as DrawDefaults.density.
        return this.drawParams.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }

    @Override
    public final LayoutDirectionKind getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }
}
