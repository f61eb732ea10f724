#!/usr/bin/env bash
# Puts the unpacked AARs' classes (classes.jar and libs/*.jar) on the class path and runs aapt (v1)
# over the app's and the AARs' resources: target/resources.ap_ for Robolectric, and the R classes of
# the app and of each library package. Run by Maven (maven-antrun-plugin) after the AARs are copied
# to target/aar-files.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$gen" "$target/test-classes/com/android/tools"
res_args=()
packages=()
for file in "$target"/aar-files/*.aar; do
  aar=$target/aars/$(basename "$file" .aar)
  if [ ! -d "$aar" ]; then mkdir -p "$aar" && (cd "$aar" && jar xf "$OLDPWD/$file"); fi
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "../../$jar")
  done
  if [ -d "$aar/res" ]; then
    # aapt v1 rejects <id name="x"/> in values.xml
    find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S "$aar/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=software.quadelin.mobilewallet.seedphrase.testnet
PROPS
