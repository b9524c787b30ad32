#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the compile path and runs Debian's aapt over the
# app's and the libraries' resources: it writes R.java for every package and the resource table
# (resources.ap_) that Robolectric loads. Called by Maven with the target folder and framework-res.apk.
set -euo pipefail
target=$1
framework=$2
aars=$target/aars
mkdir -p "$target/classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 does not know the <id name="x"/> tag that newer AndroidX libraries use.
        if [ -f "$dir/res/values/values.xml" ]; then
            sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
        fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        # The old support library's resources clash with AndroidX's (same names, other formats):
        # AndroidX's stand for both, and the support classes get their R from them.
        case "$(basename "$dir")" in
            com.android.support.*|android.arch.*) ;;
            *) res_args+=(-S "$dir/res") ;;
        esac
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"
