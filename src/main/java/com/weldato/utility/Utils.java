package com.weldato.utility;

import com.squareup.picasso.Picasso;

// Entity type tags and the shared Picasso.
public class Utils {

    public enum EntityTypes { activity, category }

    public static Picasso GetPicasso() {
        return Picasso.get();
    }
}
