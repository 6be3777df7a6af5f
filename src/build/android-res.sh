#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, test-only ones into target/test-classes), merges the
# manifests, runs Debian's aapt once for R.java and the resources APK, and writes Robolectric's test_config.properties.
# Args: <app package> <extra app R packages, ':'-separated> <class path holding Google's manifest merger>
set -euo pipefail
APP_PKG=$1; EXTRA_APP_PKGS=${2:-}; MERGER_CP=${3:-}; T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
IFS=: read -r -a MAIN < <(cat $T/aar-main.list; echo)
IFS=: read -r -a ALL < <(cat $T/aar-test.list; echo)
res_args=(); pkgs=(); libs=(); [ -n "$EXTRA_APP_PKGS" ] && pkgs+=("$EXTRA_APP_PKGS")
unpack() { # <aar> <classes dir>; prints the unpack dir; a marker file skips re-unzipping
  local aar=$1 classes=$2 name d; name=$(basename "$aar" .aar); d=$T/aar/$name
  if [ ! -f "$classes/.aar-$name" ] || [ "$aar" -nt "$classes/.aar-$name" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
    touch "$classes/.aar-$name"
  fi; echo "$d"; }
for aar in "${MAIN[@]}"; do [ -n "$aar" ] || continue
  d=$(unpack "$aar" $T/classes)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -f "$d/AndroidManifest.xml" ] && libs+=("$d/AndroidManifest.xml")
done
for aar in "${ALL[@]}"; do [ -n "$aar" ] || continue
  case ":$(cat $T/aar-main.list):" in *":$aar:"*) continue;; esac
  unpack "$aar" $T/test-classes >/dev/null; done
MANIFEST=src/main/AndroidManifest.xml
if [ -n "$MERGER_CP" ]; then
  java -cp "$MERGER_CP" com.android.manifmerger.Merger --main $MANIFEST --libs "$(IFS=:; echo "${libs[*]}")" \
    --property PACKAGE=$APP_PKG --remove-tools-declarations --log WARNING --out $T/AndroidManifest.xml
  MANIFEST=$T/AndroidManifest.xml
fi
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M $MANIFEST -S src/main/res "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
# aapt v1 has no navigation type: the graph lives in res/xml, and R.navigation names its R.xml id
for r in $T/generated-sources/r/com/prisalor/maestrosmusic/R.java; do
  nav=$(sed -n '/class xml {/,/}/s/.*public static final int \(mobile_navigation\)=\(0x[0-9a-f]*\);.*/\1=\2/p' "$r")
  [ -n "$nav" ] && ! grep -q 'class navigation' "$r" && sed -i "0,/^public final class R {/s//public final class R {\n    public static final class navigation { public static final int $nav; }/" "$r"
done
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
P
