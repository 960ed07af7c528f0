package com.example.andrewselectricalplanner.mobile

import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Starts an activity-result flow through the held launcher.
 */
class MainActivityKtLambda80(
    private val managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>
) : Function0<Unit> {

    override fun invoke() {
        // Results come back through the launcher's own callback, not through this action, which
        // returns Unit.
        `Greeting$lambda$800$lambda$775$lambda$754$lambda$753`(managedActivityResultLauncher)
    }

    companion object {
        @JvmStatic
        fun create(managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>): MainActivityKtLambda80 {
            return MainActivityKtLambda80(managedActivityResultLauncher)
        }
    }
}
