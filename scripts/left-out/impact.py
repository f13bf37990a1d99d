#!/usr/bin/env python3
"""impact.py ERRFILES OUT: each file with own errors, with how many files reach it (would stay out because of it)."""
import os, re, sys, collections
src = open('/work/tools/closure.py').read()
ROOT = '/work/main'; GEN = '/work/main/target/generated-sources/r'
exec(src[src.index('def java_files'):src.index("err_file_re")], globals())
errs = {}
for l in open(sys.argv[1]):
    c, f = l.split(); errs['/work/main/' + f] = int(c)
rows = []
for f in errs:
    if f not in rdeps and f not in deps: continue
    seen = {f}; q = collections.deque([f])
    while q:
        x = q.popleft()
        for r in rdeps.get(x, ()):
            if r not in seen: seen.add(r); q.append(r)
    rows.append((len(seen), errs[f], f))
rows.sort(reverse=True)
with open(sys.argv[2], 'w') as o:
    for n, c, f in rows:
        o.write('%d\t%d\t%s\n' % (n, c, f.replace('/work/main/', '')))
print(len(rows))
