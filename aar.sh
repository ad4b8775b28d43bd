#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aar by maven-dependency-plugin): their classes go to
# target/classes, their res/ folders are merged with src/main/res by aapt, which writes R.java for the
# app and every library package, and the resource package that Robolectric loads in tests.
set -euo pipefail
cd "$(dirname "$0")"
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/generated-test-resources/com/android/tools
rm -rf $T/aar-x; mkdir -p $T/aar-x
res=() pkgs=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar-x/$n; mkdir -p "$d"
  unzip -q -o "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$d" 2>/dev/null || true
  if [ -f "$d/classes.jar" ]; then
    unzip -q -o "$d/classes.jar" -x 'META-INF/MANIFEST.MF' -d $T/classes || [ $? = 11 ]   # 11: nothing but a manifest; META-INF/*.kotlin_module lets kotlinc see top-level functions
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ]; then
    # aapt 1 reads no <id/> shorthand and no format on a framework attribute inside a declare-styleable
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # aapt 1 wants an id's first use to create it
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
done
# com.welvora.mylibrary: the ads library stand-in's own resources (stubs/java), kept in the app's res;
# androidx.databinding.library: the data-binding runtime stand-in's R.id.dataBinding
pkgs+=(com.welvora.mylibrary androidx.databinding.library)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
