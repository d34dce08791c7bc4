#!/usr/bin/env bash
# Build step: puts each unpacked AAR's classes.jar into target/classes and links src/main/res
# with every AAR's res/ through Debian's aapt into the R classes and target/resources.ap_, which
# also holds src/main/assets.
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=(com.taltevo.android.pay com.taltevo.android.sdk.widget com.taltevo.android.vendor.module.aclink com.itlong.jiarbleaar com.taltevo.android.plugin.wifi com.taltevo.android.utils)
for a in "$T"/aars/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  if [ ! -f "$d/.extracted" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -s "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
      # Kotlin finds an AAR's top-level functions (the -ktx extensions) through its module file
      [ -s "$j" ] && unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
    done
    touch "$d/.extracted"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
