#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aar: classes into target/classes, res for aapt;
# then aapt makes R (app and library packages) and the resource apk Robolectric reads.
set -eu
cd "$(dirname "$0")/.."
T=target; mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
res=()
# library R classes the app's code imports, then each AAR's own package
pk=(com.hyphenate.easeui com.common.lib com.prinevo.refresh.view)
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar-res/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    # unzip answers 11 for a jar with no META-INF to leave out
    [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; }
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/app.ap_ \
  --extra-packages "$(IFS=:; echo "${pk[*]}")"
# the first commit holds com.talrevik.app.Manifest itself
rm -f $T/generated-sources/r/com/talrevik/app/Manifest.java
{ echo "android_resource_apk=$PWD/$T/app.ap_"; echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"; echo "android_custom_package=com.talrevik.app"; } > $T/test-classes/com/android/tools/test_config.properties
