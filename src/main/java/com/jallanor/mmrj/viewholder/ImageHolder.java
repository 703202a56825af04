package com.jallanor.mmrj.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner page that is one picture: the holder's view is the ImageView itself.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    private final ImageView imageView;

    public ImageHolder(ImageView imageView) {
        // itemView and the ImageView are the same object, so the page's layout params go on the
        // ImageView.
        super(imageView);
        this.imageView = imageView;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
