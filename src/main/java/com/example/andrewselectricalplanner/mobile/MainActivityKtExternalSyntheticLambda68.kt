package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures one state and forwards it to the 728 target on every call.
 */
public class MainActivityKtExternalSyntheticLambda68(
    private val state: MutableState<*>
) : () -> Any {
  @Override
  public override fun invoke(): Any = greetingLambda800Lambda733Lambda729Lambda728(state)

  public companion object {
    @JvmStatic
    public fun create(state: MutableState<*>): MainActivityKtExternalSyntheticLambda68 =
        MainActivityKtExternalSyntheticLambda68(state)
  }
}
