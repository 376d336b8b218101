#!/usr/bin/env bash
# Run by the pom (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied the AndroidX
# AARs/jars to target/android/libs. It
#  1. copies the sources in the build to target/src: src/main/java less every path that README.md lists under
#     "Files out of the build" (a path ending in / stands for its whole folder), plus stubs/sdk;
#  2. unpacks every jar and every AAR's classes.jar (+ libs/*.jar) into target/classes, so kotlinc, javac and
#     surefire see them without any class-path setup;
#  3. runs aapt over src/main/res + every AAR's res/: R.java for the app and for each AAR's package
#     (--extra-packages), compiled into target/classes, and target/android/resources.ap_ for Robolectric
#     (src/test/resources/com/android/tools/test_config.properties points at it).
set -euo pipefail
cd "$(dirname "$0")"
T=target/android
rm -rf target/src; mkdir -p target/src
cp -r src/main/java/. stubs/sdk/. target/src/
sed -n '/^## Files out of the build/,/^## /s/^- `\([^`]*\)`.*/\1/p' README.md | while read -r p; do
  rm -rf "target/src/$p"
done
rm -rf "$T/aar" "$T/gen"; mkdir -p "$T/aar" "$T/gen" target/classes
res=() pkgs=()
if [ -d src/main/res ]; then res+=(-S src/main/res); fi   # listed first: the app's resources win
for f in "$T"/libs/*.jar; do unzip -qo "$f" -d target/classes; done
for f in "$T"/libs/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi; done
  if [ -d "$d/res" ]; then  # aapt (v1) does not know aapt2's <id name="x"/> shorthand, nor API 31's android:lStar
    sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' "$d"/res/values*/*.xml 2>/dev/null || true
    grep -rl 'android:lStar' "$d/res" | xargs -r sed -i -e 's/ android:lStar="[^"]*"//g' -e 's|<attr name="android:lStar"\s*/>||g' || true
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/gen" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d target/classes $(find "$T/gen" -name R.java)
