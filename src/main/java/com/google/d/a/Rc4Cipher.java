/*
 * Implements the RC4 stream cipher. The constructor shuffles a 256-entry permutation with the key,
 * and process XORs keystream into the array in place. i and j persist between calls, so successive
 * calls continue one keystream.
 */
package com.google.d.a;

public class Rc4Cipher {
    private final byte[] s = new byte[256];
    private int i;
    private int j;

    public Rc4Cipher(byte[] key) {
        int i;
        int k = 0;
        for (i = 0; i < this.s.length; i++) {
            this.s[i] = (byte) i;
        }
        i = 0;
        while (k < this.s.length) {
            // Bytes are signed, so sums can be negative; & 255 keeps indices in 0..255. An empty
            // key throws here on k % 0.
            i = (((i + this.s[k]) + key[k % key.length]) & 255);
            byte b = this.s[k];
            this.s[k] = this.s[i];
            this.s[i] = b;
            k++;
        }
        this.i = 0;
        this.j = 0;
    }

    public void process(byte[] data) {
        int i = this.i;
        int j = this.j;
        for (int k = 0; k < data.length; k++) {
            i = (i + 1) & 255;
            j = (j + this.s[i]) & 255;
            byte temp = this.s[i];
            this.s[i] = this.s[j];
            this.s[j] = temp;
            data[k] = (byte) (data[k] ^ this.s[(this.s[i] + this.s[j]) & 255]);
        }
        this.i = i;
        this.j = j;
    }
}
