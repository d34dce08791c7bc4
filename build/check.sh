#!/usr/bin/env bash
# Developer check (not part of the build): links the resources with aapt into a scratch R and
# compiles the given source files or folders with javac against the AAR classes and jars that
# `mvn generate-sources` prepared. Errors go to $OUT (default /tmp/check-$$.log).
# Usage: build/check.sh [-s] PATH...   (-s: also compile sources they reference from src/main/java)
set -uo pipefail
cd "$(dirname "$0")/.."
cp=target/classes:$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:)
tmp=$(mktemp -d)
res=(-S src/main/res); pkgs=com.taltevo.android.pay:com.taltevo.android.sdk.widget:com.taltevo.android.vendor.module.aclink:com.itlong.jiarbleaar:com.taltevo.android.plugin.wifi:com.taltevo.android.utils
for d in target/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=":$p"
done
mkdir -p "$tmp/r"
if ! aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -J "$tmp/r" > "$tmp/aapt.log" 2>&1; then
  echo "aapt failed (using the last built R):"; head -20 "$tmp/aapt.log"
  rm -rf "$tmp/r"; cp -r target/generated-sources/r "$tmp/r"
fi
sp=()
if [ "${1:-}" = "-s" ]; then shift; sp=(-sourcepath "src/main/java:$tmp/r"); fi
files=$(find "$@" "$tmp/r" -name '*.java' | sort -u)
OUT=${OUT:-/tmp/check-$$.log}
mkdir -p "$tmp/out"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:full \
  -processorpath "$(tr ':' '\n' < target/cp.txt | grep -E 'lombok' | paste -sd:)" \
  -cp "$cp" "${sp[@]}" -d "$tmp/out" -implicit:none $files > "$OUT" 2>&1
rc=$?
rm -rf "$tmp"
echo "exit $rc, $(grep -c ' error: ' "$OUT") errors in $OUT"
