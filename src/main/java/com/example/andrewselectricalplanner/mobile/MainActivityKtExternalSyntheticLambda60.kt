/*
 * Captures a CoroutineScope and ten MutableState references when constructed. Each no-argument
 * call passes them, in a fixed order, to greetingLambda800Lambda718Lambda713Lambda712 and returns
 * its result as Any.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The target function receives the states in the same order as state0 to state9. Swapping
 * constructor arguments therefore changes which state each parameter of the target function sees.
 */
public class MainActivityKtExternalSyntheticLambda60(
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
  public override fun invoke(): Any = greetingLambda800Lambda718Lambda713Lambda712(scope, state0, state1, state2, state3, state4, state5, state6, state7, state8, state9)

  public companion object {
    // JvmStatic makes create a static method of the class, and it only calls the constructor.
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
    ): MainActivityKtExternalSyntheticLambda60 = MainActivityKtExternalSyntheticLambda60(scope,
        state0, state1, state2, state3, state4, state5, state6, state7, state8, state9)
  }
}
