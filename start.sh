#!/usr/bin/env bash
# Starts the app: the wallpaper server stand-in on this machine, then the app in Robolectric (its
# host) through host.Launcher. Each argument is a tap: a view's visible text or its id name.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8089}
java stubs/server/WallpaperServer.java "$port" &
server=$!
trap 'kill $server' EXIT
IFS=,
mvn -q -B test-compile exec:exec -Dapi.base.url="http://localhost:$port/" -Dtaps="$*"
