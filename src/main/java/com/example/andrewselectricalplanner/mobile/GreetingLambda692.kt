/*
 * Packages a no-argument action that captures a text value, a coroutine scope and five
 * MutableState handles, and on invoke passes all seven to a static function in MainActivityKt. The
 * text is fixed at construction, so every invocation sends the same string, while the states are
 * passed as objects whose contents the target reads at call time.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class GreetingLambda692(text: String, dimState: MutableState<Any>, scope: CoroutineScope, nearRow: MutableState<Any>, leftRow: MutableState<Any>, homeConfigId: MutableState<Any>, homeConfig: MutableState<Any>) : Function0<Unit> {
    @JvmField val `$numeric`: String
    @JvmField val `$dimState`: MutableState<Any>
    @JvmField val `$scope`: CoroutineScope
    @JvmField val `$nearRow`: MutableState<Any>
    @JvmField val `$leftRow`: MutableState<Any>
    @JvmField val `$homeConfigId`: MutableState<Any>
    @JvmField val `$homeConfig`: MutableState<Any>

    override fun invoke() {
        MainActivityKt.`Greeting$lambda$800$lambda$703$lambda$693$lambda$692`(`$numeric`, `$dimState`, `$scope`, `$nearRow`, `$leftRow`, `$homeConfigId`, `$homeConfig`)
    }

    companion object {
        @JvmStatic
        fun create(text: String, dimState: MutableState<Any>, scope: CoroutineScope, nearRow: MutableState<Any>, leftRow: MutableState<Any>, homeConfigId: MutableState<Any>, homeConfig: MutableState<Any>): GreetingLambda692 {
            return GreetingLambda692(text, dimState, scope, nearRow, leftRow, homeConfigId, homeConfig)
        }
    }

    /**
     * Parameters map to fields by matching name, except that text is stored as numeric.
     */
    init {
        `$numeric` = text
        `$dimState` = dimState
        `$scope` = scope
        `$nearRow` = nearRow
        `$leftRow` = leftRow
        `$homeConfigId` = homeConfigId
        `$homeConfig` = homeConfig
    }
}
