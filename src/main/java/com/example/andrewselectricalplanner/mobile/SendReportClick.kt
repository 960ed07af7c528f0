/*
 * Adapts a two-argument callback to MainActivityKt.onSendReportClick: the twelve captured values
 * are fixed at construction, and the two arguments supplied at call time are appended last as
 * strings.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Two-string callback that forwards its captured states and scope to the Greeting handler.
class SendReportClick(
    @JvmField val state: MutableState<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val state1: MutableState<*>,
    @JvmField val state2: MutableState<*>,
    @JvmField val state3: MutableState<*>,
    @JvmField val state4: MutableState<*>,
    @JvmField val state5: MutableState<*>,
    @JvmField val state6: MutableState<*>,
    @JvmField val state7: MutableState<*>,
    @JvmField val state8: MutableState<*>,
    @JvmField val state9: MutableState<*>,
    @JvmField val state10: MutableState<*>
) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments are cast to String, so a null or non-String argument throws before the
     * handler runs.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // The eleven MutableState values share one type, so misordering them here would still
        // compile; keep this order in step with the handler's parameter list.
        return MainActivityKt.onSendReportClick(state, scope, state1, state2, state3, state4, state5, state6, state7, state8, state9, state10, o as String, o1 as String)
    }

    companion object {
        @JvmStatic
        fun create(state: MutableState<*>, scope: CoroutineScope, state1: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>, state5: MutableState<*>, state6: MutableState<*>, state7: MutableState<*>, state8: MutableState<*>, state9: MutableState<*>, state10: MutableState<*>): SendReportClick {
            return SendReportClick(state, scope, state1, state2, state3, state4, state5, state6, state7, state8, state9, state10)
        }
    }
}
