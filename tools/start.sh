#!/usr/bin/env bash
# Starts the app's server stand-in (stubs/server) on a free local port and the app under
# Robolectric pointed at it; prints each activity reached and saves its screenshot in target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')}
java stubs/server/AppServer.java "$port" &
server=$!
trap 'kill $server' EXIT
sleep 2
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Ddownloader.server="http://127.0.0.1:$port/"
