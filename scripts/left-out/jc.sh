#!/usr/bin/env bash
# Quick javac check of some files against the last landing's classes (source wins where it is newer).
# usage: bash /work/tools/jc.sh FILE.java...   (paths relative to /work/main or absolute)
cd /work/main
D=$(mktemp -d /tmp/jc.XXXX)
javac -J-Xmx3g -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 2000 -implicit:none -Xprefer:newer \
  -sourcepath src/main/java:stubs:/work/main/target/generated-sources/r \
  -d $D -cp "$(cat /work/cp.txt):/work/base/classes:/work/base/kclasses" "$@" 2>&1 | grep -v '^Note:'
rm -rf $D
