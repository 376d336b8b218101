#!/usr/bin/env bash
# Starts the program: the stub server, MainActivity under Robolectric, and prints the screen's text.
# Robolectric's NATIVE graphics library loads on linux x86_64 only: there it also saves target/screenshot.png.
set -euo pipefail
cd "$(dirname "$0")"
graphics=""
if [ "$(uname -m)" = x86_64 ]; then graphics="-Drobolectric.graphicsMode=NATIVE"; fi
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.graphics="$graphics"
