#!/usr/bin/env python3
"""Finds the first-commit files that don't compile yet and writes them as the pom's left-out list and the README's
last section. Run from the project root after `mvn -B generate-sources` (R classes and AAR classes in target/)."""
import collections, glob, os, re, shutil, subprocess, tempfile

ROOT = os.getcwd()
TMP = tempfile.mkdtemp(prefix='leftout')
SRC = 'src/main/java/'
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains/')
KOTLIN = os.path.join(M2, 'kotlin/%s/2.2.10/%s-2.2.10.jar')


# First-commit files that would compile but bind the same layout as a first-commit binding in the build (twins),
# or can't compile at all: the reason README gives for each.
REASONS = {
    'app/net/OpenWalletActivityBinding.java': 'twin of `OpenWalletBinding` (wallet_open_wallet_activity, the same views '
        'and click listeners); its base `WalletBindingBase2` would be `OpenWalletBindingBase` with one view more '
        '(tv_openSetupPayPwd), and it reads `password` and `isAgree` that the wallet\'s `OpenWalletActivity` doesn\'t have',
    'app/net/RechargeResultFragmentProcessBinding.java': 'twin of `WalletRechargeResultFragmentProcessBinding` '
        '(wallet_recharge_result_fragment_process); `MoneyPageBindingBase` and `MoneyViewModel` are its base and view '
        'model under other field names',
    'app/net/TextStatusBinding.java': 'twin of `WalletRechargeResultFragmentFailedBinding` '
        '(wallet_recharge_result_fragment_failed); `TextStatusBindingBase` and `StatusViewModel` are its base and view '
        'model under other field names',
    'app/net/WalletOpenRedpaperDialogBinding.java': 'twin of `RedPaperDialogBinding` (wallet_open_redpaper_dialog); '
        'its base `ViewDataBindingBase` is `RedPaperDialogBindingBase` under another name, and its '
        '`com.nortanex.wallet.widget.OpenRedPaperDialog` is newpay\'s `OpenRedPaperDialog`',
    'app/net/WalletRedpacketSendFragmentBinding.java': 'twin of `RecordListBinding` (wallet_redpacket_send_fragment); '
        '`FragmentAvatarListBinding` and `AvatarListViewModel` are its base and view model under other field names',
    'app/net/WalletWithdrawActivityBinding.java': 'twin of `WithdrawActivityBinding` (wallet_withdraw_activity) for an '
        'older 13-slot layout; its base `WithdrawBindingBase` (in the build) lacks the five views it uses '
        '(amountEdit, addressEdit, withdrawButton, withdrawAllButton, clearButton)',
    'app/net/TabSegmentAdapter.java': 'can\'t compile: calls QMUI 2.0.1\'s `QMUIBasicTabSegment.onClickTab` (protected) '
        'and `onDoubleClick` (package-private)',
}


def classpath():
    out = os.path.join(TMP, 'cp.txt')
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out,
                    '-Dmdep.includeScope=provided'], check=True, stdout=subprocess.DEVNULL)
    cp = [p for p in open(out).read().strip().split(':') if p and not p.endswith('.aar')]
    return ['target/classes', os.path.join(TMP, 'kout')] + cp


def kotlinc_cp():
    jars = [KOTLIN % (a, a) for a in ('kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime',
                                     'kotlin-daemon-embeddable')]
    jars += glob.glob(os.path.join(M2, 'intellij/deps/trove4j/*/*.jar'))[:1]
    jars += glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'))[:1]
    jars += glob.glob(os.path.join(M2, 'annotations/*/*.jar'))[:1]
    return ':'.join(jars)


def main():
    cp = classpath()
    kcp = kotlinc_cp()
    stdlib = KOTLIN % ('kotlin-stdlib', 'kotlin-stdlib')
    gen = sorted(glob.glob('target/generated-sources/r/**/*.java', recursive=True))
    stubs = sorted(glob.glob('stubs/java/**/*.java', recursive=True))
    stubs_kt = sorted(glob.glob('stubs/java/**/*.kt', recursive=True))
    alljava = sorted(glob.glob(SRC + '**/*.java', recursive=True))
    allkt = sorted(glob.glob(SRC + '**/*.kt', recursive=True))
    # aapt generates com.lanrafen.webrtc.R; the given R$*.java of that package would be the same classes
    excl = set(f[len(SRC):] for f in glob.glob(SRC + 'com/lanrafen/webrtc/R$*.java'))
    reasons = collections.defaultdict(collections.Counter)
    while True:
        changed = False
        kts = [f for f in allkt if f[len(SRC):] not in excl]
        javas = [f for f in alljava if f[len(SRC):] not in excl]
        shutil.rmtree(os.path.join(TMP, 'kout'), ignore_errors=True)
        r = subprocess.run(['java', '-Xmx4g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                            '-no-reflect', '-jvm-target', '11', '-nowarn', '-Xnullability-annotations=@android.annotation:ignore', '-d', os.path.join(TMP, 'kout'),
                            '-cp', ':'.join(cp + [stdlib])] + kts + stubs_kt + javas + stubs + gen,
                           capture_output=True, text=True)
        for f, msg in re.findall(r'^(\S+?\.kt):\d+:\d+: error: (.*)$', r.stderr, re.M):
            if f.startswith(SRC):
                m = re.match(r"unresolved reference '(\w+)'", msg)
                reasons[f[len(SRC):]][m.group(1) if m else '~' + msg[:60]] += 1
                if f[len(SRC):] not in excl:
                    excl.add(f[len(SRC):]); changed = True
        if changed:
            continue
        files = os.path.join(TMP, 'files.txt')
        open(files, 'w').write('\n'.join(javas + stubs + gen))
        r = subprocess.run(['javac', '-d', os.path.join(TMP, 'out'), '-cp', ':'.join(cp), '-proc:none', '-nowarn',
                            '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '--release', '11', '@' + files],
                           capture_output=True, text=True)
        for m in re.finditer(r'^(\S+\.java):\d+: error: (.*)\n(?:.*\n){2}(?:\s+symbol:\s+\w+ (\w+))?', r.stderr, re.M):
            f, msg, sym = m.groups()
            if not f.startswith(SRC):
                raise SystemExit(r.stderr[-5000:])
            pk = re.match(r'package ([\w.]+) does not exist', msg)
            reasons[f[len(SRC):]][pk.group(1) if pk else sym if sym else '~' + msg[:60]] += 1
            if f[len(SRC):] not in excl:
                excl.add(f[len(SRC):]); changed = True
        if not changed:
            break
    excl = sorted(excl)
    pom = open('pom.xml').read()
    block = '\n'.join('                                        <exclude>%s</exclude>' % e for e in excl)
    pom = re.sub(r'( *)<!--LEFT-OUT-->.*?(\n *</excludes>)', lambda m: m.group(1) + '<!--LEFT-OUT-->\n' + block + m.group(2),
                 pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    lines = []
    for f in excl:
        if f.startswith('com/lanrafen/webrtc/R$'):
            lines.append('- `%s`: aapt generates com.lanrafen.webrtc.R, the same class' % f)
            continue
        if f in REASONS:
            lines.append('- `%s`: %s' % (f, REASONS[f]))
            continue
        c = reasons.get(f, collections.Counter())
        names = [n for n, _ in c.most_common() if not n.startswith('~')][:6] or [n[1:] for n, _ in c.most_common(2)]
        lines.append('- `%s`: %s' % (f, ', '.join(names) if names else 'depends on files left out'))
    readme = open('README.md').read()
    head = readme.split('## Left out of the build')[0]
    intro = readme.split('## Left out of the build')[1].split('\n- `')[0]
    open('README.md', 'w').write(head + '## Left out of the build' + intro.rstrip('\n') + '\n\n' + '\n'.join(lines) + '\n')
    print('left out:', len(excl))


if __name__ == '__main__':
    main()
