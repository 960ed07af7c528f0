/*
 * Holds one panel's conduit schedule entry with its circuits; every field has a default value.
 */
package com.example.andrewselectricalplanner.mobile

data class ConduitScheduleRow(
    val order: Int = 0,
    val panel: String = "",
    val conduitSize: String = "",
    val panelVoltage: String = "",
    val circuits: List<ConduitCircuitEntry> = emptyList()
)
