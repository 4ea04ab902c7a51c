#!/usr/bin/env bash
# Run by the Maven build in target/: unpacks the AARs that maven-dependency-plugin copied to
# aars/ (classes to classes/, androidx.test ones to test-classes/), runs Debian's aapt for R.java
# and the resource apk, and writes the config through which Robolectric finds them.
# $1: the framework-res.apk that aapt links against.
set -e
src=$(cd .. && pwd)/src/main
rm -rf aar generated-sources/r
mkdir -p aar classes test-classes/com/android/tools generated-sources/r
for a in aars/*.aar; do
    n=$(basename "$a" .aar)
    mkdir "aar/$n"
    unzip -qo "$a" -d "aar/$n"
    case $n in androidx.test.*) out=test-classes ;; *) out=classes ;; esac
    for j in "aar/$n/classes.jar" aar/"$n"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*'; fi
    done
done
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.compat \
    -M "$src/AndroidManifest.xml" -S "$src/res" \
    -S aar/com.android.support.appcompat-v7-28.0.0/res \
    -S aar/com.android.support.support-compat-28.0.0/res \
    -A "$src/assets" -I "$1" -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$src/AndroidManifest.xml
android_custom_package=raldera.pokedex
PROPS
