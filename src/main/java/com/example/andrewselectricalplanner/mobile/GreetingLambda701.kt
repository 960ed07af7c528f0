/*
 * Packages a no-argument action around a coroutine scope and six MutableState handles, and invoke
 * hands all seven to a static function in MainActivityKt in a fixed order. Because the states
 * themselves are passed, the target reads their contents at the moment of invocation, not at
 * construction.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class GreetingLambda701(photoUri: MutableState<Any>, widthState: MutableState<Any>, scope: CoroutineScope, gangLabel: MutableState<Any>, gangIcon: MutableState<Any>, exportNote: MutableState<Any>, exporting: MutableState<Any>) : Function0<Unit> {
    @JvmField val `$photoUri`: MutableState<Any>
    @JvmField val `$widthState`: MutableState<Any>
    @JvmField val `$scope`: CoroutineScope
    @JvmField val `$gangLabel`: MutableState<Any>
    @JvmField val `$gangIcon`: MutableState<Any>
    @JvmField val `$exportNote`: MutableState<Any>
    @JvmField val `$exporting`: MutableState<Any>

    override fun invoke() {
        MainActivityKt.`Greeting$lambda$800$lambda$703$lambda$702$lambda$701`(`$photoUri`, `$widthState`, `$scope`, `$gangLabel`, `$gangIcon`, `$exportNote`, `$exporting`)
    }

    companion object {
        @JvmStatic
        fun create(photoUri: MutableState<Any>, widthState: MutableState<Any>, scope: CoroutineScope, gangLabel: MutableState<Any>, gangIcon: MutableState<Any>, exportNote: MutableState<Any>, exporting: MutableState<Any>): GreetingLambda701 {
            return GreetingLambda701(photoUri, widthState, scope, gangLabel, gangIcon, exportNote, exporting)
        }
    }

    /**
     * Each constructor parameter lands in the field of the same name, and invoke passes them in
     * that same order, so both lists must stay aligned with the target's parameter list.
     */
    init {
        `$photoUri` = photoUri
        `$widthState` = widthState
        `$scope` = scope
        `$gangLabel` = gangLabel
        `$gangIcon` = gangIcon
        `$exportNote` = exportNote
        `$exporting` = exporting
    }
}
