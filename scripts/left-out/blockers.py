#!/usr/bin/env python3
"""blockers.py ERRFILES OUT: every file with own errors (ERRFILES: 'count path' lines) that the start chain reaches, by distance."""
import os, re, sys, collections
src = open('/work/tools/closure.py').read()
ROOT = '/work/main'; GEN = '/work/main/target/generated-sources/r'
exec(src[src.index('def java_files'):src.index("err_file_re")], globals())
errs = {}
for l in open(sys.argv[1]):
    c, f = l.split(); errs['/work/main/' + f] = int(c)
starts = ['/work/main/src/main/java/com/tencent/videolite/android/application/' + n for n in ('VideoLiteApplication.java', 'VideoLiteApplicationLike.java', 'UIProcApplication.java')] + ['/work/main/src/main/java/com/tencent/videolite/android/ui/' + n for n in ('SplashActivity.java', 'HomeActivity.java')]
dist = {s: 0 for s in starts}; q = collections.deque(starts)
while q:
    x = q.popleft()
    for d in deps.get(x, ()):
        if d not in dist:
            dist[d] = dist[x] + 1; q.append(d)
rows = sorted((dist[f], -errs[f], f) for f in errs if f in dist)
with open(sys.argv[2], 'w') as o:
    for d, c, f in rows:
        o.write('%d\t%d\t%s\n' % (d, -c, f.replace('/work/main/', '')))
print(len(rows), 'blocking files;', sum(1 for r in rows if r[2].endswith('.kt')), 'Kotlin;', len(dist), 'reached')
