#!/bin/bash
# Called by Maven (generate-sources). Needs Debian packages: aapt android-framework-res unzip.
#  1. unzips each AAR that maven-dependency-plugin copied to target/aar-{main,test}/*.aar
#  2. puts their classes.jar + libs/*.jar contents into target/classes (main) / target/test-classes (test)
#  3. aapt: R.java for the app and for every AAR package that has resources, plus target/resources.ap_
#  4. writes Robolectric's com/android/tools/test_config.properties onto the test class path
# usage: android-prep.sh <basedir> <build dir> <app package>
set -euo pipefail
base=$1; out=$2; pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

explode() {   # explode <dir with *.aar> <classes dest>
  local src=$1 dest=$2 a d j
  mkdir -p "$dest"
  for a in "$src"/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && { unzip -qq -o "$j" -d "$dest" || [ $? -eq 1 ]; }   # 1 = warning (e.g. empty jar)
      done
      touch "$d"
    fi
  done
}
explode "$out/aar-main" "$out/classes"
explode "$out/aar-test" "$out/test-classes"

res=(-S "$base/src/main/res")          # first -S wins: the app's own resources
assets=()
[ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
extra=()
for d in "$out"/aar-main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -n "$(ls -A "$d/assets" 2>/dev/null)" ] && assets+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then            # library has resources -> its classes use <libpkg>.R
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
[ ${#extra[@]} -gt 0 ] && mapfile -t extra < <(printf '%s\n' "${extra[@]}" | sort -u)  # e.g. 2 aars share android.support.graphics.drawable
gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$base/src/main/AndroidManifest.xml" "${res[@]}"
      -I "$fw" -J "$gen" -F "$out/resources.ap_")
args+=("${assets[@]}")
[ ${#extra[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
aapt "${args[@]}"
# the app holds its own Manifest.java (the custom permission names): drop aapt's copy of it
rm -f "$gen/${pkg//.//}/Manifest.java"

# aapt writes a full copy of R.java (javadoc included) for every --extra-packages entry:
# ~1 MB each here. Replace each library copy by empty subclasses of the app's R classes
# (static fields are inherited, so the libraries' getstatic <libpkg>/R$id.x resolves) and
# keep the app's fields final (switch/case R.id.x and @BindView(R.id.x) need constants).
appr="$gen/${pkg//.//}/R.java"
types=$(sed -n 's/^    public static final class \([a-z]*\) {$/\1/p' "$appr")
sed -i 's/^    public static final class \([a-z]*\) {$/    public static class \1 {/' "$appr"
for p in "${extra[@]}"; do
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $pkg.R.$t {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done

cfg="$out/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
echo "android-prep: R.java for $pkg + ${#extra[@]} library packages from $(( ${#res[@]} / 2 )) res dirs"
