package com.ixdanex.store.feature.profile

import androidx.lifecycle.ViewModel
import com.ixdanex.store.data.model.User
import com.ixdanex.store.data.repository.AuthRepository
import kotlinx.coroutines.flow.StateFlow

class ProfileViewModel : ViewModel() {

    /**
     * Shares the repository's flow itself, so a login or logout elsewhere shows here at once.
     */
    val currentUser: StateFlow<User?> = AuthRepository.currentUser

    fun logout() = AuthRepository.logout()
}
