#!/usr/bin/env python3
"""Prints the README's in/out table per part, from a closure run dir (included/excluded + errors-1)."""
import re, sys, collections, os
d = sys.argv[1]
root = sys.argv[2] if len(sys.argv) > 2 else '/work/land'
inc = [l.strip() for l in open(os.path.join(d, 'included.txt')) if l.strip()]
exc = [l.strip() for l in open(os.path.join(d, 'excluded.txt')) if l.strip()]
kfile = os.path.join(d, 'kerrors-1.txt')
jfile = os.path.join(d, 'errors-2.txt') if os.path.exists(kfile) else os.path.join(d, 'errors-1.txt')
err = open(jfile, errors='replace').read()
own_err = set(re.findall(r'^(/[^:]+\.java):\d+: error:', err, re.M))
if os.path.exists(kfile):
    for m in re.finditer(r'^(?:e: )?(?:file://)?([^\s:]+\.kt):\d+:\d+', open(kfile, errors='replace').read(), re.M):
        own_err.add(os.path.normpath(os.path.join(root, m.group(1))) if not m.group(1).startswith('/') else m.group(1))
V = 'src/main/java/com/tencent/videolite/android/'
LOWER = {'datamodel','basicapi','basiccomponent','reportapi','data','aop','util','kv','log','network','config','device','injector','mvp'}
def part(p):
    r = p.replace(root + '/', '')
    if r.startswith('stubs/'): return 'stubs/ (stand-ins)'
    if r.startswith(V):
        top = r[len(V):].split('/')[0]
        if top in LOWER: return 'videolite lower layers (issue 12)'
        if top == 'component': return 'videolite component (issue 13)'
        if top == 'business': return 'videolite business (issue 14)'
        return 'videolite ui and features (issue 15)'
    if r.startswith('src/main/java/com/pelvania/') or r.startswith('src/main/java/n/z/h0/'): return 'com/pelvania, n/z/h0 (issue 16)'
    if r.startswith('src/main/java/com/'): return 'com/tencent/qqlive and other com/* (issue 17)'
    if r.startswith('src/main/java/app/'): return 'app (issue 18)'
    return 'small top-level packages (issue 19)'
c = collections.defaultdict(lambda: [0, 0, 0])
for p in inc: c[part(p)][0] += 1
for p in exc:
    c[part(p)][1 if p in own_err else 2] += 1
print('| part | in the build | out: own compile errors | out: uses a file that is out |')
print('|---|---|---|---|')
for k in sorted(c):
    a, b, e = c[k]
    print('| %s | %d | %d | %d |' % (k, a, b, e))
# top missing symbols
sym = collections.Counter(re.findall(r'symbol:\s+(class \w+|method \w+|variable \w+)', err))
print()
print('Most frequent unresolved symbols in the files left out (first compile round):', ', '.join('%s (%d)' % (s, n) for s, n in sym.most_common(25)))
