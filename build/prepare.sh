#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the native token stand-in, the AARs' classes,
# the resource apk and R (Debian's aapt), and the config through which Robolectric finds them.
set -euo pipefail
JH=$1
T=target
mkdir -p $T/classes $T/test-classes $T/native $T/r

# stubs/ltu: JNI stand-in for the missing native library "ltu" (TokenUtil).
if [ -f stubs/ltu/ltu.c ]; then
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" stubs/ltu/ltu.c -o $T/native/libltu.so
fi

# Each AAR's classes.jar onto the class path (Robolectric's androidx.test:monitor onto the test one).
pkgs=()
res=()
for a in $T/aar/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  [ -d "$d" ] || (mkdir -p "$d" && cd "$d" && jar xf "../$n.aar")
  out=$T/classes
  [ "$n" = androidx.test.monitor ] && out=$T/test-classes
  if [ -f "$d/classes.jar" ]; then (cd $out && jar xf "../aar/$n/classes.jar" && rm -rf META-INF); fi
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && [ "$n" != androidx.test.monitor ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
R=$T/r/com/ixtetro/lessthanlover/R.java
old=$(cat $R 2>/dev/null | md5sum || true)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages $extra} \
  -J $T/r -F $T/resources.ap_
# New resource numbers are compiled into the app's classes: recompile them when R changes.
if [ "$old" != "$(md5sum < $R)" ]; then
  rm -rf $T/maven-status $T/classes/com/ixtetro $T/classes/com/yuntongxun/ecdemo $T/classes/com/tellenor $T/test-classes/com/ixtetro
fi
find $T/r -name R.java > $T/r/files.txt
javac -nowarn -d $T/classes @$T/r/files.txt

P=$(pwd)
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_resources=$P/src/main/res
android_merged_assets=$P/src/main/assets
android_resource_apk=$P/$T/resources.ap_
android_custom_package=com.ixtetro.lessthanlover
PROPS
