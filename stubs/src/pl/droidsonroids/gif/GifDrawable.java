// Stand-in for android-gif-drawable's GifDrawable: the real AAR decodes with a native library built for Android
// devices, which the host JVM can't load (so the AAR is not a dependency). This one shows the GIF's first frame, decoded
// by android's BitmapFactory, and keeps its running state; it does not animate.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import java.io.IOException;

public class GifDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;
    private boolean running;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        frame = BitmapFactory.decodeResource(res, id);
        if (frame == null) throw new IOException("Not a decodable image: resource " + id);
        running = true;
    }

    @Override public void start() { running = true; invalidateSelf(); }

    @Override public void stop() { running = false; }

    @Override public boolean isRunning() { return running; }

    public void recycle() { running = false; frame.recycle(); }

    @Override public void draw(Canvas canvas) {
        if (!frame.isRecycled()) canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override public int getIntrinsicWidth() { return frame.getWidth(); }

    @Override public int getIntrinsicHeight() { return frame.getHeight(); }

    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); invalidateSelf(); }

    @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); invalidateSelf(); }

    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
