package org.sufficientlysecure.htmltextview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/**
 * Stand-in for html-textview's HtmlHttpImageGetter (no registry serves that library). The app
 * shows the text of a message here, not its pictures: each image is an empty space.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable empty = new ColorDrawable(0);
        empty.setBounds(0, 0, 0, 0);
        return empty;
    }
}
