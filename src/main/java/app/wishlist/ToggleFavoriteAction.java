/*
 * Click handler for one wishlist item. When isEditMode reports true for selectedState, it toggles
 * the item's productId in the items list; otherwise it passes the productId to onItemClick.
 */
package app.wishlist;

import app.model.WishlistItem;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import p1.q;

public final class ToggleFavoriteAction implements C1.a_2 {
    public final SnapshotStateList items;
    public final WishlistItem repository;
    public final C1.c_2 onItemClick;
    public final MutableState selectedState;

    public ToggleFavoriteAction(SnapshotStateList snapshotStateList, WishlistItem wishlistItem, C1.c_2 stringCallback, MutableState mutableState) {
        this.items = snapshotStateList;
        this.repository = wishlistItem;
        this.onItemClick = stringCallback;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke() {
        if (WishlistScreenKt.isEditMode(this.selectedState)) {
            WishlistItem wishlistItem = this.repository;
            String productId = wishlistItem.productId;
            String removeId = wishlistItem.productId;
            SnapshotStateList snapshotStateList = this.items;
            // The contains check makes this a toggle and keeps an id from being added twice. With
            // items ["a"] and productId "a", it removes "a"; a second call adds it back.
            if (snapshotStateList.contains(productId)) {
                snapshotStateList.remove(removeId);
            } else {
                snapshotStateList.add(removeId);
            }
        } else {
            this.onItemClick.invoke(this.repository.productId);
        }
        return q.a;
    }
}
