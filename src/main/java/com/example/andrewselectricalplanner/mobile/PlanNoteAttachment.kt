/*
 * One note attachment; type defaults to "image", file and name to empty.
 */
package com.example.andrewselectricalplanner.mobile

data class PlanNoteAttachment(
    val type: String = "image",
    val file: String = "",
    val name: String = ""
)
