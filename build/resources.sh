#!/usr/bin/env bash
# Explodes the AARs that Maven copied to target/aars: their classes go to target/classes, their resources
# and assets are linked by Debian's aapt with the app's own into R classes and target/resources.ap_.
set -euo pipefail
T=target
mkdir -p $T/classes $T/generated-sources/r $T/assets $T/classes/com/android/tools
APP_PKGS="com.lanrafen.account com.lanrafen.newpay com.nortanex.wallet com.lanrafen.webrtc com.lanrafen.verification
 com.nortanex.qrcode com.nortanex.audiorecord com.nortanex.appupdate com.nortanex.androidutils com.nortanex.demoshell
 com.nortanex.social com.fenretix.sdk.wepay com.welmebex.service.sdk com.huantansheng.easyphotos app app.chat.main
 app.chat.res chat.client.app com.chat.app cfv2zwq.s0ou42yzyx.mdnlmzix"
pkgs=$APP_PKGS
res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
for aar in $T/aars/*.aar; do
    d=${aar%.aar}
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
        if [ -d "$d/res" ]; then
            rm -rf "$d"/res/*-v3?
            find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
                -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
            find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
    fi
    if [ -d "$d/res" ]; then
        res_args+=(-S "$d/res")
        if [ -s "$d/R.txt" ]; then
            pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
        fi
    fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" -A $T/assets \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(echo $pkgs | tr ' ' ':')"
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lanrafen.chat
PROPS
