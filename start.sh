#!/usr/bin/env bash
# The start: builds, then runs the app under Robolectric from its launcher entry (hoststub.Start),
# with the media files of the given folder indexed; commands are read from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2
exec java -Djava.security.manager=allow -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt):target/aar/monitor/classes.jar" \
  hoststub.Start "$(realpath "${1:-.}")"
