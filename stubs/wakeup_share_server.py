#!/usr/bin/env python3
"""Stand-in for the WakeUp share-code service, for runs and tests on this machine (own code).

The app's WakeUp import (app/schedule/ui/WakeUpImporter.kt) asks
    GET <base>/share_schedule/get?key=<code>
and reads {"status": 1, "data": "<five lines of JSON>"}: timetable info, lesson times, table
config, courses, course entries. This server keeps shared schedules in memory:
    POST /share_schedule/put   body = the five lines  ->  {"status": 1, "data": "<code>"}
    GET  /share_schedule/get?key=<code>               ->  {"status": 1, "data": "<five lines>"}
An unknown code gets {"status": 0, "message": "not found"}.

Run: python3 stubs/wakeup_share_server.py [--port N]   (0 or no port: a free one; the first line
printed is "port <N>"). Point the app at it with -Dschedule.wakeup.url=http://127.0.0.1:<N>.
"""
import argparse
import json
import secrets
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

shared = {}


class Handler(BaseHTTPRequestHandler):
    def reply(self, body):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/share_schedule/get":
            self.send_error(404)
            return
        key = parse_qs(url.query).get("key", [""])[0]
        if key in shared:
            self.reply({"status": 1, "message": "success", "data": shared[key]})
        else:
            self.reply({"status": 0, "message": "not found"})

    def do_POST(self):
        if urlparse(self.path).path != "/share_schedule/put":
            self.send_error(404)
            return
        text = self.rfile.read(int(self.headers.get("Content-Length", "0"))).decode("utf-8")
        if len(text.split("\n")) < 5:
            self.reply({"status": 0, "message": "five lines expected"})
            return
        key = secrets.token_hex(16)
        shared[key] = text
        self.reply({"status": 1, "message": "success", "data": key})

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    server = ThreadingHTTPServer(("127.0.0.1", parser.parse_args().port), Handler)
    print("port %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
