#!/usr/bin/env python3
"""Android packaging step of the Maven build (run from the project root, after
dependency:copy-dependencies has put the AARs under target/android/aar and target/android/aar-test).

- unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (target/test-classes for test AARs),
  since Maven puts no AAR on a class path;
- copies each AAR's res/ under target/android/lib-res/ and normalises the copy so that Debian's aapt
  (API 29 framework) links it; the project's own files are never touched;
- builds the seed database res/raw/caldeno from src/main/db/caldeno.sql;
- links src/main/res with every library's res into target/android/resources.ap_, writes R for the app
  and for each library package that reads its own R, and compiles those R classes into target/classes;
- writes Robolectric's test_config.properties, and the backend stand-in's TLS keystore (keytool).
"""
import glob
import os
import re
import shutil
import sqlite3
import subprocess
import sys
import zipfile

T = 'target'
A = os.path.join(T, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.CaldeNo.mobile'
# The media picker stand-in in stubs/ is a library of its own, with its own R.
STUB_RES, STUB_PACKAGE = 'stubs/res', 'com.lassi'
NEWER_ATTRS = set()


def unpack_classes(aar_dir, dest):
    os.makedirs(dest, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for n in jars:
                with zipfile.ZipFile(z.open(n)) as j:
                    for m in j.namelist():
                        if m.endswith('.class'):
                            j.extract(m, dest)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', out))


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def normalise(res_dir, known_attrs):
    """The changes Debian's aapt needs to link newer library resources."""
    for folder in os.listdir(res_dir):
        if api_level(folder) >= 30:
            shutil.rmtree(os.path.join(res_dir, folder))
    macros = {}
    for path in glob.glob(os.path.join(res_dir, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[name] = value
    unknown = lambda m: m.group(1) not in known_attrs
    for path in glob.glob(os.path.join(res_dir, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        orig = text
        folder = os.path.basename(os.path.dirname(path))
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
        # Framework attributes newer than the API 29 framework that aapt links against. In a
        # declare-styleable the attribute becomes a local one of the same R field name
        # (ColorStateListItem_android_lStar), because the library's classes read that field.
        text = re.sub(r'<attr name="android:(\w+)"[^>]*/>',
                      lambda m: (NEWER_ATTRS.add(m.group(1)) or '<attr name="android_%s"/>' % m.group(1))
                      if unknown(m) else m.group(0), text)
        text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                      lambda m: '' if unknown(m) else m.group(0), text)
        text = re.sub(r'\s+android:(\w+)="[^"]*"',
                      lambda m: '' if unknown(m) else m.group(0), text)
        text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        if folder.startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        if text != orig:
            open(path, 'w', encoding='utf-8').write(text)


def library_res(known_attrs):
    """Copies and normalises each AAR's res; returns the res folders and the packages reading their R."""
    dirs, packages = [], []
    base = os.path.join(A, 'lib-res')
    shutil.rmtree(base, ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(A, 'aar', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if 'R.txt' in names and z.read('R.txt').strip():
                packages.append(package)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            dest = os.path.join(base, name)
            for n in res:
                z.extract(n, dest)
        normalise(os.path.join(dest, 'res'), known_attrs)
        dirs.append(os.path.join(dest, 'res'))
    return dirs, sorted(set(packages) - {APP_PACKAGE})


def generated_res():
    """The seed database, and the local stand-ins of newer framework attributes (only android:lStar, a float)."""
    values = os.path.join(A, 'gen-res', 'values')
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, 'attrs.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '    <attr name="android_%s" format="float"/>\n' % a for a in sorted(NEWER_ATTRS)))
    raw = os.path.join(A, 'gen-res', 'raw')
    os.makedirs(raw, exist_ok=True)
    out = os.path.join(raw, 'caldeno')
    if os.path.exists(out):
        os.remove(out)
    db = sqlite3.connect(out)
    db.executescript(open('src/main/db/caldeno.sql', encoding='utf-8').read())
    db.commit()
    db.close()
    return os.path.dirname(raw)


def link(lib_dirs, packages, known_attrs):
    gen = os.path.join(A, 'r')
    # The manifest's attributes newer than API 29 (backup and locale settings) are left out of aapt's copy.
    manifest = os.path.join(A, 'AndroidManifest.xml')
    text = open('src/main/AndroidManifest.xml', encoding='utf-8').read()
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if m.group(1) not in known_attrs else m.group(0), text)
    open(manifest, 'w', encoding='utf-8').write(text)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen,
           '-F', os.path.join(A, 'resources.ap_'), '-S', 'src/main/res', '-S', STUB_RES, '-S', generated_res()]
    for d in lib_dirs:
        cmd += ['-S', d]
    cmd += ['--extra-packages', ':'.join(packages + [STUB_PACKAGE])]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    sources = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', os.path.join(T, 'classes')] + sources, check=True)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(A, 'resources.ap_')))
        f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def keystore():
    """The backend stand-in's certificate, for every host that stubs/hosts sends to this machine."""
    d = os.path.join(T, 'stub-tls')
    server, trust = os.path.join(d, 'server.p12'), os.path.join(d, 'truststore.p12')
    if os.path.exists(trust) and os.path.getmtime(trust) >= os.path.getmtime('stubs/hosts'):
        return
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
    hosts = []
    for line in open('stubs/hosts'):
        parts = line.split('#')[0].split()
        hosts += parts[1:]
    san = ','.join('dns:' + h for h in hosts)
    common = ['-storetype', 'PKCS12', '-storepass', 'changeit', '-noprompt']
    subprocess.run(['keytool', '-genkeypair', '-alias', 'server', '-keyalg', 'RSA', '-keysize', '2048',
                    '-validity', '3650', '-dname', 'CN=backend stand-in', '-ext', 'san=' + san,
                    '-keystore', server, '-keypass', 'changeit'] + common, check=True, capture_output=True)
    cert = os.path.join(d, 'server.cer')
    subprocess.run(['keytool', '-exportcert', '-alias', 'server', '-keystore', server, '-file', cert] + common,
                   check=True, capture_output=True)
    subprocess.run(['keytool', '-importcert', '-alias', 'server', '-file', cert, '-keystore', trust] + common,
                   check=True, capture_output=True)


def main():
    unpack_classes(os.path.join(A, 'aar'), os.path.join(T, 'classes'))
    unpack_classes(os.path.join(A, 'aar-test'), os.path.join(T, 'test-classes'))
    known = framework_attrs()
    lib_dirs, packages = library_res(known)
    link(lib_dirs, packages, known)
    test_config()
    keystore()


if __name__ == '__main__':
    main()
