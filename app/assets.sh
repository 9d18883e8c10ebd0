#!/bin/bash
# Builds the asset databases that Room opens with createFromAsset (the key and LED tables):
# each <src/main>/assets-sql/<name>.sql becomes <outdir>/<name>, e.g. qiqiu8_key.db.sql -> qiqiu8_key.db.
# Usage: assets.sh <src/main> <outdir>
set -e
main="$1"; out="$2"
mkdir -p "$out"
for sql in "$main"/assets-sql/*.sql; do
  db="$out/$(basename "$sql" .sql)"
  rm -f "$db"
  python3 - "$sql" "$db" <<'PY'
import sqlite3, sys
with open(sys.argv[1], encoding="utf-8") as f:
    script = f.read()
con = sqlite3.connect(sys.argv[2])
con.executescript(script)
con.close()
PY
done
