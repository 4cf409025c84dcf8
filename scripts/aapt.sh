#!/usr/bin/env bash
# Unpack AAR dependencies and run Debian's aapt (v1):
#   - classes.jar (+ libs/*.jar) of compile-scope AARs  -> target/classes
#   - classes.jar of test-only AARs (androidx.test ...) -> target/test-classes
#   - R.java for the app package and every AAR package  -> target/generated-sources/aapt
#   - compiled resources + binary manifest             -> target/resources.ap_
# usage: aapt.sh <project.basedir> <project.build.directory>
set -euo pipefail
B=$1; T=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$B/src/main/AndroidManifest.xml
RES=$B/src/main/res
GEN=$T/generated-sources/aapt
APK=$T/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN < <(split "$T/aars-main.txt")
mapfile -t ALL  < <(split "$T/aars-all.txt")

unpack() { # <aar> <classes-out-dir>
  local aar=$1 out=$2 name d
  name=$(basename "$aar" .aar); d=$T/aars/$name
  if [ ! -f "$d/.unzipped" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # aapt2-only syntax that aapt v1 rejects, rewritten to aapt v1 equivalents:
    #  <id name="x"/>  (lifecycle 2.3, savedstate 1.1)  -> <item type="id" name="x"/>
    #  <attr format=".." name="android:x"/> inside declare-styleable (constraintlayout 2.x)
    #                                                 -> <attr name="android:x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
        s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;' {} +
      #  forward references "@id/x" before "@+id/x" in the same layout (material 1.3+):
      #  aapt v1 needs the id to exist already, so declare every @+id of the AAR in values/
      mkdir -p "$d/res/values"
      { echo '<resources>'
        { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$d/res" || true; } | sort -u | sed -E 's|@\+id/(.*)|  <item type="id" name="\1"/>|'
        echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
    fi
    touch "$d/.unzipped"
  fi
  local stamp=$out/.aar-stamps/$name
  if [ ! -f "$stamp" ]; then
    mkdir -p "$out/.aar-stamps"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    touch "$stamp"
  fi
}

RES_ARGS=(-S "$RES"); PKGS=()
for aar in "${MAIN[@]}"; do
  unpack "$aar" "$T/classes"
  d=$T/aars/$(basename "$aar" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for aar in "${ALL[@]}"; do
  case " ${MAIN[*]} " in *" $aar "*) continue;; esac
  unpack "$aar" "$T/test-classes"
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++' | paste -sd: -)

# skip aapt when nothing changed since the last run
STAMP=$T/aapt.stamp
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -z "$(find "$RES" "$MANIFEST" "$T/aars-main.txt" -newer "$STAMP" | head -1)" ]; then
  exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$APK"
# --extra-packages writes a full copy of every id into each library's R.java (~40k lines each).
# Replace each copy by empty subclasses of the app's R classes: javac resolves inherited static
# fields, and so does the JVM for the libraries' getstatic androidx/appcompat/R$attr.x etc.
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
mapfile -t KINDS < <(grep -oE 'public static class [A-Za-z_]+' "$APP_R" | awk '{print $4}')
for p in "${PKGS[@]}"; do
  [ "$p" = "$APP_PKG" ] && continue
  { echo "package $p;"; echo "public final class R {"
    for k in "${KINDS[@]}"; do echo "  public static final class $k extends $APP_PKG.R.$k {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
touch "$STAMP"
