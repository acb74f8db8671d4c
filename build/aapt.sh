#!/usr/bin/env bash
# Links the app's resources with every unpacked AAR's res/ (Debian's aapt), writes R for the app and
# each library package, puts each AAR's classes on target/classes and tells Robolectric where the
# resources are. Called by Maven in generate-sources with the target folder.
set -euo pipefail
target=$1
base=$2
aars=$target/aar
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# stubs/res: the resources of the androidx.databinding runtime stand-in (package androidx.databinding.library)
res=(-S "$base/src/main/res" -S "$base/stubs/res")
packages=(androidx.databinding.library)
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        # Debian's aapt knows <item type="id"> but not the newer <id> tag
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' \
            -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    if [ -f "$dir/classes.jar" ] && [ "$name" != monitor ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes"
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$package" ] && [ -d "$dir/res" ] && packages+=("$package")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=ai.prirolix.switch_android
PROPS
