#!/usr/bin/env bash
# Run by Maven in target/: unpacks the AARs that it copied to aar/, puts their classes beside
# the app's (androidx.test's beside the tests'), and links the app's res/ with theirs by Debian's
# aapt into R.java (generated-sources/r) and the resource table app.ap_ that Robolectric reads.
set -e
base=$1 framework=$2
res=() packages=()
cd aar
for f in *.aar; do
    d=${f%.aar}
    rm -rf "$d" && mkdir "$d" && (cd "$d" && jar xf "../$f")
    case $d in monitor-*|espresso-*) out=../test-classes ;; *) out=../classes ;; esac
    mkdir -p $out && (cd $out && jar xf "../aar/$d/classes.jar")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] || continue
    res+=(-S "aar/$d/res")
    # aapt v1 (API 29) reads neither <id name=".."/> nor the API 31 attribute android:lStar
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' {} +
done
cd ..
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res[@]}" -J generated-sources/r -F app.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.quarira.pubg2020
END
