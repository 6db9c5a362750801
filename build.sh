#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every
# AAR (compile and test scope) to target/aar/<groupId>.<artifactId>-<version>.aar. It
#  1. copies src/main/java to target/src, with the stand-ins of the libraries that no registry
#     serves (stubs/android);
#  2. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes, which is on the
#     compile and test class paths (each .kotlin_module is kept under a per-AAR name, so that
#     Kotlin still finds every library's top-level functions);
#  3. compiles the app's and the AARs' resources with aapt v1 into target/app.ap_ and R.java for
#     the app package and for every AAR package that has an R (R.txt not empty), and javac's the
#     R classes into target/classes;
#  4. writes com/android/tools/test_config.properties, which Robolectric's default (binary)
#     resource mode reads from the test class path.
# Needs: apt-get install aapt android-framework-res unzip
set -e
B=${1:-$PWD}; T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] || { echo "missing $FW: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $T/src; cp -r $B/src/main/java $T/src
[ -d $B/stubs/android ] && cp -r $B/stubs/android/. $T/src/
rm -rf $T/r; mkdir -p $T/classes/META-INF $T/r $T/test-classes/com/android/tools
RES=""; PKGS=""
for a in $T/aar/*.aar; do
  d=${a%.aar}; n=$(basename $d)
  if [ ! -f $d/.done ]; then
    rm -rf $d; unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      [ -f $j ] || continue
      unzip -qo $j -d $T/classes
      for m in $(unzip -Z1 $j | grep '^META-INF/[^/]*\.kotlin_module$'); do
        mv $T/classes/$m $T/classes/META-INF/$n-${m#META-INF/}; done
    done
    if [ -d $d/res ]; then
      # aapt v1 knows no <id name=".."/>, no format on an android: attr in a styleable, and no
      # forward @id/ reference (AAPT2 does): patch the library's unpacked copy
      find $d/res -path '*/values*' -name '*.xml' -exec sed -i -e 's#<id \(name="[^"]*"\) */>#<item type="id" \1/>#g' \
        -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
      find $d/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch $d/.done
  fi
  [ -d $d/res ] && RES="$RES -S $d/res"
  [ -s $d/R.txt ] && PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
ASSETS=""; [ -d $B/src/main/assets ] && ASSETS="-A $B/src/main/assets"
aapt package -f -m --auto-add-overlay -I $FW \
  -M $B/src/main/AndroidManifest.xml -S $B/src/main/res $RES $ASSETS \
  --extra-packages $(echo $PKGS | tr ' ' '\n' | sort -u | paste -sd: -) -J $T/r -F $T/app.ap_
javac -nowarn --release 17 -d $T/classes $(find $T/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF2
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $B/src/main/AndroidManifest.xml | head -1)
EOF2
