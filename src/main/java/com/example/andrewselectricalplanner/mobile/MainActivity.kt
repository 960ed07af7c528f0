/*
 * Starts the app's single Compose UI and lays out every screen. MainActivity copies the saved
 * server address from private preferences into ApiClient before setting content. Greeting then
 * remembers one large set of states and switches on the screen state among account, projects,
 * plan, workspace and label. The screens hand those states positionally to small callback holders,
 * so every read and write of a field goes through the same remembered MutableState. PlanScreen
 * hosts a PDF viewer fragment in a container view whose lifetime follows the current PDF path, and
 * wires its tap, load and viewport callbacks back into the plan states.
 */
@file:JvmName("MainActivityUi") // top-level declarations would otherwise compile to MainActivityKt, the callback targets' object
package com.example.andrewselectricalplanner.mobile

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * A FragmentActivity is needed because PlanScreen places AepPdfViewerFragment through
 * supportFragmentManager.
 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same preferences object is passed into Greeting, where employee_name is read from it
        // and it is handed to the save-server-URL and save-name holders.
        val prefs = getSharedPreferences("aep", MODE_PRIVATE)
        // baseUrl must be set before setContent, because Greeting seeds its serverUrl state from
        // ApiClient.baseUrl on first composition. With no saved server_url, the fixed local
        // default is used.
        ApiClient.baseUrl = prefs.getString("server_url", null) ?: "http://localhost:8080"
        // Greeting receives the activity itself so that PlanScreen can reach its fragment manager.
        setContent { MaterialTheme { Surface { Greeting(this, prefs) } } }
    }
}

/**
 * Every Greeting state is made here. remember keeps one MutableState per call site across
 * recompositions, so initial is only read on the first composition and later changes to it do not
 * reset the state. Values are typed Any?, so readers cast with as? and fall back.
 */
@Composable
private fun st(initial: Any?): MutableState<Any?> = remember { mutableStateOf(initial) }

/**
 * This has the same remembered-once behaviour as st, but the value type is non-null Any. Only the
 * label screen's fields use it.
 */
@Composable
private fun labelState(initial: Any): MutableState<Any> = remember { mutableStateOf(initial) }

/**
 * The wrapper discards whatever the holder returns, since Button's onClick expects Unit.
 */
@Composable
private fun Btn(label: String, onClick: () -> Any?) {
    Button(onClick = { onClick() }) { Text(label) }
}

/** A button whose label is a row-content holder. */
@Composable
private fun LabelBtn(onClick: () -> Any?, content: Any) {
    // content must be callable as (RowScope, Composer, Int). It is invoked inside the button's row
    // with the current composer and a changed mask of 0, so no skip information reaches it.
    Button(onClick = { onClick() }) { unsafeCast<(RowScope, Composer, Int) -> Any?>(content)(this, currentComposer, 0) }
}

@Composable
private fun Field(label: String, value: Any?, onValueChange: (String) -> Any?) {
    // A non-String value, including null or a Boolean state, shows as an empty field. Typed text
    // goes to the callback unchanged; the field only shows new text once the callback stores it.
    OutlinedTextField(value = value as? String ?: "", onValueChange = { onValueChange(it) }, label = { Text(label) }, modifier = Modifier.fillMaxWidth())
}

@Composable
private fun Menu(expanded: MutableState<*>, items: List<Pair<String, () -> Any?>>, content: @Composable () -> Unit) {
    Column {
        content()
        // Only a value of exactly true opens the menu; null or any other value keeps it closed.
        // Item clicks do not close it here, so each item's callback must clear expanded itself, as
        // the quick-category lambda does.
        DropdownMenu(expanded = expanded.value == true, onDismissRequest = { expanded.any = false }) {
            // Items render in list order. Duplicate labels are allowed, and each keeps its own
            // callback.
            items.forEach { (label, onClick) -> DropdownMenuItem(text = { Text(label) }, onClick = { onClick() }) }
        }
    }
}

/** The app: account, projects, plan, workspace and label screens over one set of states. */
@Composable
fun Greeting(activity: FragmentActivity, prefs: SharedPreferences) {
    // The activity also serves as the Android context wherever one is needed, such as the PDF
    // writer and several holders.
    val context = activity
    // There is one scope tied to Greeting's composition. Coroutines launched on it are cancelled
    // when Greeting leaves composition.
    val scope = rememberCoroutineScope()
    // The when below matches the exact strings account, projects, plan, workspace and label. Any
    // other value renders only the title.
    val screen = st("account")
    // Account
    val email = st(""); val company = st(""); val token = st("")
    // serverEditing toggles the server URL editor, and serverUrl starts from ApiClient.baseUrl as
    // set in onCreate.
    val serverUrl = st(ApiClient.baseUrl); val serverEditing = st(false)
    // The elvis fallback covers a null return, so this state always starts as a String.
    val employeeName = st(prefs.getString("employee_name", "") ?: "")
    // Projects and the selection
    val projects = st(emptyList<MobileProject>())
    // This holds five parallel lists matched by position. The plan-sets section reads index 0 as
    // names, index 1 as the value handed to OpenPlanSetClick and index 2 as the shown version, so
    // they must share one order.
    val legacy = st(listOf(emptyList<String>(), emptyList(), emptyList(), emptyList(), emptyList()))
    val serverVersions = st(emptyMap<String, String>())
    val projectsStatus = st(""); val busy = st(false)
    val showDetails = st(false); val projectMenu = st(false); val fileMenu = st(false)
    val showProjects = st(true); val showPlanSets = st(false)
    val showVersions = st(true); val showEditors = st(false); val showEditTimes = st(false); val showLocalCopy = st(true)
    // Selection fields are Strings, with empty meaning none. The projects screen compares
    // projectId and planSetId against project and file data.
    val projectId = st(""); val projectName = st(""); val planSetId = st(""); val planSet = st(""); val planVersion = st("")
    // localPlanMeta stays null until a LocalPlanSetMeta is stored. The details panel only shows
    // the offline path when that cast succeeds.
    val localPlanMeta = st(null); val outOfDate = st("")
    // For the quick photo flow, quickBitmap receives the preview camera result, quickJobs holds
    // toggled project names, and quickCategory holds one of four fixed categories.
    val quickDialog = st(false); val quickBitmap = st(null); val quickJobs = st(emptyList<String>())
    val quickCategory = st("Uncategorized"); val quickSubmitting = st(false); val quickError = st("")
    val quickJobMenu = st(false); val quickCategoryMenu = st(false)
    // Plan
    val plan = st(null); val pdfStatus = st(""); val planStatus = st("")
    val noteMode = st(false); val noteText = st(""); val activeLayer = st(""); val selectedInfo = st(""); val lastTap = st("")
    // pageIndex and zoom are written by the viewer's viewport callback and passed to the tap
    // holder.
    val pageIndex = st(0); val zoom = st(1f); val syncing = st(false); val planMenu = st(false)
    val kindFilter = st(""); val styleFilter = st(""); val statusFilter = st("")
    val kindMenu = st(false); val styleMenu = st(false); val statusMenu = st(false)
    // conduitSelection holds the order values of the picked conduit rows.
    val conduitPanel = st(false); val conduitSearch = st(""); val conduitSelection = st(emptyList<Int>())
    val ampereMenu = st(false); val ampere = st("")
    val reportOpen = st(false); val reportEvent = st(""); val reportDetail = st(""); val reportStatus = st("")
    val reportSending = st(false); val eventMenu = st(false)
    // pickedImages is filled from the workspace screen and read by the createPdf launcher, which
    // is started from the plan screen.
    val pickedImages = st(emptyList<Uri>()); val pdfExportStatus = st("")
    // Workspace
    val wsFolder = st("Photos"); val wsFiles = st(emptyList<String>()); val wsStatus = st(""); val wsBusy = st(false)
    val wsModeMenu = st(false); val folderInput = st(""); val photo = st(null); val document = st(null)
    // checklist holds label and checked pairs; elements of other types are dropped when rendered.
    val checklist = st(emptyList<Pair<String, Boolean>>()); val showFiles = st(true); val showRawJson = st(false)
    val captured = st(null); val photoCategory = st("Uncategorized"); val photoJobKey = st(""); val uploadedName = st("")
    // Home-run label
    val dim = labelState(""); val nearRow = labelState(""); val leftRow = labelState("")
    val homeConfigId = labelState(""); val homeConfig = labelState(""); val photoUri = labelState("")
    val width = labelState(""); val height = labelState(""); val gangLabel = labelState(""); val gangIcon = labelState("")
    val exportNote = labelState(""); val exporting = labelState(false); val boxCount = labelState(""); val circuitCount = labelState("")
    val gallery = labelState(false)

    // Preview capture delivers a Bitmap, or null when nothing is taken. Storing null hides the
    // preview and the upload buttons.
    val takeWorkspacePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { captured.value = it }
    // Same as the workspace capture, but the result feeds the quick photo dialog's preview and
    // submit holder.
    val takeQuickPicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { quickBitmap.value = it }
    // The picker result replaces the previous selection, and the status counts it, so an empty
    // pick reads "0 images picked."
    val pickImages = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        pickedImages.value = it
        pdfExportStatus.value = "${it.size} images picked."
    }
    // A null uri means no destination was chosen, and nothing runs.
    val createPdf = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
        if (uri != null) scope.launch {
            // pickedImages is read at the moment the destination is chosen, keeping only Uri
            // elements.
            val images = (pickedImages.value as? List<*>).orEmpty().filterIsInstance<Uri>()
            // PDF writing runs on the IO dispatcher. Its returned status string is stored after
            // the coroutine resumes in the scope's own context.
            pdfExportStatus.value = withContext(Dispatchers.IO) { writeJpegsToPdfResult(images, context, uri) }
        }
    }

    // One vertically scrolling column holds every screen, so long lists and the embedded viewer
    // scroll together.
    Column(Modifier.padding(8.dp).verticalScroll(rememberScrollState())) {
        // The title reads Working... while either busy flag is exactly true.
        Text(if (busy.value == true || wsBusy.value == true) "Working..." else "Electrical Planner", style = MaterialTheme.typography.titleMedium)
        when (screen.value) {
            "account" -> {
                // Each field writes through a holder created over its own state, and that state is
                // what the field displays next.
                Field("Email", email.value, EmailChange.create(email))
                Field("Company", company.value, CompanyChange.create(company))
                Field("Token", token.value, TokenChange.create(token))
                // The hint shows while either the email or the token text is blank.
                if (email.text.isBlank() || token.text.isBlank()) Text("Enter your email and token to continue.")
                FlowRow {
                    // Continue receives email, token and screen, so any screen change happens
                    // inside that holder.
                    Btn("Continue", ContinueClick.create(email, token, screen))
                    Btn("Sign out", SignOutClick.create(token, projects, planSetId, screen))
                }
                // The label is built from serverUrl, and the click goes to a holder over
                // serverEditing. The editor below shows only when that state is exactly true.
                LabelBtn(ServerUrlClick.create(serverEditing), ServerUrlLabel.create(serverUrl))
                if (serverEditing.value == true) {
                    // Edits here only change the state; SaveServerUrlClick is the holder that
                    // receives prefs.
                    Field("Server URL", serverUrl.value) { serverUrl.value = it }
                    Btn("Save server URL", SaveServerUrlClick.create(prefs, serverUrl))
                }
                // The Projects button only appears once the token has text.
                if (token.text.isNotBlank()) Btn("Projects", AccountProjectsClick.create(screen))
            }
            "projects" -> {
                FlowRow {
                    // Refresh and Check for updates share the same leading states. In the last
                    // position, Refresh gets projectId and Check for updates gets planVersion.
                    Btn("Refresh", RefreshProjectsClick.create(scope, token, company, projects, legacy, serverVersions, localPlanMeta, outOfDate, projectsStatus, busy, projectId))
                    Btn("Check for updates", CheckForUpdatesClick(scope, token, company, projects, legacy, serverVersions, localPlanMeta, outOfDate, projectsStatus, busy, planVersion))
                }
                Text(projectsStatus.text)
                if (outOfDate.text.isNotBlank()) Text(outOfDate.text)
                FlowRow {
                    // All three folder buttons pass identical argument lists, so each holder takes
                    // scope, screen, folder state, company, selection fields, token, and the
                    // workspace list and status in exactly this order.
                    Btn("Photos", PhotosClick(scope, screen, wsFolder, company, projectId, planSetId, projectName, planSet, token, wsFiles, wsStatus))
                    Btn("HomeRunChecklists", HomeRunChecklistsClick(scope, screen, wsFolder, company, projectId, planSetId, projectName, planSet, token, wsFiles, wsStatus))
                }
                FlowRow {
                    Btn("PunchLists", PunchListsClick(scope, screen, wsFolder, company, projectId, planSetId, projectName, planSet, token, wsFiles, wsStatus))
                    // The label tool and account holders receive only screen.
                    Btn("Label tool", LabelToolClick(screen))
                    Btn("Account", AccountClick(screen))
                }
                // Filtering to MobileProject makes a wrongly typed state yield an empty list
                // rather than a cast failure.
                val projectList = (projects.value as? List<*>).orEmpty().filterIsInstance<MobileProject>()
                Btn(if (showProjects.value == true) "Hide projects" else "Show projects", ShowProjectsClick.create(showProjects))
                if (showProjects.value == true) {
                    // There is one item per project, labelled by name. Each holder gets that
                    // project's id plus the selection states and projectMenu.
                    Menu(projectMenu, projectList.map { p -> p.projectName to ProjectItemClick.create(p.projectId, projects, projectId, projectName, planSetId, planSet, planVersion, projectMenu, photoJobKey) }) {
                        LabelBtn(ProjectMenuClick(projectMenu), ProjectMenuLabel(projectName))
                    }
                    // The plan-set menu lists the files of the project whose id equals projectId
                    // text. No selection or an unknown id gives an empty menu.
                    val files = projectList.firstOrNull { it.projectId == projectId.text }?.filesDetail.orEmpty()
                    // Items pass their index into filesDetail, so the holder has to resolve the
                    // file by position in the same project's list.
                    Menu(fileMenu, files.mapIndexed { i, f -> f.fileName to PlanSetItemClick.create(i, projects, projectId, planSetId, planSet, planVersion, fileMenu) }) {
                        LabelBtn(PlanSetMenuClick(fileMenu), PlanSetMenuLabel(planSet))
                    }
                }
                FlowRow {
                    // Clear selection receives projectId, projectName and planSetId only; planSet
                    // and planVersion are not passed to it.
                    Btn("Clear selection", ClearProjectSelectionClick.create(projectId, projectName, planSetId))
                    Btn("Collapse", CollapseClick.create(showDetails, projectMenu, fileMenu))
                }
                FlowRow {
                    Btn("Use for photos", UseForPhotosClick.create(photoJobKey, projectName, projectId, planSet, planSetId))
                    Btn("Add to quick photo", AddToQuickPhotoClick.create(quickJobs, projectName, projectId, planSet, planSetId))
                }
                FlowRow {
                    Btn("Clear lists", ClearListsClick.create(projects, legacy, serverVersions, projectsStatus, outOfDate))
                    Btn("Select offline copy", SelectOfflineCopyClick.create(localPlanMeta, serverVersions, projects, projectId, projectName, planSetId, planSet, planVersion))
                }
                // The details label and the click holder both work over showDetails.
                LabelBtn(DetailsClick(showDetails), DetailsLabel(showDetails))
                if (showDetails.value == true) {
                    FlowRow {
                        LabelBtn(VersionClick.create(showVersions), VersionLabel.create(planVersion))
                        Btn("Editors", EditorsClick.create(showEditors))
                        Btn("Times", TimesClick.create(showEditTimes))
                    }
                    // Files are searched across all projects by planSetId, and the first match
                    // wins. The isNotBlank check keeps an empty selection from matching a file
                    // whose id is also empty.
                    val file = projectList.flatMap { it.filesDetail }.firstOrNull { it.planSetId == planSetId.text && it.planSetId.isNotBlank() }
                    // Each detail line needs its own toggle to be exactly true and a matched file.
                    if (showVersions.value == true && file != null) Text("Server version ${file.currentVersion}")
                    if (showEditors.value == true && file != null) Text("Last edit by ${file.lastEditBy}")
                    if (showEditTimes.value == true && file != null) Text("Last edit time ${file.lastEditTime}")
                    LabelBtn(OfflineCopyClick.create(showLocalCopy), OfflineCopyLabel.create(localPlanMeta))
                    // The path shows only when showLocalCopy is true and localPlanMeta holds a
                    // LocalPlanSetMeta.
                    if (showLocalCopy.value == true) (localPlanMeta.value as? LocalPlanSetMeta)?.let { Text("Offline PDF: ${it.localPdfPath}") }
                }
                // The download holder receives plan and screen among its states. The status line
                // below it shows only when plan holds a DownloadResult with a blank pdfPath.
                Btn("Download for offline use", DownloadForOfflineUseClick.create(scope, planSetId, company, token, planVersion, localPlanMeta, outOfDate, context, screen, plan, serverVersions, busy, selectedInfo))
                (plan.value as? DownloadResult)?.let { if (it.pdfPath.isBlank()) Text(it.status) }
                Btn(if (showPlanSets.value == true) "Hide plan sets" else "Plan sets", PlanSetsClick.create(showPlanSets))
                if (showPlanSets.value == true) {
                    // Refresh plan sets passes the same states as Refresh, minus projectId.
                    Btn("Refresh plan sets", RefreshPlanSetsClick.create(scope, token, company, projects, legacy, serverVersions, localPlanMeta, outOfDate, projectsStatus, busy))
                    // Each legacy entry is coerced to a list, and non-list entries become empty,
                    // so missing columns read as empty lists.
                    val lists = (legacy.value as? List<*>).orEmpty().map { (it as? List<*>).orEmpty() }
                    // Rows come from the names list. For row i, the open label reads the version
                    // at i, or empty if there is none. For example, names [A, B] with versions [3]
                    // give "Open A v3" and "Open B v".
                    lists.getOrNull(0).orEmpty().forEachIndexed { i, name ->
                        FlowRow {
                            Btn("Select", SelectPlanSetClick.create(i, legacy, planSetId, planSet, planVersion, projectId, projectName))
                            LabelBtn(
                                OpenPlanSetClick.create(lists[1][i].toString(), scope, planSetId, company, context, token, localPlanMeta, outOfDate, screen, plan, serverVersions, busy),
                                OpenPlanSetLabel.create("Open $name v${lists[2].getOrNull(i) ?: ""}")
                            )
                        }
                    }
                }
                Btn(if (quickDialog.value == true) "Close quick photo" else "Quick photo", QuickPhotoClick.create(quickDialog))
                if (quickDialog.value == true) {
                    Btn("Take photo", TakeQuickPhotoClick.create(takeQuickPicture))
                    (quickBitmap.value as? Bitmap)?.let { Image(it.asImageBitmap(), "Quick photo", Modifier.height(120.dp)) }
                    // Each item toggles that project's name in quickJobs: a present name is
                    // removed and an absent one is appended. For example, [A] becomes [] after
                    // tapping A, or [A, B] after tapping B. The menu stays open so several jobs
                    // can be picked.
                    Menu(quickJobMenu, projectList.map { p -> p.projectName to { quickJobs.any = (quickJobs.value as List<*>).filterIsInstance<String>().let { j -> if (p.projectName in j) j - p.projectName else j + p.projectName } } }) {
                        LabelBtn(JobsMenuClick.create(quickJobMenu), JobsMenuLabel.create(quickJobs))
                    }
                    // There are four fixed categories. Choosing one stores it and closes the menu.
                    Menu(quickCategoryMenu, listOf("Uncategorized", "Rough-in", "Trim", "Service").map { c -> c to { quickCategory.value = c; quickCategoryMenu.value = false } }) {
                        LabelBtn(CategoryMenuClick.create(quickCategoryMenu), CategoryMenuLabel.create(quickCategory))
                    }
                    FlowRow {
                        // The submit label follows quickSubmitting. The holder also receives
                        // photoJobKey and projectName alongside the quick photo states.
                        Btn(if (quickSubmitting.value == true) "Submitting..." else "Submit photo", SubmitQuickPhotoClick.create(scope, quickBitmap, quickJobs, quickCategory, company, token, quickSubmitting, quickError, quickDialog, photoJobKey, projectName))
                        Btn("Cancel", CancelQuickPhotoClick.create(quickJobs, quickSubmitting, quickError, quickDialog))
                        Btn("Clear", ClearQuickPhotoClick.create(quickBitmap, quickJobs, quickCategory, quickError, quickJobMenu))
                    }
                    Text(quickError.text)
                }
            }
            "plan" -> PlanScreen(
                activity, prefs, scope, screen, plan, pdfStatus, planStatus, noteMode, noteText, activeLayer, selectedInfo, lastTap,
                pageIndex, zoom, syncing, planMenu, kindFilter, styleFilter, statusFilter, kindMenu, styleMenu, statusMenu, conduitPanel,
                conduitSearch, conduitSelection, ampereMenu, ampere, reportOpen, reportEvent, reportDetail, reportStatus, reportSending,
                eventMenu, pdfExportStatus, createPdf, planSetId, planSet, projectName, planVersion, localPlanMeta,
                serverVersions, employeeName, email, company, token, outOfDate
            )
            "workspace" -> {
                // The folder picker and the refresh button share one row.
                FlowRow {
                    Column {
                        LabelBtn(FolderMenuClick.create(wsModeMenu), FolderMenuLabel.create(wsFolder))
                        // The menu is built inline, and dismissing it closes it without changing
                        // wsFolder.
                        DropdownMenu(expanded = wsModeMenu.value == true, onDismissRequest = { wsModeMenu.value = false }) {
                            // Choosing an item runs that folder's holder first and then closes the
                            // menu.
                            listOf("Photos", "HomeRunChecklists", "PunchLists").forEach { f ->
                                val choose = FolderItemClick.create(f, wsFolder)
                                LabelBtn({ choose(); wsModeMenu.value = false }, FolderItemLabel.create(f, wsFolder))
                            }
                        }
                    }
                    Btn("Refresh folder", RefreshFolderClick.create(scope, wsFolder, company, projectId, planSetId, projectName, planSet, token, wsFiles, wsStatus))
                }
                Field("Folder name", folderInput.value, FolderNameChange.create(folderInput))
                // Both the open holder and its label take folderInput's text as read in this
                // composition, so they are rebuilt whenever the field changes.
                LabelBtn(
                    OpenFolderClick.create(folderInput.text, scope, wsFolder, company, projectId, planSetId, projectName, planSet, token, wsFiles, wsStatus, folderInput),
                    OpenFolderLabel.create(folderInput.text)
                )
                Text(wsStatus.text)
                FlowRow {
                    Btn("Take picture", TakePictureClick.create(takeWorkspacePicture))
                    Btn("Pick images for PDF", PickImagesClick.create(pickImages))
                    // Going back to projects also hands wsFiles to the holder.
                    Btn("Projects", WorkspaceProjectsClick.create(screen, wsFiles))
                }
                Text(pdfExportStatus.text)
                (captured.value as? Bitmap)?.let { bitmap ->
                    Image(bitmap.asImageBitmap(), "Taken picture", Modifier.height(120.dp))
                    FlowRow {
                        // Upload gets the captured bitmap itself as well as the captured state,
                        // the photo category and job key, and the workspace list and folder.
                        Btn("Upload photo", UploadPhotoClick.create(bitmap, captured, wsStatus, wsBusy, scope, company, photoCategory, photoJobKey, projectName, projectId, planSetId, planSet, token, wsFiles, wsFolder, uploadedName))
                        Btn("Discard", DiscardPhotoClick.create(captured))
                    }
                }
                Btn(if (showFiles.value == true) "Hide files" else "Show files", ShowFilesClick.create(showFiles))
                // Only String entries are listed, and only while showFiles is true.
                if (showFiles.value == true) (wsFiles.value as? List<*>).orEmpty().filterIsInstance<String>().forEach { file ->
                    val isImage = file.substringAfterLast('.').lowercase() in listOf("jpg", "jpeg", "png", "webp")
                    // Images open through the photo holder only in the Photos folder. Everywhere
                    // else, and for every non-image, the document holder gets the folder name and
                    // the text after the last slash as a second name.
                    if (isImage && wsFolder.text == "Photos") {
                        Btn(file, PhotoEntryClick.create(file, scope, company, photoJobKey, projectId, planSetId, projectName, planSet, token, photo, wsStatus))
                    } else {
                        LabelBtn(
                            DocumentEntryClick.create(wsFolder.text, file, file.substringAfterLast('/'), scope, company, projectId, context, planSetId, projectName, planSet, token, document, checklist, wsStatus),
                            DocumentEntryLabel.create(file)
                        )
                    }
                }
                (photo.value as? Bitmap)?.let { Image(it.asImageBitmap(), "Photo", Modifier.height(200.dp)) }
                (document.value as? WorkspaceAssetDocument)?.let { doc ->
                    Text(doc.title, style = MaterialTheme.typography.titleSmall)
                    // Rows are re-read from checklist on each composition, keeping only Pair
                    // elements.
                    val rows = (checklist.value as? List<*>).orEmpty().filterIsInstance<Pair<String, Boolean>>()
                    // storeRows is built from the open document and checklist, so checkbox edits
                    // go through it rather than writing checklist directly.
                    val storeRows = ChecklistRowsChange.create(doc, checklist)
                    rows.forEachIndexed { i, (label, checked) ->
                        FlowRow {
                            // Toggling copies the current rows and replaces row i, keeping its
                            // label. For example, rows [(A,false),(B,true)] with A ticked pass
                            // [(A,true),(B,true)].
                            Checkbox(checked = checked, onCheckedChange = { c -> storeRows(rows.toMutableList().also { it[i] = label to c }) })
                            Text(label)
                        }
                    }
                    // The save buttons appear only for a non-empty checklist, and both receive the
                    // rows read in this composition.
                    if (rows.isNotEmpty()) FlowRow {
                        Btn("Save", SaveChecklistClick.create(rows, document, scope, company, projectId, planSetId, projectName, planSet, token, wsStatus, wsBusy, checklist))
                        Btn("Save and close", SaveAndCloseChecklistClick.create(rows, document, scope, company, projectId, planSetId, projectName, planSet, token, wsStatus, wsBusy, checklist))
                    }
                    Btn(if (showRawJson.value == true) "Hide text" else "Show text", ShowTextClick.create(showRawJson))
                    // The text also shows when there are no rows, so a document without checklist
                    // rows still shows its preview.
                    if (showRawJson.value == true || rows.isEmpty()) Text(doc.textPreview)
                }
                // Close always shows on the workspace screen and receives photo, document and
                // checklist.
                Btn("Close", CloseDocumentClick.create(photo, document, checklist))
            }
            "label" -> {
                // The config field passes HOME_CONFIG_PARTS plus dim, the row states and the
                // config states to its holder.
                Field("Config code", homeConfigId.value, GreetingLambda690.create(HOME_CONFIG_PARTS, dim, scope, nearRow, leftRow, homeConfigId, homeConfig))
                FlowRow {
                    // The keypad has ten digits and a dash. Each key's holder gets the same states
                    // as the config field plus its own key.
                    listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "-").forEach { key ->
                        LabelBtn(GreetingLambda692(key, dim, scope, nearRow, leftRow, homeConfigId, homeConfig), GreetingLambda694.create(key))
                    }
                }
                // homeConfig is shown through toString, so the initial empty value shows as blank
                // text.
                Text(homeConfig.value.toString())
                Field("Dim", dim.value, GreetingLambda697.create(dim))
                Field("Near row", nearRow.value, GreetingLambda699.create(nearRow))
                // These plain lambdas store typed text straight into the label states with no
                // checks.
                Field("Left row", leftRow.value, { leftRow.value = it })
                Field("Gang label", gangLabel.value, { gangLabel.value = it })
                Field("Gang icon", gangIcon.value, { gangIcon.value = it })
                Field("Width", width.value, { width.value = it })
                Field("Photo", photoUri.value, { photoUri.value = it })
                // Height and the box and circuit counts are only displayed here. No field edits
                // them, and they are passed to the preset holders.
                Text("Height ${height.value}, boxes ${boxCount.value}, circuits ${circuitCount.value}")
                Btn(if (gallery.value == true) "Hide presets" else "Presets", GreetingLambda704.create(gallery))
                if (gallery.value == true) {
                    // Six holders are built in a fixed order, all over the same label states.
                    val presets = listOf(
                        GreetingLambda706.create(scope, height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri),
                        GreetingLambda708.create(scope, height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri),
                        GreetingLambda710.create(scope, height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri),
                        MainActivityKtExternalSyntheticLambda60.create(scope, height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri),
                        MainActivityKtExternalSyntheticLambda61.create(scope, height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri),
                        MainActivityKtExternalSyntheticLambda63.create(scope, height, width, dim, nearRow, leftRow, boxCount, circuitCount, gangLabel, exportNote, photoUri)
                    )
                    // zip pairs presets by position and stops at the shorter list. LABEL_PRESETS
                    // entries beyond the sixth get no button, and a shorter LABEL_PRESETS leaves
                    // holders unused.
                    LABEL_PRESETS.zip(presets).forEach { (preset, holder) -> Btn(preset.name, holder) }
                }
                // The export label switches while exporting is exactly true. The holder gets the
                // photo, width, gang and note states plus exporting.
                Btn(if (exporting.value == true) "Exporting..." else "Export", GreetingLambda701.create(photoUri, width, scope, gangLabel, gangIcon, exportNote, exporting))
                Text("Export: ${exportNote.value}")
                // Label states survive the trip back, because they are remembered in Greeting
                // rather than in this branch.
                Btn("Projects") { screen.value = "projects" }
            }
        }
    }
}

/**
 * Every state arrives as MutableState<Any?>, and many adjacent parameters share that type. The
 * order must match Greeting's call exactly, since a swap would still compile.
 */
@Composable
private fun PlanScreen(
    activity: FragmentActivity, prefs: SharedPreferences, scope: kotlinx.coroutines.CoroutineScope, screen: MutableState<Any?>,
    plan: MutableState<Any?>, pdfStatus: MutableState<Any?>, planStatus: MutableState<Any?>, noteMode: MutableState<Any?>,
    noteText: MutableState<Any?>, activeLayer: MutableState<Any?>, selectedInfo: MutableState<Any?>, lastTap: MutableState<Any?>,
    pageIndex: MutableState<Any?>, zoom: MutableState<Any?>, syncing: MutableState<Any?>, planMenu: MutableState<Any?>,
    kindFilter: MutableState<Any?>, styleFilter: MutableState<Any?>, statusFilter: MutableState<Any?>, kindMenu: MutableState<Any?>,
    styleMenu: MutableState<Any?>, statusMenu: MutableState<Any?>, conduitPanel: MutableState<Any?>, conduitSearch: MutableState<Any?>,
    conduitSelection: MutableState<Any?>, ampereMenu: MutableState<Any?>, ampere: MutableState<Any?>, reportOpen: MutableState<Any?>,
    reportEvent: MutableState<Any?>, reportDetail: MutableState<Any?>, reportStatus: MutableState<Any?>, reportSending: MutableState<Any?>,
    eventMenu: MutableState<Any?>, pdfExportStatus: MutableState<Any?>,
    createPdf: androidx.activity.compose.ManagedActivityResultLauncher<String, Uri?>,
    planSetId: MutableState<Any?>, planSet: MutableState<Any?>, projectName: MutableState<Any?>, planVersion: MutableState<Any?>,
    localPlanMeta: MutableState<Any?>, serverVersions: MutableState<Any?>, employeeName: MutableState<Any?>, email: MutableState<Any?>,
    company: MutableState<Any?>, token: MutableState<Any?>, outOfDate: MutableState<Any?>
) {
    // Nothing renders until plan holds a DownloadResult; returning early also skips the viewer and
    // its effect.
    val current = plan.value as? DownloadResult ?: return
    val context = activity
    Text(current.status)
    Text(current.overlayStatus)
    if (outOfDate.text.isNotBlank()) Text(outOfDate.text)
    FlowRow {
        // The Menu button opens planMenu, and the note-mode item's label flips with noteMode.
        Menu(planMenu, listOf(
            (if (noteMode.value == true) "Note mode off" else "Note mode on") to NoteModeItemClick.create(noteMode, planMenu),
            "Show all layers" to ShowAllLayersItemClick.create(plan, activeLayer, planMenu),
            "Cancel note" to CancelNoteItemClick.create(noteMode, noteText),
            "Back to projects" to BackToProjectsItemClick.create(screen, planMenu)
        )) { Btn("Menu", PlanMenuClick.create(planMenu)) }
        // The Sync label follows syncing. The holder gets the offline and server version states
        // along with the identity and token fields.
        Btn(if (syncing.value == true) "Syncing..." else "Sync", SyncClick.create(scope, localPlanMeta, serverVersions, planSetId, employeeName, email, company, context, token, planStatus, syncing, planVersion, outOfDate))
    }
    if (noteMode.value == true) Field("Note text", noteText.value, NoteTextChange.create(noteText))
    Text(planStatus.text)
    // The selection row shows only when selectedInfo has text, and Clear receives both
    // selectedInfo and lastTap.
    if (selectedInfo.text.isNotBlank()) FlowRow {
        Text("${selectedInfo.text} at ${lastTap.text}")
        Btn("Clear", ClearTapSelectionClick.create(selectedInfo, lastTap))
    }
    // The PDF viewer fragment in a container view; the effect's result removes it again.
    val containerId = remember { View.generateViewId() }
    val pdf = File(current.pdfPath)
    // The tap and status holders are rebuilt on each composition over the current states. Both the
    // update block and the effect call them through lambdas.
    val tap = PdfTap.create(noteMode, noteText, plan, activeLayer, selectedInfo, planSetId, context, planStatus, lastTap, pageIndex, zoom, syncing, outOfDate, statusFilter, kindFilter, styleFilter)
    val status = PdfLoadStatus.create(pdfStatus)
    // factory creates the container once, while update runs on recomposition and rewires the
    // existing fragment's callbacks to the newest holders.
    AndroidView(
        modifier = Modifier.fillMaxWidth().height(360.dp),
        factory = { ctx -> FrameLayout(ctx).apply { id = containerId } },
        update = { (activity.supportFragmentManager.findFragmentById(containerId) as? AepPdfViewerFragment)?.let { f ->
            f.onPdfTap = { x, y -> tap(x, y) }
            f.onPdfLoadStatus = { status(it) }
            // Only an added fragment is asked to ensure the document, because update can run
            // before the effect's transaction commits.
            if (f.isAdded) f.ensureDocument(Uri.fromFile(pdf))
        } }
    )
    // The effect is keyed on pdfPath: a new path disposes the old viewer and installs a fresh
    // fragment, while other changes keep it.
    DisposableEffect(current.pdfPath) {
        val fragment = AepPdfViewerFragment()
        fragment.onPdfTap = { x, y -> tap(x, y) }
        fragment.onPdfLoadStatus = { status(it) }
        // Viewport changes write zoom and the first visible page back into state, and the tap
        // holder receives both.
        fragment.onPdfViewportChanged = { view, level ->
            zoom.value = level
            pageIndex.value = view.firstVisiblePage
        }
        // The document can only be set once the fragment is attached.
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment)
            .runOnCommit { fragment.loadDocument(Uri.fromFile(pdf)) }.commitAllowingStateLoss()
        NativePdfViewerDisposable(activity, containerId)
    }
    Text("PDF: ${pdfStatus.text}")
    // Layers, filters and the lines they leave.
    val showLayers = VisibleLayersChange.create(plan)
    FlowRow {
        current.layers.forEach { layer ->
            val shown = layer in current.visibleLayers
            // Visible layers are bracketed, so a layer shows as [Power] while visible. A tap
            // toggles the layer and makes it the active layer.
            Btn(if (shown) "[$layer]" else layer) {
                showLayers(if (shown) current.visibleLayers - layer else current.visibleLayers + layer)
                activeLayer.value = layer
            }
        }
    }
    FlowRow {
        // A leading empty entry means no filter and is labelled All kinds. Choosing an entry
        // stores it and closes the menu.
        Menu(kindMenu, (listOf("") + current.lineKinds).map { k -> k.ifBlank { "All kinds" } to { kindFilter.value = k; kindMenu.value = false } }) {
            Btn("Kind: ${kindFilter.text.ifBlank { "all" }}", KindMenuClick.create(kindMenu))
        }
        Menu(styleMenu, (listOf("") + current.lineStyles).map { s -> s.ifBlank { "All styles" } to { styleFilter.value = s; styleMenu.value = false } }) {
            Btn("Style: ${styleFilter.text.ifBlank { "all" }}", StyleMenuClick.create(styleMenu))
        }
        // The status options are fixed: empty for all, Open and Completed.
        Menu(statusMenu, listOf("", "Open", "Completed").map { s -> s.ifBlank { "All" } to { statusFilter.value = s; statusMenu.value = false } }) {
            Btn("Status: ${statusFilter.text.ifBlank { "all" }}", StatusMenuClick.create(statusMenu))
        }
        Btn("Reset filters", ResetFiltersClick.create(kindFilter, styleFilter, statusFilter, conduitSearch))
    }
    // lineShown decides each line from the visible layers and the three filters, and a blank label
    // falls back to the kind.
    current.lines.filter { lineShown(it, current.visibleLayers, statusFilter.text, kindFilter.text, styleFilter.text) }.forEach {
        Text("${it.label.ifBlank { it.kind }} ${it.lengthLabel} (${it.layer})${if (it.completed) " done" else ""}")
    }
    // Notes follow layer visibility only, not the kind, style or status filters.
    current.notes.filter { it.layer in current.visibleLayers }.forEach { Text("Note ${it.number}: ${it.text}") }
    // Each overlay holder receives plan and that overlay's index in externalOverlays.
    current.externalOverlays.forEachIndexed { i, overlay ->
        LabelBtn(OverlayClick.create(plan, i, overlay), OverlayLabel.create(overlay))
    }
    // Conduit schedule: search, ampere filter and picked rows.
    Btn(if (conduitPanel.value == true) "Hide conduits" else "Conduit schedule", ConduitScheduleClick.create(conduitPanel))
    if (conduitPanel.value == true) {
        Field("Search conduits", conduitSearch.value) { conduitSearch.value = it }
        FlowRow {
            Column {
                Btn("Amps: ${ampere.text.ifBlank { "all" }}", AmpsMenuClick.create(ampereMenu))
                // The amps list gets a leading empty entry for all. Choosing runs the holder, then
                // stores the value and closes the menu.
                DropdownMenu(expanded = ampereMenu.value == true, onDismissRequest = { ampereMenu.value = false }) {
                    (listOf("") + current.amperes).forEach { a ->
                        val choose = AmpsItemClick.create(true, a, ampereMenu)
                        LabelBtn({ choose(); ampere.value = a; ampereMenu.value = false }, AmpsItemLabel.create(true, a))
                    }
                }
            }
            // Clear search receives both conduitSearch and conduitSelection.
            Btn("Clear search", ClearSearchClick.create(conduitSearch, conduitSelection))
        }
        // picked is untyped, and membership is checked by equality with row.order.
        val picked = (conduitSelection.value as? List<*>).orEmpty()
        // A row passes when the search is blank or matches the panel, size or voltage, or any
        // circuit's circuit or description, ignoring case. The ampere filter must also be blank or
        // equal some circuit's amperes exactly. For example, search lp with amps 20 keeps panel
        // LP1 if it has a 20 A circuit.
        current.conduitSchedule.filter { row ->
            (conduitSearch.text.isBlank() || listOf(row.panel, row.conduitSize, row.panelVoltage).any { it.contains(conduitSearch.text, true) } ||
                row.circuits.any { it.circuit.contains(conduitSearch.text, true) || it.description.contains(conduitSearch.text, true) }) &&
                (ampere.text.isBlank() || row.circuits.any { it.amperes == ampere.text })
        }.forEach { row ->
            Btn("${if (row.order in picked) "* " else ""}${row.order}. ${row.panel} ${row.conduitSize} ${row.panelVoltage}: " +
                row.circuits.joinToString { "${it.circuit} ${it.description} ${it.amperes}A" }) {
                // A tap toggles the row's order in the selection, and picked rows get a star
                // prefix.
                conduitSelection.value = if (row.order in picked) picked - row.order else picked + row.order
            }
        }
    }
    // Field report.
    Btn(if (reportOpen.value == true) "Close report" else "Field report", FieldReportClick.create(reportOpen))
    if (reportOpen.value == true) {
        FlowRow {
            Column {
                Btn("Event: ${reportEvent.text.ifBlank { "choose" }}", EventMenuClick.create(eventMenu))
                DropdownMenu(expanded = eventMenu.value == true, onDismissRequest = { eventMenu.value = false }) {
                    // There are three fixed event types; choosing one runs its holder and then
                    // closes the menu.
                    listOf("Issue", "Change", "Note").forEach { e ->
                        val choose = EventItemClick.create(true, e, reportEvent)
                        LabelBtn({ choose(); eventMenu.value = false }, EventItemLabel.create(true, e))
                    }
                }
            }
            Btn("Clear event", ClearEventClick.create(reportEvent, eventMenu))
        }
        // The event can also be typed freely, so values outside the menu are possible.
        Field("Event", reportEvent.value) { reportEvent.value = it }
        // Detail edits go through a holder that also receives reportStatus.
        Field("Detail", reportDetail.value, ReportDetailChange.create(reportDetail, reportStatus))
        // send takes the event and detail text as arguments, which are read from the states when
        // Send is pressed.
        val send = SendReportClick.create(reportStatus, scope, company, email, token, planSetId, planSet, projectName, planVersion, reportOpen, reportDetail, reportSending)
        FlowRow {
            Btn(if (reportSending.value == true) "Sending..." else "Send") { send(reportEvent.text, reportDetail.text) }
            Btn("Cancel report", CancelReportClick.create(reportOpen, reportEvent, reportDetail, reportStatus))
        }
    }
    Text(reportStatus.text)
    // Name edits stay only in state; SaveNameClick is the holder that receives prefs.
    Field("Employee name", employeeName.value) { employeeName.value = it }
    Btn("Save name", SaveNameClick.create(prefs, employeeName))
    // Images to PDF.
    // The images are picked on the workspace screen.
    Btn("Save images as PDF", SaveImagesAsPdfClick.create(createPdf, pdfExportStatus))
    Text(pdfExportStatus.text)
}
