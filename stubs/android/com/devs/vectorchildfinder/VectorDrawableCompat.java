package com.devs.vectorchildfinder;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.PathParser;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the VectorChildFinder library's drawable: a vector of filled paths (name,
 * fillColor, pathData) whose fill colours can be changed by path name.
 */
public class VectorDrawableCompat extends Drawable {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final List<VFullPath> paths = new ArrayList<>();
    private float viewportWidth = 24, viewportHeight = 24;

    public static VectorDrawableCompat create(Context context, int resId) {
        VectorDrawableCompat drawable = new VectorDrawableCompat();
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("vector".equals(parser.getName())) {
                    drawable.viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", 24);
                    drawable.viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", 24);
                } else if ("path".equals(parser.getName())) {
                    VFullPath path = new VFullPath(drawable, parser.getAttributeValue(ANDROID, "name"),
                            PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID, "pathData")));
                    path.fillColor = parser.getAttributeIntValue(ANDROID, "fillColor", Color.BLACK);
                    drawable.paths.add(path);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("not a vector drawable: " + resId, e);
        }
        return drawable;
    }

    VFullPath findPath(String name) {
        for (VFullPath path : paths) if (name.equals(path.name)) return path;
        return null;
    }

    @Override public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (VFullPath path : paths) {
            paint.setColor(path.fillColor);
            canvas.drawPath(path.path, paint);
        }
        canvas.restore();
    }

    /**
     * Reports no intrinsic size, while the library's drawable gives the vector's android:width and
     * android:height; an ImageView with wrap_content then gets no size from it.
     */
    @Override public int getIntrinsicWidth() { return -1; }
    @Override public int getIntrinsicHeight() { return -1; }
    /**
     * Alpha and colour filters are ignored here, while the library's drawable applies them to the
     * painted paths.
     */
    @Override public void setAlpha(int alpha) { }
    @Override public void setColorFilter(ColorFilter colorFilter) { }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    /** One named path of the vector. */
    public static class VFullPath {
        private final VectorDrawableCompat owner;
        private final String name;
        private final Path path;
        private int fillColor;

        VFullPath(VectorDrawableCompat owner, String name, Path path) {
            this.owner = owner;
            this.name = name;
            this.path = path;
        }

        public int getFillColor() { return fillColor; }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
            owner.invalidateSelf();
        }
    }
}
