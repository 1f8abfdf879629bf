#!/bin/sh
# Run by pom.xml after Maven has copied the AARs to target/aars: unzips each AAR, merges their
# classes into target/android-libs.jar, makes R (one class per library package) and the resource
# package with Debian's aapt, and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")"
T="$PWD/target"
rm -rf "$T/android-classes" "$T/generated-sources/r"
mkdir -p "$T/android-classes" "$T/generated-sources/r" "$T/test-config/com/android/tools"
RES="-S src/main/res"
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
PACKAGES=""
for aar in "$T"/aars/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/android-classes"
    done
    [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ] && RES="$RES -S $dir/res"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    PACKAGES="$PACKAGES${PACKAGES:+:}$package"
done
rm -rf "$T/android-libs.jar" "$T/android-classes/META-INF"
(cd "$T/android-classes" && jar cf "$T/android-libs.jar" .)
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml $RES \
    $ASSETS -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --extra-packages "$PACKAGES" -F "$T/resources.ap_"
cat > "$T/test-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.store.guide
EOF
