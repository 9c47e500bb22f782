#!/usr/bin/env bash
# Packages the app's Android resources with aapt (v1, Debian's package "aapt") and
# generates R.java for the app and for every AAR library on the class path.
#   usage: tools/android-res.sh <class path>      (run by Maven at generate-sources)
# Inputs : src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional),
#          for each <a>-<v>.jar on the class path that has an <a>-<v>-aar/ folder next
#          to it (made by tools/prep-android-deps.sh): its res/, R.txt and the package
#          name in its AndroidManifest.xml.
# Needs  : aapt, android-framework-res (Debian packages), python3.
# Outputs: target/generated-sources/android-r/**/R.java   (app + library R classes)
#          target/android/resources.ap_, AndroidManifest.xml, assets/  (for Robolectric,
#          named by src/test/resources/com/android/tools/test_config.properties)
set -euo pipefail
cd "$(dirname "$0")/.."
CP="${1:?class path}"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=target/android
GEN=target/generated-sources/android-r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/libres" "$OUT/assets" "$GEN"

# 1. Copy src/main/res to target/android/appres and each library's res/ to
#    target/android/libres/NNN-name, made digestible
#    for aapt v1 linking against the API 29 framework-res.apk.
python3 - "$CP" "$FRAMEWORK" "$OUT" <<'PY'
import os, re, sys, shutil, subprocess
cp, framework, out = sys.argv[1], sys.argv[2], sys.argv[3]

dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', dump))

libs, resdirs = [], []
for e in cp.split(os.pathsep):
    if not e.endswith('.jar'): continue
    x = e[:-4] + '-aar'
    if not os.path.isdir(x): continue
    man = os.path.join(x, 'AndroidManifest.xml')
    m = re.search(r'package="([^"]+)"', open(man).read()) if os.path.exists(man) else None
    rtxt = os.path.join(x, 'R.txt')
    if m and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        libs.append(m.group(1) + '=' + rtxt)
    res = os.path.join(x, 'res')
    if os.path.isdir(res) and any(os.scandir(res)):
        resdirs.append((os.path.basename(e)[:-4], res))

changed = []
def fix_xml(path, text):
    orig = text
    known = lambda name: name in fw_attrs
    # framework attributes newer than Debian's framework-res.apk (API 29), e.g. android:lStar
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if known(m.group(1)) else '', text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>', lambda m: m.group(0) if known(m.group(1)) else '', text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>', lambda m: m.group(0) if known(m.group(1)) else '', text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if known(m.group(1)) else '', text)
    # aapt v1 does not know the <id name="x"/> short form
    text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
    if text != orig: changed.append(path)
    return text

def copy_res(res, dst):
    for folder in sorted(os.listdir(res)):
        src = os.path.join(res, folder)
        for f in os.listdir(src):
            s = os.path.join(src, f); d = os.path.join(dst, folder, f)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if f.endswith('.xml'):
                open(d, 'w', encoding='utf-8').write(fix_xml(d, open(s, encoding='utf-8').read()))
            else:
                shutil.copyfile(s, d)

if os.path.isdir('src/main/res'):       # the app's own res/ gets the same treatment
    copy_res('src/main/res', os.path.join(out, 'appres'))
for i, (name, res) in enumerate(resdirs):
    copy_res(res, os.path.join(out, 'libres', f'{i:03d}-{name}'))
open(os.path.join(out, 'lib-rtxt.txt'), 'w').write('\n'.join(libs) + '\n')
open(os.path.join(out, 'libres.txt'), 'w').write('\n'.join(sorted(os.listdir(os.path.join(out, 'libres')))) + '\n')
open(os.path.join(out, 'rewritten-files.txt'), 'w').write('\n'.join(changed) + '\n')
print(f'android-res: {len(resdirs)} library res folders ({len(changed)} files rewritten, see '
      f'{out}/rewritten-files.txt), {len(set(l.split("=")[0] for l in libs))} library R packages')
PY

# 2. Merged manifest: the app's, plus the components and permissions that the libraries'
#    manifests declare (e.g. ui-test-manifest's ComponentActivity, used by createComposeRule();
#    androidx.startup's InitializationProvider with its initializers). A small subset of
#    what the Gradle manifest merger does. It goes into resources.ap_, which is where
#    Robolectric reads the activities from.
FRAMEWORK="$FRAMEWORK" python3 - "$CP" src/main/AndroidManifest.xml "$OUT/AndroidManifest.xml" <<'PY'
import os, sys, xml.etree.ElementTree as ET
cp, app_manifest, out = sys.argv[1:4]
A = '{http://schemas.android.com/apk/res/android}'
T = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1]); ET.register_namespace('tools', T[1:-1])
tree = ET.parse(app_manifest); root = tree.getroot(); app_pkg = root.get('package')
app = root.find('application')
if app is None: app = ET.SubElement(root, 'application')
def name_of(el, pkg):
    n = el.get(A + 'name') or ''
    return pkg + n if n.startswith('.') else n
have = {(el.tag, name_of(el, app_pkg)): el for el in app}
perms = {(el.tag, el.get(A + 'name')) for el in root.findall('permission') + root.findall('uses-permission')}
added = 0
for e in cp.split(os.pathsep):
    m = e[:-4] + '-aar/AndroidManifest.xml' if e.endswith('.jar') else ''
    if not os.path.exists(m): continue
    lib = ET.parse(m).getroot(); pkg = lib.get('package')
    for p in lib.findall('permission') + lib.findall('uses-permission'):
        for k in list(p.attrib):
            if k.startswith(T): del p.attrib[k]
            else: p.set(k, p.get(k).replace('${applicationId}', app_pkg))
        if (p.tag, p.get(A + 'name')) not in perms:
            perms.add((p.tag, p.get(A + 'name'))); root.insert(0, p); added += 1
    la = lib.find('application')
    if la is None: continue
    for el in la:
        for node in el.iter():
            for k in list(node.attrib):
                if k.startswith(T): del node.attrib[k]
                else: node.set(k, node.get(k).replace('${applicationId}', app_pkg))
        if el.get(A + 'name', '').startswith('.'): el.set(A + 'name', pkg + el.get(A + 'name'))
        key = (el.tag, name_of(el, pkg))
        if key in have:          # same component from several libraries: merge its meta-data
            known = {c.get(A + 'name') for c in have[key]}
            for c in el:
                if c.get(A + 'name') not in known: have[key].append(c)
        else:
            have[key] = el; app.append(el); added += 1
# attributes the API 29 framework-res.apk does not know would stop aapt
import re, subprocess
fw = set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)',
         subprocess.run(['aapt', 'dump', 'resources', os.environ['FRAMEWORK']], capture_output=True, text=True).stdout))
for node in root.iter():
    for k in list(node.attrib):
        if k.startswith(A) and k[len(A):] not in fw: del node.attrib[k]
tree.write(out, encoding='utf-8', xml_declaration=True)
print(f'android-res: merged manifest for Robolectric: {added} entries from library manifests')
PY

# 3. aapt: app R.java, R.txt (all symbols with their final values), resources.ap_.
#    The first -S wins on conflicts: app first, then libraries in class path order.
#    (The app R.java is generated from the copy, so R.java/public.xml ids are the app's.)
args=(package -f -m --auto-add-overlay --no-version-vectors
      --extra-packages com.melnotia.simorgh.drivers.app:com.melnotia.simorgh.drivers.core:com.melnotia.simorgh.drivers.feature:com.melnotia.simorgh.drivers.login
      -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_"
      --output-text-symbols "$OUT")
[ -d "$OUT/appres" ] && args+=(-S "$OUT/appres")
while read -r d; do [ -n "$d" ] && args+=(-S "$OUT/libres/$d"); done < "$OUT/libres.txt"
[ -d src/main/assets ] && { cp -r src/main/assets/. "$OUT/assets/"; args+=(-A src/main/assets); }
aapt "${args[@]}"


# 4. Library R classes, as the Android Gradle plugin makes them: for each AAR, the
#    symbols its R.txt names, with the values the app's resource table gave them.
python3 - "$OUT/R.txt" "$OUT/lib-rtxt.txt" "$GEN" <<'PY'
import os, sys
app_rtxt, libs, gen = sys.argv[1:4]
vals = {}
for line in open(app_rtxt):
    p = line.split(None, 3)
    if len(p) == 4: vals[(p[1], p[2])] = (p[0], p[3].strip())
bypkg = {}
for entry in open(libs).read().split():
    pkg, rtxt = entry.split('=', 1)
    syms = bypkg.setdefault(pkg, set())
    for line in open(rtxt):
        p = line.split(None, 3)
        if len(p) == 4: syms.add((p[1], p[2]))
missing = []
for pkg, syms in sorted(bypkg.items()):
    types = {}
    for t, n in syms:
        if (t, n) in vals: types.setdefault(t, []).append((n,) + vals[(t, n)])
        elif t == 'styleable' and '_android_' in n and (t, n.replace('_android_', '_', 1)) in vals:
            # an android: attribute newer than API 29 was cut from the styleable above;
            # point its index at the library's own attribute of that name (e.g. lStar)
            types.setdefault(t, []).append((n,) + vals[(t, n.replace('_android_', '_', 1))])
            missing.append(f'{pkg}.R.{t}.{n} (aliased to {n.replace("_android_", "_", 1)})')
        else: missing.append(f'{pkg}.R.{t}.{n}')
    d = os.path.join(gen, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'/* Generated by tools/android-res.sh from the library R.txt. */\npackage {pkg};\n\n'
                'public final class R {\n  private R() {}\n')
        for t in sorted(types):
            f.write(f'  public static final class {t} {{\n    private {t}() {{}}\n')
            for n, jt, v in sorted(types[t]):
                f.write(f'    public static final {"int[]" if jt == "int[]" else "int"} {n} = {v};\n')
            f.write('  }\n')
        f.write('}\n')
open(os.path.join(os.path.dirname(app_rtxt), 'missing-symbols.txt'), 'w').write(''.join(m + '\n' for m in sorted(missing)))
print(f'android-res: R.java for {len(bypkg)} library packages'
      + (f'; {len(missing)} symbols without their own resource here (target/android/missing-symbols.txt)' if missing else ''))
PY
echo "android-res: $(find "$GEN" -name R.java | wc -l) R.java files, $OUT/resources.ap_"
