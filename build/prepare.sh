#!/bin/bash
# Clears the classes of the last build (so that no excluded file's class stays), copies the sources that are in the build (src/main/java less build/excluded-sources.txt) to target/src,
# puts the AARs' classes on the class path, and has Debian's aapt make R and pack the resources for Robolectric.
set -e
cd "$(dirname "$0")/.."
t=target
rm -rf $t/src $t/classes; mkdir -p $t/src $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | grep -vxF -f <(grep -v '^#' ../../../build/excluded-sources.txt; echo /none) | xargs cp --parents -t ../../../$t/src)
res=(-S src/main/res); pk=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $a) classes.jar AndroidManifest.xml 'res/*' 2>/dev/null || true)
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null; unzip -qo ../../$d/classes.jar 'META-INF/*.kotlin_module' 2>/dev/null || true)
  # a format on a framework attribute inside a styleable is one that Debian's aapt refuses
  [ -f $d/res/values/values.xml ] && sed -i 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' $d/res/values/values.xml
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then res+=(-S $d/res); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && pk+=($p)
done
pk+=(com.tm.core ixnebex)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages $(IFS=:; echo "${pk[*]}")
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.evnorix.vodafone
P
