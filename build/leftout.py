#!/usr/bin/env python3
"""Recomputes pom.xml's list of first-commit files left out of the build: starts from every file in
src/main/java, compiles, leaves out each file with an error, and repeats until the build compiles.
Usage: python3 build/leftout.py [--keep] [build dir]   (default /tmp/leftout-build)
--keep starts from the list in pom.xml instead of from nothing (quicker; never takes a file back)."""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
pom = os.path.join(root, "pom.xml")
args = [a for a in sys.argv[1:] if a != "--keep"]
build = args[0] if args else "/tmp/leftout-build"
BEGIN, END = "<!-- LEFT-OUT:BEGIN -->", "<!-- LEFT-OUT:END -->"
ERROR = re.compile(r"app-src/([^\s:\]]+\.(?:kt|java))")


def write(excluded):
    text = open(pom).read()
    head, rest = text.split(BEGIN)
    _, tail = rest.split(END)
    indent = "\n" + " " * 40
    lines = "".join(f"{indent}<exclude>{f}</exclude>" for f in sorted(excluded))
    open(pom, "w").write(head + BEGIN + lines + indent + END + tail)


excluded = set()
if "--keep" in sys.argv:
    listed = open(pom).read().split(BEGIN)[1].split(END)[0]
    excluded = set(re.findall(r"<exclude>([^<]+)</exclude>", listed))
while True:
    write(excluded)
    run = subprocess.run(["mvn", "-q", "-o", "compile", f"-Dbuild.dir={build}"], cwd=root,
                         capture_output=True, text=True)
    out = re.sub(r"\x1b\[[0-9;]*m", "", run.stdout + run.stderr)
    bad = {m.group(1) for m in ERROR.finditer(out)} - excluded
    print(f"{len(excluded)} left out, {len(bad)} more with errors", flush=True)
    if run.returncode == 0:
        break
    if not bad:
        sys.exit("the build fails outside src/main/java:\n" + out[-4000:])
    excluded |= bad
