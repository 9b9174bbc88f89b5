#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). It
#  - links into target/src-in every file of src/main/java that tools/left-out.txt does not list
#    (the left-out files are first-commit files that don't compile yet; the README counts them),
#  - unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test} and puts their classes
#    into target/classes (main) and target/test-classes (test),
#  - compiles and links src/main/res with the AARs' res/ using Debian's aapt2 against the API 29 framework-res.apk,
#    writes the app's R (in the package that the code imports R from) and a small R for each library that uses one,
#  - writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
B=${1:-.}; T=$B/target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$B/src/main/AndroidManifest.xml
ASSETS=$B/src/main/assets; [ -d "$ASSETS" ] || ASSETS=$T/aapt/assets
rm -rf "$T/aar/x" "$T/aapt" "$T/generated-sources/r" "$T/src-in"
mkdir -p "$T/aar/x" "$T/aapt/assets" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/src-in"

# the compile set
( cd "$B/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort ) > "$T/aapt/all-sources.txt"
grep -v '^#' "$B/tools/left-out.txt" | sed '/^$/d' | sort > "$T/aapt/left-out.txt" || true
comm -23 "$T/aapt/all-sources.txt" "$T/aapt/left-out.txt" | while read -r f; do
  mkdir -p "$T/src-in/$(dirname "$f")"; ln -s "$(realpath "$B/src/main/java/$f")" "$T/src-in/$f"
done

# Make a library's res/ linkable by aapt2 2.19 (Android 10) against the API 29 framework:
#  - drop dirs qualified -v30 and up,
#  - expand <macro> (material 1.9+; unknown to this aapt2) and drop the definitions,
#  - <attr name="android:X"/> in a declare-styleable where X is not an API 29 attr (core's android:lStar)
#    becomes a local attr "android_X": the R.styleable field keeps its name (Foo_android_X).
aapt2 dump resources "$FRAMEWORK" | grep -oP 'resource 0x0101[0-9a-f]{4} attr/\K\w+' > "$T/aapt/framework-attrs.txt"
fix_res() {
  local res=$1
  find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  { grep -rhoP '<macro name="[^"]+">[^<]*</macro>' "$res" || true; } | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$res.macros"
  { grep -rlZE '<macro |@macro/|<attr name="android:' "$res" || true; } | MACROS="$res.macros" FWATTRS="$T/aapt/framework-attrs.txt" xargs -0 -r perl -0777 -pi -e '
    BEGIN { local $/ = "\n";
      open my $f, "<", $ENV{MACROS} or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v }
      open my $g, "<", $ENV{FWATTRS} or die; while (<$g>) { chomp; $fw{$_} = 1 } }
    s/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n?//g;
    for my $i (1..3) { s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
    s/<attr name="android:(\w+)"\s*\/>/exists $fw{$1} ? $& : "<attr name=\"android_$1\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"\/>"/ge;'
}

# R class of library package $1, holding the symbols of its R.txt ($2) with the ids the app link gave them.
lib_r() {
  local dir=$T/generated-sources/r/${1//.//}; mkdir -p "$dir"
  awk -v pkg="$1" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[k] = v; next }
    { k = $2 " " $3; v = (k in id) ? id[k] : ($1 == "int[]" ? "{ }" : "0"); if (!(k in id)) miss++
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (t in body) print "  public static final class " t " {\n" body[t] "  }"
          print "}"; if (miss) print "R " pkg ": " miss " symbols not linked (API 30+ only or gone), set to 0" > "/dev/stderr" }
  ' "$T/aapt/R.txt" "$2" > "$dir/R.java"
}

libs=(); overlays=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$T/aar/x/$n
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$out"; done
    [ $scope = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      fix_res "$d/res"
      aapt2 compile --dir "$d/res" -o "$T/aapt/$n.zip"
      overlays+=(-R "$T/aapt/$n.zip")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # an R class only for libraries whose code uses one
    if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -caF "${pkg//.//}/R\$")" != 0 ]; then libs+=("$pkg:$d/R.txt"); fi
  done
done
# the app's R goes in the package that the code imports it from (the project's own libuvccamera R is a source file),
# and a copy in the manifest's package for code written here
RPKG=$(grep -rhoP '^import \K[\w.]+(?=\.R;?$)' "$B/src/main/java" | grep -v '^com\.dorsara\.libuvccamera$' | sort | uniq -c | sort -rn | awk 'NR==1{print $2}')
APKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
aapt2 compile --dir "$B/src/main/res" -o "$T/aapt/app.zip"
aapt2 link -I "$FRAMEWORK" --manifest "$MANIFEST" -A "$ASSETS" \
  --auto-add-overlay "${overlays[@]}" -R "$T/aapt/app.zip" --custom-package "$RPKG" --extra-packages "$APKG" \
  --java "$T/generated-sources/r" --output-text-symbols "$T/aapt/R.txt" \
  -o "$T/app-res.ap_"
for l in "${libs[@]}"; do
  txt=${l#*:}; [ -s "$txt" ] || txt=$T/aapt/R.txt
  lib_r "${l%%:*}" "$txt"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath "$MANIFEST")
android_merged_assets=$(realpath "$ASSETS")
android_resource_apk=$(realpath "$T/app-res.ap_")
android_custom_package=$RPKG
PROPS
