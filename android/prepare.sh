#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes, compiles their res with the app's res
# through Debian's aapt (R.java for the app and every library package), and writes the
# test_config.properties through which Robolectric finds the manifest and the linked resources.
set -euo pipefail
T=$(cd "$1" && pwd)
BASE=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
# ARouter's annotation processor looks every route up against android.support.v4.app.Fragment (and
# stops where the class path lacks it): move that name to AndroidX, as Android's Jetifier would.
java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process "$BASE/android/support-to-androidx.rules" \
  "$T/processor/arouter-compiler-1.5.2.jar" "$T/processor/arouter-compiler-androidx.jar"
res_args=()
packages="com.dravomex.circle:com.dravomex.mine:com.dravomex.shop:com.dravomex.question:hjt.com.base:com.tong.lib"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # SmartRefreshLayout 2.x and ARouter were built on the support library: move their references
    # to AndroidX, as Android's Jetifier would.
    if [[ "$name" == refresh-* || "$name" == arouter-api-* ]]; then
      java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process "$BASE/android/support-to-androidx.rules" \
        "$dir/classes.jar" "$dir/classes-androidx.jar"
      mv "$dir/classes-androidx.jar" "$dir/classes.jar"
    fi
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$T/classes"; fi
    for jar in "$dir"/libs/*.jar; do if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi; done
    # aapt refuses <id name="x"/> inside <resources>; the same id written as an item passes.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

# The app's res (src/main/res: the app and its community module) comes first, then each module's own
# res folder (src/<module>/res), then the libraries'; with --auto-add-overlay the first one wins.
app_res=(-S "$BASE/src/main/res")
for module in base circle question shop mine; do
  if [ -d "$BASE/src/$module/res" ]; then app_res+=(-S "$BASE/src/$module/res"); fi
done
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$packages"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dravomex.community
PROPS
