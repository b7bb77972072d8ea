#!/bin/bash
# Build step before compiling: unpacks the AARs' classes, copies the sources that are in the
# build (all of src/main/java and stubs/ but the paths in build/excluded.txt) and makes R with aapt.
set -e
B="$1"; FW="$2"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
cd "$ROOT"
mkdir -p "$B/classes" "$B/aar-jars"
for a in "$B"/aars/*.aar; do
  [ -e "$a" ] || continue
  j="$B/aar-jars/$(basename "$a" .aar).jar"
  if [ ! -s "$j" ]; then
    unzip -p "$a" classes.jar > "$j" || true
    [ -s "$j" ] && (cd "$B/classes" && unzip -qo "$j" -x 'META-INF/*')
  fi
done
rm -rf "$B/src-in"; mkdir -p "$B/src-in"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
    | grep -vxFf <(sed -n "s|^$root/||p" "$ROOT/build/excluded.txt") \
    | grep -E '^[^.]*\.(java|kt)$' | xargs -r cp --parents -t "$B/src-in")
done
if [ -f src/main/AndroidManifest.xml ]; then
  mkdir -p "$B/generated-sources/r"
  aapt package -f -m --auto-add-overlay -J "$B/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res -I "$FW" \
    --extra-packages com.talratra.guang:com.syvetor.answer:com.syvetor.basis:com.syvetor.syhsdk:com.talratra.guang.adsource.baidusource \
    -F "$B/resources.ap_"
fi
