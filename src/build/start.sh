#!/usr/bin/env bash
# Starts the program: the stand-in server on 127.0.0.1, then the launcher activity under Robolectric
# (src/test/java/com/eldaza/futang/doctor/AppStart.java), pointed at that server.
# Options: STANDIN_PORT (default 8089); -Dstart.accept=false declines the agreement.
set -euo pipefail
cd "$(dirname "$0")/../.."
port=${STANDIN_PORT:-8089}
mkdir -p target
java stubs/server/StandInServer.java "$port" > target/standin-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 100); do (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
# Maven's own error report is kept in target/start.log and shown after the run, unless it only tells of the app
# ending its process itself (SplashActivity calls System.exit(0) when the agreement is declined).
set +e
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Ddoctor.api.baseUrl="http://127.0.0.1:$port" "$@" 2>&1 | tee target/start.log | grep -v '^\[ERROR\]'
status=${PIPESTATUS[0]}
set -e
if [ "$status" -ne 0 ] && grep -q '^-> declining the agreement' target/start.log \
    && grep -q 'Process Exit Code: 0' target/start.log; then
  echo "--- the app ended after the decline (SplashActivity: System.exit(0))"; status=0
elif [ "$status" -ne 0 ]; then
  grep '^\[ERROR\]' target/start.log
fi
echo "--- requests the stand-in server answered:"; cat target/standin-server.log
exit "$status"
