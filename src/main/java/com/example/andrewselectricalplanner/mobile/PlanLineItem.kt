/*
 * Immutable value for one labelled, styled line segment on a plan, running from x1,y1 to x2,y2.
 */
package com.example.andrewselectricalplanner.mobile

/**
 * The PDF page and coordinate fields default to null, so an item needs no PDF position to be
 * valid; layer defaults to "New Layer", and completed defaults to false.
 */
data class PlanLineItem(
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
    val label: String,
    val style: String,
    val color: PlanColor,
    val kind: String,
    val altColor: PlanColor? = null,
    val lengthLabel: String = "",
    val layer: String = "New Layer",
    val pdfPageIndex: Int? = null,
    val pdfPageIndex1: Int? = null,
    val pdfX1: Float? = null,
    val pdfY1: Float? = null,
    val pdfPageIndex2: Int? = null,
    val pdfX2: Float? = null,
    val pdfY2: Float? = null,
    val completed: Boolean = false
)
