#!/usr/bin/env bash
# Android build step that Maven runs (pom.xml, generate-sources): unpacks the AARs that Maven copied
# into target/aar, puts their classes on the main and test class paths, runs Debian's aapt to make R
# and the resource apk, and writes the config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/assets"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"

res=()
pkgs=()
# Unzips one AAR, and its classes into the given class folder.
unpack() {
    local aar=$1 classes=$2 out
    out="$T/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$out"
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
    [ "$classes" = "$T/classes" ] || return 0
    [ -d "$out/res" ] && res+=(-S "$out/res")
    [ -d "$out/assets" ] && cp -r "$out/assets/." "$T/assets/"
    if [ -s "$out/R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$out/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
    fi
    return 0
}

for aar in $(find "$T/aar/main" -name '*.aar' | sort); do
    unpack "$aar" "$T/classes"
done
for aar in $(find "$T/aar/test" -name '*.aar' | sort); do
    [ -n "$(find "$T/aar/main" -name "$(basename "$aar")")" ] || unpack "$aar" "$T/test-classes"
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res[@]}" -A "$T/assets" \
    -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=com.valretia
PROPS
