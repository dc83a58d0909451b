#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes,
# their res/ and packages to Debian's aapt, which writes R and the resource apk for Robolectric.
set -euo pipefail
base=$1; t=$2; x=$t/aar-x; fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$x" "$t/generated-sources/r"; mkdir -p "$x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(); pkgs=()
for aar in "$t"/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$x/$n
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"
  done
  case "$n" in
    # flexbox reads androidx.core's R, whose attrs clash with support-compat's: its R is made apart
    androidx.core.core-*) aapt package -m -J "$t/generated-sources/r" -M "$d/AndroidManifest.xml" -S "$d/res" -I "$fw"; continue;;
    androidx.*) continue;;
  esac
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -I "$fw" \
  --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.torroro.washing
P
