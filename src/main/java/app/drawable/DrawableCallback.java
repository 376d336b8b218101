/*
 * Offers onDrawableChanged as a default no-op, so implementers override it only when needed.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    default void onDrawableChanged(Drawable drawable){

    }
}
