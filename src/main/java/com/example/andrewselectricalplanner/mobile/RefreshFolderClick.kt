/*
 * Bundles a coroutine scope and nine Compose state objects into a no-argument callback. When
 * invoked, it passes all ten to onRefreshFolderClick with the scope first. The class keeps nothing
 * of its own beyond these references, so several instances may share the same state objects.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class RefreshFolderClick(
    private val coroutineScope: CoroutineScope,
    private val mutableState: MutableState<*>,
    private val mutableState2: MutableState<*>,
    private val mutableState3: MutableState<*>,
    private val mutableState4: MutableState<*>,
    private val mutableState5: MutableState<*>,
    private val mutableState6: MutableState<*>,
    private val mutableState7: MutableState<*>,
    private val mutableState8: MutableState<*>,
    private val mutableState9: MutableState<*>
) : Function0<Unit> {

    /**
     * The argument order must match onRefreshFolderClick's parameter list exactly, because all
     * nine state parameters share the type MutableState<*> and a swap would still compile.
     */
    override fun invoke() {
        onRefreshFolderClick(coroutineScope, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9)
    }

    companion object {
        @JvmStatic
        fun create(coroutineScope: CoroutineScope, mutableState: MutableState<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>, mutableState4: MutableState<*>, mutableState5: MutableState<*>, mutableState6: MutableState<*>, mutableState7: MutableState<*>, mutableState8: MutableState<*>, mutableState9: MutableState<*>): RefreshFolderClick {
            return RefreshFolderClick(coroutineScope, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9)
        }
    }
}
