package ae.gov.jallanor.smartphone.core.common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FacilityMedical {

	public static String encrypt(String stringToBeEncrypted,
			String encryptionKeyInHex) throws NoSuchAlgorithmException {
	
		// The key is passed Base64-encoded
		byte[] encryptionKey = decode(encryptionKeyInHex);

		String ivAndEncryptedMessageBase64 = null;

		 // Encoding message to UTF-8 byte array.
		byte[] encodedMessage = null;
		try {
			encodedMessage = stringToBeEncrypted.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			
			e.printStackTrace();
		}

		try {
			// Using AES CBC mode with PKCS7 padding.
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			

			// Constructing SecretKeySpec using the given byte array
			// and the standard AES name for the key algorithm.
			SecretKeySpec aesKey = new SecretKeySpec(encryptionKey, "AES");
			
			// In our algorithm, the IV is hardcoded and not sent with the
			// encrypted payload.
			byte byteIV[] = new byte[] { 64, 36, 38, 7, 122, 35, 43, 47, 105,
					125, 115, 40, 92, 72, 25, 37 };
			IvParameterSpec iv = new IvParameterSpec(byteIV);
			
			cipher.init(Cipher.ENCRYPT_MODE, aesKey, iv);

			// Encrypting.
			byte[] encryptedMessage = cipher.doFinal(encodedMessage);

			// Base64-encode the encrypted message to transmit it as text.
			ivAndEncryptedMessageBase64 = encode(encryptedMessage);
			
		} catch (InvalidKeyException e) {
			// It's pointless to continue without the encryption working so we
			// re-throw immediately.
	        throw new IllegalArgumentException("key argument does not contain a valid AES key");
		}
		catch (GeneralSecurityException e) {
			// It's pointless to continue without the encryption working so we
			// re-throw immediately.
			throw new IllegalStateException("Unexpected exception during encryption", e);
		}
		return ivAndEncryptedMessageBase64;
	}
	
	public static String decrypt(String ivAndEncryptedMessageBase64, String encryptionKeyInHex) {

		String msg = null;
		
			// Decoding key from Base64 to byte[]
			 byte[] encryptionKey;
			encryptionKey = decode(encryptionKeyInHex);

			// Message was encoded in Base64 format.
			byte[] ivAndEncryptedMessage = decode(ivAndEncryptedMessageBase64);
			
		try {
			 
			msg = "";
			// Using AES CBC mode with PKCS7 padding.
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

			// The Java implementation needs to know the size of the block as
			// used during encryption.
			int blockSize = cipher.getBlockSize();

			// The SecretKeySpec now needs the actual key as a byte[].
			SecretKeySpec aesKey = new SecretKeySpec(encryptionKey, "AES");

			// The first block holds the IV, the rest is the encrypted payload.
			byte[] iv = new byte[blockSize];
			System.arraycopy(ivAndEncryptedMessage, 0, iv, 0, iv.length);
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			byte[] encryptedMessage = new byte[ivAndEncryptedMessage.length
					- iv.length];
			System.arraycopy(ivAndEncryptedMessage, iv.length,
					encryptedMessage, 0, encryptedMessage.length);
			cipher.init(Cipher.DECRYPT_MODE, aesKey, ivSpec);
			byte[] encodedMessage = cipher.doFinal(encryptedMessage);
			msg =  new String(encodedMessage,"UTF-8");
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return msg;

	}
	
	public static String encode(byte[] bytes) {
		String base64Text = Base64.encodeToString(bytes, Base64.NO_WRAP);
		return base64Text;
	}

	public static byte[] decode(String input) {
		byte[] bytes = Base64.decode(input, Base64.DEFAULT);

		return bytes;
	}
	
	   public static String decrypt(String str) {
	        str = escapeChars(str);
	        int j;
	        for (int i = 0; i < str.length(); i++) {
	            j = ((str.charAt(i) + 1) ^ i);
	            str = str.substring(0, i) + (char) (j & 0xffff) + str.substring(i + 1);
	        }
	        return str;
	    }
	
	   public static String escapeChars(String input){
	        String[] arr = input.split(" ")[0].replace("\\", "").split("u");

	        String escapedChar="";
	        int hexVal;

	        for(int i=1;i < arr.length; i++){
	            hexVal = Integer.parseInt(arr[i], 16);
	            escapedChar += (char)hexVal;
	        }
	        return escapedChar;
	    }

	   public static  String encrypt(String stringVar){
	        StringBuffer sb = new StringBuffer();
	        for (int i = 0; i < stringVar.length(); i++) {
	            int rawCharCode = stringVar.charAt(i);
	            char encryptedChar = (char)((char)((rawCharCode & 0xFFFF) ^ i) - 1);
	            sb.append(encryptedChar);
	        }
	        return sb.toString();
	    }
}
