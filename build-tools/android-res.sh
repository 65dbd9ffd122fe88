#!/usr/bin/env bash
# Android build steps that plain Maven lacks (needs: apt-get install -y aapt android-framework-res unzip):
#  1. unpacks every AAR listed by maven-dependency-plugin:build-classpath (target/aars/{main,test}.txt)
#     and copies the contents of its classes.jar and libs/*.jar into target/classes (main AARs) or
#     target/test-classes (test-only AARs), which are on javac's and surefire's class paths; an AAR
#     built against the old support library is jetified on the way (build-tools/Jetify.java);
#  2. runs Debian's aapt on src/main/res plus every AAR's res/: R.java for the app package and for
#     every AAR's package (same ids), and the binary resource APK that Robolectric loads;
#  3. writes com/android/tools/test_config.properties, which points Robolectric at that APK.
# Usage: android-res.sh <basedir> <build dir> <app package> [more R packages, colon-separated] [jetifier-core.jar]
#   (the optional 4th argument makes R classes for packages with no AAR here, e.g. one whose
#    only use is <package>.R.color.x: define those resources in src/main/res)
set -euo pipefail
BASEDIR=$(cd "${1:?basedir}" && pwd)
TARGET=$(mkdir -p "${2:?build dir}" && cd "$2" && pwd)
APP_PKG=${3:?app package}
MORE_PKGS=${4:-}
JETIFIER_CORE=${5:-}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found; run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing; run: apt-get install -y android-framework-res" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/robolectric/resources.ap_
CFG=$TARGET/generated-test-resources/robolectric/com/android/tools/test_config.properties
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes

UNZIP=${UNZIP:-unzip}
extract() { # zip dest   (unzip if there, else the JDK's jar tool)
  mkdir -p "$2"
  if command -v "$UNZIP" >/dev/null; then "$UNZIP" -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# 1. AARs
for scope in main test; do
  list=$AARS/$scope.txt
  out=$AARS/$scope
  [ "$scope" = main ] && classes=$CLASSES || classes=$TEST_CLASSES
  rm -rf "$out"; mkdir -p "$out" "$classes"
  [ -s "$list" ] || continue
  IFS=":" read -r -a files < <(tr -d "\n" < "$list"; echo)
  i=0
  for aar in "${files[@]}"; do
    [ -n "$aar" ] || continue
    # numbered in Maven's order (aapt: the first -S wins); artifactIds alone can clash ("library")
    i=$((i + 1))
    d=$out/$(printf '%03d' "$i")-$(basename "$aar" .aar)
    extract "$aar" "$d"
    rm -rf "$d/jni"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then
        extract "$jar" "$d/unpacked"
        # (AndroidX libraries keep some android.support names on purpose: leave them alone)
        if [ -n "$JETIFIER_CORE" ] && [ ! -d "$d/unpacked/androidx" ] && grep -rlq "android/support/" "$d/unpacked"; then
          java "$BASEDIR/build-tools/Jetify.java" "$JETIFIER_CORE" "$d/unpacked"
        fi
        cp -r "$d/unpacked/." "$classes/"
        rm -rf "$d/unpacked"
      fi
    done
    # aapt2 wrote these AARs; Debian's aapt (v1) wants <item type="id"> instead of <id>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    fi
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  find "$classes" -name module-info.class -delete
done

# 2. aapt
rm -rf "$GEN"
mkdir -p "$GEN" "$(dirname "$APK")" "$(dirname "$CFG")"
args=(package -f -m --auto-add-overlay --no-crunch -M "$MANIFEST" -I "$FRAMEWORK" -J "$GEN" -F "$APK")
[ -d "$RES" ] && args+=(-S "$RES")
[ -d "$ASSETS" ] && args+=(-A "$ASSETS")
pkgs=()
for d in "$AARS"/main/*/; do
  [ -d "$d" ] || continue
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p')
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
  fi
done
IFS=':' read -r -a more < <(printf '%s\n' "$MORE_PKGS")
for p in "${more[@]}"; do if [ -n "$p" ]; then pkgs+=("$p"); fi; done
if [ ${#pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi
"$AAPT" "${args[@]}"

# 3. Robolectric's build-system properties (binary resources mode)
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$APK"
  echo "android_custom_package=$APP_PKG"
} > "$CFG"
echo "android-res.sh: R.java for $APP_PKG and ${#pkgs[@]} library packages; resource APK $APK"
