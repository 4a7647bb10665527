package com.solnerel.kaoshi.sifa;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for the image cache.
 */
public class FileUtils {

	// 创建目录（含上级目录）
	public static void createDirs(String dir) {
		new File(dir).mkdirs();
	}

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	// 读取图片文件，不能解码时返回 null
	public static Drawable loadDrawable(String path) {
		return Drawable.createFromPath(path);
	}

	/**
	 * Writes the stream to path and closes it. On failure the partial file is deleted, so the
	 * image is fetched again next time.
	 */
	public static void saveStream(String path, InputStream in) {
		File file = new File(path);
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
