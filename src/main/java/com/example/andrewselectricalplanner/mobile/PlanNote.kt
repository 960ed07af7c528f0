/*
 * Immutable numbered note with position, text, colour, layer, optional PDF placement and attached
 * files.
 */
package com.example.andrewselectricalplanner.mobile

/**
 * PDF page index and PDF coordinates stay null unless given.
 */
data class PlanNote(
    val number: Int,
    val x: Float,
    val y: Float,
    val text: String,
    val color: PlanColor = PlanColor(1f,0f,0f,1f),
    val layer: String = "New Layer",
    val pdfPageIndex: Int? = null,
    val pdfX: Float? = null,
    val pdfY: Float? = null,
    val attachmentId: String = "",
    val attachments: List<PlanNoteAttachment> = emptyList()
)
