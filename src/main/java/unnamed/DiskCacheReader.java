/*
 * Opens a cached response body stored on disk as a pair of files named by the MD5 hex of the URL,
 * where the ".0" file holds header lines and the ".1" file holds the body. When a header line
 * mentions both Content-Encoding and gzip, the body comes back through a decompressing okio
 * stream; otherwise it comes back as a raw file stream. Null is returned for an empty URL, for
 * either file missing, or for any exception.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DiskCacheReader {
    private static final int FLAG_GZIP=0x0000001;
    private static final int FLAG_PLAIN=0x0000000;

    public static InputStream openCachedStream( File cacheDir,String url){
        if(TextUtils.isEmpty(url)){
            return null;
        }

        final String encoded = ByteString.encodeUtf8(url.toString()).md5().hex();
        File headerFile=new File(cacheDir.getAbsolutePath(),encoded+".0");
        File bodyFile=new File(cacheDir.getAbsolutePath(),encoded+".1");
        if(!headerFile.exists()||!bodyFile.exists()){
            return null;
        }
        try {
            BufferedReader headerReader = new BufferedReader(new FileReader(headerFile), 1024);
            String line;
            int flag = 0;
            while ((line = headerReader.readLine()) != null) {
                // Matching is by substring per line, so any single line containing both words sets
                // the gzip flag and ends the scan.
                if(line.contains("Content-Encoding")&&line.contains("gzip")){
                    flag = FLAG_GZIP;
                    break;
                }
            }
            FileInputStream result = new FileInputStream(bodyFile);
            if(flag==FLAG_PLAIN){
                return  result;
            }else if(flag==FLAG_GZIP){
                Source source = Okio.source(bodyFile);
                GzipSource gzipSource = new GzipSource(source);
                return Okio.buffer(gzipSource).inputStream();
            }


        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return null;
    }
}
