#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied, their classes
# into target/classes (test-only AARs into target/test-classes), and compiles the app's resources and
# assets, with the AARs' resources, into the R classes and target/resources.ap_ with Debian's aapt.
set -euo pipefail
t=target
rm -rf "$t/aar"
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"
res=()
pkgs=()
for f in "$t"/aar-test/*.aar; do
    n=$(basename "$f" .aar)
    d="$t/aar/$n"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    out="$t/test-classes"
    if [ -e "$t/aar-main/$n.aar" ]; then
        out="$t/classes"
        if [ -d "$d/res" ]; then
            # aapt 1 reads no <id name="x"/> of aapt2
            find "$d/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
            res+=(-S "$d/res")
        fi
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -e "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$t/generated-sources/aapt" -F "$t/resources.ap_"
