#!/usr/bin/env bash
# Puts the Android libraries (AARs) on the class paths and links the app's resources with Debian's aapt.
# Called by Maven (antrun) in generate-sources:
#   android-prep.sh <target dir> <project dir> <app package> <framework-res.apk> <left-out list>
set -euo pipefail
target=$1; project=$2; package=$3; framework=$4; left_out=$5
aars=$target/aar-files; work=$target/aar-unpacked; res=$target/aar-res
mkdir -p "$target/classes" "$target/test-classes" "$work" "$res"

# 1. Unzip each AAR's classes (and libs/*.jar) into the output directory of its scope.
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  for aar in "$aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$work/$name
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; touch "$dir/.done"
    fi
    if [ ! -e "$out/.aar-$name" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
      done
      touch "$out/.aar-$name"
    fi
  done
done

# 2. Copy each AAR's res/ for aapt v1: its <id name=".."/> shorthand becomes <item type="id" .../>, and framework
#    attributes that Debian's framework-res.apk (Android 10) lacks become local attributes of the same field name.
[ -e "$target/framework-attrs.txt" ] || aapt dump resources "$framework" \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z_]*\).*/\1/p' | sort -u > "$target/framework-attrs.txt"
packages=(); resdirs=()
for dir in "$work"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  out=$res/$name
  if [ ! -e "$out/.done" ]; then
    rm -rf "$out"; cp -r "$dir/res" "$out"
    find "$out" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    for attr in $(grep -rhoE 'android:[A-Za-z_]+' "$out" | sed 's/android://' | sort -u | comm -23 - "$target/framework-attrs.txt"); do
      # a styleable or style item naming it: point it at a local attr "android_<attr>" (same R field name)
      find "$out" -name '*.xml' -exec sed -i -E \
        -e "s#<attr name=\"android:$attr\"[[:space:]]*/>#<attr name=\"android_$attr\" format=\"float\"/>#g" \
        -e "/<item name=\"android:$attr\"/d" -e "s#[[:space:]]android:$attr=\"[^\"]*\"##g" {} +
    done
    touch "$out/.done"
  fi
  resdirs+=(-S "$out")
done

# 3. The sources compiled: every file of src/main/java that the pom's left-out list does not name, linked into src-main.
src=$target/src-main
rm -rf "$src"; mkdir -p "$src"
set -f
(cd "$project/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r file; do
  for pattern in $left_out; do [[ $file == $pattern ]] && continue 2; done
  mkdir -p "$src/$(dirname "$file")"; ln -s "$project/src/main/java/$file" "$src/$file"
done
set +f

# 4. Link: the app's resources over the libraries', one R.java per library package. The app's own R classes are the
#    committed R.java files (their ids are pinned by res/values/public.xml), so aapt's copy of the app's R is dropped.
gen=$target/aapt-r
rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$package" | paste -sd: -)
#    The manifest linked (and read by Robolectric) is the app's with what a manifest merger would do to it alone: elements
#    marked tools:node="remove" (one line each) dropped. Debian's framework-res.apk (Android 10) knows no "health"
#    foreground-service type, so it is linked without it.
mkdir -p "$target/aapt-manifest"
sed -e '/tools:node="remove"/d' -e 's/foregroundServiceType="health|/foregroundServiceType="/' \
  "$project/src/main/AndroidManifest.xml" > "$target/aapt-manifest/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/aapt-manifest/AndroidManifest.xml" -S "$project/src/main/res" "${resdirs[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
rm -f "$gen/$(echo "$package" | tr . /)/R.java"
cp -r "$gen"/. "$src"/

# 5. BuildConfig, as the Android build would write it. The backend's address and key are settings: a run or test
#    points them at its server through the system properties steprize.supabase.url and steprize.supabase.anonKey.
cat > "$src/$(echo "$package" | tr . /)/BuildConfig.java" <<JAVA
package $package;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$package";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.0.13";
  public static String SUPABASE_URL = System.getProperty("steprize.supabase.url", "");
  public static String SUPABASE_ANON_KEY = System.getProperty("steprize.supabase.anonKey", "");
}
JAVA

# 6. Tell Robolectric where the linked resources are.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/aapt-manifest/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPS
