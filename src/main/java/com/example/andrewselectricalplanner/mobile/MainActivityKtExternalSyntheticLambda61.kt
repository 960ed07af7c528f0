/*
 * Keeps a CoroutineScope and ten MutableState values from construction. On each no-argument call
 * it forwards all eleven to greetingLambda800Lambda718Lambda715Lambda714 and returns whatever
 * comes back.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Each field is passed on in declaration order, scope first and then state0 to state9. Reordering
 * the constructor arguments silently rewires which state the target function receives.
 */
public class MainActivityKtExternalSyntheticLambda61(
    private val scope: CoroutineScope,
    private val state0: MutableState<*>,
    private val state1: MutableState<*>,
    private val state2: MutableState<*>,
    private val state3: MutableState<*>,
    private val state4: MutableState<*>,
    private val state5: MutableState<*>,
    private val state6: MutableState<*>,
    private val state7: MutableState<*>,
    private val state8: MutableState<*>,
    private val state9: MutableState<*>
) : () -> Any {
  @Override
  public override fun invoke(): Any = greetingLambda800Lambda718Lambda715Lambda714(scope, state0, state1, state2, state3, state4, state5, state6, state7, state8, state9)

  public companion object {
    // A static factory through JvmStatic that does nothing but call the constructor.
    @JvmStatic
    public fun create(
      scope: CoroutineScope,
      state0: MutableState<*>,
      state1: MutableState<*>,
      state2: MutableState<*>,
      state3: MutableState<*>,
      state4: MutableState<*>,
      state5: MutableState<*>,
      state6: MutableState<*>,
      state7: MutableState<*>,
      state8: MutableState<*>,
      state9: MutableState<*>
    ): MainActivityKtExternalSyntheticLambda61 = MainActivityKtExternalSyntheticLambda61(scope,
        state0, state1, state2, state3, state4, state5, state6, state7, state8, state9)
  }
}
