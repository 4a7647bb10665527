/*
 * Downloads a file on its own thread from the given URL into page.dataDir, naming it after the
 * text after the last slash. Progress and outcome go back through page.sendMessage: code 1 with
 * bytes so far and total length after each chunk, 2 with the file name on success, and -1 when the
 * entity has no content or anything throws.
 */
package com.solnerel.kaoshi.sifa;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloader extends Thread {

	private final String url;
	final Page_Index page;
	
	ApkDownloader(Page_Index page,String url) {
		super();
		this.page = page;
		this.url = url;		
	}

	public void run() {
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpResponse response;
		HttpEntity entity;
		String tempStr = url.trim();
		// For a URL ending in /files/app.apk, the saved name is app.apk.
		String filename = tempStr.substring(tempStr.lastIndexOf("/") + 1);
		FileOutputStream outputStream=null;
		InputStream content = null;
		try {
			response = client.execute(get);
			entity = response.getEntity();
			// 拿到内容的长度
			int max = (int) entity.getContentLength();
			//获取文件内容
			content = entity.getContent();	
			if (content != null) {
				int bufferSize = 1024;
				byte[] buffer = new byte[bufferSize];
				File file = new File(page.dataDir);
				if (!file.exists()) {
					file.mkdirs();// 创建文件目录
				}
				file = new File(page.dataDir, filename);				
				outputStream = new FileOutputStream(file);
				int len = 0;
				// 读取内容并写入文件
				int total = 0;
				while ((len = content.read(buffer)) != -1) {
					outputStream.write(buffer, 0, len);
					total = total + len;
					// Sent after every chunk of up to 1024 bytes, so large files produce many
					// progress messages.
					page.sendMessage(1,total,max,null);
				}
				content.close();
			}
			// A null output stream means the entity had no content stream, so this is reported as
			// failure.
			if (outputStream != null) {
				outputStream.flush();
				outputStream.close();
				page.sendMessage(2,0,0,filename);
			} else {
				page.sendMessage(-1,0,0,null);
			}
		} catch (Exception e) {
			// Both streams are closed quietly before failure is reported.
			try {
				if (outputStream != null) outputStream.close();
				if (content != null) content.close();
			} catch (Exception e2) {
			}
			page.sendMessage(-1,0,0,null);			
		}
	}
}
