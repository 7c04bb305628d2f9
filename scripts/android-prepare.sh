#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources:  android-prepare.sh <basedir> <build dir (target)>
# Inputs (written by maven-dependency-plugin:build-classpath in initialize):
#   target/aar/main.list  ':'-separated .aar files of scope compile+runtime, in Maven resolution order
#   target/aar/test.list  the same for test-only AARs (androidx.test:monitor, espresso-idling-resource)
# Does:
#   1. unzips each AAR into target/aar/main/NNN-<artifact>-<version>/
#   2. unzips each AAR's classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes),
#      where kotlinc, javac and surefire already look
#   3. aapt2: R.java for the app package + every library package (--extra-packages) into target/aapt/gen,
#      and the binary resources apk target/aapt/resources.ap_ for Robolectric
#   4. target/aapt/test-config/com/android/tools/test_config.properties (Robolectric's build-system API)
#   0. first, target/java-src: src/main/java less the paths listed in build-excludes.txt (the compiled sources)
set -euo pipefail
BASEDIR=$1; BUILD=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
OUT=$BUILD/aapt

if ! command -v aapt2 >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  bash "$BASEDIR/scripts/install-android-tools.sh"
fi

# --- sources: src/main/java less build-excludes.txt (one path a line, a folder ends with /, # comments) ---------
SRC=$BUILD/java-src
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASEDIR/src/main/java" && find . -type f | sed 's|^\./||' | sort |
  awk 'NR == FNR { sub(/[ \t]*#.*/, ""); if ($0 != "") ex[n++] = $0; next }
       { for (i = 0; i < n; i++) if ($0 == ex[i] || (ex[i] ~ /\/$/ && index($0, ex[i]) == 1)) next; print }' \
    "$BASEDIR/build-excludes.txt" - |
  xargs -r -d "\n" cp -p --parents -t "$SRC")
echo "android-prepare: $(find "$SRC" -type f | wc -l) source files selected"

unzip_to() {  # unzip_to <zip> <dest> [patterns...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qq -o "$zip" "$@" -d "$dest"
  else
    (cd "$dest" && jar xf "$zip" "$@")
  fi
}

extract() {  # extract <list file> <aar dir> <classes dir>
  local list=$1 aardir=$2 classes=$3 i=0
  [ -s "$list" ] || return 0
  # skip when the same AAR list was already extracted into this target/
  if [ -f "$aardir/.list" ] && cmp -s "$list" "$aardir/.list" && [ -f "$classes/.aar-classes" ]; then return 0; fi
  rm -rf "$aardir"; mkdir -p "$aardir" "$classes"
  local aars; IFS=":" read -r -a aars < "$list" || true   # no trailing newline -> read returns 1
  for aar in "${aars[@]}"; do
    i=$((i + 1))
    local dir; dir=$aardir/$(printf '%03d' $i)-$(basename "$aar" .aar)
    unzip_to "$aar" "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip_to "$jar" "$classes"; fi
    done
  done
  rm -f "$classes/module-info.class" "$classes/META-INF/MANIFEST.MF"
  cp "$list" "$aardir/.list"; touch "$classes/.aar-classes"
}

extract "$BUILD/aar/main.list" "$BUILD/aar/main" "$BUILD/classes"
extract "$BUILD/aar/test.list" "$BUILD/aar/test" "$BUILD/test-classes"

# --- aapt2 ------------------------------------------------------------------------------------
# aapt2, not aapt: AndroidX AARs built by AGP 7+ use aapt2-only syntax (<id name=.../> tags, re-declared
# formats on android: attrs in constraintlayout) and res/navigation, which aapt (v1) rejects.
mkdir -p "$OUT/gen" "$OUT/test-config/com/android/tools"
rm -rf "$OUT/gen"/* "$OUT/resources.ap_"
manifest_pkg() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }

overlays=()   # aapt2 -R: the LAST conflicting resource wins, so: libraries from deepest to nearest, app last
pkgs=()
for dir in "$BUILD"/aar/main/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$dir/res.flata" ] || aapt2 compile --dir "$dir/res" -o "$dir/res.flata"
    overlays=(-R "$dir/res.flata" "${overlays[@]}")
  fi
  # library code reads <its package>.R at run time, and AARs ship no R class: generate one per library
  if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
    pkg=$(manifest_pkg "$dir/AndroidManifest.xml"); [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
rm -f "$OUT/app-res.flata"
aapt2 compile --dir "$BASEDIR/src/main/res" -o "$OUT/app-res.flata"
overlays+=(-R "$OUT/app-res.flata")
app_pkg=$(manifest_pkg "$MANIFEST")
# the app's second package (com.soldator.core) shares the app's R
extra=$(printf '%s\n' "${pkgs[@]}" com.soldator.core | sort -u | grep -vx "$app_pkg" | paste -sd: -)
assets=(); [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

aapt2 link --auto-add-overlay --no-version-vectors \
  --manifest "$MANIFEST" -I "$FRAMEWORK_RES" "${overlays[@]}" "${assets[@]}" \
  --java "$OUT/gen" --extra-packages "$extra" -o "$OUT/resources.ap_"

cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-prepare: R for $app_pkg + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages from $(( ${#overlays[@]} / 2 )) res dirs"
