/*
 * Packages a launcher and one Compose state as a no-argument function, so the save handler runs
 * only when invoked and reads the state's value at that moment, not at construction.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

// No-argument callback that forwards the captured launcher and state to the Greeting handler.
class SaveImagesAsPdfClick(
    @JvmField val launcher: ManagedActivityResultLauncher<*, *>,
    @JvmField val state: MutableState<*>
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivityKt.onSaveImagesAsPdfClick(launcher, state)
    }

    companion object {
        /**
         * create builds exactly the same object as the constructor.
         */
        @JvmStatic
        fun create(launcher: ManagedActivityResultLauncher<*, *>, state: MutableState<*>): SaveImagesAsPdfClick {
            return SaveImagesAsPdfClick(launcher, state)
        }
    }
}
