/*
 * Exposes the user repository's address StateFlow to screens unchanged, so every collector sees
 * the same shared list.
 */
package com.ixdanex.store.feature.address

import androidx.lifecycle.ViewModel
import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.repository.UserRepository
import kotlinx.coroutines.flow.StateFlow

class AddressViewModel : ViewModel() {

    val addresses: StateFlow<List<Address>> = UserRepository.addresses
}
