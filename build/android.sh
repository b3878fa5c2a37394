#!/usr/bin/env bash
# Android steps of the Maven build (called by pom.xml in generate-sources):
# unpacks the AARs that the dependency plugin copied to target/aar (their classes
# onto the class path, their res/ for aapt), links the app's resources with
# Debian's aapt into R classes and a resource package, and writes the
# test_config.properties that Robolectric reads.
set -euo pipefail
T=$1            # target directory
FRAMEWORK=$2    # framework-res.apk that aapt links against
ROOT=$(cd "$(dirname "$0")/.." && pwd)
# a clean class folder takes every AAR unpacked again
if [ ! -d "$T/aar-classes" ] || [ ! -d "$T/aar-test-classes" ]; then rm -f "$T"/aar-x/*/.done; fi
mkdir -p "$T/classes" "$T/aar-classes" "$T/aar-test-classes" "$T/aar-x"

unpack() { # aar, classes dir
  local aar=$1 out=$2 name x
  name=$(basename "$aar" .aar); x="$T/aar-x/$name"
  if [ ! -f "$x/.done" ] || [ "$aar" -nt "$x/.done" ]; then
    rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    if [ -d "$x/res" ]; then # aapt 1 knows no <id> tag
      { grep -rl '<id name=' "$x/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    fi
    touch "$x/.done"
  fi
}
for aar in "$T"/aar/*.aar; do unpack "$aar" "$T/aar-classes"; done
cp -a -u "$T/aar-classes/." "$T/classes/"
for aar in "$T"/aar-test/*.aar; do unpack "$aar" "$T/aar-test-classes"; done

# Resources: the app's first, then each library's; R classes for every library that has symbols
args=(-S "$ROOT/src/main/res"); pkgs=()
for aar in "$T"/aar/*.aar; do
  x="$T/aar-x/$(basename "$aar" .aar)"
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then args+=(-S "$x/res"); fi
  if [ -s "$x/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
# and for each package whose R class the sources import (unless a source file holds it)
for p in $(grep -rhoE '^import [a-z][A-Za-z0-9_.]*\.R;' "$ROOT/src/main/java" | sed -E 's/^import (.*)\.R;/\1/' | sort -u); do
  if [ "$p" != kr.co.bratavex.omb ] && [ ! -f "$ROOT/src/main/java/${p//.//}/R.java" ]; then pkgs+=("$p"); fi
done
if [ -d "$ROOT/src/main/assets" ]; then args+=(-A "$ROOT/src/main/assets"); fi
rm -rf "$T/r-new"; mkdir -p "$T/r-new" "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" -J "$T/r-new" --extra-packages "$extra" -F "$T/resources.ap_" "${args[@]}"
# rewrite an R class only when it changed, so that the sources that inline it recompile only then
( cd "$T/r-new" && find . -name R.java ) | while read -r f; do
  if ! cmp -s "$T/r-new/$f" "$T/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$T/r-new/$f" "$T/generated-sources/r/$f"
  fi
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=kr.co.bratavex.omb
EOF
