#!/usr/bin/env python3
"""ktonly.py OUT: kotlinc over all sources of /work/main (Java as sources), dropping only the .kt files with errors
(and any .kt the next round then fails on) until it passes; OUT/kclasses then holds every Kotlin class that compiles
against the whole Java tree, OUT/kt-err.txt the own errors of the dropped ones (first round they failed in)."""
import os, re, sys, subprocess
src = open('/work/tools/closure.py').read()
sys.argv = [sys.argv[0], sys.argv[1]]
os.environ.setdefault('ROOT', '/work/main'); os.environ.setdefault('CPFILE', '/work/cp.txt')
exec(src[:src.index('included = set(files)')], globals())
included = set(files)
_op = os.path.join(ROOT, 'scripts/left-out/on-purpose.txt')
for _l in open(_op):
    _l = _l.split('#')[0].strip()
    if _l:
        included -= {f for f in files if os.path.relpath(f, ROOT).startswith(_l)}
allerr = {}
for r in range(1, 8):
    kbad, krc, kerr = run_kotlinc(included, 'k%d' % r)
    kbad &= included
    print('kt round', r, 'rc', krc, 'bad', len(kbad), flush=True)
    txt = open(os.path.join(OUT, 'kerrors-k%d.txt' % r)).read()
    for f in kbad:
        rel = os.path.relpath(f, ROOT)
        if rel not in allerr:
            allerr[rel] = len(re.findall(r'^' + re.escape(rel) + r':\d+:\d+: error', txt, re.M)) or 1
    if krc == 0 or not kbad:
        break
    included -= kbad
with open(os.path.join(OUT, 'kt-err.txt'), 'w') as fh:
    for k, v in sorted(allerr.items()):
        fh.write('%d %s\n' % (v, k))
