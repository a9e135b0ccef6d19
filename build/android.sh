#!/usr/bin/env bash
# Android packaging steps that Maven has no plugin for here:
#  - unpacks each AAR that maven-dependency-plugin copied to target/aar/{main,test}:
#    classes.jar (and libs/*.jar) into target/classes or target/test-classes, res/ for aapt;
#  - copies MathJax 2 from npm into the generated assets;
#  - runs Debian's aapt: R.java for the app, com.garlenix.curious and every library
#    package (final ids), and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/assets

unpack() { # dir-of-aars dest-classes
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/x/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack $T/aar/main $T/classes
unpack $T/aar/test $T/test-classes

# MathJax 2 for the question pages (not committed: it comes from npm at build time)
if [ ! -d $T/assets/MathJax ]; then
  if [ ! -d $T/npm/node_modules/mathjax ]; then
    mkdir -p $T/npm && (cd $T/npm && npm install --no-save --no-audit --no-fund mathjax@2.7.9 >/dev/null)
  fi
  m=$T/npm/node_modules/mathjax
  a=$T/assets/MathJax
  mkdir -p $a/config $a/jax/input $a/jax/output/HTML-CSS/fonts $a/fonts/HTML-CSS/TeX
  cp -r $m/MathJax.js $m/extensions $a/
  cp $m/config/TeX-AMS-MML_HTMLorMML.js $a/config/
  cp -r $m/jax/element $a/jax/
  cp -r $m/jax/input/TeX $m/jax/input/MathML $a/jax/input/
  cp -r $m/jax/output/CommonHTML $m/jax/output/NativeMML $m/jax/output/PreviewHTML $a/jax/output/
  cp $m/jax/output/HTML-CSS/*.js $a/jax/output/HTML-CSS/
  cp -r $m/jax/output/HTML-CSS/autoload $a/jax/output/HTML-CSS/
  cp -r $m/jax/output/HTML-CSS/fonts/TeX $a/jax/output/HTML-CSS/fonts/
  cp -r $m/fonts/HTML-CSS/TeX/woff $a/fonts/HTML-CSS/TeX/
fi
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi

res=(-S src/main/res)
pkgs=com.garlenix.curious
for d in $T/aar/x/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$pkgs" \
  -F $T/resources.ap_
