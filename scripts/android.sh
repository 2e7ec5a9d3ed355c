#!/usr/bin/env bash
# Run by Maven in generate-sources (maven-antrun-plugin), from the project's root.
# Unpacks the AARs that maven-dependency-plugin copied to target/aar (their classes go to
# target/classes), unpacks the PullToRefresh apklib (its sources are a source root), makes R with
# Debian's aapt from the app's res and every library's res, and writes the config through which
# Robolectric finds the manifest, resources and assets.
set -euo pipefail
root=$(pwd)
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes/com/android/tools" "$target/generated-sources/r" "$target/unpacked"
res_args=()
packages=()

for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/unpacked/$name
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

apklib=$target/apklib/pulltorefresh
rm -rf "$apklib" && mkdir -p "$apklib"
unzip -q -o "$target/aar/com.github.chrisbanes.pulltorefresh.library.apklib" -d "$apklib"
res_args+=(-S "$apklib/res")
packages+=("com.handmark.pulltorefresh.library")

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -A src/main/assets \
  --extra-packages "$extra" \
  -I "$framework" \
  -F "$target/resources.ap_"
# The app keeps its own Manifest.java.
rm -f "$target/generated-sources/r/com/lanritor/freecar/Manifest.java"

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanritor.freecar
EOF
