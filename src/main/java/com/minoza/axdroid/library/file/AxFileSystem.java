package com.minoza.axdroid.library.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.minoza.axdroid.library.logger.AxLog;
import com.minoza.axdroid.library.managers.AxSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * The StatFs *Long getters are only reached after AxSDK.hasJellyBeanMR2() returns true; older
 * devices take the int getters.
 */
@SuppressLint("NewApi")
public class AxFileSystem {
	private static final long MEGA_BYTE = 1024 * 1024;
		
	/**
	 * Method used to delete directory recursively with all it's content
	 * 
	 * @param fileOrDirectory
	 *            File type, can be an empty directory or a source directory with content underneath.
	 *            
	 * @return result [boolean] - TRUE is deleted, if failed - FALSE
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		boolean result = true;
		// listFiles() gives null when the directory can't be listed; delete() below then fails
		// on a directory that still has entries.
		File[] children = fileOrDirectory.listFiles();
		if (fileOrDirectory.isDirectory() && children != null)
			for (File child : children) {
				// Because of &&, once one child fails to delete, later siblings are skipped and
				// the parent is left in place.
				result = result && deleteRecursive(child);
			}

		// Children are removed first because File.delete() fails on a directory that still has
		// entries.
		result = result && fileOrDirectory.delete();
		return result;
	}
		
	/**
	 * Method used to delete directory recursively with all it's content
	 * 
	 * @param path
	 *            String type, path to directory on disk, has to be deleted.
	 */
	public static void deleteRecursive(String path) {
		File path2Delete = new File(path);
		deleteRecursive(path2Delete);
	}

	/**
	 * Method used to get total memory size on device, external or internal memory.
	 * 
	 * @param isExternal
	 *            boolean type, TRUE means external storage, FALSE means the system (root) directory.
	 *            
	 * @return int type, pointing to memory size in megabytes (MB).
	 */
	public static int totalSpace(boolean isExternal) {
		StatFs stat = getStats(isExternal);
		// Bytes are block count times block size, then divided into MB. On the older path the cast
		// to long comes before the multiply, so the int product cannot overflow. For example,
		// 2,000,000 blocks of 4096 bytes give 8,192,000,000 bytes, or 7812 MB.
		long totalSize = AxSDK.hasJellyBeanMR2() ? 
							stat.getBlockCountLong() * stat.getBlockSizeLong() / MEGA_BYTE :
							(long) stat.getBlockCount() * stat.getBlockSize() / MEGA_BYTE;

		// The int result holds up to 2,147,483,647 MB, and the division truncates, so anything
		// below 1 MB reports 0.
		return (int) totalSize;
	}
		
	/**
	 * Method used to determine free space on device, external or internal memory.
	 * 
	 * @param isExternal
	 *            boolean type, TRUE means external storage, FALSE means the system (root) directory.
	 *            
	 * @return int type, pointing to memory free space, in megabytes (MB).
	 */
	public static int freeSpace(boolean isExternal) {
		StatFs stat = getStats(isExternal);
		long availableBlock = AxSDK.hasJellyBeanMR2() ? 
								stat.getAvailableBlocksLong() : 
								stat.getAvailableBlocks();
		
		long blockSize = AxSDK.hasJellyBeanMR2() ? 
							stat.getBlockSizeLong() : 
							stat.getBlockSize();
		
		// For example, 500,000 available blocks of 4096 bytes give 2,048,000,000 bytes, which is
		// returned as 1953 MB.
		long availableSize = availableBlock * blockSize; // in bytes
		
		return (int) (availableSize / MEGA_BYTE); // in megabytes
	}
		
	/**
	 * Method used to get busy memory on device, external or internal memory.
	 * 
	 * @param isExternal
	 *            boolean type, TRUE means external storage, FALSE means the system (root) directory.
	 *            
	 * @return int type, pointing to all memory that is used, MBs.
	 */
	public static int busySpace(boolean isExternal) {
		StatFs stat = getStats(isExternal);
		long busySize = 0;
		
		if (!AxSDK.hasJellyBeanMR2()) {			
			long totalSize = (long) stat.getBlockCount() * (long) stat.getBlockSize();
			long availableSize = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize(); 
			
			busySize = (totalSize - availableSize);
		} else {
			busySize = stat.getBlockCountLong() * stat.getBlockSizeLong() -
						stat.getAvailableBlocksLong() *	stat.getBlockSizeLong();			
		}

		// The value is total bytes minus available bytes, converted to MB only after the
		// subtraction so each term keeps full precision.
		return (int) (busySize / MEGA_BYTE);
	}
	
	/**
	 * Method used to get StatFs object, contains statistical data about physical device. 
	 * 
	 * @param isExternal
	 *            boolean type, TRUE means external storage, FALSE means the system (root) directory.
	 *            
	 * @return object type {@link StatFs}, is loaded with statistical data about device.
	 */
	private static StatFs getStats(boolean isExternal) {
		// isExternal selects the external storage directory; otherwise the system partition root
		// is measured.
		final String path;
		if (isExternal)
			path = Environment.getExternalStorageDirectory().getAbsolutePath();
		else
			path = Environment.getRootDirectory().getAbsolutePath();
		
		return new StatFs(path);
	}
	
	public static String readFileToString(File f) throws IOException {
        RandomAccessFile file = new RandomAccessFile(f, "r");
        try {
            // The buffer is sized from the file length at open time, so the whole file is held in
            // memory and must fit an int.
            final byte[] buf = new byte[(int) file.length()];
            file.readFully(buf);
            // Decoded with the platform default charset, matching the encoding used by
            // writeFile(File, String).
            return new String(buf);
        } finally {
            file.close();
        }
    }
	
	public static void writeFile(File f, byte[] data) throws IOException {
		// FileOutputStream creates the file or truncates an existing one; it does not append.
		FileOutputStream fop = new FileOutputStream(f);
		try {
			fop.write(data);
		} finally {
			fop.close();
		}
	}
	
	public static void writeFile(File f, String text) throws IOException {
		writeFile(f, text.getBytes());
	}
	
	/**
	 * Method used to read resource file to string
	 * @param context
	 *            {@link Context} instance to be associated to
	 *            
	 * @param rawResourceFileId
	 *            int file-id resource in raw folder to be read
	 *            
	 * @return String with content from the file
	 */
	public static String readRawResourceFile(Context context, int rawResourceFileId) {
		try {
			InputStream is = context.getResources().openRawResource(rawResourceFileId);
			try {
				// The buffer is sized from available() and filled by as many reads as it takes. A
				// stream that ends sooner only logs a warning, and the unread tail stays zero bytes.
				int size = is.available();
				byte[] buffer = new byte[size];
				int bytesRead = 0;
				int read;
				while (bytesRead < size && (read = is.read(buffer, bytesRead, size - bytesRead)) > 0)
					bytesRead += read;
				if(bytesRead != size){
					AxLog.w("File reading result ");				
				}
				return new String(buffer);
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Any IOException yields an empty string instead of propagating.
		return "";
	}
}
