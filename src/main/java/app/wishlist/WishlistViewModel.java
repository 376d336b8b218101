/*
 * Exposes the repository's wishlistItemsFlow as flow. Construction also passes J_2.j an
 * IndexedFlow over wishlistIdsFlow built with 9.
 */
package app.wishlist;

import app.shop.WishlistRepository;

import app.feature.cart.IndexedFlow;

import O1.E_2;
import O1.J_2;
import O1.M_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class WishlistViewModel extends ViewModel {
    public final E_2 flow;

    public WishlistViewModel() {
        WishlistRepository wishlistRepository = WishlistRepository.INSTANCE;
        E_2 callbackHolder = WishlistRepository.wishlistIdsFlow;
        int i = 9;
        // viewModelScope is cancelled when the view model is cleared, so work launched in it ends
        // with this view model.
        J_2.j(new IndexedFlow(callbackHolder, i), ViewModelKt.getViewModelScope(this), M_2.a(2), WishlistRepository.cachedItems());
        this.flow = WishlistRepository.wishlistItemsFlow;
    }
}
