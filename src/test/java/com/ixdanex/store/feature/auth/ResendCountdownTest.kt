package com.ixdanex.store.feature.auth

import androidx.compose.runtime.mutableStateOf
import app.screens.resendCountdown
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class ResendCountdownTest {
    @Test
    fun theCountdownStepsDownASecondAtATimeAndStopsAtZero() = runTest {
        val countdown = mutableStateOf(3)
        while (countdown.value > 0) resendCountdown(countdown)
        assertEquals(0, countdown.value)
        assertEquals(3_000L, currentTime)

        // At zero a step neither waits nor counts on, so the send button is offered again.
        resendCountdown(countdown)
        assertEquals(0, countdown.value)
        assertEquals(3_000L, currentTime)
    }
}
