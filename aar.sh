#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path (test-only ones in
# target/test-classes) and links the app's and the AARs' resources with Debian's aapt into
# target/android/resources.ap_ and R classes.
set -euo pipefail
t=target
rm -rf $t/aar $t/r
mkdir -p $t/aar $t/classes $t/test-classes $t/android $t/r
main=$(tr ':' '\n' <$t/aars.txt)
res=()
pkgs=()
for a in $(tr ':' '\n' <$t/test-aars.txt); do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  out=$t/test-classes
  grep -qxF "$a" <<<"$main" && out=$t/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
  if [ $out = $t/classes ] && [ -d "$d/res" ]; then
    # aapt 1 and the API 29 framework reject a few newer forms in these resources
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\([3-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $t/r -F $t/android/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
javac -nowarn -d $t/classes $(find $t/r -name R.java)
