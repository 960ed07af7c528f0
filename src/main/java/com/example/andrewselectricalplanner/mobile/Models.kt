package com.example.andrewselectricalplanner.mobile

import android.graphics.Bitmap

/** An RGBA colour with components from 0 to 1, as planset.json stores it ([r, g, b, a]). */
data class PlanColor(val r: Float, val g: Float, val b: Float, val a: Float)

/** One circuit carried by a conduit in the schedule. */
data class ConduitCircuitEntry(
    val circuit: String = "",
    val description: String = "",
    val amperes: String = ""
)

/** What every server call answers: ok for a 2xx status, else statusCode (0 with no answer) and error. */
data class ApiResponse(val ok: Boolean, val statusCode: Int, val body: String, val error: String)

/**
 * projectId is what a selected project is matched against after Refresh; a selection whose id is
 * no longer listed is cleared.
 */
data class MobileProject(
    val projectId: String,
    val projectName: String,
    val filesDetail: List<MobileProjectFile>
)

data class MobileProjectFile(
    val fileId: String,
    val planSetId: String,
    val fileName: String,
    val fileType: String,
    val currentVersion: String,
    val lastEditBy: String,
    val lastEditTime: String
)

/** Written beside planset.json when a plan set is saved for offline use. */
data class LocalPlanSetMeta(
    val planSetId: String,
    val companyName: String,
    val version: String,
    val downloadedAtMillis: Long,
    val localPdfPath: String
)

/**
 * bitmap is nullable, so it has to be checked before use.
 */
data class PhotoLoadResult(val status: String, val bitmap: Bitmap?)

/** A workspace file opened on the device; kind is "json", "image", "pdf" or "text". */
data class WorkspaceAssetDocument(
    val title: String,
    val assetFolder: String,
    val fileName: String,
    val textPreview: String = "",
    val kind: String = "text",
    val rawJson: String = "",
    val job: String = "",
    val localPath: String = ""
)

/** A downloaded plan set as the plan screen shows it: the PDF and everything planset.json holds. */
data class DownloadResult(
    val status: String,
    val lines: List<PlanLineItem>,
    val overlayStatus: String,
    val pdfPath: String,
    val notes: List<PlanNote>,
    val externalOverlays: List<PlanExternalOverlay>,
    val conduitSchedule: List<ConduitScheduleRow>,
    val lineKinds: List<String>,
    val lineStyles: List<String>,
    val panels: List<String>,
    val conduitSizes: List<String>,
    val completedLines: List<PlanLineItem>,
    val noteAttachments: List<PlanNoteAttachment>,
    val layers: List<String>,
    val visibleLayers: List<String>,
    val amperes: List<String>
)
