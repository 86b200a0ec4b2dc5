#!/usr/bin/env bash
# Unpacks the AARs that pom.xml copies to target/aars. Their classes go into target/aar-classes.jar;
# their resources, rewritten for Debian's aapt v1 and API 29's framework-res.apk (see
# ../shared/BUILD-NOTES.md), are compiled with the app's into target/resources.ap_ and into R.java for
# the app and every AAR package (target/r). Robolectric finds them through test_config.properties.
set -euo pipefail
T=target
rm -rf $T/x $T/classes $T/res $T/r $T/test-config
mkdir -p $T/classes $T/res $T/r $T/test-config/com/android/tools
packages=()
res=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  x=$T/x/$name
  mkdir -p $x
  unzip -qo "$aar" -d $x
  for jar in $x/classes.jar $x/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
  done
  if [ -d $x/res ] && [ -n "$(ls -A $x/res)" ]; then
    cp -r $x/res $T/res/$name
    res+=(-S $T/res/$name)
  fi
  if [ -s $x/R.txt ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml | head -1)")
  fi
done
(cd $T/classes && jar cf ../aar-classes.jar .)

# Qualifiers of API 30 and up use attributes and colours that API 29 does not have.
find $T/res -mindepth 2 -maxdepth 2 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
perl -e '
  use File::Find;
  my (@files, %macro);
  find(sub { push @files, $File::Find::name if /\.xml$/ }, $ARGV[0]);
  for my $f (@files) {
    open my $h, "<", $f or die; local $/; my $s = <$h>;
    $macro{$1} = $2 while $s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g;
  }
  for my $f (@files) {
    open my $h, "<", $f or die; local $/; my $s = <$h>; close $h;
    my $o = $s;
    $s =~ s/<macro name="[^"]+">[^<]*<\/macro>\s*//g;
    $s =~ s/\@macro\/([\w.]+)/$macro{$1}/g;
    $s =~ s/<id name="([^"]+)"\s*(\/>|><\/id>)/<item type="id" name="$1"\/>/g;
    $s =~ s/\s+android:lStar="[^"]*"//g;
    $s =~ s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
    $s =~ s/"\@id\//"\@+id\//g;
    $s =~ s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
    $s =~ s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{
      my ($open, $body, $close, %seen) = ($1, $2, $3);
      $body =~ s{<attr\b([^>]*?)(/?)>}{
        my ($a, $end) = ($1, $2); my ($n) = $a =~ /name="([^"]+)"/;
        if ($seen{$n}++ && $end) { "" } else { $a =~ s/\s*format="[^"]*"// if $n =~ /^android:/; "<attr$a$end>" }
      }ge;
      "$open$body$close"
    }gse;
    if ($s ne $o) { open $h, ">", $f or die; print $h $s; close $h }
  }' $T/res

app=$(cd .. && pwd)/src/main
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M $app/AndroidManifest.xml -S $app/res "${res[@]}" -A $app/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $T/r -F $T/resources.ap_

cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$app/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_assets=$app/assets
android_custom_package=com.teltalix.sneakerr
PROPS
