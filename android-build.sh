#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aar-files, puts their classes on the class path (androidx.test's into test-classes),
# links their resources and the app's with aapt2 into target/resources.ap_ and writes the
# libraries' R classes. The app's R and androidx.cardview's R are checked in and kept.
set -euo pipefail
framework_res="$1"
t=target
rm -rf "$t/aar" "$t/res-flat" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/res-flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
libs=()
packages=()
for aar in "$t"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar/$name"
    unzip -qo "$aar" -d "$dir"
    classes="$t/classes"
    case "$name" in androidx.test*) classes="$t/test-classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/res-flat/$name.zip"
        libs+=(-R "$t/res-flat/$name.zip")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
done
aapt2 compile --dir src/main/res -o "$t/res-flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework_res" --manifest src/main/AndroidManifest.xml --auto-add-overlay --warn-manifest-validation \
    --java "$t/generated-sources/r" --extra-packages "$extra" \
    "${libs[@]}" -R "$t/res-flat/app.zip" -o "$t/resources.ap_"
rm -f "$t/generated-sources/r/com/lorririx/progfxtool/R.java"
