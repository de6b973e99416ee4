#!/usr/bin/env python3
"""Stand-in for the app's server: pairs devices by code, serves their schedules, takes logs.

Python standard library only. Devices and schedules come from a JSON data file; state lives in
memory for the run. Usage: python3 stubs/server.py --port 8080 stubs/data.json
"""
import argparse
import json
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse


class Store:
    def __init__(self, data):
        self.devices = data["devices"]
        self.schedules = data["schedules"]
        self.logs = []
        self.lock = threading.Lock()

    def pair(self, code, device_id):
        """Binds device_id to the device with this code: (status, body)."""
        with self.lock:
            device = next((d for d in self.devices if d["device_code"] == code), None)
            if device is None:
                return 404, {"error": "unknown code"}
            if device.get("paired_device_id") not in (None, device_id):
                return 409, {"error": "code already paired"}
            device["paired_device_id"] = device_id
            device["status"] = "paired"
            return 200, {"id": device["id"], "device_name": device["device_name"], "status": device["status"]}

    def schedules_of(self, device_id):
        with self.lock:
            device = next((d for d in self.devices if d.get("paired_device_id") == device_id), None)
            if device is None:
                return 404, {"error": "device not paired"}
            return 200, {"schedules": [s for s in self.schedules if s["device_id"] == device["id"]]}

    def add_log(self, log):
        with self.lock:
            self.logs.append(log)
        print(json.dumps(log), flush=True)
        return 200, {}


class Handler(BaseHTTPRequestHandler):
    store = None

    def reply(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read_json(self):
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"null")
        except ValueError:
            body = None
        return body if isinstance(body, dict) else None

    def do_GET(self):
        url = urlparse(self.path)
        device_id = parse_qs(url.query).get("device_id", [None])[0]
        if url.path == "/api/schedules" and device_id:
            self.reply(*self.store.schedules_of(device_id))
        else:
            self.reply(404, {"error": "not found"})

    def do_POST(self):
        path = urlparse(self.path).path
        body = self.read_json()
        if path not in ("/api/pair", "/api/logs"):
            self.reply(404, {"error": "not found"})
        elif body is None:
            self.reply(400, {"error": "expected a JSON object"})
        elif path == "/api/pair":
            if not body.get("device_code") or not body.get("device_id"):
                self.reply(400, {"error": "device_code and device_id are required"})
            else:
                self.reply(*self.store.pair(body["device_code"], body["device_id"]))
        else:
            self.reply(*self.store.add_log(body))

    def log_message(self, format, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("data", help="JSON file with devices and schedules")
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        Handler.store = Store(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"serving on http://127.0.0.1:{args.port}/api", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
