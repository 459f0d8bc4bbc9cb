#!/usr/bin/env python3
"""Stand-in for the app's release server (the update check and APK download), for runs and tests on this
machine (own code).

The update check (app/template/ReleaseFetch.kt) asks GET <release url> and reads a "latest release" JSON:
tag_name, and the assets' name and browser_download_url (the APK is the asset whose name ends in .apk).
This server answers
    GET /releases/latest  ->  {"tag_name": "<tag>", "assets": [{"name": "app-release.apk",
                                                               "browser_download_url": "http://<host>/app-release.apk"}]}
    GET /app-release.apk  ->  the bytes of --apk (or a few placeholder bytes)

Run: python3 stubs/release_server.py [--port N] [--tag 99.0] [--apk FILE]  (0 or no port: a free one; the
first line printed is "port <N>"). Point the app at it with
-Dschedule.release.url=http://127.0.0.1:<N>/releases/latest.
"""
import argparse
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--tag", default="99.0")
    parser.add_argument("--apk")
    args = parser.parse_args()
    apk = open(args.apk, "rb").read() if args.apk else b"PK\x03\x04 placeholder apk"

    class Handler(BaseHTTPRequestHandler):
        def send(self, body, kind):
            self.send_response(200)
            self.send_header("Content-Type", kind)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def do_GET(self):
            host = self.headers.get("Host", "127.0.0.1")
            if self.path == "/releases/latest":
                release = {"tag_name": args.tag, "assets": [
                    {"name": "app-release.apk", "browser_download_url": f"http://{host}/app-release.apk"}]}
                self.send(json.dumps(release).encode("utf-8"), "application/json")
            elif self.path == "/app-release.apk":
                self.send(apk, "application/vnd.android.package-archive")
            else:
                self.send_error(404)

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"port {server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        sys.exit(0)


if __name__ == "__main__":
    main()
