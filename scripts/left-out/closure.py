#!/usr/bin/env python3
"""Computes the set of Java files of src/main/java + stubs that compiles, closed under references.
Usage: closure.py OUTDIR [--rounds N]
Writes OUTDIR/included.txt, OUTDIR/excluded.txt, OUTDIR/errors-<round>.txt"""
import os, re, subprocess, sys, collections
ROOT = os.environ.get('ROOT', '/work/main')
OUT = sys.argv[1]
os.makedirs(OUT, exist_ok=True)
CP = open(os.environ.get('CPFILE', '/work/cp.txt')).read().strip()
if len(sys.argv) > 2 and sys.argv[2] == '--cp':
    CP = sys.argv[3]
GEN = os.environ.get('GEN_R', ROOT + '/target/generated-sources/r')

def java_files(root, exts=('.java', '.kt')):
    res = []
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(exts):
                res.append(os.path.join(d, f))
    return res

src = java_files(ROOT + '/src/main/java')
stubs = java_files(ROOT + '/stubs')
gen = java_files(GEN, ('.java',)) if os.path.isdir(GEN) else []
# split pieces (A.2.java) are never compiled on their own
split = re.compile(r'\.\d+\.java$')
files = [f for f in src + stubs if not split.search(f)]

# --- text-based reference graph
pkg_re = re.compile(r'^\s*package\s+([\w.]+)\s*;?', re.M)
imp_re = re.compile(r'^\s*import\s+(static\s+)?([\w.]+?)(\.\*)?\s*(?:;|$| as )', re.M)
kdecl_re = re.compile(r'^\s*(?:(?:public|private|internal|protected|open|abstract|sealed|data|enum|annotation|inner|final|inline|value|fun)\s+)*(?:class|object|interface)\s+(\w+)', re.M)
ident_re = re.compile(r'\b([A-Z]\w*)\b')
fq_re = re.compile(r'\b((?:[a-z]\w*\.)+[A-Z]\w*)')
info = {}
by_fqn = {}
by_pkg = collections.defaultdict(dict)
for f in files:
    s = open(f, encoding='utf-8', errors='replace').read()
    m = pkg_re.search(s)
    pkg = m.group(1) if m else ''
    name = os.path.basename(f).rsplit('.', 1)[0]
    info[f] = (pkg, s)
    names = {name}
    if f.endswith('.kt'):
        names |= set(kdecl_re.findall(s)) | {name + 'Kt'}
        m = re.search(r'@file:JvmName\("(\w+)"\)', s)
        if m:
            names.add(m.group(1))
    for n in names:
        by_fqn.setdefault(pkg + '.' + n, f)
        by_pkg[pkg].setdefault(n, f)

def deps_of(f):
    pkg, s = info[f]
    out = set()
    wild = [pkg]
    single = {}
    for m in imp_re.finditer(s):
        static, name, star = m.groups()
        if star:
            if name in by_pkg:
                wild.append(name)
            # static import of class members: name is class
            if name in by_fqn:
                out.add(by_fqn[name])
        else:
            parts = name.split('.')
            for i in range(len(parts), 0, -1):
                q = '.'.join(parts[:i])
                if q in by_fqn:
                    out.add(by_fqn[q])
                    single[parts[i - 1]] = by_fqn[q]
                    break
    body = re.sub(r'^\s*import .*$', '', s, flags=re.M)
    body = re.sub(r'"(?:\\.|[^"\\])*"', '""', body)
    for m in fq_re.finditer(body):
        q = m.group(1)
        if q in by_fqn:
            out.add(by_fqn[q])
    for ident in set(ident_re.findall(body)):
        if ident in single:
            continue
        for p in wild:
            g = by_pkg[p].get(ident)
            if g:
                out.add(g)
                break
    out.discard(f)
    return out

deps = {f: deps_of(f) for f in files}
rdeps = collections.defaultdict(set)
for f, ds in deps.items():
    for d in ds:
        rdeps[d].add(f)

err_file_re = re.compile(r'^(/[^:]+\.java):\d+: error:', re.M)
kerr_file_re = re.compile(r'^(?:e: )?(?:file://)?(/[^:]+\.(?:kt|java)):\d+:\d+:? error:|^e: (?:file://)?(/[^:]+\.(?:kt|java)):\d+:\d+', re.M)
KCP = open('/work/kc/cp.txt').read().strip()

def run_kotlinc(fs, tag):
    kts = [f for f in fs if f.endswith('.kt')]
    kout = os.path.join(OUT, 'kclasses')
    subprocess.run(['rm', '-rf', kout])
    os.makedirs(kout)
    if not kts:
        return set(), 0, ''
    argf = os.path.join(OUT, 'kargs-%s.txt' % tag)
    with open(argf, 'w') as fh:
        for f in list(fs) + gen:
            fh.write(f + '\n')
    p = subprocess.run(['java', '-Xmx8g', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-module-name', 'framework_release', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-d', kout, '-cp', CP,
                        '@' + argf], capture_output=True, text=True)
    with open(os.path.join(OUT, 'kerrors-%s.txt' % tag), 'w') as fh:
        fh.write(p.stdout + p.stderr)
    bad = set()
    for m in re.finditer(r'^(?:e: )?(?:file://)?([^\s:]+\.(?:kt|java)):\d+:\d+', p.stdout + p.stderr, re.M):
        path = m.group(1)
        if not path.startswith('/'):
            path = os.path.join(os.getcwd(), path)
        bad.add(os.path.normpath(path))
    return bad, p.returncode, p.stderr

def run_javac(fs, tag):
    argf = os.path.join(OUT, 'args-%s.txt' % tag)
    with open(argf, 'w') as fh:
        for f in [x for x in fs if x.endswith('.java')] + gen:
            fh.write(f + '\n')
    outdir = os.path.join(OUT, 'classes')
    subprocess.run(['rm', '-rf', outdir])
    os.makedirs(outdir)
    p = subprocess.run(['javac', '-J-Xmx8g', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '10000000',
                        '-implicit:none', '-sourcepath', '', '-d', outdir, '-cp', CP + ':' + os.path.join(OUT, 'kclasses'), '@' + argf],
                       capture_output=True, text=True)
    with open(os.path.join(OUT, 'errors-%s.txt' % tag), 'w') as fh:
        fh.write(p.stderr)
    return set(err_file_re.findall(p.stderr)), p.returncode, p.stderr

included = set(files)
# files left out on purpose (a second copy of a class, pieces whose work stands inline in their outer class)
_op = os.path.join(ROOT, 'scripts/left-out/on-purpose.txt')
if os.path.exists(_op):
    for _l in open(_op):
        _l = _l.split('#')[0].strip()
        if _l:
            included -= {f for f in files if os.path.relpath(f, ROOT).startswith(_l)}
rounds = 0
while True:
    rounds += 1
    kbad, krc, kerr = run_kotlinc(included, str(rounds))
    kbad &= included
    if kbad:
        bad, rc, err = kbad, 1, kerr
        print('round', rounds, 'kotlinc rc', krc, 'error files', len(bad), flush=True)
    elif krc != 0:
        print('kotlinc failed without file errors:', kerr[-3000:])
        # drop all kotlin files and go on
        bad, rc, err = set(f for f in included if f.endswith('.kt')), 1, kerr
    else:
        bad, rc, err = run_javac(included, str(rounds))
    bad &= included
    gen_bad = [b for b in err_file_re.findall(err) if b.startswith(GEN)]
    print('round', rounds, 'javac rc', rc, 'error files', len(bad), 'included', len(included), flush=True)
    if rc == 0:
        break
    if not bad:
        print('errors outside files?', err[-3000:])
        break
    # propagate
    stack = list(bad)
    removed = set()
    while stack:
        x = stack.pop()
        if x in removed or x not in included:
            continue
        removed.add(x)
        stack.extend(rdeps.get(x, ()))
    included -= removed
    if rounds > 25:
        break

with open(os.path.join(OUT, 'included.txt'), 'w') as fh:
    fh.write('\n'.join(sorted(included)) + '\n')
with open(os.path.join(OUT, 'excluded.txt'), 'w') as fh:
    fh.write('\n'.join(sorted(set(files) - included)) + '\n')
print('included', len(included), 'of', len(files))
