/*
 * Callback targets that the click and label holders call by name. Most take Compose states typed
 * only as MutableState<*>, read them through value or text, and write them through the any setter,
 * whose cast is unchecked. Simple clicks toggle a flag, set the screen string or reset a
 * selection. Server work runs in a coroutine on the caller's scope: each blocking call moves to
 * Dispatchers.IO via withContext, and states are written back afterwards. Three server helpers
 * reply with text that callers split on "|", treating a first part of "OK" as success. Every label
 * function here draws through rowLabel.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.ByteArrayOutputStream

// The Greeting's callback targets that the holders call by their bare names, and what they share.

/**
 * Unchecked cast without Kotlin's function-arity check: `as` on a function type fails for Compose's
 * ComposableLambdaImpl, which reports arity 2.
 */
@Suppress("UNCHECKED_CAST")
fun <T> unsafeCast(value: Any?): T = value as T

/**
 * Reinterprets the star-projected state as MutableState<T> with no runtime check. A wrong T only
 * fails later, where the value is used as T.
 */
internal fun <T> MutableState<*>.of(): MutableState<T> = unsafeCast(this)
/**
 * Writes need the of<Any?>() cast because a MutableState<*> accepts no value; reads return the
 * value as is.
 */
internal var MutableState<*>.any: Any?
    get() = value
    set(v) { of<Any?>().value = v }
/**
 * Null or any non-String value reads as "", so callers can treat it as blank text.
 */
internal val MutableState<*>.text: String get() = value as? String ?: ""
/**
 * Only a value that is exactly true turns false; null, false or a non-Boolean value all turn true.
 */
internal fun MutableState<*>.toggle() { any = value != true }
/**
 * A new empty String state that Compose does not remember, for places where a state must be given
 * but its value is not kept.
 */
internal fun blank(): MutableState<String> = mutableStateOf("")

/**
 * Compose invokes this lambda with its RowScope receiver, the label and flag, a Composer and a
 * changed Int, which is the shape rowLabel casts it to. Disabled labels are drawn grey.
 */
private val labelContent: @Composable RowScope.(String, Boolean) -> Unit = { label, enabled ->
    Text(label, color = if (enabled) Color.Unspecified else Color.Gray)
}

/** Renders a button's label from a plain function that holds the composer; greyed when not enabled. */
internal fun rowLabel(label: String, enabled: Boolean, rowScope: RowScope, composer: Composer) {
    // Passing 0 as changed gives Compose no stability hints, so it compares the arguments itself.
    unsafeCast<(RowScope, String, Boolean, Composer, Int) -> Unit>(labelContent)(rowScope, label, enabled, composer, 0)
}

/**
 * Compresses the whole bitmap as JPEG at quality 90 into memory and returns the bytes.
 */
internal fun jpegBytes(bitmap: Bitmap): ByteArray =
    ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

/** The out-of-date message for the offline copy against the server's versions. */
internal fun outOfDateMessage(versions: Map<String, String>, meta: LocalPlanSetMeta?): String {
    // No offline metadata, or no server entry for its plan set, yields "".
    val server = meta?.let { versions[it.planSetId] } ?: return ""
    // Only a server version that versionNumber ranks strictly higher produces the message; an
    // equal one gives "".
    return if (versionNumber(server) > versionNumber(meta.version)) "Offline copy is out of date: version ${meta.version}, server has $server." else ""
}

/** Projects, plan sets and their versions from the server, then the out-of-date message. */
internal suspend fun refreshPlanSets(
    token: MutableState<*>, company: MutableState<*>, projects: MutableState<*>, legacy: MutableState<*>,
    serverVersions: MutableState<*>, localPlanMeta: MutableState<*>, outOfDate: MutableState<*>,
    status: MutableState<*>, busy: MutableState<*>
) {
    // busy stays true across all three server calls, which run one after another.
    busy.any = true
    // planSetProjects replies with a tag, a project list and a message, taken apart in that order.
    val (tag, list, message) = withContext(Dispatchers.IO) { planSetProjects(token.of(), company.of()) }
    val sets = withContext(Dispatchers.IO) { legacyPlanSets(token.of(), company.of()) }
    val versions = withContext(Dispatchers.IO) { loadAuthoritativeVersions(token.of(), company.of()) }
    // The states are written only after every call has returned, so the lists shown never mix old
    // and new data.
    projects.any = list
    legacy.any = sets
    serverVersions.any = versions
    // Only the "PROJECTS" tag shows counts, e.g. "PROJECTS: 4 projects, 7 plan sets". The plan-set
    // count is the size of legacy's first list, the one onSelectPlanSetClick reads as names.
    status.any = if (tag == "PROJECTS") "$tag: ${list.size} projects, ${sets[0].size} plan sets" else "$tag: $message"
    // Uses the fresh versions together with whatever offline metadata the state holds now. A value
    // that is not a LocalPlanSetMeta counts as no offline copy.
    outOfDate.any = outOfDateMessage(versions, localPlanMeta.value as? LocalPlanSetMeta)
    busy.any = false
}

/** Downloads the selected plan set, and opens the plan screen when its PDF is there. */
internal fun launchDownload(
    scope: CoroutineScope, planSetId: MutableState<*>, company: MutableState<*>, token: MutableState<*>,
    planVersion: MutableState<*>, localPlanMeta: MutableState<*>, outOfDate: MutableState<*>, context: Context,
    screen: MutableState<*>, plan: MutableState<*>, serverVersions: MutableState<*>, busy: MutableState<*>
) {
    // A blank plan set id stops here. Otherwise a blank planVersion takes the server's version for
    // that id, while a version already chosen is kept.
    if (planSetId.text.isBlank()) return
    (serverVersions.value as? Map<*, *>)?.get(planSetId.text)?.let { if (planVersion.text.isBlank()) planVersion.any = it }
    busy.any = true
    // Only the download moves to Dispatchers.IO; plan, busy and screen are written back in the
    // caller's coroutine context.
    scope.launch {
        val result = withContext(Dispatchers.IO) {
            // The states themselves are handed over through of(), not their values.
            downloadSelectedPlanSet(context, planSetId.of(), company.of(), token.of(), planVersion.of(), localPlanMeta.of(), outOfDate.of())
        }
        plan.any = result
        busy.any = false
        // Only a non-blank pdfPath opens the plan screen. Otherwise the result is still kept in
        // plan and the screen stays where it is.
        if (result.pdfPath.isNotBlank()) screen.any = "plan"
    }
}

/** Lists a workspace folder of the selected job. */
internal fun launchFolderList(
    scope: CoroutineScope, folder: String, company: MutableState<*>, projectId: MutableState<*>, planSetId: MutableState<*>,
    projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>, files: MutableState<*>, status: MutableState<*>
) {
    // The status shows text such as "Loading Photos..." before the coroutine starts.
    status.any = "Loading $folder..."
    scope.launch {
        val result = withContext(Dispatchers.IO) {
            workspaceAssetList(folder, company.of(), projectId.of(), planSetId.of(), projectName.of(), planSet.of(), token.of())
        }
        // limit = 4 keeps any further '|' inside the file part. For example,
        // "OK|JobA|2|a.jpg\nb.jpg" lists a.jpg and b.jpg and shows "2 files in JobA/Photos".
        val parts = result.split("|", limit = 4)
        if (parts[0] == "OK") {
            // An empty file part still gives one entry, the empty string, since split never
            // returns an empty list.
            files.any = parts[3].split("\n")
            status.any = "${parts[2]} files in ${parts[1]}/$folder"
        } else {
            files.any = emptyList<String>()
            // On failure the second part becomes the status, or the whole reply when it has no
            // '|'.
            status.any = parts.getOrElse(1) { result }
        }
    }
}

/** The checkbox rows of a checklist document: its "circuits", or the items of "categories" / "items". */
internal fun checklistRows(doc: WorkspaceAssetDocument): List<Pair<String, Boolean>> {
    // JSON that does not parse yields no rows instead of an error.
    val root = runCatching { JSONObject(doc.rawJson) }.getOrNull() ?: return emptyList()
    // A "circuits" object wins over any item lists. Its keys become rows sorted by integer value,
    // with non-integer keys last: "10", "2", "a" give Circuit 2, Circuit 10, Circuit a.
    root.optJSONObject("circuits")?.let { circuits ->
        return circuits.keys().asSequence().sortedBy { it.toIntOrNull() ?: Int.MAX_VALUE }
            .map { "Circuit $it" to circuits.optBoolean(it) }.toList()
    }
    // When "categories" exists, its categories' "items" arrays are used even if that yields none.
    // Otherwise the first present array among items, punch_items, punches and rows is used.
    val items = root.optJSONArray("categories")?.let { c -> (0 until c.length()).mapNotNull { c.optJSONObject(it)?.optJSONArray("items") } }
        ?: listOfNotNull(listOf("items", "punch_items", "punches", "rows").firstNotNullOfOrNull { root.optJSONArray(it) })
    // Non-object entries are skipped. Each row's text is firstString over name, text, title,
    // description and label, and the row is checked when any of complete, completed, done or
    // checked is true.
    return items.flatMap { array ->
        (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { item ->
            firstString(item, "name", "text", "title", "description", "label") to
                listOf("complete", "completed", "done", "checked").any { item.optBoolean(it) }
        }
    }
}

/** Saves the checklist rows to the server; closes the document afterwards when asked. */
internal fun launchChecklistSave(
    rows: List<*>, document: MutableState<*>, scope: CoroutineScope, company: MutableState<*>, projectId: MutableState<*>,
    planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>,
    status: MutableState<*>, busy: MutableState<*>, checklist: MutableState<*>, close: Boolean
) {
    // Without an open WorkspaceAssetDocument nothing is saved or changed.
    val doc = document.value as? WorkspaceAssetDocument ?: return
    // Entries that are not Pairs are dropped, and a row counts as checked only when its second
    // value is exactly true.
    val pairs = rows.filterIsInstance<Pair<*, *>>().map { it.first.toString() to (it.second == true) }
    // The checklist takes the normalized rows before the save, so they stay shown even when the
    // save fails.
    checklist.any = pairs
    busy.any = true
    scope.launch {
        val result = withContext(Dispatchers.IO) {
            saveWorkspaceChecklistResult(doc, pairs, company.of(), projectId.of(), planSetId.of(), projectName.of(), planSet.of(), token.of())
        }
        busy.any = false
        // Same reply format as in launchFolderList: on "OK", parts 1 and 2 form the status and
        // part 3 is the saved JSON.
        val parts = result.split("|", limit = 4)
        if (parts[0] == "OK") {
            status.any = "${parts[1]} to ${parts[2]}"
            // Kept open, the document takes the returned JSON, a preview indented by two spaces,
            // and parts[2] as its job.
            document.any = if (close) null else doc.copy(rawJson = parts[3], textPreview = JSONObject(parts[3]).toString(2), job = parts[2])
            if (close) checklist.any = emptyList<Pair<String, Boolean>>()
        } else {
            // A failed save leaves the document and checklist as they were.
            status.any = parts[1]
        }
    }
}

/** The parts of a home-run config code such as "12-3-4". */
internal val HOME_CONFIG_PARTS = listOf("Dim", "Near row", "Left row")

/**
 * With these parts, "12-3-4" fills dim 12, nearRow 3 and leftRow 4, summed up as "Dim 12, Near row
 * 3, Left row 4". "12--4" leaves nearRow as it was and drops it from the summary. Values past the
 * third are ignored.
 */
internal fun applyHomeConfig(
    parts: List<String>, code: String, dim: MutableState<*>, nearRow: MutableState<*>, leftRow: MutableState<*>,
    homeConfigId: MutableState<*>, homeConfig: MutableState<*>
) {
    // homeConfigId keeps the code untrimmed, while each split value is trimmed.
    homeConfigId.any = code
    val values = code.split("-").map { it.trim() }
    listOf(dim, nearRow, leftRow).forEachIndexed { i, state -> values.getOrNull(i)?.takeIf { it.isNotBlank() }?.let { state.any = it } }
    homeConfig.any = parts.zip(values).filter { it.second.isNotBlank() }.joinToString(", ") { "${it.first} ${it.second}" }
}

/** A label preset: name, box height and width (inches), box count and circuit count. */
internal data class LabelPreset(val name: String, val height: String, val width: String, val boxes: String, val circuits: String)

/**
 * Buttons pick presets by index (3, 4 and 5 below), so reordering the list changes what they
 * apply.
 */
internal val LABEL_PRESETS = listOf(
    LabelPreset("1-gang", "4.5", "2.75", "1", "1"),
    LabelPreset("2-gang", "4.5", "4.5", "1", "2"),
    LabelPreset("3-gang", "4.5", "6.375", "1", "3"),
    LabelPreset("4-gang", "4.5", "8.188", "1", "4"),
    LabelPreset("2 boxes", "4.5", "2.75", "2", "2"),
    LabelPreset("Panel", "6", "4", "1", "12")
)

/**
 * Sets size and counts from the preset and blanks the home-run values, export note and photo. For
 * example, "2-gang" gives height 4.5, width 4.5, one box and two circuits.
 */
internal fun applyLabelPreset(
    preset: LabelPreset, height: MutableState<*>, width: MutableState<*>, dim: MutableState<*>, nearRow: MutableState<*>,
    leftRow: MutableState<*>, boxCount: MutableState<*>, circuitCount: MutableState<*>, gangLabel: MutableState<*>,
    exportNote: MutableState<*>, photoUri: MutableState<*>
) {
    height.any = preset.height
    width.any = preset.width
    boxCount.any = preset.boxes
    circuitCount.any = preset.circuits
    gangLabel.any = preset.name
    dim.any = ""
    nearRow.any = ""
    leftRow.any = ""
    exportNote.any = ""
    photoUri.any = ""
}

/** "Check for updates": the server's versions against the offline copy. */
fun onCheckForUpdatesClick(
    scope: CoroutineScope, token: MutableState<*>, company: MutableState<*>, projects: MutableState<*>, legacy: MutableState<*>,
    serverVersions: MutableState<*>, localPlanMeta: MutableState<*>, outOfDate: MutableState<*>, status: MutableState<*>,
    busy: MutableState<*>, planVersion: MutableState<*>
): Any = scope.launch {
    // refreshPlanSets suspends inside this coroutine, so the checks below see its finished
    // results.
    refreshPlanSets(token, company, projects, legacy, serverVersions, localPlanMeta, outOfDate, status, busy)
    // A blank out-of-date message adds the up-to-date line. That also happens when there is no
    // offline copy or no server version for it.
    if (outOfDate.text.isBlank()) status.any = "${status.text}\nOffline copy is up to date."
    // The version a download would fetch is the server's current one.
    (localPlanMeta.value as? LocalPlanSetMeta)?.let { meta -> (serverVersions.value as? Map<*, *>)?.get(meta.planSetId)?.let { planVersion.any = it } }
}

/**
 * Shared by the Photos, HomeRunChecklists and PunchLists buttons: switches the screen, records the
 * folder, then starts the listing.
 */
private fun openWorkspace(
    folder: String, scope: CoroutineScope, screen: MutableState<*>, wsFolder: MutableState<*>, company: MutableState<*>,
    projectId: MutableState<*>, planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>,
    token: MutableState<*>, files: MutableState<*>, status: MutableState<*>
): Any = scope.launch {
    setScreenToWorkspace(screen.of())
    wsFolder.any = folder
    // launchFolderList starts a second coroutine on the same scope, so this one ends without
    // waiting for the listing.
    launchFolderList(scope, folder, company, projectId, planSetId, projectName, planSet, token, files, status)
}

/**
 * The three folder buttons differ only in the folder name they pass.
 */
fun onPhotosClick(scope: CoroutineScope, screen: MutableState<*>, wsFolder: MutableState<*>, company: MutableState<*>, projectId: MutableState<*>, planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>, files: MutableState<*>, status: MutableState<*>): Any =
    openWorkspace("Photos", scope, screen, wsFolder, company, projectId, planSetId, projectName, planSet, token, files, status)

fun onHomeRunChecklistsClick(scope: CoroutineScope, screen: MutableState<*>, wsFolder: MutableState<*>, company: MutableState<*>, projectId: MutableState<*>, planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>, files: MutableState<*>, status: MutableState<*>): Any =
    openWorkspace("HomeRunChecklists", scope, screen, wsFolder, company, projectId, planSetId, projectName, planSet, token, files, status)

fun onPunchListsClick(scope: CoroutineScope, screen: MutableState<*>, wsFolder: MutableState<*>, company: MutableState<*>, projectId: MutableState<*>, planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>, files: MutableState<*>, status: MutableState<*>): Any =
    openWorkspace("PunchLists", scope, screen, wsFolder, company, projectId, planSetId, projectName, planSet, token, files, status)

/**
 * Toggle handlers return toggle's Unit, typed as Any for the holders.
 */
fun onDetailsClick(showDetails: MutableState<*>): Any = showDetails.toggle()
/**
 * Exactly true shows "Hide details"; anything else shows "Details".
 */
fun detailsLabel(showDetails: MutableState<*>, rowScope: RowScope, composer: Composer, changed: Int): Any =
    rowLabel(if (showDetails.value == true) "Hide details" else "Details", true, rowScope, composer)
fun onProjectMenuClick(projectMenu: MutableState<*>): Any = projectMenu.toggle()
/**
 * A blank project name shows "Project: choose".
 */
fun projectMenuLabel(projectName: MutableState<*>, rowScope: RowScope, composer: Composer, changed: Int): Any =
    rowLabel("Project: ${projectName.text.ifBlank { "choose" }}", true, rowScope, composer)
fun onPlanSetMenuClick(fileMenu: MutableState<*>): Any = fileMenu.toggle()
fun planSetMenuLabel(planSet: MutableState<*>, rowScope: RowScope, composer: Composer, changed: Int): Any =
    rowLabel("Plan set: ${planSet.text.ifBlank { "choose" }}", true, rowScope, composer)
/**
 * Screens are switched by writing a plain string into screen, here "label".
 */
fun onLabelToolClick(screen: MutableState<*>): Any { screen.any = "label"; return Unit }
fun onAccountClick(screen: MutableState<*>): Any { screen.any = "account"; return Unit }

/** Clears the project and plan-set selection. */
fun onClearProjectSelectionClick(projectId: MutableState<*>, projectName: MutableState<*>, planSetId: MutableState<*>): Any {
    projectId.any = ""
    projectName.any = ""
    planSetId.any = ""
    return Unit
}

/** Picks a project (by id) and its first plan set. */
fun onProjectItemClick(
    id: String, projects: MutableState<*>, projectId: MutableState<*>, projectName: MutableState<*>, planSetId: MutableState<*>,
    planSet: MutableState<*>, planVersion: MutableState<*>, projectMenu: MutableState<*>, photoJobKey: MutableState<*>
): Any {
    // An unknown id, or a projects state that is not a list, changes nothing.
    val project = (projects.value as? List<*>).orEmpty().filterIsInstance<MobileProject>().firstOrNull { it.projectId == id } ?: return Unit
    projectId.any = project.projectId
    projectName.any = project.projectName
    // The photo job key follows the picked project's name.
    photoJobKey.any = project.projectName
    // The first file with a non-blank planSetId is picked. With none, the plan set id, name and
    // version all become "".
    val file = project.filesDetail.firstOrNull { it.planSetId.isNotBlank() }
    planSetId.any = file?.planSetId.orEmpty()
    planSet.any = file?.fileName.orEmpty()
    planVersion.any = file?.currentVersion.orEmpty()
    projectMenu.any = false
    return Unit
}

/** Picks the selected project's file at index. */
fun onPlanSetItemClick(
    index: Int, projects: MutableState<*>, projectId: MutableState<*>, planSetId: MutableState<*>, planSet: MutableState<*>,
    planVersion: MutableState<*>, fileMenu: MutableState<*>
): Any {
    // The project is found by the current projectId, so this needs a picked project. No project,
    // or an index out of range, changes nothing.
    val project = (projects.value as? List<*>).orEmpty().filterIsInstance<MobileProject>().firstOrNull { it.projectId == projectId.text }
    val file = project?.filesDetail?.getOrNull(index) ?: return Unit
    planSetId.any = file.planSetId
    planSet.any = file.fileName
    planVersion.any = file.currentVersion
    fileMenu.any = false
    return Unit
}

/** Picks the plan set at index of the server's plan-set list; it belongs to no project. */
fun onSelectPlanSetClick(
    index: Int, legacy: MutableState<*>, planSetId: MutableState<*>, planSet: MutableState<*>, planVersion: MutableState<*>,
    projectId: MutableState<*>, projectName: MutableState<*>
): Any {
    // legacy holds parallel lists, read here as names at 0, ids at 1 and versions at 2, so one
    // index picks from each. Non-list entries read as empty.
    val lists = (legacy.value as? List<*>).orEmpty().map { (it as? List<*>).orEmpty() }
    // An index past the end of the names, or a name that is not a String, changes nothing.
    val name = lists.getOrNull(0)?.getOrNull(index) as? String ?: return Unit
    planSet.any = name
    planSetId.any = lists[1].getOrNull(index) ?: ""
    planVersion.any = lists[2].getOrNull(index) ?: ""
    // A plan set from this list has no project, so the project selection is cleared.
    projectId.any = ""
    projectName.any = ""
    return Unit
}

/** Files photos under the first alias of the selection. */
fun onUseForPhotosClick(photoJobKey: MutableState<*>, projectName: MutableState<*>, projectId: MutableState<*>, planSet: MutableState<*>, planSetId: MutableState<*>): Any {
    // A selection with no alias sets the key to "".
    photoJobKey.any = workspaceJobAliases(projectId.of(), planSetId.of(), projectName.of(), planSet.of()).firstOrNull().orEmpty()
    return Unit
}

/** Adds the selection's job to the quick photo's jobs, or takes it off again. */
fun onAddToQuickPhotoClick(quickJobs: MutableState<*>, projectName: MutableState<*>, projectId: MutableState<*>, planSet: MutableState<*>, planSetId: MutableState<*>): Any {
    val job = workspaceJobAliases(projectId.of(), planSetId.of(), projectName.of(), planSet.of()).firstOrNull() ?: return Unit
    val jobs = (quickJobs.value as? List<*>).orEmpty().filterIsInstance<String>()
    // Toggles membership: jobs [A, B] with job B gives [A], and with job C gives [A, B, C].
    // Non-String entries are dropped either way.
    quickJobs.any = if (job in jobs) jobs - job else jobs + job
    return Unit
}

/** Clears the lists fetched from the server. */
fun onClearListsClick(projects: MutableState<*>, legacy: MutableState<*>, serverVersions: MutableState<*>, status: MutableState<*>, outOfDate: MutableState<*>): Any {
    projects.any = emptyList<MobileProject>()
    // Five empty lists keep legacy's shape for readers that index into it.
    legacy.any = listOf(emptyList<String>(), emptyList(), emptyList(), emptyList(), emptyList())
    serverVersions.any = emptyMap<String, String>()
    status.any = ""
    outOfDate.any = ""
    return Unit
}

/** Clears the quick photo. */
fun onClearQuickPhotoClick(quickBitmap: MutableState<*>, quickJobs: MutableState<*>, quickCategory: MutableState<*>, quickError: MutableState<*>, quickJobMenu: MutableState<*>): Any {
    quickBitmap.any = null
    quickJobs.any = emptyList<String>()
    // The category goes back to "Uncategorized", not blank.
    quickCategory.any = "Uncategorized"
    quickError.any = ""
    quickJobMenu.any = false
    return Unit
}

/** Selects the plan set of the offline copy, and its project when a project holds it. */
fun onSelectOfflineCopyClick(
    localPlanMeta: MutableState<*>, serverVersions: MutableState<*>, projects: MutableState<*>, projectId: MutableState<*>,
    projectName: MutableState<*>, planSetId: MutableState<*>, planSet: MutableState<*>, planVersion: MutableState<*>
): Any {
    // Without offline metadata nothing changes.
    val meta = localPlanMeta.value as? LocalPlanSetMeta ?: return Unit
    // The project is the first whose files include the offline plan set. With none, the project id
    // and name become "".
    val project = (projects.value as? List<*>).orEmpty().filterIsInstance<MobileProject>()
        .firstOrNull { p -> p.filesDetail.any { it.planSetId == meta.planSetId } }
    projectId.any = project?.projectId.orEmpty()
    projectName.any = project?.projectName.orEmpty()
    planSetId.any = meta.planSetId
    // The name comes from that project's matching file; otherwise the plan set id is shown as the
    // name.
    planSet.any = project?.filesDetail?.first { it.planSetId == meta.planSetId }?.fileName ?: meta.planSetId
    // The server's version for the plan set wins over the offline copy's own version.
    planVersion.any = (serverVersions.value as? Map<*, *>)?.get(meta.planSetId) ?: meta.version
    return Unit
}

/** Collapses the details and both pickers. */
fun onCollapseClick(showDetails: MutableState<*>, projectMenu: MutableState<*>, fileMenu: MutableState<*>): Any {
    showDetails.any = false
    projectMenu.any = false
    fileMenu.any = false
    return Unit
}

fun onShowProjectsClick(showProjects: MutableState<*>): Any = showProjects.toggle()

/**
 * Applies LABEL_PRESETS[3], the "4-gang" preset.
 */
fun greetingLambda800Lambda718Lambda713Lambda712(scope: CoroutineScope, height: MutableState<*>, width: MutableState<*>, dim: MutableState<*>, nearRow: MutableState<*>, leftRow: MutableState<*>, boxCount: MutableState<*>, circuitCount: MutableState<*>, gangLabel: MutableState<*>, exportNote: MutableState<*>, photoUri: MutableState<*>): Any =
    applyLabelPreset(LABEL_PRESETS[3], height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri)

/**
 * Applies LABEL_PRESETS[4], the "2 boxes" preset.
 */
fun greetingLambda800Lambda718Lambda715Lambda714(scope: CoroutineScope, height: MutableState<*>, width: MutableState<*>, dim: MutableState<*>, nearRow: MutableState<*>, leftRow: MutableState<*>, boxCount: MutableState<*>, circuitCount: MutableState<*>, gangLabel: MutableState<*>, exportNote: MutableState<*>, photoUri: MutableState<*>): Any =
    applyLabelPreset(LABEL_PRESETS[4], height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri)

/**
 * Applies LABEL_PRESETS[5], the "Panel" preset: 6 by 4 inches, one box, twelve circuits.
 */
fun greetingLambda800Lambda718Lambda717Lambda716(scope: CoroutineScope, height: MutableState<*>, width: MutableState<*>, dim: MutableState<*>, nearRow: MutableState<*>, leftRow: MutableState<*>, boxCount: MutableState<*>, circuitCount: MutableState<*>, gangLabel: MutableState<*>, exportNote: MutableState<*>, photoUri: MutableState<*>): Any =
    applyLabelPreset(LABEL_PRESETS[5], height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri)

fun onPlanSetsClick(showPlanSets: MutableState<*>): Any = showPlanSets.toggle()

/** The plan-set list's refresh. */
fun onRefreshPlanSetsClick(scope: CoroutineScope, token: MutableState<*>, company: MutableState<*>, projects: MutableState<*>, legacy: MutableState<*>, serverVersions: MutableState<*>, localPlanMeta: MutableState<*>, outOfDate: MutableState<*>, status: MutableState<*>, busy: MutableState<*>): Any =
    scope.launch { refreshPlanSets(token, company, projects, legacy, serverVersions, localPlanMeta, outOfDate, status, busy) }

/** Opens a listed plan set by id: downloads it for offline use. */
fun onOpenPlanSetClick(
    id: String, scope: CoroutineScope, planSetId: MutableState<*>, company: MutableState<*>, context: Context, token: MutableState<*>,
    localPlanMeta: MutableState<*>, outOfDate: MutableState<*>, screen: MutableState<*>, plan: MutableState<*>,
    serverVersions: MutableState<*>, busy: MutableState<*>
): Any {
    // The id is stored first because launchDownload reads planSetId and returns early when it is
    // blank.
    planSetId.any = id
    // The listed plan set is fetched at the server's current version.
    launchDownload(scope, planSetId, company, token, blank(), localPlanMeta, outOfDate, context, screen, plan, serverVersions, busy)
    return Unit
}

fun openPlanSetLabel(text: String, rowScope: RowScope, composer: Composer, changed: Int): Any =
    rowLabel(text, true, rowScope, composer)

fun onServerUrlClick(serverEditing: MutableState<*>): Any = serverEditing.toggle()

/** Saves the server URL setting and points the client at it. */
fun onSaveServerUrlClick(preferences: SharedPreferences, serverUrl: MutableState<*>): Any {
    // A blank entry falls back to a default local address; the same trimmed value is both stored
    // and applied.
    val url = serverUrl.text.trim().ifBlank { "http://localhost:8080" }
    // apply() writes the preference in the background, while ApiClient.baseUrl changes at once for
    // later requests.
    preferences.edit().putString("server_url", url).apply()
    ApiClient.baseUrl = url
    return Unit
}

fun serverUrlLabel(serverUrl: MutableState<*>, rowScope: RowScope, composer: Composer, changed: Int): Any =
    rowLabel("Server: ${serverUrl.text}", true, rowScope, composer)

fun onAccountProjectsClick(screen: MutableState<*>): Any { screen.any = "projects"; return Unit }

/** Workspace: refresh the folder. */
fun onRefreshFolderClick(scope: CoroutineScope, wsFolder: MutableState<*>, company: MutableState<*>, projectId: MutableState<*>, planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>, files: MutableState<*>, status: MutableState<*>) =
    launchFolderList(scope, wsFolder.text, company, projectId, planSetId, projectName, planSet, token, files, status)

fun onFolderMenuClick(modeMenu: MutableState<*>) = modeMenu.toggle()
fun folderMenuLabel(wsFolder: MutableState<*>, rowScope: RowScope, composer: Composer, changed: Int) =
    rowLabel("Folder: ${wsFolder.text}", true, rowScope, composer)
/**
 * Only records the folder; no listing is started.
 */
fun onFolderItemClick(folder: String, wsFolder: MutableState<*>) { wsFolder.any = folder }
/**
 * The current folder is marked with a leading "* ".
 */
fun folderItemLabel(folder: String, wsFolder: MutableState<*>, rowScope: RowScope, composer: Composer, changed: Int) =
    rowLabel(if (wsFolder.text == folder) "* $folder" else folder, true, rowScope, composer)
/**
 * Stores the typed text, passed as mode, unchanged.
 */
fun onFolderNameChange(folderInput: MutableState<*>, mode: String) { folderInput.any = mode }

/** Closes the open photo or document. */
fun onCloseDocumentClick(photo: MutableState<*>, document: MutableState<*>, checklist: MutableState<*>) {
    // Setting both to null closes whichever of photo or document is open, and the checklist is
    // emptied along with them.
    photo.any = null
    document.any = null
    checklist.any = emptyList<Pair<String, Boolean>>()
}

/**
 * The cast assumes a launcher whose input is Void?, started with null.
 */
fun onTakePictureClick(launcher: ManagedActivityResultLauncher<*, *>) =
    unsafeCast<ManagedActivityResultLauncher<Void?, *>>(launcher).launch(null)

/** Uploads the photo just taken to the Photos folder of the job, then lists the folder again. */
fun onUploadPhotoClick(
    bitmap: Bitmap, captured: MutableState<*>, status: MutableState<*>, busy: MutableState<*>, scope: CoroutineScope,
    company: MutableState<*>, photoCategory: MutableState<*>, photoJobKey: MutableState<*>, projectName: MutableState<*>,
    projectId: MutableState<*>, planSetId: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>,
    files: MutableState<*>, wsFolder: MutableState<*>, uploadedName: MutableState<*>
) {
    // busy is set before the coroutine starts. The file name is photo_ plus the current time in
    // milliseconds.
    busy.any = true
    val name = "photo_${System.currentTimeMillis()}.jpg"
    scope.launch {
        val result = withContext(Dispatchers.IO) {
            // The JPEG compression runs inside the IO block, off the caller's thread.
            uploadWorkspacePhotoResult(name, jpegBytes(bitmap), company.of(), photoCategory.of(), photoJobKey.of(), projectName.of(),
                projectId.of(), planSetId.of(), planSet.of(), token.of())
        }
        busy.any = false
        // Split without a limit: the status joins every part after the first with ": ". For
        // example, "OK|Photos|JobA" shows "Photos: JobA" and sets the job key to JobA.
        val parts = result.split("|")
        status.any = parts.drop(1).joinToString(": ")
        // On "OK" the captured photo is dropped, the job key comes from the reply, and the Photos
        // folder is listed again.
        if (parts[0] == "OK") {
            captured.any = null
            uploadedName.any = name
            photoJobKey.any = parts[2]
            wsFolder.any = "Photos"
            launchFolderList(scope, "Photos", company, projectId, planSetId, projectName, planSet, token, files, status)
        }
    }
}

fun onDiscardPhotoClick(captured: MutableState<*>) { captured.any = null }

/**
 * Cast to a launcher that takes a String and started with the image MIME filter.
 */
fun onPickImagesClick(launcher: ManagedActivityResultLauncher<*, *>) =
    unsafeCast<ManagedActivityResultLauncher<String, *>>(launcher).launch("image/*")

/** Save of a checklist document. */
fun onSaveChecklistClick(
    rows: List<*>, document: MutableState<*>, scope: CoroutineScope, company: MutableState<*>, projectId: MutableState<*>,
    planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>,
    status: MutableState<*>, busy: MutableState<*>, checklist: MutableState<*>
) = launchChecklistSave(rows, document, scope, company, projectId, planSetId, projectName, planSet, token, status, busy, checklist, close = false)

/** Save and close of a checklist document. */
fun onSaveAndCloseChecklistClick(
    rows: List<*>, document: MutableState<*>, scope: CoroutineScope, company: MutableState<*>, projectId: MutableState<*>,
    planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>,
    status: MutableState<*>, busy: MutableState<*>, checklist: MutableState<*>
): Any = launchChecklistSave(rows, document, scope, company, projectId, planSetId, projectName, planSet, token, status, busy, checklist, close = true)

/** Opens a workspace folder by name. */
fun onOpenFolderClick(
    folder: String, scope: CoroutineScope, wsFolder: MutableState<*>, company: MutableState<*>, projectId: MutableState<*>,
    planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>,
    files: MutableState<*>, status: MutableState<*>, folderInput: MutableState<*>
): Any {
    // Trims spaces, then slashes, so " /Notes/ " opens Notes. A name that is blank after trimming
    // does nothing and keeps folderInput.
    val name = folder.trim().trim('/')
    if (name.isBlank()) return Unit
    wsFolder.any = name
    folderInput.any = ""
    // The listing runs in its own coroutine, and Unit is returned at once.
    return launchFolderList(scope, name, company, projectId, planSetId, projectName, planSet, token, files, status)
}

/**
 * Greyed while text is blank.
 */
fun openFolderLabel(text: String, rowScope: RowScope, composer: Composer, changed: Int): Any =
    rowLabel("Open folder $text", text.isNotBlank(), rowScope, composer)

/** Leaves the workspace for the projects. */
fun onWorkspaceProjectsClick(screen: MutableState<*>, files: MutableState<*>): Any {
    screen.any = "projects"
    files.any = emptyList<String>()
    return Unit
}

fun onShowFilesClick(showFiles: MutableState<*>): Any = showFiles.toggle()

/** Shows a listed photo. */
fun onPhotoEntryClick(
    fileName: String, scope: CoroutineScope, company: MutableState<*>, photoJobKey: MutableState<*>, projectId: MutableState<*>,
    planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>,
    photo: MutableState<*>, status: MutableState<*>
): Any = scope.launch {
    // photo takes the result's bitmap whatever its status, and the status line names the file.
    val result = withContext(Dispatchers.IO) {
        downloadWorkspacePhoto(fileName, company.of(), photoJobKey.of(), projectId.of(), planSetId.of(), projectName.of(), planSet.of(), token.of())
    }
    photo.any = result.bitmap
    status.any = "$fileName: ${result.status}"
}

/** Opens a listed document; a checklist shows its rows. */
fun onDocumentEntryClick(
    folder: String, fileName: String, title: String, scope: CoroutineScope, company: MutableState<*>, projectId: MutableState<*>,
    context: Context, planSetId: MutableState<*>, projectName: MutableState<*>, planSet: MutableState<*>, token: MutableState<*>,
    document: MutableState<*>, checklist: MutableState<*>, status: MutableState<*>
): Any = scope.launch {
    val doc = withContext(Dispatchers.IO) {
        openWorkspaceAssetDocument(folder, fileName, context, title, company.of(), projectId.of(), planSetId.of(), projectName.of(), planSet.of(), token.of())
    }
    document.any = doc
    // Only "json" documents get checklist rows; any other kind empties the checklist.
    checklist.any = if (doc.kind == "json") checklistRows(doc) else emptyList()
    // With a blank job, the status shows the document's preview text instead.
    status.any = if (doc.job.isBlank()) doc.textPreview else "Opened $fileName (${doc.kind}) from ${doc.job}"
}

fun documentEntryLabel(text: String, rowScope: RowScope, composer: Composer, changed: Int): Any =
    rowLabel(text, true, rowScope, composer)

fun onShowTextClick(showRawJson: MutableState<*>): Any = showRawJson.toggle()

/** Keeps the edited rows of a checklist document. */
fun onChecklistRowsChange(document: WorkspaceAssetDocument, checklist: MutableState<*>, rows: List<*>): Any {
    // Only documents from HomeRunChecklists or PunchLists keep edits. toList copies rows, so later
    // changes to the caller's list do not reach the state.
    if (document.assetFolder == "HomeRunChecklists" || document.assetFolder == "PunchLists") checklist.any = rows.toList()
    return Unit
}

fun onQuickPhotoClick(quickDialog: MutableState<*>) = quickDialog.toggle()

/** Cancels the quick photo dialog. */
fun onCancelQuickPhotoClick(quickJobs: MutableState<*>, submitting: MutableState<*>, quickError: MutableState<*>, quickDialog: MutableState<*>) {
    quickJobs.any = emptyList<String>()
    submitting.any = false
    quickError.any = ""
    quickDialog.any = false
}

fun categoryMenuLabel(category: MutableState<*>, rowScope: RowScope, composer: Composer, changed: Int) =
    rowLabel("Category: ${category.text}", true, rowScope, composer)

fun onTakeQuickPhotoClick(launcher: ManagedActivityResultLauncher<*, *>) =
    unsafeCast<ManagedActivityResultLauncher<Void?, *>>(launcher).launch(null)

fun onJobsMenuClick(jobMenu: MutableState<*>) = jobMenu.toggle()
fun onCategoryMenuClick(categoryMenu: MutableState<*>) = categoryMenu.toggle()
/**
 * Picked jobs are joined with ", "; with none picked it shows "Jobs: choose".
 */
fun jobsMenuLabel(quickJobs: MutableState<*>, rowScope: RowScope, composer: Composer, changed: Int) =
    rowLabel("Jobs: ${(quickJobs.value as? List<*>).orEmpty().joinToString().ifBlank { "choose" }}", true, rowScope, composer)

fun onConduitScheduleClick(conduitPanel: MutableState<*>) = conduitPanel.toggle()

/** Clears the conduit search and the picked conduits. */
fun onClearSearchClick(searchTerm: MutableState<*>, selectedIds: MutableState<*>) {
    searchTerm.any = ""
    selectedIds.any = emptyList<Int>()
}

fun onAmpsMenuClick(ampereMenu: MutableState<*>) = ampereMenu.toggle()

/** An ampere in the conduit schedule's menu: closes the menu when the item is enabled. */
fun onAmpsItemClick(enabled: Boolean, label: String, ampereMenu: MutableState<*>) {
    // Blank labels, shown as "All", and disabled items both leave the menu open.
    if (enabled && label.isNotBlank()) ampereMenu.any = false
}

/**
 * For example, "20" shows "20 A" and a blank label shows "All".
 */
fun ampsItemLabel(enabled: Boolean, label: String, rowScope: RowScope, composer: Composer, changed: Int) =
    rowLabel(label.ifBlank { "All" } + if (label.isNotBlank()) " A" else "", enabled, rowScope, composer)

fun onKindMenuClick(kindMenu: MutableState<*>) = kindMenu.toggle()
fun onStyleMenuClick(styleMenu: MutableState<*>) = styleMenu.toggle()
fun onStatusMenuClick(statusMenu: MutableState<*>) = statusMenu.toggle()
