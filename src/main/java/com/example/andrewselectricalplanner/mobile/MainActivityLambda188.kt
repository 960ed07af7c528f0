package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * A no-argument callback that forwards the category expanded holder to its Greeting helper,
 * unchanged.
 */
public class MainActivityLambda188
  public constructor(
    private val getCategoryExpanded: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      `Greeting$lambda$800$lambda$628$lambda$622$lambda$618$lambda$617`(getCategoryExpanded)

  public companion object {
    @JvmStatic
    public fun create(categoryExpanded: MutableState<*>): MainActivityLambda188 =
        MainActivityLambda188(getCategoryExpanded = categoryExpanded)
  }
}
