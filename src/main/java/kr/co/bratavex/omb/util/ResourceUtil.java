package kr.co.bratavex.omb.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The app's resources found by name. */
public class ResourceUtil {

    private ResourceUtil() {
    }

    /** The drawable of that name, or null when the app has none. */
    public static Drawable getDrawableByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
