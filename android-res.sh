#!/bin/sh
# Android build steps Maven has no plugin for; run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied the AARs into $T/aar (main) and $T/aar-test (test).
#   usage: sh android-res.sh [<project.build.directory>]
set -eu
cd "$(dirname "$0")"   # the project base dir
T=${1:-target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null 2>&1 && [ -f "$FRAMEWORK" ] ||
  { echo "android-res.sh: needs aapt and $FRAMEWORK (apt-get install aapt android-framework-res)" >&2; exit 1; }

# 1. unpack each AAR next to itself; its classes.jar (and libs/*.jar) go into the class output dir
unaar() { # <dir of .aar files> <class output dir>
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}; rm -rf "$d"; unzip -q "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unaar "$T/aar" "$T/classes"
unaar "$T/aar-test" "$T/test-classes"

# 2. aapt v1: app res first (it wins), then each AAR that ships resources; R.java for the app
#    package and for each such AAR's package (their classes refer to <package>.R)
RES="-S src/main/res"; PKGS=""
for d in "$T"/aar/*/; do
  [ -n "$(ls -A "${d}res" 2>/dev/null)" ] || continue
  RES="$RES -S ${d}res"
  PKGS="$PKGS${PKGS:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)"
done
ASSETS=""; if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
mkdir -p "$T/generated-sources/r"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES $ASSETS \
  -I "$FRAMEWORK" --extra-packages "$PKGS" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# 3. tell Robolectric (binary resources mode) where the compiled resources and the manifest are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
PROPS

# 4. the native library stand-in that AppController loads (stubs/native), built against the JDK's JNI headers
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$T/native"
gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o "$T/native/libget_secret_key.so" stubs/native/get_secret_key.c
