#!/usr/bin/env python3
"""Works out tools/left-out.txt: the first-commit files of src/main/java that don't compile yet.

Run after one `mvn compile` (which unpacks the AARs and writes R):  python3 tools/compile-set.py [--errors F] [--out DIR] [--dry-run]
--out DIR compiles in DIR instead of target/cs; --dry-run prints the counts and doesn't write the list.
It compiles the whole tree with kotlinc (then, once the Kotlin files compile, javac), leaves out every file with an
error and every file that uses a class declared only in a left-out file, and repeats until what is left compiles. Files named in tools/keep-out.txt
(repeats that nothing uses) stay out whatever happens. Prints the counts; `--errors F` writes the last errors to F.
"""
import os, re, subprocess, sys, glob, tempfile, shutil
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(B, 'src/main/java'); T = os.path.join(B, 'target')
M2 = os.path.expanduser('~/.m2/repository')
WORK = sys.argv[sys.argv.index('--out') + 1] if '--out' in sys.argv else os.path.join(T, 'cs')

def run(cmd, **kw): return subprocess.run(cmd, capture_output=True, text=True, **kw)

def classpath():
    f = os.path.join(WORK, 'cp.txt')
    if not os.path.exists(f) or os.path.getmtime(os.path.join(B, 'pom.xml')) > os.path.getmtime(f):   # pom changed
        os.makedirs(os.path.dirname(f), exist_ok=True)
        run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + f, '-Dmdep.includeScope=compile'], cwd=B)
    cp = [p for p in open(f).read().strip().split(':') if p]
    lib = os.path.join(WORK, 'lib')   # a copy of the AARs' jars and of R, so that a build running meanwhile doesn't disturb
    rtxt = os.path.join(T, 'aapt/R.txt')
    if os.path.isdir(lib) and os.path.exists(rtxt) and os.path.getmtime(rtxt) > os.path.getmtime(lib):
        shutil.rmtree(lib)   # the resources changed since the copy
    if not os.path.isdir(lib):
        os.makedirs(lib + '.tmp/r', exist_ok=True)
        for j in glob.glob(os.path.join(T, 'aar/x/*/classes.jar')) + glob.glob(os.path.join(T, 'aar/x/*/libs/*.jar')):
            shutil.copy(j, os.path.join(lib + '.tmp', j.split('/aar/x/')[1].replace('/', '_')))
        shutil.copytree(os.path.join(T, 'generated-sources/r'), lib + '.tmp/r', dirs_exist_ok=True)
        os.rename(lib + '.tmp', lib)
    return cp + sorted(glob.glob(lib + '/*.jar'))

def kotlin_cp():
    v = '2.3.21'
    jars = [f'org/jetbrains/kotlin/kotlin-compiler-embeddable/{v}/kotlin-compiler-embeddable-{v}.jar',
            f'org/jetbrains/kotlin/kotlin-stdlib/{v}/kotlin-stdlib-{v}.jar', 'org/jetbrains/annotations/13.0/annotations-13.0.jar',
            f'org/jetbrains/kotlin/kotlin-script-runtime/{v}/kotlin-script-runtime-{v}.jar',
            'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
            f'org/jetbrains/kotlin/kotlin-daemon-embeddable/{v}/kotlin-daemon-embeddable-{v}.jar',
            'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar']
    return ':'.join(os.path.join(M2, j) for j in jars)

ERR = re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):(\d+)')

def compile_set(files, cp):
    """returns {file: [error lines]} for files of the set"""
    out = os.path.join(WORK, 'out'); shutil.rmtree(out, ignore_errors=True); os.makedirs(out + '/k'); os.makedirs(out + '/j')
    rsrc = sorted(glob.glob(os.path.join(WORK, 'lib/r/**/*.java'), recursive=True))
    stubs = sorted(glob.glob(os.path.join(B, 'stubs/billing/java/**/*.kt'), recursive=True))   # main sources the pom adds (billing-standin)
    kt = [os.path.join(SRC, f) for f in files if f.endswith('.kt')]
    jv = [os.path.join(SRC, f) for f in files if f.endswith('.java')]
    errs = {}
    def note(text):
        last = None
        for line in text.splitlines():
            m = ERR.match(line.strip())
            if m and (' error' in line or line.startswith('e: ')):
                p = os.path.relpath(os.path.join(os.getcwd(), m.group(1)), SRC)
                last = None
                if not p.startswith('..'): errs.setdefault(p, []).append(line.strip()); last = errs[p]
            elif last is not None and line.strip().startswith('symbol:'):
                last[-1] += '  [' + line.strip() + ']'
            elif not line.startswith(' '):
                last = None
    if kt:
        args = os.path.join(WORK, 'kargs.txt')
        open(args, 'w').write('\n'.join(['-d', out + '/k', '-cp', ':'.join(cp), '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                                         '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-Xjava-source-roots=' + os.path.join(WORK, 'lib/r')] + kt + stubs + jv))
        r = run(['java', '-Xmx6g', '-cp', kotlin_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args])
        n = len(errs); note(r.stdout + r.stderr)
        if r.returncode and len(errs) == n: sys.exit('kotlinc failed:\n' + (r.stdout + r.stderr)[-3000:])
        if errs: return errs   # javac needs kotlinc's classes: leave the failing Kotlin files out first
    if jv:
        args = os.path.join(WORK, 'jargs.txt')
        open(args, 'w').write('\n'.join(['-d', out + '/j', '-cp', ':'.join(cp + [out + '/k']), '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                                         '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '--release', '17'] + jv + rsrc))
        r = run(['javac', '-J-Xmx6g', '@' + args])
        n = len(errs); note(r.stdout + r.stderr)
        if r.returncode and len(errs) == n: sys.exit('javac failed:\n' + (r.stdout + r.stderr)[-3000:])
    return errs

IDENT = re.compile(r'(?<![\w.])[A-Z][A-Za-z0-9_]*\b')   # a name right after a dot is qualified or a member, not a use of this package's class
def declared(path):
    """top-level (public or package) class names a file declares"""
    s = open(os.path.join(SRC, path), encoding='utf-8', errors='replace').read()
    pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    names = set(re.findall(r'^(?:public |internal |abstract |final |open |sealed |data |enum |inline |value |private |fun )*(?:class|interface|object|enum|@interface|record|typealias)\s+([A-Za-z_]\w*)', s, re.M))
    return (pkg.group(1) if pkg else ''), names

def main():
    known = {'--errors', '--out', '--dry-run'}
    for i, a in enumerate(sys.argv[1:], 1):
        if a.startswith('-') and a not in known:
            sys.exit(__doc__)
    cp = classpath()
    alls = sorted(os.path.relpath(p, SRC) for p in glob.glob(SRC + '/**/*.*', recursive=True) if p.endswith(('.kt', '.java')))
    keep_out = set(l.strip() for l in open(os.path.join(B, 'tools/keep-out.txt')) if l.strip() and not l.startswith('#')) \
        if os.path.exists(os.path.join(B, 'tools/keep-out.txt')) else set()
    info = {f: declared(f) for f in alls}
    # the text without comments, so that a class named only in a comment is not taken for a use
    # (string literals go first, so that a class name in a log tag or a "//" in a URL does not count)
    text = {f: re.sub(r'/\*.*?\*/|//[^\n]*', '', re.sub(r'"(?:\\.|[^"\\\n])*"', '""', open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()), flags=re.S)
            for f in alls}
    out = set(keep_out)
    seen = {}   # each left-out file's errors, from the round that left it out
    rnd = 0
    while True:
        rnd += 1
        # close over uses: a file that names a class that only left-out files declare is left out too
        while True:
            gone = {}
            for f in out:
                pkg, names = info[f]
                for n in names: gone.setdefault(n, set()).add(pkg)
            stay = {}
            for f in alls:
                if f not in out:
                    pkg, names = info[f]
                    for n in names: stay.setdefault((pkg, n), True)
            added = set()
            for f in alls:
                if f in out: continue
                pkg = info[f][0]; s = text[f]
                for n in set(IDENT.findall(s)) & gone.keys():
                    for gp in gone[n]:
                        if (gp, n) in stay: continue
                        if gp != pkg and not re.search(r'^import\s+' + re.escape(gp) + r'\.(' + re.escape(n) + r'|\*)\b', s, re.M): continue
                        if gp == pkg and re.search(r'^import\s+[\w.]+(\.|\s+as\s+)' + re.escape(n) + r'\s*;?\s*$', s, re.M): continue   # imported (or aliased) from elsewhere
                        added.add(f); break
                    if f in added: break
            if not added: break
            out |= added
        files = [f for f in alls if f not in out]
        errs = compile_set(files, cp)
        print(f'round {rnd}: {len(files)} in, {len(errs)} with errors', flush=True)
        if not errs:
            break
        out |= set(errs)
        seen.update(errs)
        if '--errors' in sys.argv:
            with open(sys.argv[sys.argv.index('--errors') + 1], 'w') as fh:
                for f in sorted(seen): fh.write('\n'.join(seen[f]) + '\n')
    print(f'in: {len(alls) - len(out)} of {len(alls)}; left out: {len(out)}')
    if '--dry-run' in sys.argv: return
    with open(os.path.join(B, 'tools/left-out.txt'), 'w') as fh:
        fh.write('# First-commit files that do not compile yet (tools/compile-set.py writes this list; the build leaves them out).\n')
        fh.write('\n'.join(sorted(out)) + '\n')

if __name__ == '__main__':
    main()
