package com.devs.vectorchildfinder;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the VectorChildFinder library (not served by any registry): shows a vector
 * drawable in an ImageView and finds its paths by name, to recolour them.
 */
public class VectorChildFinder {
    private final VectorDrawableCompat drawable;

    public VectorChildFinder(Context context, int vectorRes, ImageView imageView) {
        drawable = VectorDrawableCompat.create(context, vectorRes);
        imageView.setImageDrawable(drawable);
    }

    public VectorDrawableCompat.VFullPath findPathByName(String name) {
        return drawable.findPath(name);
    }
}
