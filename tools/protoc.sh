#!/bin/bash
# Generates Java classes from src/main/proto/*.proto with protoc (com.google.protobuf:protoc, copied by the
# dependency plugin for this machine's architecture) into target/generated-sources/proto.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/generated-sources/proto
rm -rf "$out"; mkdir -p "$out"
shopt -s nullglob
protos=(src/main/proto/*.proto)
[ ${#protos[@]} -eq 0 ] && exit 0
exe=$(ls target/protoc/protoc-*.exe | head -1)
chmod +x "$exe"
"$exe" -Isrc/main/proto --java_out="$out" "${protos[@]}"
