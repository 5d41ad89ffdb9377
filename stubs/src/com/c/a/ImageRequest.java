// Stand-in for the image loader the app calls as com.c.a.t: the request its a(url) returns, with the
// chained calls the app makes (placeholder a(..), error image b(..), transform a(..), into a(imageView));
// each hands on to Picasso's RequestCreator.
package com.c.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class ImageRequest {

    private final RequestCreator creator;

    ImageRequest(RequestCreator creator) {
        this.creator = creator;
    }

    /** Placeholder shown while loading. */
    public ImageRequest a(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    public ImageRequest a(Drawable placeholder) {
        creator.placeholder(placeholder);
        return this;
    }

    /** Image shown when loading fails. */
    public ImageRequest b(int errorResId) {
        creator.error(errorResId);
        return this;
    }

    public ImageRequest b(Drawable error) {
        creator.error(error);
        return this;
    }

    public ImageRequest a(Transformation transformation) {
        creator.transform(transformation);
        return this;
    }

    /** Loads into the view. */
    public void a(ImageView target) {
        creator.into(target);
    }
}
