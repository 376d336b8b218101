/*
 * Holds four shared ComposableLambda instances, each wrapping one singleton content object. The
 * keys of backIconLambda, favoriteIconLambda and addToCartLambda match the traceEventStart keys in
 * their content objects, for example -470681853 for BackIconContent.
 */
package app.wishlist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WishlistComposables {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-470681853, false, BackIconContent.INSTANCE);
    public static final ComposableLambda slotContentLambda = ComposableLambdaKt.composableLambdaInstance(-1734747797, false, WishlistSlotContent.INSTANCE);
    public static final ComposableLambda favoriteIconLambda = ComposableLambdaKt.composableLambdaInstance(1316503483, false, FavoriteIconContent.INSTANCE);
    public static final ComposableLambda addToCartLambda = ComposableLambdaKt.composableLambdaInstance(2117435197, false, AddToCartTextContent.INSTANCE);
}
