// Stand-in for BlurringView (com.fivehundredpx.android.blur): a small working replacement written from the app's calls.
package com.fivehundredpx.android.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** Draws a blurred copy of the part of another view (setBlurredView) that lies under it. */
public class BlurringView extends View {
    /**
     * Downsampling and radius are fixed here, and no overlay colour is drawn over the blur. The
     * library instead reads blurRadius, downsampleFactor and overlayColor from its XML attributes,
     * offers setters for them and blurs with RenderScript.
     */
    private static final int DOWNSAMPLE = 8, RADIUS = 2;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;
    private boolean drawing;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || drawing || getWidth() == 0 || getHeight() == 0) return;
        int w = Math.max(1, getWidth() / DOWNSAMPLE), h = Math.max(1, getHeight() / DOWNSAMPLE);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas small = new Canvas(bitmap);
        int[] mine = new int[2], theirs = new int[2];
        getLocationInWindow(mine);
        blurredView.getLocationInWindow(theirs);
        small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        small.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
        drawing = true;
        blurredView.draw(small);
        drawing = false;
        int[] pixels = new int[w * h], temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blur(pixels, temp, w, h, 1, w);
        blur(temp, pixels, h, w, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        bitmap.recycle();
    }

    /** Box blur along lines of len pixels, step apart, the lines lineStep apart. */
    private static void blur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, i - RADIUS); j <= Math.min(len - 1, i + RADIUS); j++, n++) {
                    int c = in[base + j * step];
                    a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
