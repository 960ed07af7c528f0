/*
 * Offline download callback holding a coroutine scope, a Context and eleven states. On invoke it
 * hands all of them, in field order, to MainActivityKt.onDownloadForOfflineUseClick and returns
 * Unit.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Field order is the call's argument order: f$0 is the scope, f$7 is the Context sitting between
 * the sixth and seventh states, and every other field is a state.
 */
class DownloadForOfflineUseClick(
    val `f$0`: CoroutineScope,
    val `f$1`: MutableState<Any?>,
    val `f$2`: MutableState<Any?>,
    val `f$3`: MutableState<Any?>,
    val `f$4`: MutableState<Any?>,
    val `f$5`: MutableState<Any?>,
    val `f$6`: MutableState<Any?>,
    val `f$7`: Context,
    val `f$8`: MutableState<Any?>,
    val `f$9`: MutableState<Any?>,
    val `f$10`: MutableState<Any?>,
    val `f$11`: MutableState<Any?>,
    val `f$12`: MutableState<Any?>
) : Function0<Unit> {
    override fun invoke(): Unit = MainActivityKt.onDownloadForOfflineUseClick(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`)

    companion object {
        // create takes the same thirteen values in the same order, so its state6 to state10 become
        // f$8 to f$12.
        @JvmStatic
        fun create(
            scope: CoroutineScope,
            state: MutableState<Any?>,
            state1: MutableState<Any?>,
            state2: MutableState<Any?>,
            state3: MutableState<Any?>,
            state4: MutableState<Any?>,
            state5: MutableState<Any?>,
            context: Context,
            state6: MutableState<Any?>,
            state7: MutableState<Any?>,
            state8: MutableState<Any?>,
            state9: MutableState<Any?>,
            state10: MutableState<Any?>
        ): DownloadForOfflineUseClick =
            DownloadForOfflineUseClick(scope, state, state1, state2, state3, state4, state5,
                context, state6, state7, state8, state9, state10)
    }
}
