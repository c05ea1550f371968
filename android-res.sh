#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the support library's AARs, puts their classes
# on the class path, makes R and target/resources.ap_ with Debian's aapt, and tells Robolectric where they are.
set -e
T=target
for s in main test; do
  if [ $s = main ]; then out=$T/classes; else out=$T/test-classes; fi
  mkdir -p $out
  for a in $T/aar/$s/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar-x/$(basename "$a" .aar)
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'; fi
  done
done
res=
pkgs=
for n in appcompat-v7 recyclerview-v7 cardview-v7 support-compat coordinatorlayout; do
  d=$(ls -d $T/aar-x/com.android.support.$n-*)
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
R=${1:-$T/generated-sources/r}
mkdir -p "$R"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages "${pkgs#:}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$R" -F $T/resources.ap_
p=$T/test-classes/com/android/tools
mkdir -p $p
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=world.media.pip.camera\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" > $p/test_config.properties
