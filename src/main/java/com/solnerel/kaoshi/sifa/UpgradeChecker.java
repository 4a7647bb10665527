/*
 * Runs off the main thread. It opens the database into AppGlobals.database, sending 257 with an
 * error text if that fails. It then fetches an XML update file and reads the first SYSINFO
 * element. When that element's version is newer, it stores the download details on the page and
 * sends 258; otherwise it reports progress and sends 256 after 100 ms. Any failure while fetching
 * or parsing also sends 256, so startup continues without an upgrade.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class UpgradeChecker implements Runnable {	
	final Page_Index page;
	
	UpgradeChecker(Page_Index page){
		super();
		this.page = page;		
	}

	public void run() {		
		AppGlobals.database = page.openDatabase();
		if (AppGlobals.database == null) {
			page.messageHandler.sendMessage(page.messageHandler.obtainMessage(257, "初始化数据失败！"));
		} else {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory
					.newInstance();
			// 不展开外部实体引用
			docFactory.setExpandEntityReferences(false);
			HttpURLConnection conn = null;
			try {
				URL url = new URL("https://update-server.example/data/sifa/updata2.xml");
				conn = (HttpURLConnection) url.openConnection();
				conn.setDoInput(true);
				conn.setReadTimeout(5000);
				conn.connect();
				InputStream inputStream = conn.getInputStream();
				DocumentBuilder db = docFactory.newDocumentBuilder();
				Document document = db.parse(inputStream);
				Element elem = document.getDocumentElement();
				inputStream.close();
				NodeList nodeList = elem.getElementsByTagName("SYSINFO");
				// If the file has no SYSINFO element, this is null and the next line throws, which
				// leads to the catch and 256.
				Element element = (Element) nodeList.item(0);
				// A missing or non-numeric ad attribute throws NumberFormatException, which also
				// ends in 256.
				AppGlobals.practiceMode=Integer.valueOf(element.getAttribute("ad"));
				int version = Integer.valueOf(element.getAttribute("version"));
				// Example: with page.versionCode 5, a file version of 6 leads to the upgrade
				// prompt, while 5 or lower continues.
				if (version > page.versionCode) {
					page.apkUrl = element.getAttribute("url");
					page.newVersionName = element.getAttribute("versionname");
					page.updateNotes = element.getAttribute("versionintroduce");
					Message msg = new Message();
					msg.what = 258;
					page.messageHandler.sendMessage(msg);
				} else {
					// Code 100 with value 100 is reported first, and 256 follows 100 ms later.
					page.sendMessage(100,100,0,null);
					Message msg = new Message();
					msg.what = 256;
					page.messageHandler.sendMessageDelayed(msg, 100);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 256;
				page.messageHandler.sendMessage(msg);				
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
	}
}
