/*
 * Wraps an activity-result launcher so onTakeQuickPhotoClick can run with it later as a
 * no-argument, Unit-returning function; the launcher's type parameters stay wildcards.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.activity.compose.ManagedActivityResultLauncher

public class TakeQuickPhotoClick
  public constructor(
    private val getTakePictureLauncher: ManagedActivityResultLauncher<*, *>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      onTakeQuickPhotoClick(getTakePictureLauncher)

  public companion object {
    @JvmStatic
    public fun create(takePictureLauncher: ManagedActivityResultLauncher<*, *>): TakeQuickPhotoClick 
        = TakeQuickPhotoClick(getTakePictureLauncher = takePictureLauncher)
  }
}
