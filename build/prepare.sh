#!/bin/bash
# Build step before compiling: unpacks the AARs' classes, copies the sources that are in the
# build (all of src/main/java and stubs/ but the paths in build/excluded.txt, less those that
# -Dtry=FILE_OR_LIST names for a trial build, plus those that -Dskip=FILE_OR_LIST names) and makes R with aapt.
set -e
B="$1"; FW="$2"; TRY="$3"; SKIP="$4"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
cd "$ROOT"
mkdir -p "$B/classes" "$B/aar-jars"
# each AAR: its classes into the output folder; its resources (the libraries read their own R at run time:
# view-tree owner tags, appcompat's themes and widgets) go to aapt, with an R class for the library's package
LIBRES=""; LIBPKGS=""
for a in "$B"/aars/*.aar; do
  [ -e "$a" ] || continue
  n=$(basename "$a" .aar)
  j="$B/aar-jars/$n.jar"
  [ -s "$j" ] || unzip -p "$a" classes.jar > "$j" || true
  # every build: a compile step may have cleared some of them from the output folder
  [ -s "$j" ] && (cd "$B/classes" && unzip -qn "$j" -x 'META-INF/*' 2>/dev/null || true)
  if [ ! -d "$B/libres/$n" ]; then
    mkdir -p "$B/libres/$n" && unzip -q -o "$a" 'res/*' AndroidManifest.xml -d "$B/libres/$n" 2>/dev/null || true
    # API 31+ attributes the framework-res.apk here lacks; the <id> tag this aapt doesn't know
    [ -d "$B/libres/$n/res" ] && find "$B/libres/$n/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
      -e 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' {} +
  fi
  [ -d "$B/libres/$n/res" ] || continue
  # the support library's (only for ARouter's links): nothing reads its R, and its attrs clash with androidx's
  grep -q 'package="android\.support\.' "$B/libres/$n/AndroidManifest.xml" && continue
  LIBRES="$LIBRES -S $B/libres/$n/res"
  LIBPKGS="$LIBPKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/libres/$n/AndroidManifest.xml" | head -1)"
done
rm -rf "$B/src-in"; mkdir -p "$B/src-in"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
    | grep -vxFf <(grep -vxFf <(tr ', ' '\n\n' <<< "$TRY" | sed '/^$/d'; [ -f "$TRY" ] && cat "$TRY"; echo /dev/null) \
        "$ROOT/build/excluded.txt" | sed -n "s|^$root/||p") \
    | grep -vxFf <( (tr ', ' '\n\n' <<< "$SKIP"; [ -f "$SKIP" ] && cat "$SKIP"; echo /dev/null) | sed -n "s|^$root/||p;/^.dev.null$/p") \
    | grep -E '^[^.]*\.(java|kt)$' | xargs -r cp --parents -t "$B/src-in")
done
if [ -f src/main/AndroidManifest.xml ]; then
  mkdir -p "$B/generated-sources/r"
  aapt package -f -m --auto-add-overlay -J "$B/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res $LIBRES -I "$FW" \
    --extra-packages com.talratra.guang:com.talratra.guang.base:com.syvetor.answer:com.syvetor.basis:com.syvetor.syhsdk:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource$LIBPKGS \
    -F "$B/resources.ap_"
fi
