/*
 * Draws the drawable through a BitmapShader rather than ImageView's normal path, so the picture
 * fills a clipped shape. onDraw turns the current drawable into a bitmap once per drawable object
 * and keeps it, then scales it with a centre-crop matrix into the padded content area and paints a
 * circle or a rounded rectangle with that shader. setType and setBorderRadius invalidate only when
 * the stored value actually changes, and a drawable that cannot become a bitmap falls back to
 * ImageView's own drawing.
 */
package com.lorsatix.pay.jiaofeitong.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An ImageView whose image (centre-cropped to the view) is drawn as a circle (TYPE_CIRCLE, the
 * default) or as a rectangle with rounded corners (TYPE_ROUND, corner radius setBorderRadius).
 */
public class RoundImageView extends ImageView {

    /**
     * onDraw only checks for TYPE_ROUND, so any other type value, unknown ones included, draws the
     * circle.
     */
    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND = 1;

    private int type = TYPE_CIRCLE;
    /** Corner radius in px; 10dp unless set. */
    private int borderRadius;

    /**
     * Reused on every draw; only its shader is replaced each time.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private final RectF rect = new RectF();
    /**
     * The drawable the cached bitmap came from, compared by identity: a new drawable instance
     * forces a new conversion, while a non-bitmap drawable that changes its own content keeps
     * showing its first rendering.
     */
    private Drawable shaderDrawable;
    private Bitmap shaderBitmap;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius needs the resources for conversion, so it is set here rather than in
        // the field declaration.
        borderRadius = dp2px(10);
    }

    /** TYPE_CIRCLE (0) or TYPE_ROUND (1). */
    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            invalidate();
        }
    }

    /** Corner radius for TYPE_ROUND, in dp. */
    public void setBorderRadius(int borderRadius) {
        int px = dp2px(borderRadius);
        // Compared in px, so two dp values that round to the same px do not redraw.
        if (this.borderRadius != px) {
            this.borderRadius = px;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no image, or padding that leaves no content area, nothing is drawn at all.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        if (drawable != shaderDrawable) {
            shaderDrawable = drawable;
            shaderBitmap = toBitmap(drawable);
        }
        // toBitmap gives null for drawables with no intrinsic size; those are left to ImageView.
        if (shaderBitmap == null) {
            super.onDraw(canvas);
            return;
        }
        BitmapShader shader = new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger factor makes the bitmap cover both sides: a 200x100 bitmap in a 100x100 area
        // gives max(0.5, 1) = 1, and dx = (100 - 200) / 2 = -50 plus left padding, showing the
        // middle half.
        float scale = Math.max((float) width / shaderBitmap.getWidth(), (float) height / shaderBitmap.getHeight());
        float dx = getPaddingLeft() + (width - shaderBitmap.getWidth() * scale) / 2f;
        float dy = getPaddingTop() + (height - shaderBitmap.getHeight() * scale) / 2f;
        // Scale first, then translate, so dx and dy are in view pixels.
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(dx, dy);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
        if (type == TYPE_ROUND) {
            rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
            canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
        } else {
            // The diameter is the shorter content side, so in a non-square view the longer side is
            // cut beyond the circle.
            float radius = Math.min(width, height) / 2f;
            canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, paint);
        }
    }

    private int dp2px(int dp) {
        // Truncates toward zero: 10dp at density 1.5 gives 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * A BitmapDrawable's own bitmap is used as it is; any other drawable is rendered once at its
     * intrinsic size.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints into its bounds, so they must match the new bitmap before draw.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
