/*
 * Holds an activity result launcher in a no-argument callback and passes it to onPickImagesClick
 * on each invocation. The launcher's input and output types are left as star projections here.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.activity.compose.ManagedActivityResultLauncher

class PickImagesClick(
    private val managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>
) : Function0<Unit> {

    override fun invoke() {
        onPickImagesClick(managedActivityResultLauncher)
    }

    companion object {
        @JvmStatic
        fun create(managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>): PickImagesClick {
            return PickImagesClick(managedActivityResultLauncher)
        }
    }
}
