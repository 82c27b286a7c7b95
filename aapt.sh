#!/bin/sh
# Run by exec-maven-plugin in generate-sources (cwd = project dir), after
# maven-dependency-plugin copied every AAR to target/aar/: puts the AARs' classes
# on the class path and links the app's resources with theirs into R.java and an apk.
set -eu
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes target/generated-sources/r

res_args="-S src/main/res"      # app resources first: they win over libraries
extra=""                        # R packages of libraries that ship resources
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")" classes.jar AndroidManifest.xml res)
  (cd target/classes && jar xf "../../$dir/classes.jar")
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res_args="$res_args -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    extra="${extra:+$extra:}$pkg"
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $res_args -A src/main/assets \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J target/generated-sources/r \
  -F target/resources.ap_
