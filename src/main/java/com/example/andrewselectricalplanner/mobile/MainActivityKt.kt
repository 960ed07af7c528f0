/*
 * Handles the events of the plan screen, the plan-set details, the account screen, the field
 * report and the label tool. Each handler is a static function that receives the screen's
 * MutableState holders and writes new values into them. A tap on the PDF goes through
 * handlePdfTap, which uses lineShown and distanceToSegment to pick the nearest visible line or
 * note, or to add a numbered note in note mode. Sync, report and photo upload set a busy flag
 * first, run their network step under Dispatchers.IO inside scope.launch, and only then write the
 * results back and clear the flag. The plan holder carries a DownloadResult that these handlers
 * replace with copies; handlePdfTap refuses new notes while the syncing flag set by onSyncClick is
 * true.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.math.hypot

/**
 * The Greeting's callback targets that the holders reach as MainActivityKt.X: the plan screen,
 * the plan-set details, the account screen and the label tool.
 */
object MainActivityKt {
    /** A tap on the PDF: in note mode adds a note and writes it to planset.json, else selects the nearest line or note. */
    @JvmStatic
    fun handlePdfTap(
        noteMode: MutableState<*>, noteText: MutableState<*>, plan: MutableState<*>, activeLayer: MutableState<*>,
        selectedInfo: MutableState<*>, planSetId: MutableState<*>, context: Context, planStatus: MutableState<*>,
        lastTap: MutableState<*>, pageIndex: MutableState<*>, zoom: MutableState<*>, syncing: MutableState<*>,
        outOfDate: MutableState<*>, statusFilter: MutableState<*>, kindFilter: MutableState<*>, styleFilter: MutableState<*>,
        x: Float, y: Float
    ): Any {
        // Without a loaded DownloadResult the tap does nothing, not even record the tap position.
        val current = plan.value as? DownloadResult ?: return Unit
        // Rounds to whole numbers for display, so a tap at (12.6, 3.2) shows as "13, 3".
        lastTap.any = "%.0f, %.0f".format(x, y)
        // A zoom that is missing, not a Float, zero or negative counts as 1, so the divisions for
        // pdfX and pdfY below cannot divide by zero.
        val scale = (zoom.value as? Float)?.takeIf { it > 0f } ?: 1f
        if (noteMode.value != true) {
            // Only lines that pass the layer, status, kind and style filters can be selected, so a
            // filtered-out line under the finger is ignored.
            val visible = current.lines.filter { lineShown(it, current.visibleLayers, statusFilter.text, kindFilter.text, styleFilter.text) }
            // The 40 limit is in the same units as x and y; a tap farther than that from every
            // visible line selects no line.
            val line = visible.minByOrNull { distanceToSegment(x, y, it) }?.takeIf { distanceToSegment(x, y, it) < 40f }
            // Notes on hidden layers are skipped; the nearest remaining note counts only within 40
            // of the tap.
            val note = current.notes.filter { it.layer in current.visibleLayers }.minByOrNull { hypot(it.x - x, it.y - y) }
                ?.takeIf { hypot(it.x - x, it.y - y) < 40f }
            // A note wins over a line when both are in range; a line with a blank label shows its
            // kind instead, and nothing in range clears the selection.
            selectedInfo.any = when {
                note != null -> "Note ${note.number}: ${note.text}"
                line != null -> "${line.label.ifBlank { line.kind }} (${line.layer})${if (line.completed) " - completed" else ""}"
                else -> ""
            }
            return Unit
        }
        // While an upload is running, no new note is written to disk.
        if (syncing.value == true) {
            planStatus.any = "Sync in progress: try again when it ends."
            return Unit
        }
        // Surrounding whitespace is dropped, and whitespace-only text counts as empty.
        val text = noteText.text.trim()
        if (text.isBlank()) {
            planStatus.any = "Type the note text first."
            return Unit
        }
        // The number is one above the highest existing number, not the count: notes numbered 1, 2
        // and 5 give 6, and no notes give 1. The layer falls back to the plan's first layer, then
        // to "New Layer". With zoom 2 a tap at (300, 120) is stored as pdfX 150, pdfY 60.
        val note = PlanNote(
            number = (current.notes.maxOfOrNull { it.number } ?: 0) + 1,
            x = x, y = y, text = text,
            layer = activeLayer.text.ifBlank { current.layers.firstOrNull() ?: "New Layer" },
            pdfPageIndex = pageIndex.value as? Int ?: 0, pdfX = x / scale, pdfY = y / scale
        )
        // A new list is built; the current plan's notes list is left as it is.
        val notes = current.notes + note
        return try {
            // The file is written before any state changes, so if writing throws, the plan, the
            // typed text and the layers stay as they were.
            writePlanNotes(context.filesDir.resolve(planSetId.text), notes)
            // The note's layer is added to the layers and made visible; distinct keeps an existing
            // layer from appearing twice.
            plan.any = current.copy(notes = notes, layers = (current.layers + note.layer).distinct(),
                visibleLayers = (current.visibleLayers + note.layer).distinct())
            noteText.any = ""
            // The out-of-date message, when present, is appended so it stays visible after the
            // note is added.
            planStatus.any = "Note ${note.number} added; Sync uploads it." +
                if (outOfDate.text.isNotBlank()) " ${outOfDate.text}" else ""
        } catch (e: Exception) {
            // The typed text is kept on failure, so the user can tap again without retyping.
            planStatus.any = "Note not saved: ${e.message}"
        }
    }

    /**
     * Copies the PDF viewer's load status into the holder shown on screen.
     */
    @JvmStatic
    fun handlePdfLoadStatus(pdfStatus: MutableState<*>, status: String): Any {
        pdfStatus.any = status
        return Unit
    }

    /** Plan menu: note mode on or off. */
    @JvmStatic
    fun onNoteModeItemClick(noteMode: MutableState<*>, planMenu: MutableState<*>): Any {
        // The menu is closed after note mode is switched.
        noteMode.toggle()
        planMenu.any = false
        return Unit
    }

    /** Plan menu: show every layer and make the first one active. */
    @JvmStatic
    fun onShowAllLayersItemClick(plan: MutableState<*>, activeLayer: MutableState<*>, planMenu: MutableState<*>): Any {
        (plan.value as? DownloadResult)?.let {
            // Every layer becomes visible; the layer list itself is unchanged.
            plan.any = it.copy(visibleLayers = it.layers)
            // With no layers the active layer becomes an empty string.
            activeLayer.any = it.layers.firstOrNull().orEmpty()
        }
        planMenu.any = false
        return Unit
    }

    /** Plan menu: cancel the note being written. */
    @JvmStatic
    fun onCancelNoteItemClick(noteMode: MutableState<*>, noteText: MutableState<*>): Any {
        noteMode.any = false
        noteText.any = ""
        return Unit
    }

    /** Plan menu: back to the projects. */
    @JvmStatic
    fun onBackToProjectsItemClick(screen: MutableState<*>, planMenu: MutableState<*>): Any {
        screen.any = "projects"
        planMenu.any = false
        return Unit
    }

    /** Clears the tap selection. */
    @JvmStatic
    fun onClearTapSelectionClick(selectedInfo: MutableState<*>, lastTap: MutableState<*>): Any {
        selectedInfo.any = ""
        lastTap.any = ""
        return Unit
    }

    /**
     * Stores each keystroke of the note text; handlePdfTap trims it when the note is placed.
     */
    @JvmStatic
    fun onNoteTextChange(noteText: MutableState<*>, text: String): Any {
        noteText.any = text
        return Unit
    }

    /** The layers chosen to be shown. */
    @JvmStatic
    fun onVisibleLayersChange(plan: MutableState<*>, layers: List<*>): Any {
        (plan.value as? DownloadResult)?.let { plan.any = it.copy(visibleLayers = layers.filterIsInstance<String>()) }
        return Unit
    }

    /** Sync: uploads the local plan set as the next version. */
    @JvmStatic
    fun onSyncClick(
        scope: CoroutineScope, localPlanMeta: MutableState<*>, serverVersions: MutableState<*>, planSetId: MutableState<*>,
        employeeName: MutableState<*>, email: MutableState<*>, company: MutableState<*>, context: Context,
        token: MutableState<*>, planStatus: MutableState<*>, syncing: MutableState<*>, planVersion: MutableState<*>,
        outOfDate: MutableState<*>
    ): Any {
        // A second tap while a sync runs returns at once, so only one upload is started.
        if (syncing.value == true) return Unit
        syncing.any = true
        planStatus.any = "Syncing..."
        // Without local metadata the version sent comes from planVersion, and no metadata file is
        // rewritten after success.
        val meta = localPlanMeta.value as? LocalPlanSetMeta
        // The server's version for this plan set, or an empty string when the map is missing or
        // has no entry for it.
        val serverVersion = (serverVersions.value as? Map<*, *>)?.get(planSetId.text) as? String ?: ""
        return scope.launch {
            val (ok, version, error) = withContext(Dispatchers.IO) {
                // The result is destructured as success flag, new version and error text; on
                // success the local metadata file is rewritten with the new version on the IO
                // thread, before the state below changes.
                syncCompletedResult(context, meta?.version ?: planVersion.text, serverVersion, planSetId.of(), employeeName.of(),
                    email.of(), company.of(), token.of()).also { result ->
                    if (result.first && meta != null) writeLocalPlanSetMeta(context.filesDir.resolve(planSetId.text), meta.copy(version = result.second))
                }
            }
            // On success every place that holds the version is updated: planVersion, the local
            // metadata, and this plan set's entry in serverVersions.
            if (ok) {
                planVersion.any = version
                if (meta != null) localPlanMeta.any = meta.copy(version = version)
                // Builds a new map in which this plan set's entry is replaced or added; other
                // entries are kept.
                serverVersions.any = ((serverVersions.value as? Map<*, *>).orEmpty() + (planSetId.text to version))
                outOfDate.any = ""
                planStatus.any = "Synced. Version: $version"
            } else {
                planStatus.any = "Sync failed: $error"
            }
            // Reached after both outcomes, so the next tap on Sync can start again.
            syncing.any = false
        }
    }

    /** Clears the line filters and the conduit search. */
    @JvmStatic
    fun onResetFiltersClick(kindFilter: MutableState<*>, styleFilter: MutableState<*>, statusFilter: MutableState<*>, conduitSearch: MutableState<*>): Any {
        kindFilter.any = ""
        styleFilter.any = ""
        statusFilter.any = ""
        conduitSearch.any = ""
        return Unit
    }

    /**
     * Opens or closes the plan menu.
     */
    @JvmStatic
    fun onPlanMenuClick(planMenu: MutableState<*>): Any {
        planMenu.toggle()
        return Unit
    }

    /** Saves the employee name that syncs stamp as last_edit_by. */
    @JvmStatic
    fun onSaveNameClick(preferences: SharedPreferences, employeeName: MutableState<*>): Any {
        // The name is trimmed before saving; apply writes the preferences without waiting for the
        // disk.
        preferences.edit().putString("employee_name", employeeName.text.trim()).apply()
        return Unit
    }

    /** Sends the field report (event type and detail) with the plan set it is about. */
    @JvmStatic
    fun onSendReportClick(
        reportStatus: MutableState<*>, scope: CoroutineScope, company: MutableState<*>, email: MutableState<*>, token: MutableState<*>,
        planSetId: MutableState<*>, planSet: MutableState<*>, projectName: MutableState<*>, planVersion: MutableState<*>,
        reportOpen: MutableState<*>, reportDetail: MutableState<*>, reportSending: MutableState<*>, event: String, detail: String
    ): Any {
        // Both the event type and the detail are required; reportSending is not set when either is
        // blank.
        if (event.isBlank() || detail.isBlank()) {
            reportStatus.any = "Choose an event and write the detail."
            return Unit
        }
        reportSending.any = true
        // The payload ties the report to the current plan set, project and version as they are at
        // the moment of sending.
        val payload = JSONObject().put("detail", detail).put("plan_set_id", planSetId.text).put("plan_set", planSet.text)
            .put("project", projectName.text).put("version", planVersion.text)
        return scope.launch {
            // The network call runs on the IO dispatcher; only its success flag is used.
            val ok = withContext(Dispatchers.IO) { fieldKnowledgeEventOk(event, payload, company.of(), email.of(), token.of()) }
            // Cleared before the outcome is checked, so it is reset on both success and failure.
            reportSending.any = false
            if (ok) {
                reportStatus.any = "Report sent."
                reportDetail.any = ""
                reportOpen.any = false
            } else {
                reportStatus.any = "Report failed to send."
            }
        }
    }

    /**
     * Editing the detail clears any earlier status message.
     */
    @JvmStatic
    fun onReportDetailChange(reportDetail: MutableState<*>, reportStatus: MutableState<*>, text: String): Any {
        reportDetail.any = text
        reportStatus.any = ""
        return Unit
    }

    /** Cancels the field report. */
    @JvmStatic
    fun onCancelReportClick(reportOpen: MutableState<*>, reportEvent: MutableState<*>, reportDetail: MutableState<*>, reportStatus: MutableState<*>): Any {
        reportOpen.any = false
        reportEvent.any = ""
        reportDetail.any = ""
        reportStatus.any = ""
        return Unit
    }

    /** Asks where to save the PDF made of the picked images. */
    @JvmStatic
    fun onSaveImagesAsPdfClick(launcher: ManagedActivityResultLauncher<*, *>, pdfExportStatus: MutableState<*>): Any {
        pdfExportStatus.any = "Choose where to save the PDF."
        // The launcher receives the suggested file name; the chosen location comes back through
        // the launcher's own result callback.
        unsafeCast<ManagedActivityResultLauncher<String, *>>(launcher).launch("plan-photos.pdf")
        return Unit
    }

    /**
     * Opens or closes the event type menu.
     */
    @JvmStatic
    fun onEventMenuClick(eventMenu: MutableState<*>): Any {
        eventMenu.toggle()
        return Unit
    }

    /** Clears the chosen event type and closes its menu. */
    @JvmStatic
    fun onClearEventClick(reportEvent: MutableState<*>, eventMenu: MutableState<*>): Any {
        reportEvent.any = ""
        eventMenu.any = false
        return Unit
    }

    /**
     * Opens or closes the field report.
     */
    @JvmStatic
    fun onFieldReportClick(reportOpen: MutableState<*>): Any {
        reportOpen.toggle()
        return Unit
    }

    /** An event type in the report's menu. */
    @JvmStatic
    fun onEventItemClick(enabled: Boolean, text: String, reportEvent: MutableState<*>): Any {
        // A disabled item keeps the current event type.
        if (enabled) reportEvent.any = text
        return Unit
    }

    /**
     * Draws an event item's text through rowLabel, which is also given the enabled flag.
     */
    @JvmStatic
    fun eventItemLabel(enabled: Boolean, text: String, rowScope: RowScope, composer: Composer, changed: Int): Any {
        rowLabel(text, enabled, rowScope, composer)
        return Unit
    }

    /** Projects screen "Refresh": projects, plan sets, versions and the out-of-date message. */
    @JvmStatic
    fun onRefreshProjectsClick(
        scope: CoroutineScope, token: MutableState<*>, company: MutableState<*>, projects: MutableState<*>, legacy: MutableState<*>,
        serverVersions: MutableState<*>, localPlanMeta: MutableState<*>, outOfDate: MutableState<*>, status: MutableState<*>,
        busy: MutableState<*>, selectedProjectId: MutableState<*>
    ): Any = scope.launch {
        // The project list is refreshed before the selection check below, so the check sees the
        // new list.
        refreshPlanSets(token, company, projects, legacy, serverVersions, localPlanMeta, outOfDate, status, busy)
        // A selected project that the server no longer lists is deselected.
        val ids = (projects.value as? List<*>).orEmpty().filterIsInstance<MobileProject>().map { it.projectId }
        // A blank selection is left as it is.
        if (selectedProjectId.text.isNotBlank() && selectedProjectId.text !in ids) selectedProjectId.any = ""
    }

    /** Submits the quick photo to each chosen job (else the selected project). */
    @JvmStatic
    fun onSubmitQuickPhotoClick(
        scope: CoroutineScope, quickBitmap: MutableState<*>, quickJobs: MutableState<*>, quickCategory: MutableState<*>,
        company: MutableState<*>, token: MutableState<*>, submitting: MutableState<*>, quickError: MutableState<*>,
        quickDialog: MutableState<*>, photoJobKey: MutableState<*>, projectName: MutableState<*>
    ): Any {
        // Without a bitmap the error asks for a photo before any job check.
        val bitmap = quickBitmap.value as? android.graphics.Bitmap
        // With no chosen jobs the current project name is used, if it is not blank; a blank name
        // leaves the list empty.
        val jobs = (quickJobs.value as? List<*>).orEmpty().filterIsInstance<String>().ifEmpty { listOfNotNull(projectName.text.ifBlank { null }) }
        if (bitmap == null || jobs.isEmpty()) {
            quickError.any = if (bitmap == null) "Take a photo first." else "Choose a job first."
            return Unit
        }
        submitting.any = true
        return scope.launch {
            val results = withContext(Dispatchers.IO) {
                // The bitmap is encoded once, and the same bytes are sent to every job.
                val bytes = jpegBytes(bitmap)
                // Jobs are uploaded one after another, and each result is kept; a failed upload
                // does not stop the following ones.
                jobs.map { job ->
                    uploadWorkspacePhotoResult("photo_${System.currentTimeMillis()}.jpg", bytes, company.of(), quickCategory.of(),
                        mutableStateOf(job), blank(), blank(), blank(), blank(), token.of())
                }
            }
            submitting.any = false
            // A result starting with "FAIL|" marks a failed upload; any other result counts as
            // success.
            val failed = results.filter { it.startsWith("FAIL|") }
            if (failed.isEmpty()) {
                // After all uploads succeed, the last job in the list becomes the photo job key,
                // and the photo, error and dialog are cleared.
                photoJobKey.any = jobs.last()
                quickBitmap.any = null
                quickError.any = ""
                quickDialog.any = false
            } else {
                // Each failure shows the text after its first '|' on its own line, and the dialog
                // stays open.
                quickError.any = failed.joinToString("\n") { it.substringAfter('|') }
            }
        }
    }

    /** Turns one external overlay on or off. */
    @JvmStatic
    fun onOverlayClick(plan: MutableState<Any?>, index: Int, overlay: PlanExternalOverlay) {
        val current = plan.value as? DownloadResult ?: return
        // An index outside the overlay list leaves the plan unchanged.
        if (index !in current.externalOverlays.indices) return
        // The flipped value comes from the overlay passed in; the result is a new list inside a
        // new DownloadResult, so the holder gets a new value and nothing is changed in place.
        plan.value = current.copy(externalOverlays = current.externalOverlays.toMutableList().also { it[index] = overlay.copy(enabled = !overlay.enabled) })
    }

    /**
     * Page indexes start at zero, so page index 0 is shown as "page 1".
     */
    @JvmStatic
    fun overlayLabel(overlay: PlanExternalOverlay, rowScope: RowScope, composer: Composer, changed: Int) {
        rowLabel("${overlay.name} (page ${overlay.pageIndex + 1})", overlay.enabled, rowScope, composer)
    }

    /**
     * Show or hide the version, editor, edit-time and offline-copy rows.
     */
    @JvmStatic fun onVersionClick(showVersions: MutableState<Any?>) = showVersions.toggle()
    @JvmStatic fun onEditorsClick(showEditors: MutableState<Any?>) = showEditors.toggle()
    @JvmStatic fun onTimesClick(showEditTimes: MutableState<Any?>) = showEditTimes.toggle()
    @JvmStatic fun onOfflineCopyClick(showLocalCopy: MutableState<Any?>) = showLocalCopy.toggle()

    /**
     * A blank version shows as "-".
     */
    @JvmStatic
    fun versionLabel(planVersion: MutableState<Any?>, rowScope: RowScope, composer: Composer, changed: Int) {
        rowLabel("Version: ${planVersion.text.ifBlank { "-" }}", true, rowScope, composer)
    }

    /**
     * The row is drawn as disabled when there is no offline copy.
     */
    @JvmStatic
    fun offlineCopyLabel(localPlanMeta: MutableState<Any?>, rowScope: RowScope, composer: Composer, changed: Int) {
        val meta = localPlanMeta.value as? LocalPlanSetMeta
        rowLabel(if (meta == null) "No offline copy" else "Offline copy: version ${meta.version}", meta != null, rowScope, composer)
    }

    /** "Download for offline use" of the selected plan set. */
    @JvmStatic
    fun onDownloadForOfflineUseClick(
        scope: CoroutineScope, planSetId: MutableState<Any?>, company: MutableState<Any?>, token: MutableState<Any?>,
        planVersion: MutableState<Any?>, localPlanMeta: MutableState<Any?>, outOfDate: MutableState<Any?>, context: Context,
        screen: MutableState<Any?>, plan: MutableState<Any?>, serverVersions: MutableState<Any?>, busy: MutableState<Any?>,
        selectedInfo: MutableState<Any?>
    ) {
        launchDownload(scope, planSetId, company, token, planVersion, localPlanMeta, outOfDate, context, screen, plan, serverVersions, busy)
        // The selection is cleared as soon as launchDownload returns.
        selectedInfo.value = ""
    }

    /** Continue: needs both the email and the token. */
    @JvmStatic
    fun onContinueClick(email: MutableState<Any?>, token: MutableState<Any?>, screen: MutableState<Any?>) {
        // If either field is blank, nothing happens and no message is shown.
        if (email.text.isNotBlank() && token.text.isNotBlank()) screen.value = "projects"
    }

    /**
     * Each account field stores its raw text as typed.
     */
    @JvmStatic fun onEmailChange(email: MutableState<Any?>, text: String) { email.value = text }
    @JvmStatic fun onCompanyChange(company: MutableState<Any?>, text: String) { company.value = text }
    @JvmStatic fun onTokenChange(token: MutableState<Any?>, text: String) { token.value = text }

    /** Sign out: forgets the token, the lists and the selection. */
    @JvmStatic
    fun onSignOutClick(token: MutableState<Any?>, projects: MutableState<Any?>, planSetId: MutableState<Any?>, screen: MutableState<Any?>) {
        // Email and company are kept, so signing in again only needs a new token.
        token.value = ""
        projects.value = emptyList<MobileProject>()
        planSetId.value = ""
        // Sign-out always ends on the account screen.
        screen.value = "account"
    }

    /** The home-run config code field: the code and the parts it sets. */
    @JvmStatic
    fun `Greeting$lambda$800$lambda$703$lambda$691$lambda$690`(
        parts: List<Any>, dimState: MutableState<*>, scope: CoroutineScope, nearRow: MutableState<*>, leftRow: MutableState<*>,
        homeConfigId: MutableState<*>, homeConfig: MutableState<*>, code: String
    ) = applyHomeConfig(parts.map { it.toString() }, code, dimState, nearRow, leftRow, homeConfigId, homeConfig)

    /** A keypad key of the config code. */
    @JvmStatic
    fun `Greeting$lambda$800$lambda$703$lambda$693$lambda$692`(
        numeric: String, dimState: MutableState<*>, scope: CoroutineScope, nearRow: MutableState<*>, leftRow: MutableState<*>,
        homeConfigId: MutableState<*>, homeConfig: MutableState<*>
    ) = applyHomeConfig(HOME_CONFIG_PARTS, homeConfigId.text + numeric, dimState, nearRow, leftRow, homeConfigId, homeConfig)

    /**
     * Draws a message row with rowLabel, always as enabled.
     */
    @JvmStatic
    fun `Greeting$lambda$800$lambda$703$lambda$694`(msg: String, rowScope: RowScope, composer: Composer, changed: Int) =
        rowLabel(msg, true, rowScope, composer)

    /**
     * Store the dimension and near-row text as typed.
     */
    @JvmStatic fun `Greeting$lambda$800$lambda$703$lambda$698$lambda$697`(dimState: MutableState<*>, text: String) { dimState.any = text }
    @JvmStatic fun `Greeting$lambda$800$lambda$703$lambda$700$lambda$699`(nearRow: MutableState<*>, text: String) { nearRow.any = text }

    /** Export: the label text into exportNote. */
    @JvmStatic
    fun `Greeting$lambda$800$lambda$703$lambda$702$lambda$701`(
        photoUri: MutableState<*>, widthState: MutableState<*>, scope: CoroutineScope, gangLabel: MutableState<*>,
        gangIcon: MutableState<*>, exportNote: MutableState<*>, exporting: MutableState<*>
    ) {
        // Set before the launch and cleared inside it once exportNote has been written.
        exporting.any = true
        scope.launch {
            // Blank parts are dropped before joining: an empty icon and photo, label "Kitchen" and
            // width "4" give "Kitchen | width 4 in"; when every part is blank the prompt to enter
            // a label is used instead.
            exportNote.any = listOf(gangIcon.text, gangLabel.text, widthState.text.let { if (it.isBlank()) "" else "width $it in" },
                photoUri.text.let { if (it.isBlank()) "" else "photo $it" }).filter { it.isNotBlank() }.joinToString(" | ")
                .ifBlank { "Nothing to export: enter the label first." }
            exporting.any = false
        }
    }

    /**
     * Opens or closes the gallery.
     */
    @JvmStatic fun `Greeting$lambda$800$lambda$718$lambda$705$lambda$704`(gallery: MutableState<*>) = gallery.toggle()

    /**
     * Applies the first label preset to the label fields.
     */
    @JvmStatic
    fun `Greeting$lambda$800$lambda$718$lambda$707$lambda$706`(
        scope: CoroutineScope, height: MutableState<*>, width: MutableState<*>, dim: MutableState<*>, nearRow: MutableState<*>,
        leftRow: MutableState<*>, boxCount: MutableState<*>, circuitCount: MutableState<*>, gangLabel: MutableState<*>,
        exportNote: MutableState<*>, photoUri: MutableState<*>
    ) = applyLabelPreset(LABEL_PRESETS[0], height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri)

    /**
     * Applies the second label preset; LABEL_PRESETS must have at least two entries.
     */
    @JvmStatic
    fun `Greeting$lambda$800$lambda$718$lambda$709$lambda$708`(
        scope: CoroutineScope, height: MutableState<*>, width: MutableState<*>, dim: MutableState<*>, nearRow: MutableState<*>,
        leftRow: MutableState<*>, boxCount: MutableState<*>, circuitCount: MutableState<*>, gangLabel: MutableState<*>,
        exportNote: MutableState<*>, photoUri: MutableState<*>
    ) = applyLabelPreset(LABEL_PRESETS[1], height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri)

    /**
     * Applies the third label preset; LABEL_PRESETS must have at least three entries.
     */
    @JvmStatic
    fun `Greeting$lambda$800$lambda$718$lambda$711$lambda$710`(
        scope: CoroutineScope, height: MutableState<*>, width: MutableState<*>, dim: MutableState<*>, nearRow: MutableState<*>,
        leftRow: MutableState<*>, boxCount: MutableState<*>, circuitCount: MutableState<*>, gangLabel: MutableState<*>,
        exportNote: MutableState<*>, photoUri: MutableState<*>
    ) = applyLabelPreset(LABEL_PRESETS[2], height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri)
}

/** Whether a line passes the visible layers and the status, kind and style filters. */
internal fun lineShown(line: PlanLineItem, visibleLayers: List<String>, status: String, kind: String, style: String): Boolean =
    line.layer in visibleLayers &&
        (status.isBlank() || (status == "Completed") == line.completed) &&
        (kind.isBlank() || line.kind == kind) &&
        (style.isBlank() || line.style == style)

/**
 * Distance from the point to the nearest point of the segment, not to the infinite line through
 * it.
 */
private fun distanceToSegment(x: Float, y: Float, l: PlanLineItem): Float {
    val dx = l.x2 - l.x1
    val dy = l.y2 - l.y1
    val len2 = dx * dx + dy * dy
    // t is the point's projection along the segment, held between its two ends: for (0,0)-(10,0)
    // and a tap at (5,3), t = 50/100 = 0.5; a tap at (15,4) gives 1.5, held at 1. A zero-length
    // segment uses its start point.
    val t = if (len2 == 0f) 0f else (((x - l.x1) * dx + (y - l.y1) * dy) / len2).coerceIn(0f, 1f)
    // The two examples give 3, to (5,0), and hypot(5,4) ≈ 6.4, to (10,0).
    return hypot(x - (l.x1 + t * dx), y - (l.y1 + t * dy))
}
