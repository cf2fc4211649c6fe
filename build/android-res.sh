#!/usr/bin/env bash
# Does the Android part of the Maven build (no Android SDK here): unpacks the AARs that Maven
# copied to target/aars/{main,test}, puts their classes on the class path (target/classes, or
# target/test-classes for test-only AARs), and runs Debian's aapt over the app's and the AARs'
# resources. aapt writes R for the app and every library package, and the resource APK that
# Robolectric loads.
set -euo pipefail
target="$1"
framework="$2"
root="$(cd "$(dirname "$0")/.." && pwd)"
unpacked="$target/aar"
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aars/test/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    classes="$target/test-classes"
    [ -f "$target/aars/main/$name.aar" ] && classes="$target/classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    [ "$classes" = "$target/classes" ] || continue
    if [ -d "$dir/res" ]; then
        # aapt 1 is stricter than aapt2: no format on android: attrs, no short <id name="x"/>.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
            -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$dir/res")
    fi
    package="$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    [ -n "$package" ] && packages+=("$package")
done

extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$root/src/main/res" "${res_args[@]}" -A "$root/src/main/assets" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/app-resources.ap_"
