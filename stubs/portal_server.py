#!/usr/bin/env python3
"""Stand-in for the school portal of the account import, for runs and tests on this machine (own code,
written from what the app's client, app/norvalio/PortalClient.kt, asks).

The app is pointed at it by typing its address (http://127.0.0.1:<N>) as the base URL in the
school-account sheet. It serves one account:
    POST /login      form fields username, password: the right account gets a session cookie and is
                     sent on to /main; a wrong one gets 401
    GET  /main       the main page (signed in only)
    GET  /timetable  the timetable page (signed in only): a lesson-time table and a course table, in
                     the form that HtmlTimetableParser reads
Without a session, /main and /timetable answer 401.

The timetable file is JSON, read again on every request, so a test can change it between imports:
    {"lessonTimes": [["08:00", "08:45"], ...],
     "courses": [{"name": "Maths", "teacher": "Li", "location": "A101", "day": 1,
                  "periods": "1-2", "weeks": "1-8,10"}, ...]}

Run: python3 stubs/portal_server.py --user U --password P [--port N] FILE   (0 or no port: a free
one; the first line printed is "port <N>").
"""
import argparse
import html
import json
import secrets
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

args = None
sessions = set()


def table(header, rows):
    cells = lambda tag, row: "".join("<%s>%s</%s>" % (tag, html.escape(str(c), quote=False), tag) for c in row)
    return "<table><tr>%s</tr>%s</table>" % (cells("th", header), "".join("<tr>%s</tr>" % cells("td", r) for r in rows))


def timetable_page():
    with open(args.file, encoding="utf-8") as f:
        data = json.load(f)
    times = [[i + 1, start, end] for i, (start, end) in enumerate(data["lessonTimes"])]
    courses = [[c["name"], c["teacher"], c["location"], c["day"], c["periods"], c["weeks"]] for c in data["courses"]]
    # Headers: period / start time / end time; course name / teacher / place / weekday / periods / weeks.
    return (table(["节次", "开始时间", "结束时间"], times)
            + table(["课程名称", "教师", "地点", "星期", "节次", "周次"], courses))


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body, headers=()):
        data = ("<html><body>%s</body></html>" % body).encode("utf-8")
        self.send_response(code)
        for name, value in headers:
            self.send_header(name, value)
        self.send_header("Content-Type", "text/html; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def signed_in(self):
        for part in self.headers.get("Cookie", "").split(";"):
            name, _, value = part.strip().partition("=")
            if name == "session" and value in sessions:
                return True
        return False

    def do_POST(self):
        if urlparse(self.path).path != "/login":
            self.send_error(404)
            return
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", "0"))).decode("utf-8"))
        if form.get("username", [""])[0] != args.user or form.get("password", [""])[0] != args.password:
            self.reply(401, "wrong user name or password")
            return
        token = secrets.token_hex(16)
        sessions.add(token)
        self.reply(302, "signed in", [("Location", "/main"), ("Set-Cookie", "session=%s; Path=/; HttpOnly" % token)])

    def do_GET(self):
        path = urlparse(self.path).path
        if path not in ("/main", "/timetable"):
            self.send_error(404)
        elif not self.signed_in():
            self.reply(401, "not signed in")
        elif path == "/main":
            self.reply(200, "signed in as %s" % html.escape(args.user))
        else:
            self.reply(200, timetable_page())

    def log_message(self, fmt, *a):
        pass


def main():
    global args
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--user", required=True)
    parser.add_argument("--password", required=True)
    parser.add_argument("file")
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("port %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
