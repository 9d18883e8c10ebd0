#!/bin/bash
# Builds the stand-in for the device's native library libgl2jni (see gl2jni.c) into the given
# folder, for the machine it runs on (x86_64 or aarch64).
# Usage: build.sh <output folder>
set -e
out="$1"
here="$(cd "$(dirname "$0")" && pwd)"
jdk="$JAVA_HOME"
if [ ! -f "$jdk/include/jni.h" ]; then
  jdk="$(ls -d /usr/lib/jvm/java-17-openjdk-* 2>/dev/null | head -n 1)"
fi
if [ ! -f "$jdk/include/jni.h" ]; then
  jdk="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -Wextra -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$out/libgl2jni.so" "$here/gl2jni.c" -lm
