#!/usr/bin/env bash
# Builds the app's main code the way the Android tool chain would, for Maven's compile phase:
#  1. unpacks the AARs that Maven copied to target/aars (the classes of each go to target/classes),
#  2. makes R with aapt from src/main/res and the AARs' res/ (one R per library package),
#  3. runs the AndroidAnnotations processor alone over the sources, without the committed Xxx_
#     files, and drops each generated file that has a committed twin,
#  4. compiles everything with javac into target/classes, beside the AARs' classes,
#  5. writes the Robolectric config that points at the manifest and the aapt-made resources.
# Arguments: the exclude list from pom.xml (whitespace separated paths), the compile class path,
# the build directory (default target/, or $BUILD_DIR; the AARs come from its aars/ or target/'s).
set -euo pipefail
cd "$(dirname "$0")/.."
EXCLUDE="$1"
CP="$2"
T=${3:-${BUILD_DIR:-target}}
A=$T; [ -d $A/aars ] || A=target
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml

unpack() { # dir of .aar files -> dir of their classes
  local from=$1 out=$2 dir=$A/unpacked/$(basename "$1")
  [ -d "$out" ] && [ "$out" -nt "$from" ] && return 0
  rm -rf "$dir" "$out" && mkdir -p "$dir"
  for aar in "$from"/*.aar; do
    local name; name=$(basename "$aar" .aar)
    mkdir -p "$dir/$name" && unzip -q -o "$aar" -d "$dir/$name"
    for jar in "$dir/$name"/classes.jar "$dir/$name"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; fi
    done
  done
  mkdir -p "$out"
}
unpack $A/aars $A/aar-classes
if [ -d $A/test-aars ]; then unpack $A/test-aars $A/test-aar-classes; fi

# R: the app's res first, then each AAR's res as an overlay.
RES_ARGS=(-S src/main/res) PKGS=(com.mellalor.camera)
for d in $A/unpacked/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M $MANIFEST "${RES_ARGS[@]}" \
  -I $FRAMEWORK_RES -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

# Sources: src/main/java and stubs/java, less the exclude list.
mkdir -p $T/lists
: > $T/lists/excluded
for f in $EXCLUDE; do echo "${f%%=*}" >> $T/lists/excluded; done
find src/main/java stubs/java -name '*.java' 2>/dev/null | sort | grep -v -x -F -f <(sed 's#^#src/main/java/#' $T/lists/excluded; cat $T/lists/excluded) > $T/lists/sources || true
find $T/generated-sources/r -name '*.java' > $T/lists/r
grep '_\.java$' $T/lists/sources > $T/lists/committed_ || true
grep -v -x -F -f $T/lists/committed_ $T/lists/sources > $T/lists/unprocessed || true

JOPTS=(-encoding UTF-8 -source 1.8 -target 1.8 -nowarn -Xlint:-options -Xmaxerrs 100000 -cp "$CP:$A/aar-classes")
rm -rf $T/generated-sources/aa $T/aa-out && mkdir -p $T/generated-sources/aa $T/aa-out
javac "${JOPTS[@]}" -proc:only -AandroidManifestFile=$MANIFEST -AlogLevel=error \
  -s $T/generated-sources/aa -d $T/aa-out @$T/lists/unprocessed @$T/lists/r
while read -r f; do rm -f "$T/generated-sources/aa/${f#*/java/}"; done < $T/lists/committed_
find $T/generated-sources/aa -name '*.java' > $T/lists/aa

rm -rf $T/classes && mkdir -p $T/classes && cp -r $A/aar-classes/. $T/classes/
javac "${JOPTS[@]}" -proc:none -d $T/classes @$T/lists/sources @$T/lists/r @$T/lists/aa

mkdir -p $T/robolectric-config/com/android/tools
cat > $T/robolectric-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(realpath $MANIFEST)
android_resource_apk=$(realpath $T)/resources.ap_
android_custom_package=com.alnevia.pigbaby
PROPS
