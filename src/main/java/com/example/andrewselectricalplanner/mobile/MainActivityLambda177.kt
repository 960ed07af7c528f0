package com.example.andrewselectricalplanner.mobile

import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * A no-argument callback holding the activity result launcher, which the Greeting helper it calls
 * receives.
 */
public class MainActivityLambda177
  public constructor(
    private val getTakePictureLauncher: ManagedActivityResultLauncher<*, *>
  ) : Function0<Unit> {
  // Both launcher type arguments are star-projected, so this class places no rule on input or
  // output types.
  override fun invoke(): Unit =
      `Greeting$lambda$800$lambda$602$lambda$595$lambda$594$lambda$593`(getTakePictureLauncher)

  public companion object {
    @JvmStatic
    public fun create(takePictureLauncher: ManagedActivityResultLauncher<*, *>): MainActivityLambda177 
        = MainActivityLambda177(getTakePictureLauncher = takePictureLauncher)
  }
}
