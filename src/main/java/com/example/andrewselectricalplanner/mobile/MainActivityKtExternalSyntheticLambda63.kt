/*
 * Stores a CoroutineScope and ten MutableState references. Invoking it with no arguments calls
 * greetingLambda800Lambda718Lambda717Lambda716 with all of them and returns the result as Any.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The argument order is fixed: scope, then state0 through state9, matching the declaration order.
 * A mismatched order at construction passes the wrong state to each target parameter.
 */
public class MainActivityKtExternalSyntheticLambda63(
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
  public override fun invoke(): Any = greetingLambda800Lambda718Lambda717Lambda716(scope, state0, state1, state2, state3, state4, state5, state6, state7, state8, state9)

  public companion object {
    // Exposed as a static method via JvmStatic. It builds an instance with the same arguments as
    // the constructor.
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
    ): MainActivityKtExternalSyntheticLambda63 = MainActivityKtExternalSyntheticLambda63(scope,
        state0, state1, state2, state3, state4, state5, state6, state7, state8, state9)
  }
}
