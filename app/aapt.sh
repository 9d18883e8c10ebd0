#!/bin/bash
# Makes R.java for the app's packages and every library package, and the resource package that
# Robolectric loads (named in com/android/tools/test_config.properties on the test class path).
# Usage: aapt.sh <src/main> <libs aar-res folder> <target> <framework-res.apk>
set -e
main="$1"; libres="$2"; target="$3"; framework="$4"
rdir="$target/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir" "$target/test-config/com/android/tools"
args=(-S "$main/res")
for d in "$libres"/*/res; do args+=(-S "$d"); done
packages="com.galbero.fgen:com.galbero.core:com.galbero.keyboard:$(paste -sd: "$libres/packages.txt")"
# The assets: src/main/assets and the Room databases built from src/main/assets-sql.
rm -rf "$target/assets"; mkdir -p "$target/assets"
[ -d "$main/assets" ] && cp -r "$main/assets/." "$target/assets/"
bash "$(dirname "$0")/assets.sh" "$main" "$target/assets"
assets=(-A "$target/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" \
  "${args[@]}" "${assets[@]}" -I "$framework" -J "$rdir" --extra-packages "$packages" \
  -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=com.galbero.afg
PROPS
