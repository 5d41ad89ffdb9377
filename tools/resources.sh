#!/usr/bin/env bash
# Build step (called by pom.xml in generate-sources): unzips each AAR that Maven copied to target/aar,
# puts its classes on the class path (Robolectric's androidx.test AARs on the test class path only),
# and runs Debian's aapt over src/main/res and the AARs' res/ to make R.java and the resource apk.
set -euo pipefail
base=$1; classes=$2; testClasses=$3; target=$base/target
aars=$target/aar; gen=$target/generated-sources/r
mkdir -p "$classes" "$testClasses" "$gen"
res=(); pkgs=()
for a in "$aars"/*.aar; do
  n=$(basename "$a" .aar); d=$aars/$n
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$a")
  case $n in *.monitor|*.espresso-*) out=$testClasses ;; *) out=$classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  [ "$out" = "$classes" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
mkdir -p "$testClasses/com/android/tools"
cat > "$testClasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lorsatix.pay.jiaofeitong
PROPS
