#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project root. Unpacks the AARs copied to target/aar,
# puts their classes on the class path (test-only AARs on the test class path alone) and links
# the app's resources with theirs through Debian's aapt: R.java for each package and the
# resource apk that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
root=$(pwd)
t=$root/target
res=(-S "$root/src/main/res")
packages=()
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  classes=$t/classes
  if [[ $aar == */test/* ]]; then
    [[ -e $t/aar/main/$name.aar ]] && continue
    classes=$t/test-classes
  fi
  dir=$t/aar/unpacked/$name
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  [[ -f $dir/classes.jar ]] && (cd "$classes" && jar xf "$dir/classes.jar")
  if [[ -d $dir/res && $classes == "$t/classes" ]]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package np.com.sanjeevneupane.locallevels \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
