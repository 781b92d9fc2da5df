#!/usr/bin/env bash
# android-res.sh ANDROID_ALL_JAR R_PACKAGE
# Run by Maven (exec-maven-plugin, phase generate-sources) in the module directory, after
# maven-dependency-plugin:build-classpath wrote target/aar/{main,test}.txt (':'-separated AAR paths).
# Does for a Robolectric build what the Android Gradle plugin would, with Debian's aapt (v1):
#  1. unpacks every AAR once into target/aar/NAME/, rewriting its res/ where aapt v1 needs it;
#  2. puts each AAR's classes.jar (+ libs/*.jar) on the class path by unpacking it into
#     target/classes (test-only AARs, e.g. androidx.test:monitor: target/test-classes);
#  3. aapt: app res + every AAR's res -> target/aapt/resources.ap_ (arsc, compiled xml, assets) + R.txt;
#  4. R.java for the app package and for every library package, with one set of ids;
#  5. target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
shopt -s nullglob
ANDROID_ALL=$1            # org.robolectric:android-all jar: ids of framework attributes newer than API 29
R_PACKAGE=$2              # package of the app's R class (manifest package / namespace)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian package android-framework-res (API 29)
T=$PWD/target A=$PWD/target/aar O=$PWD/target/aapt G=$PWD/target/generated-sources/r

# A changed dependency set: start from scratch (old AAR classes must leave target/classes).
cat "$A/main.txt" "$A/test.txt" > "$A/list.new" 2>/dev/null || true
if ! cmp -s "$A/list.new" "$A/list"; then
  rm -rf "$T/classes" "$T/test-classes" "$T/maven-status" "$O" "$G"
  find "$A" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
fi
mv "$A/list.new" "$A/list"
mkdir -p "$O" "$G" "$T/classes" "$T/test-classes"

# aapt v1 does not know some aapt2-era syntax: rewrite it.
fix_res() {
  # values: <id name=".."/> shorthand; format= on a redeclared android: attribute
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
  # other xml: a reference to an id declared further down (@id/x) must declare it (@+id/x)
  find "$1" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}

# 1+2. AARs
RES_DIRS=() LIBS=()
unpack_list() {   # $1 list file, $2 class output dir, $3 = 1: the AAR's res/ goes to aapt
  local f d j
  [ -f "$1" ] || return 0
  for f in $(tr ':' ' ' < "$1"); do
    d=$A/$(basename "$f" .aar)
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; unzip -q -o "$f" -d "$d"
      [ -d "$d/res" ] && fix_res "$d/res"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ ! -f "$j" ] || unzip -q -o "$j" -d "$2"
      done
      rm -f "$2/module-info.class"
      touch "$d/.done"
    fi
    if [ "$3" = 1 ]; then
      LIBS+=("$d")
      if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES_DIRS+=(-S "$d/res"); fi
    fi
  done
}
unpack_list "$A/main.txt" "$T/classes" 1
unpack_list "$A/test.txt" "$T/test-classes" 0

STAMP=$O/.stamp
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$0" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "android-res: resources up to date"
else
  # Framework attributes newer than Debian's framework-res (API 29: last public attr 0x01010606), e.g.
  # android:lStar used by androidx.core 1.7+: an extra include "android" package holding them, with the
  # ids of android-all's android.R.attr.
  if [ ! -f "$O/fwext.apk" ]; then
    rm -rf "$O/fwext"; mkdir -p "$O/fwext/res/values"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$O/fwext/AndroidManifest.xml"
    { echo '<resources>'
      javap -constants -cp "$ANDROID_ALL" 'android.R$attr' |
        sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' |
        awk '$2 > 16844294 { printf "  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $1, $2 }'
      echo '</resources>'; } > "$O/fwext/res/values/attrs.xml"
    aapt package -f -x -M "$O/fwext/AndroidManifest.xml" -S "$O/fwext/res" -F "$O/fwext.apk"
  fi

  # 3. the app's res, staged: aapt v1 has no res/navigation: it goes to res/xml, R.navigation is added below
  rm -rf "$O/res" "$O/r" "$O/R.txt" "$O/resources.ap_"; cp -r src/main/res "$O/res"
  NAVS=()
  if [ -d "$O/res/navigation" ]; then
    mkdir -p "$O/res/xml"
    for f in "$O/res/navigation"/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$O/res/xml/"; done
    rmdir "$O/res/navigation"
    find "$O/res" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +
  fi
  fix_res "$O/res"
  # manifest: the app's own (there is no manifest merger)
  cp src/main/AndroidManifest.xml "$O/"
  ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
  mkdir -p "$O/r"
  aapt package -f -m --auto-add-overlay -M "$O/AndroidManifest.xml" \
    -I "$FRAMEWORK" -I "$O/fwext.apk" -S "$O/res" "${RES_DIRS[@]}" "${ASSETS[@]}" \
    -J "$O/r" --output-text-symbols "$O" -F "$O/resources.ap_" 2>&1 |
    { grep -v 'entryCount\|entry count \|larger than entry count\|Package not found for resource #0101' || true; }
  [ -f "$O/R.txt" ] && [ -f "$O/resources.ap_" ] || { echo "android-res: aapt failed" >&2; exit 1; }

  # 4. R.java: the app's from its full R.txt, each library's from its own R.txt, values from the app's.
  # (aapt --extra-packages would give every package every symbol: ~100 MB of R.java here.)
  cp "$O/R.txt" "$O/R.app.txt"
  for n in "${NAVS[@]}"; do grep "^int xml $n " "$O/R.txt" | sed 's/^int xml /int navigation /' >> "$O/R.app.txt"; done
  rm -rf "$G"; mkdir -p "$G"
  gen_r() {   # $1 package, $2 symbol file
    local dir=$G/${1//.//}; mkdir -p "$dir"
    awk -v pkg="$1" '
      FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
      { k = $2 " " $3
        if (!(k in val) || (k in seen)) next   # not in val: symbol of an older version of a dependency
        seen[k] = 1
        body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
      END { print "package " pkg ";\n\npublic final class R {"
            for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
            print "}" }' "$O/R.app.txt" "$2" > "$dir/R.java"
  }
  gen_r "$R_PACKAGE" "$O/R.app.txt"
  for d in "${LIBS[@]}"; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -f "$G/${pkg//.//}/R.java" ] || gen_r "$pkg" "$d/R.txt"
  done
  touch "$STAMP"
fi

# 5. Robolectric's build-system API file (absolute paths: any working directory will do)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$O/AndroidManifest.xml
android_resource_apk=$O/resources.ap_
android_custom_package=$R_PACKAGE
EOF
