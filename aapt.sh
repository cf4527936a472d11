#!/bin/sh -e
# Unpacks the AARs in target/aar: their classes onto the class path, their res/ with the app's into
# Debian's aapt, which makes R for the app and each AAR's package, and the APK Robolectric loads.
cd target
mkdir -p classes gen
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p $d && (cd $d && jar xf ../${a#aar/})
  [ ! -f $d/classes.jar ] || (cd classes && jar xf ../$d/classes.jar)
  [ ! -d $d/res ] || S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk --extra-packages ${P#:}
