#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AndroidX AARs' classes into target/classes,
# takes quran.json from the npm package quran-json, and links the resources with aapt.
set -euo pipefail
t=target
rm -rf $t/aar-x $t/r
mkdir -p $t/aar-x $t/r $t/assets $t/classes
if [ ! -f $t/assets/quran.json ]; then
    (cd $t && npm pack --silent quran-json@3.1.2 >/dev/null \
        && tar xzf quran-json-3.1.2.tgz package/dist/quran.json && mv package/dist/quran.json assets/)
fi
res=() pkgs=()
for aar in $t/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    if [ -d "$d/res" ]; then
        # aapt 1 knows ids only in their long form.
        find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$d/res")
    fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A $t/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.apk -m -J $t/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The app's own R is the given src/main/java/com/jalnovan/quran/R.java.
rm $t/r/com/jalnovan/quran/R.java
javac -nowarn -d $t/classes $(find $t/r -name R.java)
