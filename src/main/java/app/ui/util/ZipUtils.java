/*
 * Lists, extracts, opens and creates ZIP archives with java.util.zip streams. listEntries and the
 * two extract methods walk a ZipInputStream entry by entry, and unzip routes every name through
 * resolveEntry to keep output paths inside the target directory. compressPath opens a
 * ZipOutputStream, lets addToZip recurse through the source tree, then finishes the archive. Every
 * public method first hands off to a redirector under id 11706 when PatchRedirectCenter returns
 * one.
 */
package app.ui.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
	public static final String ARCHIVE_TYPE = "ZIP";

	/*
		获取zip包中所有文件列表
	 */
	public static List<File> listEntries(String zipPath, boolean includeDirectory, boolean includeFile) throws Exception {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11706, (short) 7);
		if (redirector != null) {
			return (List) redirector.redirect((short) 7, new Object[]{zipPath, Boolean.valueOf(includeDirectory), Boolean.valueOf(includeFile)});
		}
		List<File> allFiles = new ArrayList<>();
		ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipPath));
		while (true) {
			ZipEntry zipEntry = inZip.getNextEntry();
			if (zipEntry != null) {
				String string = zipEntry.getName();
				if (zipEntry.isDirectory()) {
					// Directory names end with a slash, which is dropped, so dir/sub/ becomes
					// dir/sub. The returned File objects hold only entry paths and are not
					// resolved against any directory.
					String outPutPath = string.substring(0, string.length() - 1);
					File ff = new File(outPutPath);
					if (includeDirectory) {
						allFiles.add(ff);
					}
				} else {
					File ff = new File(string);
					if (includeFile) {
						allFiles.add(ff);
					}
				}
			} else {
				inZip.close();
				return allFiles;
			}
		}
	}

	/**
	 * 对ZIP包进行解压
	 */
	public static void unzip(String zipPath, String descDir) throws Exception {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11706, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, zipPath, descDir);
		} else {
			ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipPath));
			while (true) {
				ZipEntry zipEntry = inZip.getNextEntry();
				if (zipEntry != null) {
					String string = zipEntry.getName();
					if (zipEntry.isDirectory()) {
						String outPutPath = string.substring(0, string.length() - 1);
						File ff = resolveEntry(descDir, outPutPath);
						ff.mkdirs();
					} else {
						File ff = resolveEntry(descDir, string);
						// Parent directories are created first because an archive may list a file
						// before its folder's entry, or with no folder entry at all.
						if (!ff.exists()) {
							File parentFile = ff.getParentFile();
							parentFile.mkdirs();
							ff.createNewFile();
						}
						FileOutputStream fou = new FileOutputStream(ff);
						byte[] buffer = new byte[1024];
						// inZip.read returns -1 at the end of the current entry, not the end of
						// the archive, so this loop copies exactly one entry in 1024-byte chunks.
						while (true) {
							int len = inZip.read(buffer);
							if (len == -1) {
								break;
							}
							fou.write(buffer, 0, len);
							fou.flush();
						}
						fou.close();
					}
				} else {
					inZip.close();
					return;
				}
			}
		}
	}

	/**
	 * 将Zip中的内容解压到目标目录下的指定名字
	 * @param zipPath zip路径
	 * @param descDir 解压路径
	 * @param entryName 解压后写入的名字
	 */
	public static void unzipEntryTo(String zipPath, String descDir,String entryName) throws Exception {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11706, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, zipPath, descDir, entryName);
		} else {
			ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipPath));
			while (true) {
				ZipEntry zipEntry = inZip.getNextEntry();
				if (zipEntry != null) {

					// Each entry is written to descDir/entryName, whatever its own name in the
					// archive.
					if (zipEntry.isDirectory()) {
						entryName = entryName.substring(0, entryName.length() - 1);
						File ff = new File(descDir + File.separator + entryName);
						ff.mkdirs();
					} else {
						File ff = new File(descDir + File.separator + entryName);
						if (!ff.exists()) {
							File parentFile = ff.getParentFile();
							parentFile.mkdirs();
							ff.createNewFile();
						}
						FileOutputStream fou = new FileOutputStream(ff);
						byte[] buffer = new byte[1024];
						while (true) {
							int len = inZip.read(buffer);
							if (len == -1) {
								break;
							}
							fou.write(buffer, 0, len);
							fou.flush();
						}
						fou.close();
					}
				} else {
					inZip.close();
					return;
				}
			}
		}
	}

	/**
	 * Joins descDir and the entry name, then compares canonical paths. A name like ../x resolves
	 * above descDir, fails both the equality and prefix tests, and throws IOException. The
	 * trailing separator on the prefix stops a sibling such as /out2 from matching a base of /out.
	 */
	private static File resolveEntry(String descDir, String name) throws IOException {
		File target = new File(descDir + File.separator + name);
		String basePath = new File(descDir + File.separator).getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		String targetPath = target.getCanonicalPath();
		if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
			throw new IOException("Zip entry is outside of the target dir: " + name);
		}
		return target;
	}

	public static InputStream openEntryStream(String zipFilePath,String entry) throws Exception {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11706, (short) 6);
		if (redirector != null) {
			return (InputStream) redirector.redirect((short) 6, zipFilePath, entry);
		}

		// The entry is looked up by its exact name inside the archive, such as dir/a.txt, and the
		// returned stream reads its uncompressed bytes.
		ZipFile zipFile = new ZipFile(zipFilePath);
		ZipEntry ze  = zipFile.getEntry(entry);
		InputStream is = zipFile.getInputStream(ze);

		return is;
	}



	/*
		压缩成ZIP包
	 */

	public static void addToZip(String path, String fileName, ZipOutputStream zipOut) throws Exception {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11706, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5, path, fileName, zipOut);
			return;
		}
		if (zipOut == null) {
			return;
		}
		// path already ends with a separator, so path + fileName is the full file path, while the
		// entry is named by fileName alone.
		File file = new File(path + fileName);
		if (file.isFile()) {
			ZipEntry zipEntry = new ZipEntry(fileName);
			FileInputStream inputStream = new FileInputStream(file);
			zipOut.putNextEntry(zipEntry);
			byte[] buffer = new byte[4096];
			while (true) {
				int len = inputStream.read(buffer);
				if (len == -1) {
					break;
				}
				zipOut.write(buffer, 0, len);
			}
			zipOut.closeEntry();
			return;
		}
		String[] fileList = file.list();
		// An empty directory still gets an entry, named with a trailing separator so it is stored
		// as a directory.
		if (fileList.length <= 0) {
			zipOut.putNextEntry(new ZipEntry(fileName + File.separator));
			zipOut.closeEntry();
		}
		for (int i = 0; i < fileList.length; i++) {
			// Each child is added with path extended by this directory's name and a slash, and the
			// child's entry name is again its bare name.
			addToZip(path + fileName + "/", fileList[i], zipOut);
		}
	}

	public static void compressPath(String srcPath, String zipPath) throws Exception {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11706, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, srcPath, zipPath);
			return;
		}
		ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipPath));
		File file = new File(srcPath);
		// Splits srcPath into its parent plus a separator and its last name, so /data/in/folder
		// becomes path /data/in/ and name folder.
		String relativePath = file.getParent() + File.separator;
		String fileName = file.getName();
		addToZip(relativePath, fileName, zipOut);
		// finish writes the archive's closing central directory, and close then releases the
		// output file.
		zipOut.finish();
		zipOut.close();
	}

	public ZipUtils() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11706, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}
}
