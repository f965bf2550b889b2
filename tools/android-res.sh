#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources).
#   1. puts every unpacked AAR's classes.jar (and libs/*.jar) onto the class path by extracting it into
#      target/classes (compile-scope AARs) or target/test-classes (test-scope AARs);
#   2. runs aapt over src/main/res + every AAR's res/ folder: R.java for the app package and, through
#      --extra-packages, one R per library package (androidx.appcompat.R, com.google.android.material.R ...),
#      into target/generated-sources/r, and the compiled resource apk target/resources.ap_;
#   3. writes com/android/tools/test_config.properties (Robolectric's binary-resources "build system API")
#      into target/test-classes.
# usage: android-res.sh <project basedir> <build directory> [extra R packages, colon-separated]
#   (the third argument adds R classes for packages that have no AAR here, e.g. androidx.databinding.library
#    when databinding-runtime is replaced by own code: its R.id.dataBinding must still exist)
set -euo pipefail
BASE=$1
T=$2
EXTRA_R=${3:-}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
GEN=$T/generated-sources/r
APK=$T/resources.ap_

# 0. unzip each AAR listed by maven-dependency-plugin:build-classpath (target/aar-{main,test}.txt, in
#    dependency order) into target/aar/{main,test}/NNN-<file name>; the number keeps that order for step 2.
for scope in main test; do
  rm -rf "$T/aar/$scope" && mkdir -p "$T/aar/$scope"
  n=0
  for f in $(tr ':' ' ' < "$T/aar-$scope.txt"); do
    n=$((n + 1))
    unzip -qo "$f" -d "$T/aar/$scope/$(printf '%03d' $n)-$(basename "$f" .aar)"
  done
done

# 1. AAR classes
extract_classes() {   # <aar dir> <dest>
  local dir=$1 dest=$2 jar
  mkdir -p "$dest"
  for aar in "$dir"/*/; do
    [ -d "$aar" ] || continue
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"   # the jar plugin writes its own
}
extract_classes "$T/aar/main" "$T/classes"
extract_classes "$T/aar/test" "$T/test-classes"

# 2. aapt: with several -S the first match wins, so app res first (it overrides the libraries), then the
#    AARs in dependency order (a library before its own dependencies, as Gradle does)
res_args=(-S "$RES")
packages=()
for aar in "$T"/aar/main/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
if [ -n "$EXTRA_R" ]; then packages+=($(tr ':' ' ' <<< "$EXTRA_R")); fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN" && mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" -A "$BASE/src/main/assets" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$APK"

# 3. Robolectric binary resources: keys read by org.robolectric.internal.DefaultManifestFactory
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
