#!/usr/bin/env bash
# Joins the Android libraries to the Maven build and makes every R with one aapt call.
# AARs: classes.jar onto target/classes, res/ into aapt. apklibs: sources into the generated
# sources, res/ into aapt. Output: target/generated-sources/android (R classes, apklib sources)
# and target/resources.ap_ (the resource package Robolectric loads).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
LIBS=$T/android-libs
GEN=$T/generated-sources/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes "$GEN"

res_args=()
packages=(net.velrotia.wenda net.velrotia.chaim)
for lib in "$LIBS"/*.aar "$LIBS"/*.apklib; do
  [ -e "$lib" ] || continue
  dir="${lib%.*}"
  if [ ! -d "$dir" ] || [ "$lib" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$lib" -d "$dir"
    if [ "${lib##*.}" = aar ]; then
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; fi
      done
    fi
  fi
  if [ -d "$dir/src" ]; then
    cp -r "$dir"/src/. "$GEN"/
    # viewpagerindicator: IcsLinearLayout and the two indicators built on it don't compile
    rm -f "$GEN"/com/viewpagerindicator/{IcsLinearLayout,TabPageIndicator,IconPageIndicator}.java
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

find "$GEN" -name R.java -delete
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I "$FRAMEWORK" \
  -J "$GEN" -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
# net.velrotia.http.R is committed: keep that one
rm -f "$GEN"/net/velrotia/http/R.java
