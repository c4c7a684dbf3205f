#!/usr/bin/env bash
# Starts the stand-in API server on 127.0.0.1:8080 in the background unless one already answers there,
# waits until it answers and leaves its pid in target/stub-server.pid.
cd "$(dirname "$0")/.."
up() { (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null; }
up && exit 0
mkdir -p target
nohup java stubs/server/StubServer.java 8080 > target/stub-server.log 2>&1 &
echo $! > target/stub-server.pid
for _ in $(seq 120); do up && exit 0; sleep 0.5; done
echo "stub server did not start"; cat target/stub-server.log; exit 1
