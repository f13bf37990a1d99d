#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied, puts their classes on the
class paths, and runs Debian's aapt over the app's manifest and resources and the AARs' resources.

  python3 scripts/android_res.py TARGET_DIR APP_PACKAGE FRAMEWORK_RES_APK

- target/aars/main/*.aar: classes.jar (and libs/*.jar) into target/classes;
  test-only AARs (in target/aars/all, not in main) into target/aar-test-classes.
- Each AAR's res is copied to target/aar-res/<name>, with the three forms Debian's aapt rejects
  rewritten: <id name=".."/>, format= on android: attrs in declare-styleable, forward @id/ refs.
- aapt makes R.java for the app package, for each AAR package with resources, and for each package
  whose R the code imports (unless the tree holds that R with fixed numbers), into
  target/generated-sources/r, and the resource apk target/resources.ap_ that Robolectric reads.
"""
import os, re, shutil, subprocess, sys, zipfile

target, app_package, framework = sys.argv[1:4]
base = os.path.dirname(target)
src = os.path.join(base, 'src', 'main')


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            data = z.read(j)
            tmp = os.path.join(target, 'tmp.jar')
            with open(tmp, 'wb') as f:
                f.write(data)
            with zipfile.ZipFile(tmp) as cj:
                for n in cj.namelist():
                    if n.startswith('META-INF/') or n.endswith('/'):
                        continue
                    out = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(cj.read(n))
            os.remove(tmp)


def fix_res(text, path):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    if '<declare-styleable' in text:
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
        text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    if os.sep + 'layout' in path:
        text = re.sub(r'@id/', '@+id/', text)
    return text


def main():
    main_dir = os.path.join(target, 'aars', 'main')
    all_dir = os.path.join(target, 'aars', 'all')
    mains = sorted(os.listdir(main_dir)) if os.path.isdir(main_dir) else []
    tests = [a for a in (sorted(os.listdir(all_dir)) if os.path.isdir(all_dir) else []) if a not in mains]
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'aar-test-classes')
    res_root = os.path.join(target, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    packages, res_dirs = [], []
    for name in mains:
        aar = os.path.join(main_dir, name)
        unpack_classes(aar, classes)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            dest = os.path.join(res_root, name[:-4])
            for n in res:
                out = os.path.join(dest, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(n)
                if n.endswith('.xml'):
                    data = fix_res(data.decode('utf-8'), out).encode('utf-8')
                with open(out, 'wb') as f:
                    f.write(data)
            res_dirs.append(os.path.join(dest, 'res'))
            packages.append(pkg)
    for name in tests:
        unpack_classes(os.path.join(all_dir, name), test_classes)
    os.makedirs(test_classes, exist_ok=True)

    java = os.path.join(src, 'java')
    imported = set()
    for d, _, fs in os.walk(java):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                with open(os.path.join(d, f), encoding='utf-8', errors='replace') as fh:
                    text = fh.read()
                    for m in re.finditer(r'^import\s+([\w.]+)\.R;?\s*$', text, re.M):
                        imported.add(m.group(1))
                    for m in re.finditer(r'(?<![\w.])((?:[a-z]\w*\.)+[a-z]\w*)\.R\.[a-z]+\.', text):
                        imported.add(m.group(1))
                    # bare R in a file that imports no R class: its own package's R
                    if not re.search(r'^import\s+[\w.]+\.R;?\s*$', text, re.M) and re.search(r'(?<![\w.])R\.[a-z]+\.\w', text):
                        pm = re.search(r'^package\s+([\w.]+)', text, re.M)
                        if pm:
                            imported.add(pm.group(1))
    own_r = {p for p in imported | set(packages) if os.path.isfile(os.path.join(java, *p.split('.'), 'R.java'))}
    extra = sorted((set(packages) | imported) - own_r - {app_package})

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(src, 'AndroidManifest.xml'),
           '-I', framework, '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
    if os.path.isdir(os.path.join(src, 'res')):
        cmd += ['-S', os.path.join(src, 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(os.path.join(src, 'assets')):
        cmd += ['-A', os.path.join(src, 'assets')]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    main()
