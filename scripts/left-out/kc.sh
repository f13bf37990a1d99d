#!/usr/bin/env bash
# Quick kotlinc check of some .kt files (with any .java they need passed too) against the last landing's classes.
# usage: bash /work/tools/kc.sh FILE.kt... [FILE.java...]
cd /work/main
D=$(mktemp -d /tmp/kc.XXXX)
java -Xmx3g -cp "$(cat /work/kc/cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -module-name framework_release -nowarn \
  -Xnullability-annotations=@android.annotation:warn -d $D \
  -cp "$(cat /work/cp.txt):/work/base/classes:/work/base/kclasses" "$@" $(find /work/main/target/generated-sources/r -name '*.java') 2>&1
rm -rf $D
