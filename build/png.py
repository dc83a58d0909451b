# Writes a placeholder PNG: one solid colour square. Usage: python3 build/png.py <path> <RRGGBB> [size]
import sys, zlib, struct
path, hexrgb = sys.argv[1], sys.argv[2]
n = int(sys.argv[3]) if len(sys.argv) > 3 else 24
rgb = bytes.fromhex(hexrgb)
raw = b''.join(b'\x00' + rgb * n for _ in range(n))
def chunk(t, d):
    return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
with open(path, 'wb') as f:
    f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', n, n, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))
