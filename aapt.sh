#!/bin/bash
set -euo pipefail
cd "$(dirname "$0")"
T=target; AAR=$T/aar; GEN=$T/generated-sources/r; IDS=$T/aapt-ids
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$GEN" "$IDS"; mkdir -p "$GEN" "$IDS/values"
S=(); PK=()
# the app's own modules whose R the code imports: each gets every symbol of the merged table
for p in com.cb.audio com.cb.base com.cb.buzzbaseres com.cb.buzzcallkit com.cb.buzzfavlanui com.cb.buzzgiftkit \
  com.cb.buzzhomeui com.cb.buzzimkit com.cb.buzzloginui com.cb.buzzmineui com.cb.buzzprogramkit com.cb.buzzsignui \
  com.cb.buzzstoreui com.cb.buzzugcui com.cb.buzzweb com.cb.call com.cb.report com.cb.router com.library.common \
  com.net.httpworker com.ui.view; do PK+=("$p"); done
for d in "$AAR"/*/; do
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); [ -n "$p" ] && PK+=("$p=$d/R.txt")
  fi
  if [ -d "$d/res" ]; then   # aapt1 fixes 1+2
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g' {} +
    S+=(-S "$d/res")
  fi
done
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'   # aapt1 fix 3: declare every @+id
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$AAR"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
mkdir -p $T/rtxt
# pass 1 lists the merged symbols; pass 2 pins the first commit's ids of those that exist (values/public.xml)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S "$IDS" "${S[@]}" \
  -I "$FW" -J "$GEN" --output-text-symbols $T/rtxt
java tools/PublicIds.java $T/rtxt/R.txt src/main/java "$IDS/values/public.xml"
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S "$IDS" "${S[@]}" \
  -I "$FW" -J "$GEN" -F $T/app.ap_ --output-text-symbols $T/rtxt
java tools/GenR.java $T/rtxt/R.txt "$GEN" "${PK[@]}"
