#!/usr/bin/env bash
# Build step run by the pom (antrun, generate-sources): explodes the AARs fetched into target/aar,
# puts their classes into target/classes, runs Debian's aapt v1 over the app's and the libraries' res
# (R.java for the app and every library package, and target/resources.ap_ for Robolectric),
# writes com/android/tools/test_config.properties, and makes the stand-in server's key pair and trust store.
set -euo pipefail
base=$1; target=$2
aar=$target/aar; classes=$target/classes; rdir=$target/generated-sources/r
mkdir -p "$classes" "$rdir" "$target/generated-test-resources/com/android/tools"
res=(-S "$base/src/main/res"); pkgs=()
rm -rf "$target/assets"; mkdir -p "$target/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/assets/"
for f in "$aar"/*.aar; do
  n=$(basename "$f" .aar); d=$aar/$n
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  case $n in test-*) continue;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$classes"; done
  case $n in androidx-*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$target/assets/"
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F "$target/resources.ap_" \
  "${res[@]}" -A "$target/assets" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=brivemex.geststudenthecm
P
# key pair for the placeholder hosts (stubs/hosts) and a trust store holding its certificate
ssl=$target/stub-ssl
if [ ! -f "$ssl/truststore.jks" ]; then
  mkdir -p "$ssl"
  san=$(awk '!/^#/ && NF>1 {printf "%sdns:%s", (n++ ? "," : ""), $2}' "$base/stubs/hosts")
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server \
    -ext "san=$san" -keystore "$ssl/server.jks" -storepass changeit -keypass changeit -storetype JKS >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore "$ssl/server.jks" -storepass changeit -file "$ssl/stub.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file "$ssl/stub.cer" -keystore "$ssl/truststore.jks" \
    -storepass changeit -storetype JKS >/dev/null 2>&1
fi
