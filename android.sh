#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, makes R with Debian's aapt from the app's and
# the libraries' resources, tells Robolectric where they are, and certifies the stand-in rates server.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/tls
res=(-S src/main/res) pkgs=()
for aar in $t/aar/main/*.aar $t/aar/test/*.aar; do
	dir=${aar%.aar}
	case $aar in */test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
	rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$jar" ] && unzip -qo "$jar" -d $out
	done
	[ $out = $t/classes ] || continue
	[ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
	pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.S.idlib.dolar.ahmad
CONFIG
# A self-signed certificate for the stand-in server's host names, trusted by the tests' JVM.
if [ ! -f $t/tls/trust.p12 ]; then
	keytool -genkeypair -keystore $t/tls/server.p12 -storetype PKCS12 -storepass changeit -alias rates \
		-keyalg RSA -keysize 2048 -validity 3650 -dname CN=rates-api.example \
		-ext SAN=dns:rates-api.example,dns:www.rates-api.example,dns:rates.example >/dev/null 2>&1
	keytool -exportcert -keystore $t/tls/server.p12 -storepass changeit -alias rates -file $t/tls/rates.cer >/dev/null 2>&1
	keytool -importcert -noprompt -keystore $t/tls/trust.p12 -storetype PKCS12 -storepass changeit -alias rates \
		-file $t/tls/rates.cer >/dev/null 2>&1
fi
