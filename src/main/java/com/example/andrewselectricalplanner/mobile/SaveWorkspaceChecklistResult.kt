/*
 * Writes checklist ticks back into a workspace asset's JSON and uploads it as a one-file zip. The
 * asset folder picks how ticks are stored: per-circuit flags for home-run checklists, and
 * completion flags on punch items for punch lists. Job aliases are tried in order until one upload
 * succeeds. The result is a pipe-separated string: "OK|Saved|job|json" on success, or
 * "FAIL|reason" otherwise.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun saveWorkspaceChecklistResult(
    doc: WorkspaceAssetDocument,
    rows: List<Pair<String, Boolean>>,
    selectedCompanyDelegate: MutableState<String>,
    selectedProjectIdDelegate: MutableState<String>,
    selectedPlanSetIdDelegate: MutableState<String>,
    selectedProjectNameDelegate: MutableState<String>,
    selectedPlanSetDelegate: MutableState<String>,
    authTokenDelegate: MutableState<String>
): String {
    return try {
        // A blank document starts from an empty object; a malformed one throws, and the catch
        // below turns that into "FAIL|Save error".
        val root = JSONObject(doc.rawJson.ifBlank { "{}" })

        when (doc.assetFolder) {
            "HomeRunChecklists" -> {
                // Values are written into the existing circuits object, so ids not among the rows
                // keep their old value.
                val circuits = root.optJSONObject("circuits") ?: JSONObject().also {
                    root.put("circuits", it)
                }

                // The circuit id is the first run of digits in the row label, so "Circuit 12"
                // gives "12"; a label with no digits at index 2 falls back to "3". Two labels with
                // the same number overwrite each other.
                rows.forEachIndexed { index, row ->
                    val circuitId = Regex("""\d+""").find(row.first)?.value
                        ?: (index + 1).toString()
                    circuits.put(circuitId, row.second)
                }

                // This counts rows, not distinct circuit keys.
                root.put("circuit_count", rows.size)
            }

            "PunchLists" -> {
                val categories = root.optJSONArray("categories")

                if (categories == null) {
                    // Uses the first of these arrays that exists, so legacy layouts are updated in
                    // place; if none exists, a new "items" array is created.
                    val itemArrayName = listOf("items", "punch_items", "punches", "rows")
                        .firstOrNull { root.optJSONArray(it) != null }
                        ?: "items"

                    val items = root.optJSONArray(itemArrayName) ?: JSONArray().also {
                        root.put(itemArrayName, it)
                    }

                    // Rows map to items by position. Missing item objects are appended, so the
                    // array grows to cover every row.
                    repeat(rows.size) { index ->
                        val item = items.optJSONObject(index) ?: JSONObject().also { items.put(it) }
                        item.put("complete", rows[index].second)
                        item.put("completed", rows[index].second)
                        item.put("done", rows[index].second)
                        // All four flag names get the same value, so readers using any of them see
                        // the same state.
                        item.put("checked", rows[index].second)
                    }
                } else {
                    // A single counter runs across all categories, so rows map to items in reading
                    // order; invalid categories or items use up no row.
                    var rowIndex = 0

                    for (catIndex in 0 until categories.length()) {
                        val category = categories.optJSONObject(catIndex) ?: continue
                        val items = category.optJSONArray("items") ?: continue

                        for (itemIndex in 0 until items.length()) {
                            // Extra items beyond the row count keep their previous flags.
                            if (rowIndex >= rows.size) break

                            val item = items.optJSONObject(itemIndex) ?: continue
                            val value = rows[rowIndex].second
                            item.put("complete", value)
                            item.put("completed", value)
                            item.put("done", value)
                            item.put("checked", value)
                            rowIndex++
                        }
                    }
                }
            }
        }

        val rawAfter = root.toString(2)
        val zipBytes = makeSingleFileZip(
            doc.fileName,
            rawAfter.toByteArray(Charsets.UTF_8)
        )

        // An empty company name becomes "Personal" before upload.
        val company = getSelectedCompany(selectedCompanyDelegate).ifBlank { "Personal" }
        val aliases = workspaceJobAliases(
            selectedProjectIdDelegate,
            selectedPlanSetIdDelegate,
            selectedProjectNameDelegate,
            selectedPlanSetDelegate
        )

        var lastJob = ""
        val failures = mutableListOf<String>()

        // The same zip goes to each alias in turn. The first success stops the loop, and each
        // failure is recorded with its status and error.
        for (alias in aliases) {
            val response = WorkspaceSync.uploadWorkspaceAssetZip(
                company = company,
                job = alias,
                category = doc.assetFolder,
                zipBytes = zipBytes,
                token = getAuthToken(authTokenDelegate)
            )

            if (response.ok) {
                lastJob = alias
                break
            } else {
                failures += "$alias (${response.statusCode}): ${response.error}"
            }
        }

        // The returned JSON is the compact form of the updated root, not the indented text that
        // was uploaded.
        if (lastJob.isNotBlank()) {
            "OK|Saved|$lastJob|$root"
        } else {
            "FAIL|Save failed: ${failures.joinToString("; ")}"
        }
    } catch (e: Exception) {
        "FAIL|Save error: ${e.message}"
    }
}
