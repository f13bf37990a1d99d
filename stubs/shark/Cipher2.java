// Stand-in for the carrier network SDK's packet cipher interface: data encrypted or decrypted with a given key.
package shark;

public interface Cipher2 {
    byte[] encrypt(byte[] data, byte[] key);

    byte[] decrypt(byte[] data, byte[] key);
}
