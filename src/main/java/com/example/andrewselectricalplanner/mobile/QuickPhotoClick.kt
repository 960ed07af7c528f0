package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Adapts a no-argument callback to the Greeting helper, passing along the one MutableState it
 * holds.
 */
public class QuickPhotoClick
  /**
   * The constructor parameter is named getState and create passes it by name, so renaming the
   * parameter means changing create as well.
   */
  public constructor(
    private val getState: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      onQuickPhotoClick(getState)

  public companion object {
    // JvmStatic lets Java callers reach create without the companion instance.
    @JvmStatic
    public fun create(state: MutableState<*>): QuickPhotoClick = 
        QuickPhotoClick(getState = state)
  }
}
