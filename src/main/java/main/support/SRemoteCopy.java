package main.support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * 
 * Read a URL stream and copy to a file. No character stream copying - binary
 * copy only.
 * 
 * 
 */
public class SRemoteCopy
{
    private String fUserAgent;
    private SMessageListenerInterface fMessageListener;
    private int fMessageLevel = 0;

    /**
     * 
     * 
     * @param userAgent
     *            UserAgent request property or null if none required/provided.
     * @param messageListener
     *            message listener is null if none required.
     * @param messageLevel
     */
    public SRemoteCopy(String userAgent, SMessageListenerInterface messageListener, int messageLevel)
    {
        fUserAgent = userAgent;
        fMessageListener = messageListener;
        fMessageLevel = messageLevel;
    }

    /**
     * A straight copy is done from the source to the destination. The
     * destination can be a directory or a file. If the destination is a
     * directory the file name used is that taken from the URL.
     * 
     * 
     * @param sourceURLPath
     * @param destinationPath
     * @throws MalformedURLException
     * @throws IOException
     * @throws SHTTPConnectorException
     */
    public void copy(String sourceURLPath, String destinationPath) throws MalformedURLException, IOException, SHTTPConnectorException
    {
        // An invalid URL fails here, before any connection, file or stream is opened.
        URL inputURL = new URL(sourceURLPath);
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try
        {
            SHTTPConnector connector = new SHTTPConnector(inputURL);
            if(fUserAgent != null)
            {
                connector.setRequestProperty("User-Agent", fUserAgent);
            }
            urlConnection = connector.getConnection();
            inputStream = connector.getInputStream();

            // This is -1 when the server sends no length. Then messageBlockSize becomes 0 and no
            // percentage is reported, since the 20 KB test below fails.
            int fileSize = urlConnection.getContentLength();
            if(fMessageLevel > 1)
            {
                message("Copying file (type: " + urlConnection.getContentType());
                Date date = new Date(urlConnection.getLastModified());
                message(", modified on: " + (new SimpleDateFormat()).format(date) + ")...");
                message("File Size " + fileSize + " bytes");
            }

            // if the destination is a directory, use URL
            // file name as file name for the copy
            String localFileName = null;
            int fileFraction = 20;
            // Integer division, e.g. 100000 bytes gives blocks of 5000, reported as 5%, 10% and so
            // on.
            int messageBlockSize = fileSize / fileFraction; // 5 percent
            // incrementor
            int messageBlockCounter = 0;
            int nextMessageBlockSize = messageBlockSize;
            File destinationFile = new File(destinationPath);
            if(destinationFile.isDirectory())
            {
                // The file name is the last '/'-separated token of the URL's path, without its query.
                StringTokenizer stringTokenizer = new StringTokenizer(inputURL.getPath(), "/");
                while(stringTokenizer.hasMoreTokens())
                {
                    localFileName = stringTokenizer.nextToken();
                }
                destinationPath = destinationPath + "/" + localFileName;
            }
            // Any existing file at this path is overwritten.
            fileOutputStream = new FileOutputStream(destinationPath);
            int totalByteCount = 0;
            byte[] buffer = new byte[1024];
            int byteCount;
            // read returns -1 at end of stream, which ends the loop.
            while((byteCount = inputStream.read(buffer)) > 0)
            {
                fileOutputStream.write(buffer, 0, byteCount);
                // Report file progress if filesize is greater than 20k
                totalByteCount += byteCount;
                // At most one block is counted per read, so the counter advances by one at a time.
                if(totalByteCount > nextMessageBlockSize)
                {
                    nextMessageBlockSize += messageBlockSize;
                    messageBlockCounter += 1;
                    // Smaller files, or message level 0, copy without progress messages.
                    if(fileSize > 20 * 1024 && fMessageLevel > 0)
                    {
                        message((messageBlockCounter * (100 / fileFraction)) + "% Copied.");
                    }
                }
            }

            if(fMessageLevel > 1)
            {
                message(totalByteCount + " bytes copied");
            }
        } finally
        {
            // Each stream is closed separately and close errors are ignored. A failure closing one
            // stream neither skips the other nor replaces an exception from the copy.
            try
            {
                if(inputStream != null)
                    inputStream.close();
            } catch(IOException ex)
            {
            }
            try
            {
                if(fileOutputStream != null)
                    fileOutputStream.close();
            } catch(IOException ex)
            {
            }
        }
    }

    private void message(String string)
    {
        if(fMessageListener != null)
        {
            fMessageListener.message(string);
        }
    }
}
