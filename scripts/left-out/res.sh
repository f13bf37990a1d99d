#!/usr/bin/env bash
# Runs the build's aapt step over /work/main's manifest and res (one at a time); R lands in
# /work/main/target/generated-sources/r, which jc.sh/kc.sh read.
exec 9>/tmp/res.lock
flock 9
cd /work/main
python3 scripts/android_res.py /work/main/target com.pelvania.yangshipin.app.androidp /usr/share/android-framework-res/framework-res.apk 2>&1 | tail -20
echo "res rc ${PIPESTATUS[0]}"
