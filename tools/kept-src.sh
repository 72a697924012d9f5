#!/bin/bash
# Copies src/main/java less the files named in excluded-sources.txt to target/kept-src, which the build compiles
# (kotlin-maven-plugin has no excludes).
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/kept-src; mkdir -p target/kept-src
(cd src/main/java && find . -type f | sed 's|^\./||' | grep -vxFf ../../../excluded-sources.txt | tar -cf - -T -) | tar -xf - -C target/kept-src
