/*
 * Binds a news post row: setItem lets PublishItemBinding fill the title and date, then shows
 * newsImage with the first image URL or hides it when that URL is empty.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import pe.com.priririo.cubicol.model.PublishView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_publish_news: a news post with its picture. */
public class ItemPublishNewsBinding extends PublishItemBinding {
    public final ImageView newsImage;

    public ItemPublishNewsBinding(DataBindingComponent component, View root) {
        super(component, root);
        newsImage = root.findViewById(R.id.newsImage);
    }

    public static ItemPublishNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_publish_news, parent, attach);
    }

    @Override
    public void setItem(PublishView item) {
        super.setItem(item);
        // GONE rather than INVISIBLE, so a post without an image takes no space; getFirstUrlImg
        // must not return null, since isEmpty is called on its result directly.
        newsImage.setVisibility(item.getFirstUrlImg().isEmpty() ? View.GONE : View.VISIBLE);
        if (!item.getFirstUrlImg().isEmpty()) Glide.with(newsImage).load(item.getFirstUrlImg()).into(newsImage);
    }
}
