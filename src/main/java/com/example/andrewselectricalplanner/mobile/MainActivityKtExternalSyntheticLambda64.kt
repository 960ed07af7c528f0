package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures a single state and forwards it to the 719 target on every call.
 */
public class MainActivityKtExternalSyntheticLambda64(
    private val state: MutableState<*>
) : () -> Any {
  @Override
  public override fun invoke(): Any = greetingLambda800Lambda727Lambda720Lambda719(state)

  public companion object {
    @JvmStatic
    public fun create(state: MutableState<*>): MainActivityKtExternalSyntheticLambda64 =
        MainActivityKtExternalSyntheticLambda64(state)
  }
}
