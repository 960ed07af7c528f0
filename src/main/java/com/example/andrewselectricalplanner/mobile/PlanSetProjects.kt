/*
 * Lists the company's projects through WorkspaceSync and normalizes their JSON into MobileProject
 * objects, each holding its MobileProjectFile entries. Server field names vary, so each value is
 * taken from the first filled key of several candidates, with fallbacks for blanks. The result is
 * a Triple of a status tag ("FALLBACK", "PROJECTS", "EMPTY" or "ERROR"), the projects, and a
 * message that is blank only on success.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import org.json.JSONObject

suspend fun planSetProjects(
    authToken: MutableState<String>,
    selectedCompany: MutableState<String>
): Triple<String, List<MobileProject>, String> {
    val remote = WorkspaceSync.listProjects(
        authToken.value,
        selectedCompany.value
    )
    // A failed request is tagged "FALLBACK", which keeps it distinct from a body that arrived but
    // could not be parsed ("ERROR").
    if (!remote.ok) {
        return Triple(
            "FALLBACK",
            emptyList(),
            "Projects failed (${remote.statusCode}): ${remote.error}"
        )
    }

    return try {
        val parsed = JSONObject(remote.body)
        // The first non-null of "projects", "items" and "data" is used; if none exists, the loop
        // is skipped and the result is "EMPTY", not an error.
        val projectArray = parsed.optJSONArray("projects")
            ?: parsed.optJSONArray("items")
            ?: parsed.optJSONArray("data")
        val projects = mutableListOf<MobileProject>()
        if (projectArray != null) {
            for (i in 0 until projectArray.length()) {
                val p = projectArray.optJSONObject(i) ?: continue
                // Deleted items are skipped, and a missing flag counts as not deleted; the same
                // rule applies to child files below.
                if (p.optBoolean("deleted", false)) continue
                val projectId = firstString(p, "project_id", "id", "uuid")
                val projectName = firstString(p, "project_name", "name", "display_name", "title")
                    .ifBlank { "Unnamed Project" }
                val filesDetail = mutableListOf<MobileProjectFile>()
                val fileArray = p.optJSONArray("files")
                    ?: p.optJSONArray("child_files")
                    ?: p.optJSONArray("plan_sets")
                    ?: p.optJSONArray("children")
                if (fileArray != null) {
                    for (j in 0 until fileArray.length()) {
                        val c = fileArray.optJSONObject(j) ?: continue
                        if (c.optBoolean("deleted", false)) continue
                        val planSetId = firstString(c, "plan_set_id", "planset_id", "record_id")
                        // The file id falls back to the plan set id, and the name falls back to
                        // the plan set id and then to "Unnamed File". For example,
                        // {"plan_set_id":"p1"} gives fileId "p1", fileName "p1" and fileType
                        // "plan_set".
                        val fileId = firstString(c, "file_id", "id", "child_id").ifBlank { planSetId }
                        val fileName = firstString(c, "file_name", "filename", "display_name", "name", "title", "base_pdf_file")
                            .ifBlank { planSetId.ifBlank { "Unnamed File" } }
                        val fileType = firstString(c, "file_type", "type", "kind", "category")
                            .ifBlank { if (planSetId.isNotBlank()) "plan_set" else "file" }
                        filesDetail += MobileProjectFile(
                            fileId = fileId,
                            planSetId = planSetId,
                            fileName = fileName,
                            fileType = fileType,
                            currentVersion = firstString(c, "current_version", "plan_set_version", "latest_version", "version", "revision", "rev"),
                            lastEditBy = firstString(c, "last_edit_by", "updated_by", "modified_by"),
                            lastEditTime = firstString(c, "last_edit_time", "updated_at", "modified_at")
                        )
                    }
                }
                projects += MobileProject(
                    projectId = projectId,
                    projectName = projectName,
                    filesDetail = filesDetail
                )
            }
        }

        if (projects.isNotEmpty()) {
            Triple(
                "PROJECTS",
                projects.sortedBy { it.projectName },
                ""
            )
        } else {
            Triple("EMPTY", emptyList(), "No projects were returned.")
        }
    } catch (ex: Exception) {
        // Any exception while parsing, including a body that is not a JSON object, is returned as
        // a message rather than thrown.
        Triple("ERROR", emptyList(), "Projects parse error: ${ex.message}")
    }
}
