#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to $1/aar: classes (and libs/*.jar) into
# $1/classes, res/ into $1/aar-res/<name>/res for aapt, and each library's package name into
# $1/aar-res/packages.txt (aapt makes an R class for each).
set -e
target="$1"
out="$target/aar-res"
rm -rf "$out" "$target/aar-tmp"
mkdir -p "$out" "$target/classes"
: > "$out/packages.txt"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  tmp="$target/aar-tmp/$name"
  mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$out/$name"
    cp -r "$tmp/res" "$out/$name/res"
    # Debian's framework-res.apk (API 29), aapt's -I, lacks what folders for API 30 and up name.
    find "$out/$name/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9].*' -exec rm -rf {} +
    # Debian's aapt reads neither aapt2's <id name=.../> form nor formats on android: attributes.
    find "$out/$name/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    # android:lStar (API 31) becomes a local attribute: the R field keeps its name, never set.
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && echo "$pkg" >> "$out/packages.txt"
done
sort -u -o "$out/packages.txt" "$out/packages.txt"
rm -rf "$target/aar-tmp"
