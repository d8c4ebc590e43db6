#!/bin/bash
# Unpack AARs (copied by maven-dependency-plugin) and run aapt once: R.java for the app and every AAR package.
set -e
T=target; U=$T/aar; G=$T/generated-sources/r
rm -rf "$U" "$G"; mkdir -p "$U" "$G" $T/classes $T/test-classes
S=(); [ -d src/main/res ] && S=(-S src/main/res); P=com.jallenia.tools:com.jallenia.ad
for a in $T/aars/*.aar $T/test-aars/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename "$a" .aar); d=$U/$n; unzip -qo "$a" -d "$d"
  case $a in */test-aars/*) out=$T/test-classes;; *) out=$T/classes;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  [ $out = $T/test-classes ] && continue
  case $n in dokitx-util*) rm -rf "$d"/res/values* "$d/res/xml";; esac
  if [ -d "$d/res" ]; then
    sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml 2>/dev/null || true
    S+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case $p in ''|com.jallenia.junk|com.yalantis.ucrop) ;; *) P=$P:$p;; esac
done
aapt package -f -m -J "$G" -M src/main/AndroidManifest.xml "${S[@]}" --auto-add-overlay \
  --extra-packages "$P" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
