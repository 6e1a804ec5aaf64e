#!/usr/bin/env python3
"""Build step for Maven: unpacks the AAR dependencies (classes into target/classes, resources into
target/aar/<name>/res with the rewrites Debian's aapt v1 needs), then runs aapt to make R.java for the app
and every AAR package and a resource APK (with src/main/assets) that Robolectric loads."""
import os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
test_classes = os.path.join(target, "test-classes")


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)

    def styleable(m):
        seen, lines = set(), []
        for attr in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', '', a)
            lines.append(a)
        return m.group(1) + "\n".join(lines) + "</declare-styleable>"
    text = re.sub(r'(<declare-styleable\b[^>]*(?<!/)>)(.*?)</declare-styleable>', styleable, text, flags=re.S)

    def string(m):
        if len(re.findall(r'%s', m.group(2))) >= 2 and 'formatted=' not in m.group(1):
            return m.group(1)[:-1] + ' formatted="false">' + m.group(2) + '</string>'
        return m.group(0)
    return re.sub(r'(<string\b[^>]*>)(.*?)</string>', string, text, flags=re.S)


def unpack(path):
    name = os.path.basename(path)[:-4]
    out = os.path.join(aar_dir, name)
    if os.path.isdir(out):
        return out
    with zipfile.ZipFile(path) as z:
        z.extractall(out)
    libs = os.path.join(out, "libs")
    jars = [os.path.join(out, "classes.jar")]
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for item in z.namelist():
                    if item.endswith(".class") and not item.startswith("META-INF"):
                        z.extract(item, classes)
    res = os.path.join(out, "res")
    for dirpath, _, files in os.walk(res):
        for f in files:
            p = os.path.join(dirpath, f)
            if not f.endswith(".xml"):
                continue
            text = open(p, encoding="utf-8").read()
            folder = os.path.basename(dirpath)
            new = fix_values(text) if folder.startswith("values") else text.replace('"@id/', '"@+id/')
            if new != text:
                open(p, "w", encoding="utf-8").write(new)
    return out


def main():
    os.makedirs(classes, exist_ok=True)
    aars = [p for p in open(os.path.join(target, "aars.txt")).read().strip().split(os.pathsep) if p]
    res_dirs, packages = [], []
    for path in aars:
        out = unpack(path)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(root, "src", "main", "res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-A", os.path.join(root, "src", "main", "assets"), "-I", FRAMEWORK, "-J", gen,
            "--extra-packages", ":".join(sorted(set(packages))), "-F", apk]
    subprocess.run(cmd, check=True)
    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            manifest, apk, "com.torteren.number.tracker.mobile.locator.callerid"))


main()
