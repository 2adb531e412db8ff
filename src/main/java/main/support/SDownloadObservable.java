/*
 * Copies the body of an HTTP GET into a file on a daemon thread started by start. After each
 * chunk, the read loop updates a percentage and notifies observers on the download thread, but
 * only when the server sent a content length. After the status is set at the end, one final
 * notification follows. cancel only sets the status, and the loop checks it between reads.
 */
package main.support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Observable;

import log.common.CascadingLoggerInterface;

/**
 * Downloads a URL into a folder on a thread of its own, telling its observers
 * of the progress in percent and of the end: status 3 complete, 4 cancelled, 5 error.
 */
public class SDownloadObservable extends Observable implements Runnable {

	public static final int DOWNLOADING = 2;
	public static final int COMPLETE = 3;
	public static final int CANCELLED = 4;
	public static final int ERROR = 5;

	private final URL fURL;
	private final File fTargetFile;
	private final CascadingLoggerInterface log;
	private volatile int fStatus = DOWNLOADING;
	private volatile float fProgress = 0.0f;
	private String fError = "";

	/** @param fileName the name of the downloaded file, or null for the URL's own */
	public SDownloadObservable(URL url, String targetDirectory, String fileName, CascadingLoggerInterface logger) {
		fURL = url;
		// Without a given name, the last segment of the URL path is used; for example, the path
		// /files/data.zip gives data.zip.
		fTargetFile = new File(targetDirectory, fileName != null ? fileName : new File(url.getPath()).getName());
		log = logger.clone(SDownloadObservable.class);
	}

	public void start() {
		Thread thread = new Thread(this, "Download");
		thread.setDaemon(true);
		thread.start();
	}

	public void cancel() {
		fStatus = CANCELLED;
	}

	public float getProgress() {
		return fProgress;
	}

	public int getStatus() {
		return fStatus;
	}

	public String getError() {
		return fError;
	}

	private void changed() {
		setChanged();
		notifyObservers();
	}

	@Override
	public void run() {
		try {
			SHTTPConnector connector = new SHTTPConnector(fURL);
			HttpURLConnection connection = connector.getConnection();
			try (InputStream in = connector.getInputStream(); OutputStream out = new FileOutputStream(fTargetFile)) {
				long size = connection.getContentLengthLong();
				long done = 0;
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) > 0) {
					if (fStatus == CANCELLED) {
						break;
					}
					out.write(buffer, 0, count);
					done += count;
					if (size > 0) {
						// Example: 4096 of 16384 bytes gives 25.0. With no known length (size -1),
						// the progress stays 0 until the end.
						fProgress = done * 100.0f / size;
						changed();
					}
				}
			}
			// A cancelled download leaves no partial file. Otherwise the progress is set to 100,
			// which also covers servers that gave no length.
			if (fStatus == CANCELLED) {
				fTargetFile.delete();
			} else {
				fProgress = 100.0f;
				fStatus = COMPLETE;
			}
		} catch (Exception ex) {
			// Any failure, including a non-success status from the connector, ends in ERROR, and
			// the message is kept for getError.
			fError = "Download of " + fURL + " failed: " + ex;
			log.error(fError);
			fStatus = ERROR;
		}
		changed();
	}
}
