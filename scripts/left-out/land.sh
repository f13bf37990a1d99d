#!/usr/bin/env bash
# Snapshot /work/main into /work/land, compute the compiling closed set, write the pom's left-out list,
# run CI there. Commit is a separate step (land-commit.sh).
set -euo pipefail
[ -d /work/land/.git ] || git clone -q /work/main /work/land
rsync -a --delete --exclude /target --exclude /.git /work/main/ /work/land/
cd /work/land
if [ "${LAND_RES:-main}" = keep ]; then
    # land without the resource work in progress: resources as the last landing had them
    rm -rf src/main/res src/main/AndroidManifest.xml
    if git cat-file -e HEAD:src/main/AndroidManifest.xml 2>/dev/null; then
        git checkout HEAD -- src/main/res src/main/AndroidManifest.xml
    else
        cp -r /work/tools/minres/res src/main/res && cp /work/tools/minres/AndroidManifest.xml src/main/
    fi
fi
# R classes come from aapt only
find stubs -name R.java -delete
rm -rf target
mvn -B -q -ntp generate-sources > /tmp/land-gen.log 2>&1 || { tail -30 /tmp/land-gen.log; exit 1; }
mvn -B -q -ntp dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=/tmp/land-cp0.txt > /dev/null
allj=$(ls ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar)
printf '%s:%s:/work/land/target/classes\n' "$allj" "$(tr ':' '\n' < /tmp/land-cp0.txt | grep -v '\.aar$' | grep -vE '/org/robolectric/|/junit/|/org/hamcrest/|/testparameterinjector/' | paste -sd:)" > /tmp/land-cp.txt
ROOT=/work/land CPFILE=/tmp/land-cp.txt GEN_R=/work/land/target/generated-sources/r python3 /work/tools/closure.py /tmp/land-cl
ROOT=/work/land python3 /work/tools/excludes.py /tmp/land-cl/excluded.txt
rm -rf target
rc=0; bash .ci/run > /tmp/land-ci.log 2>&1 || rc=$?; echo "CI exit $rc"; tail -40 /tmp/land-ci.log
