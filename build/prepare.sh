#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): unpacks the AAR libraries onto the class path, links the app's and
# the libraries' resources with Debian's aapt into the R classes and target/resources.ap_, lays out
# target/src (src/main/java and stubs/android, less the files named in $1) and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
T=$base/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-x" "$T/test-classes/com/android/tools"

# 1. AARs: classes on the class path, res/ rewritten for aapt 1.
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's/"@id\//"@+id\//g' {} +
  fi
  touch "$dir/.done"
done

# 2. Resources: one aapt link for the app and every library package.
stamp=$T/resources.ap_
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml "$T"/aar-x/*/.done -newer "$stamp" 2>/dev/null | head -1)" ]; then
  args=() pkgs=()
  for dir in "$T"/aar-x/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != androidx.recyclerview ] && pkgs+=("$pkg")
  done
  rm -rf "$T/gen"; mkdir -p "$T/gen" src/main/res
  extra=$(IFS=:; echo "${pkgs[*]}")
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I "$FW" -J "$T/gen" --extra-packages "$extra" -F "$stamp.tmp"
  find "$T/gen" -name R.java > "$T/gen.list"
  # The compilers inline R's ids, so the app's classes are rebuilt against the new ones.
  rm -rf "$T/classes/com/ralbenor"
  javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/gen.list"
  mv "$stamp.tmp" "$stamp"
fi

# 3. Sources: the app and its Android stand-ins as one tree.
rm -rf "$T/src"; mkdir -p "$T/src"
for root in src/main/java stubs/android; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's|^\./||' | while read -r f; do
    mkdir -p "$T/src/$(dirname "$f")"
    ln -s "$base/$root/$f" "$T/src/$f"
  done
done

# 4. Robolectric finds the app through this file on the test class path.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$stamp
android_custom_package=com.ralbenor.client
CFG
