#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar (classes into target/classes, or test-classes for
# test scope), then one aapt run makes R.java for the app and every library, and the resource APK.
set -e
cd "$(dirname "$0")"
res=() pkgs=()
for aar in target/aar/*/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  out=target/classes; [[ $aar == */test/* ]] && out=target/test-classes
  mkdir -p "$out"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
