#!/usr/bin/env python3
"""Links every source file under src/main/java into target/src-main, except those that
tools/left-out.txt names (one path a line, relative to src/main/java; a folder leaves out
all below it; '#' starts a comment). Both kotlinc and javac compile target/src-main.
The list only shrinks as files come into the build."""
import os, shutil, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
src, out = 'src/main/java', 'target/src-main'
left = [l.split('#')[0].strip().rstrip('/') for l in open('tools/left-out.txt')]
left = [l for l in left if l]
def is_left(rel):
    return any(rel == l or rel.startswith(l + '/') for l in left)
shutil.rmtree(out, ignore_errors=True)
n = m = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if is_left(rel):
            m += 1
            continue
        d = os.path.join(out, rel)
        os.makedirs(os.path.dirname(d), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(src, rel)), d)
        n += 1
print(f'select-sources: {n} files in the build, {m} left out (tools/left-out.txt)')
