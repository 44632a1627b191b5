#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aar, puts their classes on the class paths and runs
# aapt over the app's resources and theirs: R classes to $1/generated-sources/r, the packaged
# resources (with the manifest and assets) to $1/resources.ap_, which Robolectric reads.
set -euo pipefail
target=$1
res=() packages=()
mkdir -p "$target/classes" "$target/aar/test-classes" "$target/generated-sources/r"
for aar in "$target"/aar/main/*.aar; do
  dir=${aar%.aar}
  unzip -oq "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -oq "$dir/classes.jar" -d "$target/classes"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in "$target"/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  unzip -oq "$aar" classes.jar -d "${aar%.aar}"
  unzip -oq "${aar%.aar}/classes.jar" -d "$target/aar/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# aapt refuses the assets' Chinese file names, so they are added to the package as they are.
jar -u -M -f "$target/resources.ap_" -C src/main assets
