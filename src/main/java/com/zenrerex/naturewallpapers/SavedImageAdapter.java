/*
 * Grid adapter that shows image locations as Glide-loaded thumbnails, reusing recycled cells
 * through a holder kept in each cell's tag. The two-argument constructor also publishes its list
 * in a static field. getCount reads that static field, while getItem and getView read the instance
 * list.
 */
package com.zenrerex.naturewallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class SavedImageAdapter extends BaseAdapter {
    Context context;

    final int gridItemSize = 110;

    /**
     * Shared by all instances. Each two-argument construction replaces it, and getCount reads it.
     */
    static ArrayList galleryImages = new ArrayList();

    LayoutInflater inflater;

    ArrayList imageUrls = new ArrayList();

    /**
     * Entries are cast to String, so they must be strings Glide can load, such as paths or URLs.
     */
    public String getUrl(int position) {
        return (String) imageUrls.get(position);
    }

    /**
     * Sets only the context. The list stays empty and inflater stays null, so getView needs the
     * two-argument constructor.
     */
    public SavedImageAdapter(Context context) {
        this.context = context;
    }

    public SavedImageAdapter(Context context, ArrayList imageUrls) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageUrls = imageUrls;

        // This stores a reference to the caller's list, not a copy, so later changes to that list
        // change the count.
        galleryImages = imageUrls;

    }

    @Override
    public int getCount() {
        return galleryImages.size();
    }

    @Override
    public Object getItem(int position) {
        return getUrl(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the image, if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridViewHolder holder;

        // A null convertView means no recycled cell is available, so a new cell is inflated and
        // its holder is stored in the tag. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            holder = new GridViewHolder(this);
            convertView = inflater.inflate(R.layout.custom_gallery_grid_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.grid_item);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        // Glide caches the source on disk and shows the placeholder, then a thumbnail at 10
        // percent size. It center-crops the image into the cell and falls back to the launcher
        // icon on error.
        Glide.with(context).load((String) imageUrls.get(position)).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.mask_3).thumbnail(0.1f).centerCrop().crossFade().error(R.drawable.ic_launcher).into(holder.imageView);

        return convertView;
    }

}
