#!/usr/bin/env bash
# Whole-tree javac census of /work/main (one at a time, ~1 min). Writes /work/notes/census/err.txt
# (raw javac errors) and /work/notes/census/files.txt (error count per file, path relative to /work/main).
exec 9>/tmp/census.lock
flock 9
set -e
D=/tmp/census; rm -rf $D; mkdir -p $D/out
cd /work/main
(find src/main/java stubs -name '*.java' | grep -vE '\.[0-9]+\.java$' | sed "s|^|/work/main/|"; find /work/main/target/generated-sources/r -name '*.java') > $D/args.txt
javac -J-Xmx8g -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 10000000 -implicit:none -sourcepath '' -d $D/out -cp "$(cat /work/cp.txt):/work/notes/census/kclasses" @$D/args.txt 2> $D/err.txt || true
cp $D/err.txt /work/notes/census/err.txt.tmp && mv /work/notes/census/err.txt.tmp /work/notes/census/err.txt
grep -oE '^/work/main/\S+\.java:[0-9]+: error' $D/err.txt | sed -E 's|^/work/main/||; s|:[0-9]+: error||' | sort | uniq -c | sort -rn > /work/notes/census/files.txt
echo "census $(date +%H:%M): $(grep -c ': error:' $D/err.txt) errors in $(wc -l < /work/notes/census/files.txt) files"
