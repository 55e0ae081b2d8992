package vn.com.welmenia.sctvonline.utls.drmtest;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;

import vn.com.welmenia.sctvonline.utls.Utilities;

/**
 * RSA key pair of the local key server: the public key goes to the licence server, which sends the
 * stream key back encrypted with it.
 */
public class GenerateKeys {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private KeyPairGenerator keyGen;
    private PrivateKey privateKey;
    private PublicKey publicKey;

    public GenerateKeys(int keyLength) throws NoSuchAlgorithmException {
        keyGen = KeyPairGenerator.getInstance("RSA");
        keyGen.initialize(keyLength);
    }

    public void createKeys() {
        KeyPair pair = keyGen.generateKeyPair();
        privateKey = pair.getPrivate();
        publicKey = pair.getPublic();
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    /**
     * Decrypts the Base64 text with the private key and keeps the first keySize characters.
     */
    public String decrypt(String encrypted, int keySize) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        String plain = new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), "UTF-8");
        return plain.length() > keySize ? plain.substring(0, keySize) : plain;
    }

    public static String SHA1(String s) {
        return Utilities.SHA1(s);
    }

    /**
     * 128 random letters and digits: the user agent a player must send to get a key.
     */
    public static String random() {
        SecureRandom rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder(128);
        for (int i = 0; i < 128; i++) {
            sb.append(CHARS.charAt(rnd.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
