#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: unpacks each AAR's classes onto the class
# path, compiles the app's resources with every AAR's through Debian's aapt (R classes and the
# resource APK), writes the config that points Robolectric at them, and builds native-lib with gcc.
# Arguments: project folder, build folder, API base URL, Java home.
set -euo pipefail
base=$1 out=$2 url=$3 jhome=$4
aars=$out/aars
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/native"
res=() pkgs=()
for aar in $(cd "$aars" && find . -name '*.aar'); do
    mkdir -p "$aars/${aar%.aar}" && unzip -qo "$aars/$aar" -d "$aars/${aar%.aar}"
done
for manifest in $(find "$aars" -name AndroidManifest.xml | sort); do
    dir=$(dirname "$manifest")
    case $dir in
        "$aars"/androidx/*) dest=$out/test-classes ;;  # Robolectric's own test AARs
        *) dest=$out/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ] && [ "$dest" = "$out/classes" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.superhero.wallpaper.live.marvel.pubg
PROPS
gcc -shared -fPIC -I"$jhome/include" -I"$jhome/include/linux" -DBASE_URL="\"$url\"" \
    -o "$out/native/libnative-lib.so" "$base/src/main/cpp/native-lib.c"
