package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * A no-argument callback holding one coroutine scope and ten state holders. Each call hands all of
 * them to onHomeRunChecklistsClick and returns whatever it returns.
 */
class HomeRunChecklistsClick(
    val scope: CoroutineScope,
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val state2: MutableState<*>,
    val state3: MutableState<*>,
    val state4: MutableState<*>,
    val state5: MutableState<*>,
    val state6: MutableState<*>,
    val state7: MutableState<*>,
    val state8: MutableState<*>,
    val state9: MutableState<*>
) : () -> Any? {

    override fun invoke(): Any? {
        // Captured values are passed in constructor order; onHomeRunChecklistsClick receives the scope
        // first, then state through state9, so reordering parameters silently swaps which state
        // each receives.
        return onHomeRunChecklistsClick(scope, state, state1, state2, state3, state4, state5, state6, state7, state8, state9)
    }
}
