package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures one state and forwards it to the 734 target each time invoke runs.
 */
public class MainActivityKtExternalSyntheticLambda71(
    private val state: MutableState<*>
) : () -> Any {
  @Override
  public override fun invoke(): Any = greetingLambda800Lambda736Lambda735Lambda734(state)

  public companion object {
    @JvmStatic
    public fun create(state: MutableState<*>): MainActivityKtExternalSyntheticLambda71 =
        MainActivityKtExternalSyntheticLambda71(state)
  }
}
