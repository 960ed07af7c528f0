package com.example.andrewselectricalplanner.mobile

import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Second launcher action, separate from the other one, with no input passed at call time.
 */
class MainActivityKtLambda83(
    private val managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>
) : Function0<Unit> {

    override fun invoke() {
        // The launcher's input type is starred here, so the target decides what input it launches
        // with.
        `Greeting$lambda$800$lambda$775$lambda$761$lambda$760`(managedActivityResultLauncher)
    }

    companion object {
        @JvmStatic
        fun create(managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>): MainActivityKtLambda83 {
            return MainActivityKtLambda83(managedActivityResultLauncher)
        }
    }
}
