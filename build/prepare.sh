#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aar
# (their classes into target/classes or target/test-classes), patches the library resources that
# Debian's aapt (API 29) cannot read, makes app.R plus every library R with aapt, and writes
# Robolectric's test_config.properties. Skips the unpacking when it has already run.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/res"
if [ ! -f "$T/aar/.unpacked" ]; then
  for kind in main test; do
    dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
    for aar in "$T"/aar/$kind/*/*.aar; do
      [ -f "$aar" ] || continue
      name=$(basename "$aar" .aar); x=$T/aar/x/$kind/$name
      rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
      for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
      done
      if [ $kind = main ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
        cp -r "$x/res" "$T/res/$name"
        { grep -rl '<id name=\|android:lStar' "$T/res/$name" || true; } | xargs -r sed -i \
          -e 's#<id name=\("[^"]*"\)\s*/>#<item type="id" name=\1/>#g' \
          -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'
      fi
    done
  done
  touch "$T/aar/.unpacked"
fi
S=(-S src/main/res); P=()
for r in "$T"/res/*; do
  S+=(-S "$r")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/x/main/$(basename "$r")/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && P+=("$pkg")
done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I "$FW" \
  "${S[@]}" -J "$T/generated-sources/r" -F "$T/resources.ap_" --custom-package app \
  --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=app
PROPS
