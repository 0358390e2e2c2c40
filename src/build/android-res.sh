#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources); does the part of the Android Gradle plugin we need:
#  1. unpacks every AAR listed by dependency:build-classpath (target/aar-main.txt, target/aar-test.txt)
#     into target/aar/NN-name/ and copies its classes.jar (+ libs/*.jar) into target/classes
#     (test-only AARs such as androidx.test:monitor into target/test-classes)
#  2. links the app's res + every main AAR's res with aapt v1 into target/resources.ap_
#     (compiled manifest + resources.arsc + res/), R.java for the app package and, from each
#     AAR's R.txt, a lean R.java for every library package -> target/generated-sources/aapt
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# usage: android-res.sh BASEDIR BUILD_DIR FRAMEWORK_RES MIN_SDK TARGET_SDK [EXTRA_R_PACKAGES a.b:c.d]
set -euo pipefail
base=$1 target=$2 framework=$3 min_sdk=$4 target_sdk=$5 extra_r=${6:-}
aar_root=$target/aar gen=$target/generated-sources/aapt app_res=$target/res-app
cfg_dir=$target/generated-test-resources/aapt/com/android/tools
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found" >&2; exit 1; }

rm -rf "$aar_root" "$gen" "$app_res" "$target/R.txt"
mkdir -p "$aar_root" "$gen" "$cfg_dir" "$target/classes" "$target/test-classes"

# AARs and Gradle builds target aapt2; rewrite the aapt2-only forms into what aapt v1 reads (same meaning)
aapt1_compat() {
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([^<]*%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt v1 resolves @id/x only after an earlier @+id/x: make every id reference create-if-missing
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  # aapt2 <macro name="x">value</macro> is a compile-time substitution (material >= 1.7): expand @macro/x, drop the definitions
  if grep -rqs '<macro ' "$1"; then
    grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$1" > "$1.macros"
    grep -rlZE '@macro/|<macro ' "$1" | MACROS="$1.macros" xargs -0 perl -i -pe '
      BEGIN { open(M, $ENV{MACROS}) or die; while (<M>) { $m{$1} = $2 if /<macro name="([^"]+)">([^<]*)</ } close M }
      s{^\s*<macro name="[^"]+">[^<]*</macro>\s*$}{};
      s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : die "undefined macro $1 in $ARGV\n"}ge'
  fi
}

res_args=() asset_args=() lib_rtxt=() n=0
unpack() { # $1 list file from dependency:build-classpath, $2 where the classes go, $3 main|test
  local list=$1 classes=$2 kind=$3 f d j pkg
  [ -s "$list" ] || return 0
  for f in $(tr ':' ' ' < "$list"); do
    n=$((n + 1)); d=$aar_root/$(printf '%02d' $n)-$(basename "${f%.aar}")
    unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
    done
    [ "$kind" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt1_compat "$d/res"; res_args+=(-S "$d/res"); fi
    if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
    # a library's code refers to its own R class, listing the symbols in its R.txt
    if [ -s "$d/R.txt" ]; then
      pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
      lib_rtxt+=("$pkg=$d/R.txt")
    fi
  done
}
unpack "$target/aar-main.txt" "$target/classes" main
unpack "$target/aar-test.txt" "$target/test-classes" test
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"

# the app's own res and manifest, as Gradle would hand them to aapt
cp -r "$base/src/main/res" "$app_res"
aapt1_compat "$app_res"
app_pkg=$(grep -o 'package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
[ -n "$app_pkg" ] || { echo "src/main/AndroidManifest.xml needs package=\"...\" (aapt v1 has no namespace setting)" >&2; exit 1; }
sed "s/\${applicationId}/$app_pkg/g" "$base/src/main/AndroidManifest.xml" > "$target/AndroidManifest.xml"
sdk_args=()
grep -q 'minSdkVersion' "$target/AndroidManifest.xml" || sdk_args+=(--min-sdk-version "$min_sdk")
grep -q 'targetSdkVersion' "$target/AndroidManifest.xml" || sdk_args+=(--target-sdk-version "$target_sdk")
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets" "${asset_args[@]}")
# in-source packages that import their own R (former library modules) get a full copy of the app's R
extra_args=(); [ -n "$extra_r" ] && extra_args=(--extra-packages "$extra_r")

# first -S wins: app res, then AARs in Maven's resolution order (dependents before their dependencies)
aapt package -f -m --auto-add-overlay --no-version-vectors "${sdk_args[@]}" \
  -M "$target/AndroidManifest.xml" -S "$app_res" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$gen" "${extra_args[@]}" --output-text-symbols "$target" -F "$target/resources.ap_"

# lean R.java per library package: the symbols of its R.txt with the ids just assigned (as AGP does)
[ ${#lib_rtxt[@]} -eq 0 ] || printf '%s\n' "${lib_rtxt[@]}" | awk -F= '
  { files[$1] = files[$1] " " $2 }
  END { for (p in files) print p files[p] }' | while read -r pkg files; do
  case ":$app_pkg:$extra_r:" in *":$pkg:"*) continue ;; esac
  # a package whose R the sources already hold keeps that one (its ids keep their values)
  [ -f "$base/src/main/java/${pkg//.//}/R.java" ] && continue
  out=$gen/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { app[$2 " " $3] = $0; next }
    { k = $2 " " $3; if ((k in app) && !(k in seen)) { seen[k] = 1; types[$2] = types[$2] "\n" app[k] } }
    END {
      print "/* generated by src/build/android-res.sh from R.txt */\npackage " pkg ";\n\npublic final class R {"
      for (t in types) {
        print "  public static final class " t " {"
        m = split(substr(types[t], 2), lines, "\n")
        for (i = 1; i <= m; i++) {
          split(lines[i], f, " "); v = lines[i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          print "    public static final " f[1] " " f[3] " = " v ";"
        }
        print "  }"
      }
      print "}"
    }' "$target/R.txt" $files > "$out"
done

cat > "$cfg_dir/test_config.properties" <<EOF
android_merged_manifest=$target/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
EOF
echo "aapt: app + $((${#res_args[@]} / 2)) AAR res dirs linked against $(basename "$framework"); R.java for $app_pkg + $(find "$gen" -name R.java | wc -l | awk '{print $1-1}') library packages"
