#!/usr/bin/env bash
# generate-sources step (exec-maven-plugin), after maven-dependency-plugin listed every AAR in target/aars.txt:
# sources (src/main/java + stubs/, less build-excluded.txt) -> target/sources;
# AAR classes -> target/classes; aapt -> R.java (app + library packages) and target/resources.ap_;
# BuildConfig.java; com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target; mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
# the build compiles every source file except those named in build-excluded.txt (one path a line, # comments)
rm -rf $T/sources; mkdir -p $T/sources
cp -r src/main/java/. $T/sources/
[ -d stubs ] && cp -r stubs/. $T/sources/
{ grep -vE '^\s*(#|$)' build-excluded.txt || true; } | sed -E 's#^(src/main/java|stubs)/##' | (cd $T/sources && xargs -r rm -f --)
RES=(); JARS=(); ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
IFS=: read -ra AARS < $T/aars.txt || true   # one line, no final newline, dependency order
for a in "${AARS[@]}"; do
  d=$T/aar/$(basename "$a" .aar)/; rm -rf "$d"; unzip -qo "$a" -d "$d"
  # AAR code: classes.jar (+ libs/*.jar) unpacked into target/classes, which is on the compile and test class path
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && JARS+=("$j") && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d"res ]; then
    # Debian's aapt (v1) rejects three AAPT2-isms found in androidx res: <id name=".."/> and format= on
    # android: attrs in values, and forward references "@id/x" (before "@+id/x") in layouts
    find "$d"res -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$d"res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d"res)
  fi
  [ -d "$d"assets ] && ASSETS+=(-A "$d"assets)
done
# every R class the AAR bytecode reads (androidx/appcompat/R$attr, ...) is generated too: --extra-packages,
# plus the library packages whose R the app's own code imports
EXTRA=$( (for j in "${JARS[@]}"; do unzip -p "$j"; done |
  grep -aoE '[a-z][a-z0-9_]*(/[a-z0-9_]+)*/R\$' | sed 's#/R\$##; s#/#.#g' | grep -vx android
  printf '%s\n' io.rong.imkit com.galrabex.androidktx com.lxj.xpopup org.jaaksi.pickerview) | sort -u | paste -sd:)
# -S order = priority: app res first, then AARs (dependents before their dependencies); later ones are overlays
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J $T/generated-sources/r -F $T/resources.ap_
# BuildConfig, as the Android build generates it (this is the debug build)
mkdir -p $T/generated-sources/r/com/dortenex/app
cat > $T/generated-sources/r/com/dortenex/app/BuildConfig.java <<'JAVA'
/** Automatically generated file (android-res.sh). DO NOT MODIFY */
package com.dortenex.app;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.dortenex.app";
  public static final String BUILD_TYPE = "debug";
}
JAVA
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS
