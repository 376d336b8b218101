/*
 * Exposes the repository's address holder and, as soon as it is created, starts an
 * AddressRefreshJob in viewModelScope. That job is cancelled when the ViewModel is cleared.
 */
package app.address.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.shop.AddressRepository;

import util.CallbackHolder;
import util.CoroutineUtils;

public final class ScreenViewModel extends ViewModel {
    public final CallbackHolder getAddresses;

    public ScreenViewModel() {
        this.getAddresses = AddressRepository.addresses;

        CoroutineUtils.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                new AddressRefreshJob(2, null),
                3);
    }

}
