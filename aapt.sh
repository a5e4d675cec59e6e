#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the classes of the AARs that Maven copied to target/aars
# (the app's into target/classes, the tests' androidx.test ones into target/test-classes),
# makes R and the resource apk from src/main/res and the app's AARs' res with Debian's aapt,
# and writes the test_config.properties by which Robolectric finds the app.
set -euo pipefail
t=$PWD/target
res=(-S src/main/res)
packages=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    out=$t/classes
    case $name in
        androidx.*) out=$t/test-classes ;;
        *) [ -d "$dir/res" ] && res+=(-S "$dir/res")
           packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")") ;;
    esac
    mkdir -p "$out"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=drarenia.jds.com.drmihazc
EOF
