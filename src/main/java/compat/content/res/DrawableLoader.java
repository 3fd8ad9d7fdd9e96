package compat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads a drawable resource with the context's theme.
 */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
