#!/usr/bin/env python3
"""Writes the pom's left-out list from a closure run: excludes.py EXCLUDED_TXT
Patterns apply to every source root (src/main/java, stubs), so a folder pattern is used only where
every file below that relative folder, in both roots, is left out."""
import os, re, sys, collections
ROOT = os.environ.get('ROOT', '/work/main')
excluded = set(l.strip() for l in open(sys.argv[1]) if l.strip())
split = re.compile(r'\.\d+\.java$')
files = {}  # rel -> all excluded (bool)
tree = collections.defaultdict(set)  # rel dir -> children rel
for root in ('src/main/java', 'stubs'):
    base = os.path.join(ROOT, root)
    for d, _, fs in os.walk(base):
        for f in fs:
            if not f.endswith(('.java', '.kt')) or split.search(f):
                continue
            p = os.path.join(d, f)
            rel = os.path.relpath(p, base)
            ex = p in excluded
            files[rel] = files.get(rel, True) and ex
for rel in files:
    parts = rel.split('/')
    for i in range(1, len(parts)):
        tree['/'.join(parts[:i - 1]) if i > 1 else ''].add('/'.join(parts[:i]))
    tree['/'.join(parts[:-1])].add(rel)
def walk(d):
    pats, all_ex = [], True
    for c in sorted(tree.get(d, ())):
        if c in files:
            if files[c]:
                pats.append(c)
            else:
                all_ex = False
        else:
            sub_all, sub_pats = walk(c)
            if sub_all:
                pats.append(c + '/**')
            else:
                all_ex = False
                pats.extend(sub_pats)
    return all_ex, pats
_, pats = walk('')
lines = ['<exclude name="%s"/>' % p for p in pats]
pom = open(os.path.join(ROOT, 'pom.xml')).read()
start = pom.index('<!-- LEFT-OUT:BEGIN -->')
end = pom.index('<!-- LEFT-OUT:END -->')
indent = ' ' * 36
new = pom[:start] + '<!-- LEFT-OUT:BEGIN -->\n' + ''.join(indent + l + '\n' for l in lines) + indent + pom[end:]
open(os.path.join(ROOT, 'pom.xml'), 'w').write(new)
print(len(lines), 'exclude lines')
