#!/usr/bin/env python3
"""Runs in Maven's generate-sources phase (see pom.xml):
1. copies the first-commit files named in build-files.txt from src/main/java to target/build-src;
2. puts each unpacked AAR's classes.jar (and libs/*.jar) into target/classes, since Maven puts no AAR
   on a class path (Maven copies them to target/aar-files);
3. has Debian's aapt make the R classes of the app and of every AAR package, and the resource package
   that Robolectric reads (target/resources.ap_), described in com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
aars = os.path.join(target, 'aars')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

# 1. The first-commit files in the build.
src = os.path.join(target, 'build-src')
shutil.rmtree(src, ignore_errors=True)
with open(os.path.join(root, 'build-files.txt')) as f:
    listed = [l.strip() for l in f if l.strip() and not l.startswith('#')]
for path in listed:
    dest = os.path.join(src, path)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    shutil.copy2(os.path.join(root, 'src/main/java', path), dest)

# 2. AAR classes onto the class path.
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
packages = []
res_dirs = []
for aar in sorted(os.listdir(os.path.join(target, 'aar-files'))):
    base = os.path.join(aars, aar[:-4])
    stamp = os.path.join(base, '.unpacked')
    if not os.path.exists(stamp):
        with zipfile.ZipFile(os.path.join(target, 'aar-files', aar)) as z:
            for member in z.namelist():
                if member in ('classes.jar', 'AndroidManifest.xml') or member.startswith(('libs/', 'res/')):
                    z.extract(member, base)
    jars = [os.path.join(base, 'classes.jar')]
    if os.path.isdir(os.path.join(base, 'libs')):
        jars += [os.path.join(base, 'libs', j) for j in os.listdir(os.path.join(base, 'libs'))]
    if not os.path.exists(stamp):
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith('/') or member.upper() == 'META-INF/MANIFEST.MF':
                            continue
                        z.extract(member, classes)
        # Debian's framework-res is older than API 30: drop the resources for later API levels.
        for d in os.listdir(os.path.join(base, 'res')) if os.path.isdir(os.path.join(base, 'res')) else []:
            if re.search(r'-v(3\d)', d):
                shutil.rmtree(os.path.join(base, 'res', d))
        # aapt (v1) reads neither <id name=".."/> nor the API 31 attribute android:lStar.
        for d, _, files in os.walk(os.path.join(base, 'res')):
            for fn in files:
                if not fn.endswith('.xml'):
                    continue
                p = os.path.join(d, fn)
                with open(p, encoding='utf-8') as f:
                    text = f.read()
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                new = re.sub(r'<attr name="android:lStar"\s*/>', '', new)
                new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
                if new != text:
                    with open(p, 'w', encoding='utf-8') as f:
                        f.write(new)
        open(stamp, 'w').close()
    manifest = os.path.join(base, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    if os.path.isdir(os.path.join(base, 'res')) and os.listdir(os.path.join(base, 'res')):
        res_dirs.append(os.path.join(base, 'res'))

# 3. R classes and the resource package.
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
own_packages = ['app', 'app.mqtt4']
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-J', gen, '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
       '-S', os.path.join(root, 'src/main/res')]
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(own_packages + packages), '-F', apk]
subprocess.run(cmd, check=True)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src/main/AndroidManifest.xml'))
    f.write('android_merged_assets=%s\n' % os.path.join(root, 'src/main/assets'))
    f.write('android_custom_package=com.solderen.mqttclient\n')
