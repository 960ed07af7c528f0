package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * A no-argument callback that forwards the type expanded holder to its Greeting helper.
 */
public class MainActivityLambda187
  public constructor(
    private val getTypeExpanded: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      `Greeting$lambda$800$lambda$628$lambda$615$lambda$614`(getTypeExpanded)

  public companion object {
    @JvmStatic
    public fun create(typeExpanded: MutableState<*>): MainActivityLambda187 = 
        MainActivityLambda187(getTypeExpanded = typeExpanded)
  }
}
