#!/usr/bin/env bash
# Starts the app the way Android would, in Robolectric (its host here): builds it, starts the
# server stand-in on 127.0.0.1:$PORT (default 18080) unless it already runs, and runs the host
# (src/test/java/com/alnevia/pigbaby/AppStart.java), which stores the app's server setting,
# creates MainApp_, launches StartPagerActivity_, lets the splash run out and prints the screen it
# reaches. The app's storage is kept in target/device between runs, the server's data while it runs.
#   bash scripts/start.sh          # the screen the app starts on
#   bash scripts/start.sh PHONE    # on the login screen, log in with the demo account for PHONE
#   bash scripts/start.sh stop     # stop the server stand-in
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-18080}
DEV=$PWD/target/device
if [ "${1:-}" = stop ]; then
  [ -f "$DEV/server.pid" ] && kill "$(cat "$DEV/server.pid")" && rm -f "$DEV/server.pid"
  exit 0
fi
mkdir -p "$DEV"
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt \
  > "$DEV/build.log" 2>&1 || { tail -40 "$DEV/build.log"; exit 1; }
if ! (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null; then
  nohup java -cp "target/classes:$(cat target/classpath.txt)" farmserver.FarmServer "$PORT" > "$DEV/server.log" 2>&1 &
  echo $! > "$DEV/server.pid"
  for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null && break; sleep 0.2; done
fi
mvn -B -q -ntp surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dpigbaby.server="http://127.0.0.1:$PORT/pigtreasure/" -Dpigbaby.device="$DEV" \
  -Dpigbaby.login="${1:-}" > "$DEV/host.log" 2>&1 || { tail -40 "$DEV/host.log"; exit 1; }
cat "$DEV/screen.txt"
