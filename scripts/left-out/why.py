#!/usr/bin/env python3
"""why.py FILE... : for each file, the nearest files with own errors (census) it depends on, with the path."""
import os, re, sys, collections
sys.argv_saved = sys.argv
src = open('/work/tools/closure.py').read()
graph_src = src[src.index('def java_files'):src.index("err_file_re")]
ROOT = '/work/main'; GEN = '/work/main/target/generated-sources/r'
exec(graph_src.replace("src = java_files(ROOT + '/src/main/java')", "src = java_files(ROOT + '/src/main/java')"), globals())
errs = collections.Counter()
for l in open(os.environ.get('ERRFILES', '/work/notes/census/files.txt')):
    c, f = l.split(); errs['/work/main/' + f] = int(c)
kbad = set()
for f in sys.argv_saved[1:]:
    f = os.path.abspath(f) if f.startswith('/') else '/work/main/' + f
    prev = {f: None}; q = collections.deque([f]); found = []
    while q and len(found) < 15:
        x = q.popleft()
        if errs.get(x):
            found.append(x)
            continue
        for d in deps.get(x, ()):
            if d not in prev:
                prev[d] = x; q.append(d)
    print('==', f.replace('/work/main/', ''))
    for x in found:
        path = []; y = x
        while y: path.append(os.path.basename(y)); y = prev[y]
        print('  %4d %s   via %s' % (errs[x], x.replace('/work/main/', ''), ' <- '.join(path[1:-1][:6])))
