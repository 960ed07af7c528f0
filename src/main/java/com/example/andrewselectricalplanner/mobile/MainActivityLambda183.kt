package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * A no-argument callback handing its expanded flag holder to a Greeting helper other than the one
 * in MainActivityLambda181.
 */
public class MainActivityLambda183
  public constructor(
    private val getExpanded: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      `Greeting$lambda$800$lambda$613$lambda$608$lambda$607`(getExpanded)

  public companion object {
    @JvmStatic
    public fun create(expanded: MutableState<*>): MainActivityLambda183 = MainActivityLambda183(getExpanded
        = expanded)
  }
}
