package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * A no-argument callback that forwards the status expanded holder to its Greeting helper,
 * unchanged.
 */
public class MainActivityLambda189
  public constructor(
    private val getStatusExpanded: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      `Greeting$lambda$800$lambda$628$lambda$622$lambda$621$lambda$620`(getStatusExpanded)

  public companion object {
    @JvmStatic
    public fun create(statusExpanded: MutableState<*>): MainActivityLambda189 =
        MainActivityLambda189(getStatusExpanded = statusExpanded)
  }
}
