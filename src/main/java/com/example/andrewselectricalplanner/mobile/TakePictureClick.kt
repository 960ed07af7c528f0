/*
 * Wraps an activity result launcher, with its input and output types left unspecified, so that
 * invoking this no-argument callback hands the launcher to onTakePictureClick.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.activity.compose.ManagedActivityResultLauncher

class TakePictureClick(
    private val managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>
) : Function0<Unit> {

    override fun invoke() {
        onTakePictureClick(managedActivityResultLauncher)
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers; it does nothing beyond
         * calling the constructor.
         */
        @JvmStatic
        fun create(managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>): TakePictureClick {
            return TakePictureClick(managedActivityResultLauncher)
        }
    }
}
