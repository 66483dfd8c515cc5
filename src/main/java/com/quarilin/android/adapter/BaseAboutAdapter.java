/*
 * Shared base for the about-style adapters. It defines two view-type codes and two holders, and
 * each holder keeps a typed reference to its item view so subclasses can bind without casting
 * itemView.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;

import com.quarilin.android.view.AboutItemView;
import com.quarilin.android.view.ImageWithProgressView;

public abstract class BaseAboutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two codes must differ, since subclasses return them from getItemViewType and compare
     * against them when creating and binding holders.
     */
    protected static final int IMAGE_ITEM = 1;
    protected static final int TEXT_ITEM = 2;

    public static class ImageItemHolder extends RecyclerView.ViewHolder {
        public ImageWithProgressView imageWithProgressView;

        public ImageItemHolder(ImageWithProgressView itemView) {
            super(itemView);
            this.imageWithProgressView = itemView;
        }
    }

    public static class TextItemHolder extends RecyclerView.ViewHolder{
        public AboutItemView aboutItemView;

        public TextItemHolder(AboutItemView itemView) {
            super(itemView);
            this.aboutItemView = itemView;
        }
    }
}
