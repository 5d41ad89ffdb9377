// Stand-in for the image loader the app calls as com.c.a.t (an obfuscated Picasso build), written from the
// app's calls: t.a(context).a(url or uri)...a(imageView); hands the work to Picasso 2.5.2.
package com.c.a;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

public class t {

    private static t singleton;

    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The shared loader. */
    public static t a(Context context) {
        synchronized (t.class) {
            if (singleton == null) singleton = new t(Picasso.with(context));
        }
        return singleton;
    }

    /** Starts a request for an image address. */
    public ImageRequest a(String path) {
        return new ImageRequest(picasso.load(path));
    }

    public ImageRequest a(Uri uri) {
        return new ImageRequest(picasso.load(uri));
    }
}
