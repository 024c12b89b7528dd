/*
 * Supplies one grid cell per wallpaper path. getCount, getItem and getItemId read the path list by
 * position. getView inflates a cell only when the grid has none to recycle, keeps the cell's
 * ImageView in a holder stored as the view's tag, and has Glide load the asset into it.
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

/**
 * Grid adapter over wallpaper paths relative to assets, such as "wallpapers/a.jpg".
 */
public class ImageAdapter extends BaseAdapter {
    Context context;

    LayoutInflater inflater;

    ArrayList imagePaths;

    public ImageAdapter(Context context, ArrayList imagePaths) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow the list order and change if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageViewHolder holder;

        if (convertView == null) {
            holder = new ImageViewHolder(this);
            convertView = inflater.inflate(R.layout.custom_gallery_grid_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.grid_item);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        // The asset URI prefix points Glide at the app's assets. A tenth-size thumbnail loads
        // first, the placeholder shows until something arrives, and a failed load shows the
        // launcher icon instead.
        Glide.with(context).load("file:///android_asset/" + imagePaths.get(position)).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.mask_3).thumbnail(0.1f).centerCrop().crossFade().error(R.drawable.ic_launcher).into(holder.imageView);

        return convertView;
    }

}
