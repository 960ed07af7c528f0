#!/usr/bin/env python3
"""Stand-in for the plan server, which can't be had: a small working replacement.

It stores what it is sent under --data DIR and answers from what it stores (Python standard
library only). Every request needs "Authorization: Bearer <token>" with any non-blank token; there
are no accounts. Errors answer {"error": "..."}.

    python3 stubs/workspace_server.py --port 8080 --data DIR

Layout under DIR: COMPANY/plan_sets/ID/ (the plan-set folder, planset.json inside),
COMPANY/workspace/JOB/FOLDER/... (workspace files), COMPANY/field_knowledge.jsonl.
"""
import argparse
import io
import json
import os
import shutil
import zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = "."


class Refused(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def safe_join(base, *parts):
    """base/parts..., refusing any part that would leave base."""
    path = os.path.realpath(os.path.join(base, *parts))
    root = os.path.realpath(base)
    if path != root and not path.startswith(root + os.sep):
        raise Refused(400, "path outside the data folder")
    return path


def company_dir(q):
    return safe_join(DATA, q.get("company", "").strip() or "Personal")


def read_planset(folder):
    try:
        with open(os.path.join(folder, "planset.json"), encoding="utf-8") as f:
            return json.load(f)
    except (OSError, ValueError):
        return {}


def plan_sets(q):
    root = os.path.join(company_dir(q), "plan_sets")
    names = sorted(os.listdir(root)) if os.path.isdir(root) else []
    return [(name, read_planset(os.path.join(root, name))) for name in names]


def entry(plan_set_id, meta):
    return {
        "plan_set_id": plan_set_id,
        "file_name": meta.get("file_name") or meta.get("base_pdf_file") or plan_set_id,
        "current_version": str(meta.get("version", 1)),
        "last_edit_by": meta.get("last_edit_by", ""),
        "last_edit_time": str(meta.get("last_edit_time", "")),
    }


def unzip_into(data, target):
    """Extracts a zip under target; an entry that would leave target refuses the whole upload."""
    with zipfile.ZipFile(io.BytesIO(data)) as archive:
        for info in archive.infolist():
            safe_join(target, info.filename)
        os.makedirs(target, exist_ok=True)
        for info in archive.infolist():
            out = safe_join(target, info.filename)
            if info.is_dir():
                os.makedirs(out, exist_ok=True)
                continue
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(archive.read(info))


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body, content_type="application/json"):
        if isinstance(body, (dict, list)):
            body = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def handle_request(self, method):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        try:
            auth = self.headers.get("Authorization", "")
            if not auth.startswith("Bearer ") or not auth[7:].strip():
                raise Refused(401, "missing or blank bearer token")
            route = ROUTES.get((method, url.path))
            if route is None:
                raise Refused(404, "no such endpoint: %s %s" % (method, url.path))
            status, answer, content_type = route(q, body)
            self.answer(status, answer, content_type)
        except Refused as e:
            self.answer(e.status, {"error": str(e)})
        except (zipfile.BadZipFile, ValueError) as e:
            self.answer(400, {"error": "bad request body: %s" % e})

    def do_GET(self):
        self.handle_request("GET")

    def do_POST(self):
        self.handle_request("POST")


def get_projects(q, _):
    projects = {}
    for plan_set_id, meta in plan_sets(q):
        key = meta.get("project_id") or plan_set_id
        project = projects.setdefault(key, {"project_id": key, "project_name": meta.get("project_name") or meta.get("file_name") or key, "files": []})
        if meta.get("deleted"):
            project["deleted"] = True
        project["files"].append(dict(entry(plan_set_id, meta), file_id=plan_set_id, file_type="plan_set"))
    return 200, {"projects": list(projects.values())}, "application/json"


def get_plan_sets(q, _):
    return 200, {"plan_sets": [entry(i, m) for i, m in plan_sets(q)]}, "application/json"


def download_plan_set(q, _):
    folder = safe_join(company_dir(q), "plan_sets", q.get("id", ""))
    if not q.get("id") or not os.path.isdir(folder):
        raise Refused(404, "unknown plan set: %s" % q.get("id", ""))
    out = io.BytesIO()
    with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as archive:
        for dirpath, _, files in os.walk(folder):
            for name in sorted(files):
                path = os.path.join(dirpath, name)
                archive.write(path, os.path.relpath(path, folder))
    return 200, out.getvalue(), "application/zip"


def upload_plan_set(q, body):
    if not q.get("id"):
        raise Refused(400, "id is required")
    version = int(q.get("version", "0"))
    folder = safe_join(company_dir(q), "plan_sets", q["id"])
    staging = folder + ".upload"
    shutil.rmtree(staging, ignore_errors=True)
    unzip_into(body, staging)
    meta = read_planset(staging)
    meta["version"] = version
    with open(os.path.join(staging, "planset.json"), "w", encoding="utf-8") as f:
        json.dump(meta, f, indent=2)
    shutil.rmtree(folder, ignore_errors=True)
    os.replace(staging, folder)
    return 200, {"ok": True, "version": version}, "application/json"


def job_folder(q, folder_key):
    if not q.get("job") or not q.get(folder_key):
        raise Refused(400, "job and %s are required" % folder_key)
    return safe_join(company_dir(q), "workspace", q["job"], q[folder_key])


def list_assets(q, _):
    folder = job_folder(q, "folder")
    if not os.path.isdir(folder):
        raise Refused(404, "no %s folder for job %s" % (q["folder"], q["job"]))
    files = sorted(os.path.relpath(os.path.join(d, n), folder).replace(os.sep, "/") for d, _, names in os.walk(folder) for n in names)
    return 200, {"files": files}, "application/json"


def get_asset(q, _):
    path = safe_join(job_folder(q, "folder"), q.get("file", ""))
    if not os.path.isfile(path):
        raise Refused(404, "no such file: %s" % q.get("file", ""))
    with open(path, "rb") as f:
        return 200, f.read(), "application/octet-stream"


def upload_asset(q, body):
    unzip_into(body, job_folder(q, "category"))
    return 200, {"ok": True}, "application/json"


def field_knowledge(q, body):
    event = json.loads(body or b"{}")
    if not event.get("event"):
        raise Refused(400, "event is required")
    os.makedirs(company_dir(q), exist_ok=True)
    with open(os.path.join(company_dir(q), "field_knowledge.jsonl"), "a", encoding="utf-8") as f:
        f.write(json.dumps({"email": event.get("email", ""), "event": event["event"], "payload": event.get("payload", {})}) + "\n")
    return 200, {"ok": True}, "application/json"


ROUTES = {
    ("GET", "/api/projects"): get_projects,
    ("GET", "/api/plan_sets"): get_plan_sets,
    ("GET", "/api/download_plan_set"): download_plan_set,
    ("POST", "/api/upload_plan_set"): upload_plan_set,
    ("GET", "/api/workspace_assets"): list_assets,
    ("GET", "/api/workspace_asset"): get_asset,
    ("POST", "/api/upload_workspace_asset"): upload_asset,
    ("POST", "/api/field_knowledge"): field_knowledge,
}


def main():
    global DATA
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--data", required=True)
    args = parser.parse_args()
    DATA = os.path.realpath(args.data)
    os.makedirs(DATA, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("workspace stub serving %s on port %d" % (DATA, server.server_address[1]), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
